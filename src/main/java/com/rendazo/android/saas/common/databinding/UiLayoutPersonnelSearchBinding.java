/*
 * Binds the ui_layout_personnel_search layout. inflate builds the tree and hands the root to bind,
 * which locates the single RecyclerView by ID and stores it with the root in final fields.
 * searchLayout and getRoot refer to one and the same ConstraintLayout, so there is only one ID
 * that can be reported as missing.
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

public final class UiLayoutPersonnelSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final ConstraintLayout searchLayout;

  private UiLayoutPersonnelSearchBinding(@NonNull ConstraintLayout rootView,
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
  public static UiLayoutPersonnelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutPersonnelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout parameters without attaching. The manual
    // addView below requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.ui_layout_personnel_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutPersonnelSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Only recycler_view_search is looked up, so it is the only ID this error can name.
    missingId: {
      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      // searchLayout is the root itself. A root of another type fails this cast with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout searchLayout = (ConstraintLayout) rootView;

      return new UiLayoutPersonnelSearchBinding((ConstraintLayout) rootView, recyclerViewSearch,
          searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
