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
 * Binds the nine child views of the customer bunk item layout to final fields: seven text views,
 * one image view and a nested ConstraintLayout. Both inflate overloads inflate the layout and hand
 * its root to bind. bind checks each required ID in a fixed order and either returns a binding
 * holding all of them or throws, naming the first ID it could not find. Each field is set once in
 * the private constructor and never reassigned, so a binding always points at the same views as
 * the root it came from.
 */
public final class BusinessItemCustomerBunkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final ImageView coverImg;

  /**
   * A ConstraintLayout nested under the root, found by ID like the other children; it is a
   * different view from the root that getRoot returns.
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
  public final TextView statusTitleTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeValueTv;

  /**
   * Private, so callers get instances only through bind or inflate, which pass in views that have
   * already been checked for null.
   */
  private BusinessItemCustomerBunkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressValueTv, @NonNull ImageView coverImg,
      @NonNull ConstraintLayout coverLayout, @NonNull TextView distanceTv, @NonNull TextView nameTv,
      @NonNull TextView personValueTv, @NonNull TextView statusTitleTv, @NonNull TextView statusTv,
      @NonNull TextView timeValueTv) {
    this.rootView = rootView;
    this.addressValueTv = addressValueTv;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.distanceTv = distanceTv;
    this.nameTv = nameTv;
    this.personValueTv = personValueTv;
    this.statusTitleTv = statusTitleTv;
    this.statusTv = statusTv;
    this.timeValueTv = timeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemCustomerBunkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemCustomerBunkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually below, so a non-null parent still shapes the layout
    // params. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.business_item_customer_bunk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemCustomerBunkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.address_value_tv;
      TextView addressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTv == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      // The lookup's return type is taken from this variable, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException here rather than being reported as missing.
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

      id = R.id.status_title_tv;
      TextView statusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTv == null) {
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

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new BusinessItemCustomerBunkLayoutBinding((ConstraintLayout) rootView, addressValueTv,
          coverImg, coverLayout, distanceTv, nameTv, personValueTv, statusTitleTv, statusTv,
          timeValueTv);
    }
    // Reports just the first gap in check order. For example, with cover_img and status_tv both
    // absent, the message names cover_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
