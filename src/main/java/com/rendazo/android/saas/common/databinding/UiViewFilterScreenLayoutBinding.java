/*
 * Wraps a layout with a ConstraintLayout root and six required descendants: a FrameLayout, three
 * nested ConstraintLayouts and two text views. The inflate methods build the tree and hand it to
 * bind. bind checks the children in a fixed order and constructs the holder only when all of them
 * are found. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiViewFilterScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lyFilter;

  /**
   * This is found by ly_filter_screen below the root. Because findChildViewById skips the root
   * itself, this is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout lyFilterScreen;

  @NonNull
  public final ConstraintLayout screenLayout;

  @NonNull
  public final TextView screenTv;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final TextView sortTv;

  private UiViewFilterScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout lyFilter, @NonNull ConstraintLayout lyFilterScreen,
      @NonNull ConstraintLayout screenLayout, @NonNull TextView screenTv,
      @NonNull ConstraintLayout sortLayout, @NonNull TextView sortTv) {
    this.rootView = rootView;
    this.lyFilter = lyFilter;
    this.lyFilterScreen = lyFilterScreen;
    this.screenLayout = screenLayout;
    this.screenTv = screenTv;
    this.sortLayout = sortLayout;
    this.sortTv = sortTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewFilterScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout params from the layout are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewFilterScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attachment happens through
    // addView, and only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ui_view_filter_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewFilterScreenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The order of the lookups decides which ID is reported when several are missing. ly_filter is
    // checked first and sort_tv last.
    missingId: {
      id = R.id.ly_filter;
      FrameLayout lyFilter = ViewBindings.findChildViewById(rootView, id);
      if (lyFilter == null) {
        break missingId;
      }

      id = R.id.ly_filter_screen;
      ConstraintLayout lyFilterScreen = ViewBindings.findChildViewById(rootView, id);
      if (lyFilterScreen == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      ConstraintLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.screen_tv;
      TextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sort_tv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found. A root of
      // another type throws a ClassCastException here, not a NullPointerException.
      return new UiViewFilterScreenLayoutBinding((ConstraintLayout) rootView, lyFilter,
          lyFilterScreen, screenLayout, screenTv, sortLayout, sortTv);
    }
    // id names the lookup that failed. For example, if screen_tv and sort_tv are both absent, the
    // message names only screen_tv, because binding stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
