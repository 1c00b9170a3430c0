/*
 * Binds an item layout with five TextViews under a ConstraintLayout root. Either inflate overload
 * inflates the layout detached and then calls bind. bind looks up the five children by id in a
 * fixed order and throws at the first one that is absent; otherwise it builds the binding with
 * every field set. Because the fields are final, one binding keeps pointing at the same views, so
 * reusing the binding means reusing its view tree.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.business.R;

public final class BusinessItemAllianceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView personValueTv;

  @NonNull
  public final TextView timeValueTv;

  private BusinessItemAllianceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressValueTv, @NonNull TextView distanceTv, @NonNull TextView nameTv,
      @NonNull TextView personValueTv, @NonNull TextView timeValueTv) {
    this.rootView = rootView;
    this.addressValueTv = addressValueTv;
    this.distanceTv = distanceTv;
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
  public static BusinessItemAllianceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root receives no LayoutParams from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemAllianceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // this layout's root and can be handed to bind.
    View root = inflater.inflate(R.layout.business_item_alliance_layout, parent, false);
    // Requires a non-null parent whenever true; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemAllianceLayoutBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // The five ids are tried in this order. If address_value_tv and distance_tv are found but
      // name_tv is not, the break leaves id equal to R.id.name_tv.
      id = R.id.address_value_tv;
      TextView addressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTv == null) {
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

      id = R.id.time_value_tv;
      TextView timeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (timeValueTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new BusinessItemAllianceLayoutBinding((ConstraintLayout) rootView, addressValueTv,
          distanceTv, nameTv, personValueTv, timeValueTv);
    }
    // Turns the failing id into its package:type/entry name for the message. The exception means
    // bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
