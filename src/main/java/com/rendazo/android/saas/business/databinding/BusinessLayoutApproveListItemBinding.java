/*
 * Inflates the approval list item layout resource and binds its root and twelve child views to
 * public final fields. Either inflate overload inflates the tree and passes its root to bind. bind
 * looks up each id in a fixed order, casting each to its declared type. If any required view is
 * missing, no binding is created; the first absent id is reported in a NullPointerException.
 * Callers can therefore use every field without null checks once they hold an instance.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.business.R;

public final class BusinessLayoutApproveListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approveTitleTv;

  @NonNull
  public final TextView approveValueTv;

  /**
   * Typed as LinearLayoutCompat, so bind requires the linear element to be that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final TextView nameValueTv;

  /**
   * An ImageView; a view with the overdue_img id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView overdueImg;

  @NonNull
  public final TextView personalTitleTv;

  @NonNull
  public final TextView personalValueTv;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeValueTv;

  /**
   * The last id bind checks; if it alone is absent, eleven lookups succeed before the exception is
   * thrown.
   */
  @NonNull
  public final TextView tvStatusValue;

  private BusinessLayoutApproveListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approveTitleTv, @NonNull TextView approveValueTv,
      @NonNull LinearLayoutCompat linear, @NonNull TextView nameTitleTv,
      @NonNull TextView nameValueTv, @NonNull ImageView overdueImg,
      @NonNull TextView personalTitleTv, @NonNull TextView personalValueTv,
      @NonNull TextView projectNameTv, @NonNull TextView timeTitleTv,
      @NonNull TextView timeValueTv, @NonNull TextView tvStatusValue) {
    this.rootView = rootView;
    this.approveTitleTv = approveTitleTv;
    this.approveValueTv = approveValueTv;
    this.linear = linear;
    this.nameTitleTv = nameTitleTv;
    this.nameValueTv = nameValueTv;
    this.overdueImg = overdueImg;
    this.personalTitleTv = personalTitleTv;
    this.personalValueTv = personalValueTv;
    this.projectNameTv = projectNameTv;
    this.timeTitleTv = timeTitleTv;
    this.timeValueTv = timeValueTv;
    this.tvStatusValue = tvStatusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLayoutApproveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent layout parameters; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLayoutApproveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only affects the root's layout parameters; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.business_layout_approve_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLayoutApproveListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.approve_title_tv;
      // Searches the descendants of rootView and casts the match to TextView; a wrong class throws
      // ClassCastException instead of the missing-view error.
      TextView approveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (approveTitleTv == null) {
        break missingId;
      }

      id = R.id.approve_value_tv;
      TextView approveValueTv = ViewBindings.findChildViewById(rootView, id);
      if (approveValueTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name_title_tv;
      TextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.name_value_tv;
      TextView nameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nameValueTv == null) {
        break missingId;
      }

      // Each lookup is independent, so two equal-looking ids in different layouts do not
      // interfere; only this rootView's tree is searched.
      id = R.id.overdue_img;
      ImageView overdueImg = ViewBindings.findChildViewById(rootView, id);
      if (overdueImg == null) {
        break missingId;
      }

      id = R.id.personal_title_tv;
      TextView personalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (personalTitleTv == null) {
        break missingId;
      }

      id = R.id.personal_value_tv;
      TextView personalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (personalValueTv == null) {
        break missingId;
      }

      id = R.id.project_name_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.time_value_tv;
      TextView timeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (timeValueTv == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new BusinessLayoutApproveListItemBinding((ConstraintLayout) rootView, approveTitleTv,
          approveValueTv, linear, nameTitleTv, nameValueTv, overdueImg, personalTitleTv,
          personalValueTv, projectNameTv, timeTitleTv, timeValueTv, tvStatusValue);
    }
    // Converts the id to its "package:id/name" form. If name_title_tv and time_value_tv are both
    // absent, only name_title_tv is named, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
