/*
 * Binds the ui_pref_layout_recyclerview layout, whose root is itself the RecyclerView. bind
 * therefore performs no ID lookup and stores the same object as both the root and recyclerView.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendazo.android.saas.common.R;

public final class UiPrefLayoutRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private UiPrefLayoutRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPrefLayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPrefLayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; addView attaches it afterward and throws
    // NullPointerException if the flag is true while the parent is null.
    View root = inflater.inflate(R.layout.ui_pref_layout_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPrefLayoutRecyclerviewBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and produce a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the RecyclerView itself. A root of any other type makes this cast throw
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new UiPrefLayoutRecyclerviewBinding((RecyclerView) rootView, recyclerView);
  }
}
