/*
 * Binds the business_activity_demand_list_layout tree, rooted at a DrawerLayout, to twelve typed
 * child views plus one nested binding for side_layout; unlike the other drawer holders here it
 * looks up no home_layout. bind resolves thirteen ids in a fixed order: recycle_view,
 * screen_layout, screen_tv, side_layout, then the sort, swipe-refresh, title and top views. It
 * stops at the first id it cannot find and throws naming it, so the holder is only ever built with
 * every reference present. inflate just creates the tree and passes it on.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessActivityDemandListLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  /**
   * Same instance as root; bind stores the one cast root view in both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ConstraintLayout screenLayout;

  @NonNull
  public final TextView screenTv;

  /**
   * Not a view like the other fields: bind passes the side_layout child to
   * BusinessItemSideScreenLayoutBinding.bind and keeps what that returns.
   */
  @NonNull
  public final BusinessItemSideScreenLayoutBinding sideLayout;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final ConstraintLayout sortListLayout;

  @NonNull
  public final RecyclerView sortRecycleView;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView titleRecycleView;

  @NonNull
  public final ConstraintLayout titleSortLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind after all thirteen lookups have succeeded; arguments
   * follow field order.
   */
  private BusinessActivityDemandListLayoutBinding(@NonNull DrawerLayout root,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView recycleView,
      @NonNull ConstraintLayout screenLayout, @NonNull TextView screenTv,
      @NonNull BusinessItemSideScreenLayoutBinding sideLayout,
      @NonNull ConstraintLayout sortLayout, @NonNull ConstraintLayout sortListLayout,
      @NonNull RecyclerView sortRecycleView, @NonNull TextView sortTv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView titleRecycleView,
      @NonNull ConstraintLayout titleSortLayout, @NonNull TitleView titleView,
      @NonNull ConstraintLayout topLayout) {
    this.root = root;
    this.drawerLayout = drawerLayout;
    this.recycleView = recycleView;
    this.screenLayout = screenLayout;
    this.screenTv = screenTv;
    this.sideLayout = sideLayout;
    this.sortLayout = sortLayout;
    this.sortListLayout = sortListLayout;
    this.sortRecycleView = sortRecycleView;
    this.sortTv = sortTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleRecycleView = titleRecycleView;
    this.titleSortLayout = titleSortLayout;
    this.titleView = titleView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessActivityDemandListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityDemandListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case so the view passed to bind is the layout root;
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.business_activity_demand_list_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityDemandListLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // Shared by all thirteen steps: each one sets it before searching, so after a break it names
    // the view that was absent.
    int id;
    missingId: {
      id = R.id.recycle_view;
      // The generic lookup casts on assignment, so a view under this id that is not a RecyclerView
      // throws ClassCastException instead of reaching the missing-id error.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      ConstraintLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.screen_tv;
      TextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      // The nested bind runs here, before sort_layout and the later ids are checked, so its result
      // is discarded if any later lookup fails.
      BusinessItemSideScreenLayoutBinding binding_sideLayout = BusinessItemSideScreenLayoutBinding.bind(sideLayout);

      id = R.id.sort_layout;
      ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sort_list_layout;
      ConstraintLayout sortListLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortListLayout == null) {
        break missingId;
      }

      id = R.id.sort_recycle_view;
      RecyclerView sortRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycleView == null) {
        break missingId;
      }

      id = R.id.sort_tv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      // Example: if every view through sort_tv exists but swipe_refresh_layout does not, id holds
      // R.id.swipe_refresh_layout at the break and the title and top views are never looked up.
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
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded; the second cast of rootView cannot fail because
      // the same cast already ran at the top.
      return new BusinessActivityDemandListLayoutBinding((DrawerLayout) rootView, drawerLayout,
          recycleView, screenLayout, screenTv, binding_sideLayout, sortLayout, sortListLayout,
          sortRecycleView, sortTv, swipeRefreshLayout, titleRecycleView, titleSortLayout, titleView,
          topLayout);
    }
    // The failure surfaces as a NullPointerException whose message carries the missing id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
