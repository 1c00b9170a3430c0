/*
 * Binds the six child views of the contract item layout (one image view and five text views) to
 * final fields, so callers can reach them without their own lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required ID in a fixed order
 * and either builds the binding or throws, naming the first ID it could not find. An instance
 * never changes after construction and keeps the root it was bound from.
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

public final class BusinessItemContractLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView approveImg;

  @NonNull
  public final TextView changeAuditTv;

  @NonNull
  public final TextView contractTimeTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView personNameTv;

  /**
   * Private, so bind is the only way to get an instance, and every field is known to be non-null
   * once the instance exists.
   */
  private BusinessItemContractLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView approveImg, @NonNull TextView changeAuditTv,
      @NonNull TextView contractTimeTv, @NonNull TextView createTimeTv, @NonNull TextView nameTv,
      @NonNull TextView personNameTv) {
    this.rootView = rootView;
    this.approveImg = approveImg;
    this.changeAuditTv = changeAuditTv;
    this.contractTimeTv = contractTimeTv;
    this.createTimeTv = createTimeTv;
    this.nameTv = nameTv;
    this.personNameTv = personNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemContractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemContractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches the root below instead; the parent is still passed so
    // inflation can build matching layout params. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.business_item_contract_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemContractLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.approve_img;
      ImageView approveImg = ViewBindings.findChildViewById(rootView, id);
      if (approveImg == null) {
        break missingId;
      }

      id = R.id.change_audit_tv;
      TextView changeAuditTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAuditTv == null) {
        break missingId;
      }

      id = R.id.contract_time_tv;
      TextView contractTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (contractTimeTv == null) {
        break missingId;
      }

      id = R.id.create_time_tv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.person_name_tv;
      TextView personNameTv = ViewBindings.findChildViewById(rootView, id);
      if (personNameTv == null) {
        break missingId;
      }

      // The cast needs the root view to be a ConstraintLayout; any other root throws
      // ClassCastException even after every child was found.
      return new BusinessItemContractLayoutBinding((ConstraintLayout) rootView, approveImg,
          changeAuditTv, contractTimeTv, createTimeTv, nameTv, personNameTv);
    }
    // Only the first missing ID in check order is reported. For example, if both change_audit_tv
    // and name_tv are absent, the message names change_audit_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
