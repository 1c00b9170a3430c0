/*
 * Binds an item layout whose ConstraintLayout root holds a nested ConstraintLayout, an ImageView
 * and seven TextViews. The inflate overloads inflate the layout without attaching it first and
 * then pass the root to bind. bind looks up the nine children in a fixed order; the first missing
 * one ends the search with an exception naming its id. Otherwise it calls the private constructor,
 * which stores each view in a final field for the binding's lifetime.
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

public final class BusinessItemBasicsLayoutBinding implements ViewBinding {
  /**
   * The bound root, reached through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressValueTv;

  /**
   * Declared as TextView in this layout, so only TextView methods apply to it despite its name.
   */
  @NonNull
  public final TextView approveImg;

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

  private BusinessItemBasicsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressValueTv, @NonNull TextView approveImg, @NonNull ImageView coverImg,
      @NonNull ConstraintLayout coverLayout, @NonNull TextView distanceTv,
      @NonNull TextView nameTv, @NonNull TextView personValueTv, @NonNull TextView statusTv,
      @NonNull TextView timeValueTv) {
    this.rootView = rootView;
    this.addressValueTv = addressValueTv;
    this.approveImg = approveImg;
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
    // Returns the root that was handed to bind; the caller attaches it when inflate did not.
    return rootView;
  }

  @NonNull
  public static BusinessItemBasicsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemBasicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually afterwards, so the returned view is
    // always the layout's root.
    View root = inflater.inflate(R.layout.business_item_basics_layout, parent, false);
    // parent must be non-null when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemBasicsLayoutBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order. When only status_tv and time_value_tv are absent, the
      // break happens at status_tv, so that is the id reported.
      id = R.id.address_value_tv;
      TextView addressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTv == null) {
        break missingId;
      }

      id = R.id.approve_img;
      // The view found under approve_img is assigned to a TextView, so in this layout it must be a
      // TextView or a subclass or the assignment throws ClassCastException.
      TextView approveImg = ViewBindings.findChildViewById(rootView, id);
      if (approveImg == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      // cover_layout is found by searching from rootView, so it is matched wherever it sits below
      // the root, not only as a direct child.
      id = R.id.cover_layout;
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

      // Built only after every lookup succeeds. The cast fails with ClassCastException if the root
      // view is not a ConstraintLayout.
      return new BusinessItemBasicsLayoutBinding((ConstraintLayout) rootView, addressValueTv,
          approveImg, coverImg, coverLayout, distanceTv, nameTv, personValueTv, statusTv,
          timeValueTv);
    }
    // id is the first view that was not found, turned into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the public non-null fields from ever holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
