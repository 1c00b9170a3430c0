/*
 * Wraps a layout with no required children, so bind only checks the root and casts it, and the
 * binding exposes nothing but getRoot.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendazo.android.saas.collect.R;

public final class CollectRvLayoutAttachAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CollectRvLayoutAttachAddItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectRvLayoutAttachAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectRvLayoutAttachAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collect_rv_layout_attach_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectRvLayoutAttachAddItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check alone turns a null root into an exception. Without
    // it, the cast would pass null through and getRoot could return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a ConstraintLayout, or this throws ClassCastException.
    return new CollectRvLayoutAttachAddItemBinding((ConstraintLayout) rootView);
  }
}
