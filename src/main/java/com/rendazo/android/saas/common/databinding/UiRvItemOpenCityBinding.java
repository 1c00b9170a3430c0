/*
 * Wraps the open-city list item, a linear layout holding a selection image, a city name and a
 * header text, as typed fields. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up the three children in a fixed order, stops at the first one missing, and only then
 * builds the instance.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

/**
 * Only bind creates instances, and it does so only after every child is found, so all fields are
 * non-null.
 */
public final class UiRvItemOpenCityBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; this binding exposes no separate field for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvHeader;

  private UiRvItemOpenCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvCityName, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvCityName = tvCityName;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRvItemOpenCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRvItemOpenCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater in every case, leaving parent to supply only layout parameters;
    // the explicit add follows.
    View root = inflater.inflate(R.layout.ui_rv_item_open_city, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRvItemOpenCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run iv_selected, tv_city_name, tv_header; with several missing, the first in this
      // order is the one reported.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three children are found, so a root of
      // another type fails here rather than at the start.
      return new UiRvItemOpenCityBinding((LinearLayout) rootView, ivSelected, tvCityName, tvHeader);
    }
    // Resolves the last ID tried to its package:id/name form so the exception names the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
