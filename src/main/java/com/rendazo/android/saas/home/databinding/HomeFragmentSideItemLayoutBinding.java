/*
 * Wraps an inflated side item layout that holds a title and two RecyclerView lists, giving callers
 * typed access to each. inflate builds the view and passes its root to bind, and bind can also be
 * called on an existing view. Lookups run collect list, then screen list, then title, and the
 * first missing one ends the search with a NullPointerException naming that ID.
 */
package com.rendazo.android.saas.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.home.R;

/**
 * A view binding over {@code home_fragment_side_item_layout.xml}.
 */
public final class HomeFragmentSideItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView collectRecycleView;

  @NonNull
  public final RecyclerView screenRecycleView;

  @NonNull
  public final TextView tvTitle;

  private HomeFragmentSideItemLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView collectRecycleView, @NonNull RecyclerView screenRecycleView,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.collectRecycleView = collectRecycleView;
    this.screenRecycleView = screenRecycleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFragmentSideItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSideItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it. Attaching, if asked,
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_side_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, so
   * each ID must sit on a child inside the layout.
   */
  @NonNull
  public static HomeFragmentSideItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.collect_recycle_view;
      RecyclerView collectRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (collectRecycleView == null) {
        break missingId;
      }

      id = R.id.screen_recycle_view;
      RecyclerView screenRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (screenRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast means rootView must be a ConstraintLayout. If all three lookups succeed, a
      // mismatched root type fails here with ClassCastException rather than the missing-ID
      // exception.
      return new HomeFragmentSideItemLayoutBinding((ConstraintLayout) rootView, collectRecycleView,
          screenRecycleView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
