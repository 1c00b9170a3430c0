/*
 * Gives typed access to the children of business_item_side_home_layout: two RecyclerViews, a
 * SwipeRefreshLayout, a ConstraintLayout section, a TitleView and a BusinessFilterScreenLayout.
 * Either inflate overload ends in bind, which resolves the six children in a fixed order and stops
 * at the first one missing. Only a complete set reaches the private constructor, and getRoot
 * returns the top ConstraintLayout given to bind.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;
import com.rendazo.android.saas.common.views.BusinessFilterScreenLayout;

public final class BusinessItemSideHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView titleRecycleView;

  @NonNull
  public final ConstraintLayout titleSortLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final BusinessFilterScreenLayout topLayout;

  private BusinessItemSideHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView titleRecycleView, @NonNull ConstraintLayout titleSortLayout,
      @NonNull TitleView titleView, @NonNull BusinessFilterScreenLayout topLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleRecycleView = titleRecycleView;
    this.titleSortLayout = titleSortLayout;
    this.titleView = titleView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemSideHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the XML root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemSideHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_item_side_home_layout, parent, false);
    // Attaching is done here rather than by the inflater so that bind receives the layout root;
    // this step requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemSideHomeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.recycle_view;
      // findChildViewById is generic, so the type check happens at this assignment: a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_recycle_view;
      RecyclerView titleRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecycleView == null) {
        break missingId;
      }

      id = R.id.title_sort_layout;
      ConstraintLayout titleSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleSortLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The same applies here: a view under title_view that is not a TitleView fails with
      // ClassCastException.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Example: if top_layout alone is missing, five lookups pass, id becomes R.id.top_layout,
      // and the thrown message ends in id/top_layout.
      id = R.id.top_layout;
      BusinessFilterScreenLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new BusinessItemSideHomeLayoutBinding((ConstraintLayout) rootView, recycleView,
          swipeRefreshLayout, titleRecycleView, titleSortLayout, titleView, topLayout);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
