/*
 * Binds the industry search layout, whose ConstraintLayout root holds one required child, the
 * recycler_view_search RecyclerView. Only that child is looked up by id. conLayout is the root
 * cast once more, so conLayout and getRoot return the same view. Callers reach the list through
 * recyclerViewSearch and attach the tree through getRoot.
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

public final class UiLayoutIndustrySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not a child, so it is never null once bind returns.
   */
  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  private UiLayoutIndustrySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLayout, @NonNull RecyclerView recyclerViewSearch) {
    this.rootView = rootView;
    this.conLayout = conLayout;
    this.recyclerViewSearch = recyclerViewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutIndustrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutIndustrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_layout_industry_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutIndustrySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, because findChildViewById searches only below the root.
      // A root that is not a ConstraintLayout throws ClassCastException here, before the list is
      // checked.
      ConstraintLayout conLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      return new UiLayoutIndustrySearchBinding((ConstraintLayout) rootView, conLayout,
          recyclerViewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
