/*
 * Binds an inflated work_item_inspection_layout, exposing its ConstraintLayout root and ten named
 * children: eight TextViews, one ImageView and one view of any class used as a line. Both inflate
 * overloads inflate the layout and delegate to bind, which looks the children up in a fixed order
 * inside a labeled block. The first child that is absent ends the search and turns into a
 * NullPointerException carrying its resource name; when all are present the private constructor
 * stores them in final fields, so a returned binding never holds a null view.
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

import com.rendazo.android.saas.workbench.R;

public final class WorkItemInspectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final TextView blockTimeTv;

  @NonNull
  public final TextView changeAuditTv;

  @NonNull
  public final TextView distanceValueTv;

  /**
   * Typed as plain View, so bind accepts any view class under line_tv and callers get only View
   * methods from it.
   */
  @NonNull
  public final View lineTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView overdueImg;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeValueTv;

  @NonNull
  public final TextView typeValueTv;

  private WorkItemInspectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressValueTv, @NonNull TextView blockTimeTv,
      @NonNull TextView changeAuditTv, @NonNull TextView distanceValueTv, @NonNull View lineTv,
      @NonNull TextView nameTv, @NonNull ImageView overdueImg, @NonNull TextView statusTv,
      @NonNull TextView timeValueTv, @NonNull TextView typeValueTv) {
    this.rootView = rootView;
    this.addressValueTv = addressValueTv;
    this.blockTimeTv = blockTimeTv;
    this.changeAuditTv = changeAuditTv;
    this.distanceValueTv = distanceValueTv;
    this.lineTv = lineTv;
    this.nameTv = nameTv;
    this.overdueImg = overdueImg;
    this.statusTv = statusTv;
    this.timeValueTv = timeValueTv;
    this.typeValueTv = typeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemInspectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemInspectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so a parent that is passed but not
    // attached to still supplies layout params for the root.
    View root = inflater.inflate(R.layout.work_item_inspection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemInspectionLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so when several children are absent the exception names only the
    // earliest, for example address_value_tv ahead of status_tv.
    missingId: {
      id = R.id.address_value_tv;
      TextView addressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTv == null) {
        break missingId;
      }

      id = R.id.block_time_tv;
      TextView blockTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (blockTimeTv == null) {
        break missingId;
      }

      id = R.id.change_audit_tv;
      TextView changeAuditTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAuditTv == null) {
        break missingId;
      }

      id = R.id.distance_value_tv;
      TextView distanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceValueTv == null) {
        break missingId;
      }

      id = R.id.line_tv;
      // Because the target type is View, this lookup can fail only by absence, never by
      // ClassCastException, unlike the TextView and ImageView lookups around it.
      View lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.overdue_img;
      ImageView overdueImg = ViewBindings.findChildViewById(rootView, id);
      if (overdueImg == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_value_tv;
      TextView timeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (timeValueTv == null) {
        break missingId;
      }

      id = R.id.type_value_tv;
      TextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
        break missingId;
      }

      // The cast of the root comes last, so every child must resolve before a wrong root type
      // shows up as ClassCastException.
      return new WorkItemInspectionLayoutBinding((ConstraintLayout) rootView, addressValueTv,
          blockTimeTv, changeAuditTv, distanceValueTv, lineTv, nameTv, overdueImg, statusTv,
          timeValueTv, typeValueTv);
    }
    // id still holds the failed lookup, so a missing overdue_img yields a message ending in
    // "<package>:id/overdue_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
