/*
 * Binds an item layout with a ConstraintLayout root that holds two ImageViews, a nested
 * ConstraintLayout and seven TextViews. Both inflate overloads inflate the layout detached and
 * then call bind. bind finds the ten children in a fixed order, stops at the first one missing and
 * throws with that id's name; otherwise it passes all ten views to the private constructor. The
 * fields are final and set only there, so a binding always refers to the views of the one tree it
 * was bound to.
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

public final class BusinessItemBunkLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressValueTv;

  /**
   * Declared as ImageView in this layout, so the view under approve_img here must be an ImageView
   * or a subclass.
   */
  @NonNull
  public final ImageView approveImg;

  @NonNull
  public final TextView changeAuditTv;

  @NonNull
  public final ImageView coverImg;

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

  private BusinessItemBunkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressValueTv, @NonNull ImageView approveImg,
      @NonNull TextView changeAuditTv, @NonNull ImageView coverImg,
      @NonNull ConstraintLayout coverLayout, @NonNull TextView distanceTv,
      @NonNull TextView nameTv, @NonNull TextView personValueTv, @NonNull TextView statusTv,
      @NonNull TextView timeValueTv) {
    this.rootView = rootView;
    this.addressValueTv = addressValueTv;
    this.approveImg = approveImg;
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
    // Returns the bound root; when inflate did not attach it, the caller adds it to a container.
    return rootView;
  }

  @NonNull
  public static BusinessItemBunkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemBunkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns this layout's root, which bind needs,
    // even when attaching is requested.
    View root = inflater.inflate(R.layout.business_item_bunk_layout, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemBunkLayoutBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // Ten lookups follow in a fixed order. If the first three succeed and cover_img is missing,
      // id equals R.id.cover_img at the break, and the message ends in id/cover_img.
      id = R.id.address_value_tv;
      TextView addressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTv == null) {
        break missingId;
      }

      id = R.id.approve_img;
      // The result is assigned to ImageView, so a view of another type under this id throws
      // ClassCastException here rather than returning null.
      ImageView approveImg = ViewBindings.findChildViewById(rootView, id);
      if (approveImg == null) {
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
      // findChildViewById searches below rootView, so cover_layout may be nested at any depth
      // under the root.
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

      // Reached only once every lookup has found a view. The cast fails with ClassCastException
      // for a root that is not a ConstraintLayout.
      return new BusinessItemBunkLayoutBinding((ConstraintLayout) rootView, addressValueTv,
          approveImg, changeAuditTv, coverImg, coverLayout, distanceTv, nameTv, personValueTv,
          statusTv, timeValueTv);
    }
    // Because the block is left only by a break, id holds the first absent view, which
    // getResourceName turns into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a binding with null fields, so the non-null annotations on every
    // field hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
