/*
 * Wraps one inflated layout in an object that holds typed references to its views. Both inflate
 * methods build the view tree from the layout resource and pass it to bind. bind looks up each
 * required child in a fixed order and builds the holder. The root ConstraintLayout also serves as
 * clLocation, so both fields point to the same object. Binding stops with a NullPointerException
 * at the first ID that is not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.common.R;

public final class UiRvItemSelectOpenCityLocateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields. It is
   * not a separate child looked up by ID.
   */
  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRelocate;

  @NonNull
  public final LinearLayout llRelocate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final QMUIRoundButton tvNationwide;

  private UiRvItemSelectOpenCityLocateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocation, @NonNull ImageView ivLocation,
      @NonNull ImageView ivRelocate, @NonNull LinearLayout llRelocate,
      @NonNull TextView tvLocation, @NonNull QMUIRoundButton tvNationwide) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.ivLocation = ivLocation;
    this.ivRelocate = ivRelocate;
    this.llRelocate = llRelocate;
    this.tvLocation = tvLocation;
    this.tvNationwide = tvNationwide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRvItemSelectOpenCityLocateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout params are not resolved against any
    // container, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRvItemSelectOpenCityLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent. Adding the view is left to the explicit addView below, so it happens only on
    // request. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ui_rv_item_select_open_city_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRvItemSelectOpenCityLocateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches only below the root, never the root itself, so the root is
      // taken by cast instead. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout clLocation = (ConstraintLayout) rootView;

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_relocate;
      ImageView ivRelocate = ViewBindings.findChildViewById(rootView, id);
      if (ivRelocate == null) {
        break missingId;
      }

      id = R.id.ll_relocate;
      LinearLayout llRelocate = ViewBindings.findChildViewById(rootView, id);
      if (llRelocate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nationwide;
      QMUIRoundButton tvNationwide = ViewBindings.findChildViewById(rootView, id);
      if (tvNationwide == null) {
        break missingId;
      }

      return new UiRvItemSelectOpenCityLocateBinding((ConstraintLayout) rootView, clLocation,
          ivLocation, ivRelocate, llRelocate, tvLocation, tvNationwide);
    }
    // id still holds the ID of the lookup that broke out. For example, if iv_relocate is absent
    // but iv_location exists, the message names iv_relocate, and the views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
