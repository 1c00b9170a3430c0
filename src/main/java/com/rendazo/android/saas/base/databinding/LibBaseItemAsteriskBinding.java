/*
 * Wraps the lib_base_item_asterisk layout, whose root is itself the only bound view, so
 * asteriskLayout and getRoot return the same ConstraintLayout. Both inflate methods finish in
 * bind, which does no child lookups.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendazo.android.saas.base.R;

public final class LibBaseItemAsteriskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout asteriskLayout;

  private LibBaseItemAsteriskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout asteriskLayout) {
    this.rootView = rootView;
    this.asteriskLayout = asteriskLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseItemAsteriskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseItemAsteriskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_base_item_asterisk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseItemAsteriskBinding bind(@NonNull View rootView) {
    // Fails fast on a null root. Casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as asteriskLayout. A root that is not a ConstraintLayout fails here with
    // ClassCastException.
    ConstraintLayout asteriskLayout = (ConstraintLayout) rootView;

    return new LibBaseItemAsteriskBinding((ConstraintLayout) rootView, asteriskLayout);
  }
}
