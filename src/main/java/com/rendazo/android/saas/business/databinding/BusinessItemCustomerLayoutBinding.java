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

/**
 * Binds the six text views of the customer item layout to final fields, so callers can read or set
 * them directly. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up each required ID in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find. No field changes after construction.
 */
public final class BusinessItemCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final TextView leagueStageTv;

  @NonNull
  public final TextView leagueTypeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView personValueTv;

  @NonNull
  public final TextView timeValueTv;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   */
  private BusinessItemCustomerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressValueTv, @NonNull TextView leagueStageTv,
      @NonNull TextView leagueTypeTv, @NonNull TextView nameTv, @NonNull TextView personValueTv,
      @NonNull TextView timeValueTv) {
    this.rootView = rootView;
    this.addressValueTv = addressValueTv;
    this.leagueStageTv = leagueStageTv;
    this.leagueTypeTv = leagueTypeTv;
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
  public static BusinessItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, while the parent still
    // provides layout params. A true attachToParent needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.business_item_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemCustomerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.address_value_tv;
      TextView addressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTv == null) {
        break missingId;
      }

      id = R.id.league_stage_tv;
      // The lookup's type comes from this variable, so a view with this ID that is not a TextView
      // throws ClassCastException rather than being reported as missing.
      TextView leagueStageTv = ViewBindings.findChildViewById(rootView, id);
      if (leagueStageTv == null) {
        break missingId;
      }

      id = R.id.league_type_tv;
      TextView leagueTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (leagueTypeTv == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new BusinessItemCustomerLayoutBinding((ConstraintLayout) rootView, addressValueTv,
          leagueStageTv, leagueTypeTv, nameTv, personValueTv, timeValueTv);
    }
    // Only the first absent ID in check order is named. For example, if league_stage_tv and
    // name_tv are both missing, the message names league_stage_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
