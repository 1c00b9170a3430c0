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
 * Binds the nine child views of the delete bunk item layout to final fields: six text views, an
 * image view, a nested ConstraintLayout and one plain View. Both inflate overloads inflate the
 * layout and hand its root to bind. bind checks each required ID in a fixed order and either
 * returns a binding holding all of them or throws, naming the first ID it could not find. Fields
 * are set once in the private constructor and never change afterwards.
 */
public final class BusinessItemDeleteBunkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final ImageView coverImg;

  /**
   * A ConstraintLayout nested under the root and found by ID; it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final TextView deleteTimeTv;

  @NonNull
  public final TextView distanceTv;

  /**
   * Typed as a plain View, so whatever view carries this ID binds here without a type check beyond
   * View.
   */
  @NonNull
  public final View lineTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView personValueTv;

  @NonNull
  public final TextView timeValueTv;

  /**
   * Private, so bind is the only caller and has already confirmed that every argument is non-null.
   */
  private BusinessItemDeleteBunkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressValueTv, @NonNull ImageView coverImg,
      @NonNull ConstraintLayout coverLayout, @NonNull TextView deleteTimeTv,
      @NonNull TextView distanceTv, @NonNull View lineTv, @NonNull TextView nameTv,
      @NonNull TextView personValueTv, @NonNull TextView timeValueTv) {
    this.rootView = rootView;
    this.addressValueTv = addressValueTv;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.deleteTimeTv = deleteTimeTv;
    this.distanceTv = distanceTv;
    this.lineTv = lineTv;
    this.nameTv = nameTv;
    this.personValueTv = personValueTv;
    this.timeValueTv = timeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemDeleteBunkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemDeleteBunkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the root below only on request; a non-null parent still determines the
    // layout params. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.business_item_delete_bunk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemDeleteBunkLayoutBinding bind(@NonNull View rootView) {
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
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.delete_time_tv;
      TextView deleteTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTimeTv == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.line_tv;
      // Because the target type is View, this lookup can fail only when the ID is absent, never by
      // a cast; the typed lookups around it throw ClassCastException on a type mismatch.
      View lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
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

      id = R.id.time_value_tv;
      TextView timeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (timeValueTv == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new BusinessItemDeleteBunkLayoutBinding((ConstraintLayout) rootView, addressValueTv,
          coverImg, coverLayout, deleteTimeTv, distanceTv, lineTv, nameTv, personValueTv,
          timeValueTv);
    }
    // Names just the first missing ID in check order. For example, with delete_time_tv and line_tv
    // both absent, the message reports delete_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
