/*
 * Binds the work_item_recommend_bunk_list_layout resource, giving typed access to its
 * ConstraintLayout root and thirteen children found by id: ten TextViews, an ImageView, a
 * LabelsView and a nested ConstraintLayout. The inflate overloads produce the root view and
 * delegate to bind. bind fetches each child in a fixed order and constructs the binding only once
 * all thirteen are found. The constructor is private, so bind is the one place an instance is
 * made.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.rendazo.android.saas.workbench.R;

public final class WorkItemRecommendBunkListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final ImageView coverImg;

  /**
   * Typed as LabelsView, so the view with id labels must be that class or a subclass; the lookup
   * result is cast on assignment and a different class throws ClassCastException.
   */
  @NonNull
  public final LabelsView labels;

  /**
   * A nested ConstraintLayout found by id, distinct from the root held in rootLayout.
   */
  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rentMonthTv;

  @NonNull
  public final TextView rentTitleTv;

  @NonNull
  public final TextView rentUnitTv;

  @NonNull
  public final TextView rentValueTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView transferTitleTv;

  @NonNull
  public final TextView transferValueTv;

  private WorkItemRecommendBunkListLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView addressTv, @NonNull TextView areaTv, @NonNull ImageView coverImg,
      @NonNull LabelsView labels, @NonNull ConstraintLayout leftLayout, @NonNull TextView nameTv,
      @NonNull TextView rentMonthTv, @NonNull TextView rentTitleTv, @NonNull TextView rentUnitTv,
      @NonNull TextView rentValueTv, @NonNull TextView tagTv, @NonNull TextView transferTitleTv,
      @NonNull TextView transferValueTv) {
    this.rootLayout = rootLayout;
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.coverImg = coverImg;
    this.labels = labels;
    this.leftLayout = leftLayout;
    this.nameTv = nameTv;
    this.rentMonthTv = rentMonthTv;
    this.rentTitleTv = rentTitleTv;
    this.rentUnitTv = rentUnitTv;
    this.rentValueTv = rentValueTv;
    this.tagTv = tagTv;
    this.transferTitleTv = transferTitleTv;
    this.transferValueTv = transferValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WorkItemRecommendBunkListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the root is left unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemRecommendBunkListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, LayoutInflater returns the new root rather than the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.work_item_recommend_bunk_list_layout, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemRecommendBunkListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Ids are checked in the same order as the constructor parameters; the first null stops the
      // search and leaves id naming that view.
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      // A missing labels view, for instance, is reported as labels even if rent or transfer views
      // are also absent, because those lookups never run.
      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rent_month_tv;
      TextView rentMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (rentMonthTv == null) {
        break missingId;
      }

      id = R.id.rent_title_tv;
      TextView rentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rentTitleTv == null) {
        break missingId;
      }

      id = R.id.rent_unit_tv;
      TextView rentUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (rentUnitTv == null) {
        break missingId;
      }

      id = R.id.rent_value_tv;
      TextView rentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rentValueTv == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.transfer_title_tv;
      TextView transferTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (transferTitleTv == null) {
        break missingId;
      }

      id = R.id.transfer_value_tv;
      TextView transferValueTv = ViewBindings.findChildViewById(rootView, id);
      if (transferValueTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast fails if the layout's root
      // is not a ConstraintLayout.
      return new WorkItemRecommendBunkListLayoutBinding((ConstraintLayout) rootView, addressTv,
          areaTv, coverImg, labels, leftLayout, nameTv, rentMonthTv, rentTitleTv, rentUnitTv,
          rentValueTv, tagTv, transferTitleTv, transferValueTv);
    }
    // Resolves the stored int id to its package:id/name resource name so the exception names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
