/*
 * Wraps an inflated ui_item_screen_mudule_empty_layout tree that exposes nothing but its root
 * ConstraintLayout. The inflate overloads inflate the layout and pass the root to bind, which does
 * no child lookups at all.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendazo.android.saas.common.R;

import java.util.Objects;

public final class UiItemScreenMuduleEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UiItemScreenMuduleEmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenMuduleEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMuduleEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMuduleEmptyLayoutBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView". No missing-ID error
    // is possible, since no children are looked up.
    Objects.requireNonNull(rootView, "rootView");

    // Any ConstraintLayout is accepted, whatever its children; any other view type throws
    // ClassCastException.
    return new UiItemScreenMuduleEmptyLayoutBinding((ConstraintLayout) rootView);
  }
}
