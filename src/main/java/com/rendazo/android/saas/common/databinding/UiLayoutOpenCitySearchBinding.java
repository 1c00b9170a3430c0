/*
 * Binds the ui_layout_open_city_search layout. inflate builds the tree and passes its root to
 * bind, which finds the RecyclerView by ID and wraps it with the root in a binding whose fields
 * are set once. The root itself serves as searchLayout, so getRoot and searchLayout return the
 * same ConstraintLayout object.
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

public final class UiLayoutOpenCitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final ConstraintLayout searchLayout;

  private UiLayoutOpenCitySearchBinding(@NonNull ConstraintLayout rootView,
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
  public static UiLayoutOpenCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutOpenCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below. A true flag with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.ui_layout_open_city_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutOpenCitySearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // If recycler_view_search is absent, the break leaves id set to that ID, and its resource name
    // goes into the thrown message.
    missingId: {
      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      // No lookup is needed because searchLayout is the root view. The cast throws
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout searchLayout = (ConstraintLayout) rootView;

      return new UiLayoutOpenCitySearchBinding((ConstraintLayout) rootView, recyclerViewSearch,
          searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
