/*
 * Wraps an inflated ui_item_screen_mudule_brand_layout tree and exposes its root ConstraintLayout,
 * two TextViews and a RecyclerView as final fields. Both inflate overloads end in bind, which can
 * also bind a view inflated elsewhere. bind looks up choose_personal_tv, personal_recycle_view and
 * title_tv in that order. It returns a binding only when all three are found and otherwise throws
 * naming the first missing ID.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiItemScreenMuduleBrandLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView choosePersonalTv;

  /**
   * Only located by bind; no adapter or layout manager is set on it here, so the caller must
   * supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView personalRecycleView;

  @NonNull
  public final TextView titleTv;

  private UiItemScreenMuduleBrandLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView choosePersonalTv, @NonNull RecyclerView personalRecycleView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.choosePersonalTv = choosePersonalTv;
    this.personalRecycleView = personalRecycleView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenMuduleBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMuduleBrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; attachment happens through addView only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_brand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMuduleBrandLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID for the error message below.
    int id;
    missingId: {
      id = R.id.choose_personal_tv;
      TextView choosePersonalTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePersonalTv == null) {
        break missingId;
      }

      id = R.id.personal_recycle_view;
      // If the view with this ID is not a RecyclerView, the generic assignment fails with
      // ClassCastException instead of returning null.
      RecyclerView personalRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (personalRecycleView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new UiItemScreenMuduleBrandLayoutBinding((ConstraintLayout) rootView, choosePersonalTv,
          personalRecycleView, titleTv);
    }
    // id holds the first ID whose lookup returned null. For example, with choose_personal_tv
    // present but personal_recycle_view absent, the message names personal_recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
