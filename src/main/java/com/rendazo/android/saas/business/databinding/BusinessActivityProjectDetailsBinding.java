/*
 * Binds the business_activity_project_details screen: two lists, two images, a status badge, four
 * title and value label pairs, a project name, an approve label and a title bar. inflate builds
 * the tree from the layout resource and passes its root to bind. bind resolves sixteen child views
 * in a fixed order and stops at the first id it cannot find. A binding is built only when every
 * view exists, so callers can use each public field without null checks for as long as they hold
 * the instance.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessActivityProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * approveRecycleView and columnRecycleView are separate RecyclerViews found under different ids,
   * so each one is set up and filled on its own.
   */
  @NonNull
  public final RecyclerView approveRecycleView;

  @NonNull
  public final RecyclerView columnRecycleView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView imageView;

  /**
   * projectStatusLayout and projectStatusTv are looked up independently. Nothing here checks that
   * the TextView sits inside the FrameLayout.
   */
  @NonNull
  public final FrameLayout projectStatusLayout;

  @NonNull
  public final TextView projectStatusTv;

  /**
   * The address, create time, name and personal fields come in title and value pairs, each pair
   * held as two separate TextViews.
   */
  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvCreateTimeTitle;

  @NonNull
  public final TextView tvCreateTimeValue;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPersonalTitle;

  @NonNull
  public final TextView tvPersonalValue;

  @NonNull
  public final TextView tvProjectName;

  /**
   * tvTitle is typed TitleView, unlike the other tv fields, which are TextViews.
   */
  @NonNull
  public final TitleView tvTitle;

  /**
   * Being private, this constructor is reached only from bind, after every lookup has returned
   * non-null.
   */
  private BusinessActivityProjectDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView approveRecycleView, @NonNull RecyclerView columnRecycleView,
      @NonNull ImageView iconImg, @NonNull ImageView imageView,
      @NonNull FrameLayout projectStatusLayout, @NonNull TextView projectStatusTv,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvAddressValue,
      @NonNull TextView tvApprove, @NonNull TextView tvCreateTimeTitle,
      @NonNull TextView tvCreateTimeValue, @NonNull TextView tvNameTitle,
      @NonNull TextView tvNameValue, @NonNull TextView tvPersonalTitle,
      @NonNull TextView tvPersonalValue, @NonNull TextView tvProjectName,
      @NonNull TitleView tvTitle) {
    this.rootView = rootView;
    this.approveRecycleView = approveRecycleView;
    this.columnRecycleView = columnRecycleView;
    this.iconImg = iconImg;
    this.imageView = imageView;
    this.projectStatusLayout = projectStatusLayout;
    this.projectStatusTv = projectStatusTv;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAddressValue = tvAddressValue;
    this.tvApprove = tvApprove;
    this.tvCreateTimeTitle = tvCreateTimeTitle;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvNameTitle = tvNameTitle;
    this.tvNameValue = tvNameValue;
    this.tvPersonalTitle = tvPersonalTitle;
    this.tvPersonalValue = tvPersonalValue;
    this.tvProjectName = tvProjectName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attaching is done by addView below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.business_activity_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityProjectDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // id is reassigned before each lookup, so at a break it names the view that was not found.
    // Views are checked in the order of the fields. If both icon_img and tv_name_value are absent,
    // icon_img is reached first and is the one reported.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. An
      // id that is set only on the root therefore counts as missing.
      id = R.id.approve_recycle_view;
      RecyclerView approveRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (approveRecycleView == null) {
        break missingId;
      }

      id = R.id.column_recycle_view;
      RecyclerView columnRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (columnRecycleView == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.project_status_layout;
      FrameLayout projectStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectStatusLayout == null) {
        break missingId;
      }

      id = R.id.project_status_tv;
      TextView projectStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (projectStatusTv == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_approve;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_create_time_title;
      TextView tvCreateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_time_value;
      TextView tvCreateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_personal_title;
      TextView tvPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_value;
      TextView tvPersonalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalValue == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      // tv_title is the last required view. Passing this check means all sixteen lookups
      // succeeded.
      id = R.id.tv_title;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // element has a different type.
      return new BusinessActivityProjectDetailsBinding((ConstraintLayout) rootView,
          approveRecycleView, columnRecycleView, iconImg, imageView, projectStatusLayout,
          projectStatusTv, tvAddressTitle, tvAddressValue, tvApprove, tvCreateTimeTitle,
          tvCreateTimeValue, tvNameTitle, tvNameValue, tvPersonalTitle, tvPersonalValue,
          tvProjectName, tvTitle);
    }
    // getResourceName returns the full resource name in package:type/entry form, so the message
    // ends with something like id/tv_approve rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
