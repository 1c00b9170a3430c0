/*
 * Inflates the task item layout resource and binds its root and eleven child views to public final
 * fields. The one-argument inflate passes a null parent. The three-argument inflate inflates
 * detached and attaches only on request. Both hand the root to bind, which can also be called
 * alone on a view that is already inflated. bind checks the ids in a fixed order and builds the
 * binding only when all eleven are found, so no field is null after construction.
 */
package com.rendazo.android.saas.business.databinding;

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

import com.rendazo.android.saas.business.R;

public final class BusinessItemTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final TextView blockTimeTv;

  @NonNull
  public final TextView changeAuditTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView distanceValueTv;

  /**
   * Declared as a plain View, so the line_tv element may be of any view class without failing the
   * cast in bind.
   */
  @NonNull
  public final View lineTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as ImageView, so bind fails with ClassCastException if the overdue_img element is some
   * other class.
   */
  @NonNull
  public final ImageView overdueImg;

  @NonNull
  public final TextView personalNameTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView typeValueTv;

  private BusinessItemTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressValueTv, @NonNull TextView blockTimeTv,
      @NonNull TextView changeAuditTv, @NonNull TextView createTimeTv,
      @NonNull TextView distanceValueTv, @NonNull View lineTv, @NonNull TextView nameTv,
      @NonNull ImageView overdueImg, @NonNull TextView personalNameTv, @NonNull TextView statusTv,
      @NonNull TextView typeValueTv) {
    this.rootView = rootView;
    this.addressValueTv = addressValueTv;
    this.blockTimeTv = blockTimeTv;
    this.changeAuditTv = changeAuditTv;
    this.createTimeTv = createTimeTv;
    this.distanceValueTv = distanceValueTv;
    this.lineTv = lineTv;
    this.nameTv = nameTv;
    this.overdueImg = overdueImg;
    this.personalNameTv = personalNameTv;
    this.statusTv = statusTv;
    this.typeValueTv = typeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-specific layout
    // parameters; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater does not attach the view; the parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.business_item_task_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemTaskLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.address_value_tv;
      // Each result is cast to the local's declared type. A view that has the right id but the
      // wrong class therefore fails with ClassCastException rather than the missing-view
      // exception.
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

      id = R.id.create_time_tv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.distance_value_tv;
      TextView distanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceValueTv == null) {
        break missingId;
      }

      id = R.id.line_tv;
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

      id = R.id.personal_name_tv;
      TextView personalNameTv = ViewBindings.findChildViewById(rootView, id);
      if (personalNameTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.type_value_tv;
      TextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups succeed; a root that is not a
      // ConstraintLayout raises ClassCastException at this point.
      return new BusinessItemTaskLayoutBinding((ConstraintLayout) rootView, addressValueTv,
          blockTimeTv, changeAuditTv, createTimeTv, distanceValueTv, lineTv, nameTv, overdueImg,
          personalNameTv, statusTv, typeValueTv);
    }
    // Only the first missing id is reported. If address_value_tv is present but block_time_tv and
    // name_tv are both absent, the message names block_time_tv, because that check comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
