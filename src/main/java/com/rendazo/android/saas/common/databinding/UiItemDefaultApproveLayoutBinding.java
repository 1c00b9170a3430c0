/*
 * Wraps ui_item_default_approve_layout, whose binding exposes only its ConstraintLayout root and
 * no child views. inflate creates the view and passes it to bind, which only checks for null and
 * casts.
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

public final class UiItemDefaultApproveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UiItemDefaultApproveLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemDefaultApproveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemDefaultApproveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_item_default_approve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemDefaultApproveLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups, so there is no id to name; a null root is reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new UiItemDefaultApproveLayoutBinding((ConstraintLayout) rootView);
  }
}
