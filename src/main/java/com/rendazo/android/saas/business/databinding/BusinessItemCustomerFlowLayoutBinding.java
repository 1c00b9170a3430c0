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

/**
 * Binds the nine child views of the customer flow item layout to final fields: seven text views,
 * one image view and a nested ConstraintLayout. The two inflate overloads inflate the layout and
 * pass its root to bind. bind checks every required ID in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find. All fields are assigned once in the
 * private constructor, so a binding keeps the same views for its whole life.
 */
public final class BusinessItemCustomerFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final TextView changeAuditTv;

  @NonNull
  public final ImageView coverImg;

  /**
   * A nested ConstraintLayout under the root, found by ID like the other children; it is not the
   * view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView personValueTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeValueTv;

  /**
   * Private, so bind is the only source of instances, and it calls this only after every lookup
   * has succeeded.
   */
  private BusinessItemCustomerFlowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressValueTv, @NonNull TextView changeAuditTv,
      @NonNull ImageView coverImg, @NonNull ConstraintLayout coverLayout,
      @NonNull TextView distanceTv, @NonNull TextView nameTv, @NonNull TextView personValueTv,
      @NonNull TextView statusTv, @NonNull TextView timeValueTv) {
    this.rootView = rootView;
    this.addressValueTv = addressValueTv;
    this.changeAuditTv = changeAuditTv;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.distanceTv = distanceTv;
    this.nameTv = nameTv;
    this.personValueTv = personValueTv;
    this.statusTv = statusTv;
    this.timeValueTv = timeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemCustomerFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemCustomerFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added below only when asked; the parent
    // still supplies layout params. attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.business_item_customer_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemCustomerFlowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.address_value_tv;
      TextView addressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTv == null) {
        break missingId;
      }

      id = R.id.change_audit_tv;
      TextView changeAuditTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAuditTv == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      // The lookup is typed by this variable, so a view with this ID that is not a
      // ConstraintLayout raises ClassCastException instead of being reported as missing.
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.person_value_tv;
      TextView personValueTv = ViewBindings.findChildViewById(rootView, id);
      if (personValueTv == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed, even when every child was
      // found.
      return new BusinessItemCustomerFlowLayoutBinding((ConstraintLayout) rootView, addressValueTv,
          changeAuditTv, coverImg, coverLayout, distanceTv, nameTv, personValueTv, statusTv,
          timeValueTv);
    }
    // The message names only the first missing ID in check order. For example, if address_value_tv
    // and time_value_tv are both absent, only address_value_tv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
