/*
 * Binds the work_item_side_home_layout resource: a ConstraintLayout root with two RecyclerViews, a
 * SwipeRefreshLayout, a nested ConstraintLayout, a TitleView and a BusinessFilterScreenLayout
 * found by id. Each inflate overload inflates the root and passes it to bind. bind looks up all
 * six children in a fixed order and builds the binding only when none is missing. A missing child
 * ends the lookups and raises an exception naming its resource id.
 */
package com.rendazo.android.saas.workbench.databinding;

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
import com.rendazo.android.saas.common.views.BusinessFilterScreenLayout;
import com.rendazo.android.saas.workbench.R;

public final class WorkItemSideHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found by the recycle_view id and distinct from titleRecycleView; the two RecyclerViews differ
   * only by id.
   */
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

  /**
   * The ids title_view and top_layout must resolve to TitleView and BusinessFilterScreenLayout
   * respectively, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BusinessFilterScreenLayout topLayout;

  private WorkItemSideHomeLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView titleRecycleView, @NonNull ConstraintLayout titleSortLayout,
      @NonNull TitleView titleView, @NonNull BusinessFilterScreenLayout topLayout) {
    this.rootLayout = rootLayout;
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
    return rootLayout;
  }

  @NonNull
  public static WorkItemSideHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemSideHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the new root for bind; when attaching is asked
    // for, addView does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.work_item_side_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemSideHomeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Every lookup below follows the same rule: assign id first, then break on null, so the id
      // reported is always the one that failed.
      id = R.id.recycle_view;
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
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      BusinessFilterScreenLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast assumes a ConstraintLayout root.
      return new WorkItemSideHomeLayoutBinding((ConstraintLayout) rootView, recycleView,
          swipeRefreshLayout, titleRecycleView, titleSortLayout, titleView, topLayout);
    }
    // Converts the failed int id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
