/*
 * Binds the ui_layout_relecancy_bunk_search layout. inflate creates the view tree and passes its
 * root to bind, which finds the RecyclerView by ID and builds a binding with final fields. The
 * root doubles as searchLayout, so getRoot and searchLayout return the same object, and a layout
 * lacking recycler_view_search makes bind throw with that ID's resource name.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiLayoutRelecancyBunkSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final ConstraintLayout searchLayout;

  private UiLayoutRelecancyBunkSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSearch, @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutRelecancyBunkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutRelecancyBunkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attachment is done by addView below. With a
    // true flag, the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.ui_layout_relecancy_bunk_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutRelecancyBunkSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The break leaves id at recycler_view_search, which the code after the block resolves to a
    // name for the exception text.
    missingId: {
      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      // The root is reused as searchLayout without a lookup. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException.
      ConstraintLayout searchLayout = (ConstraintLayout) rootView;

      return new UiLayoutRelecancyBunkSearchBinding((ConstraintLayout) rootView, recyclerViewSearch,
          searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
