/*
 * Binds the task-list screen, a DrawerLayout root containing two included layouts. inflate creates
 * the tree and calls bind, which locates the home_layout and side_layout children and hands each
 * to its own binding class, then stores both nested bindings in this holder. The drawerLayout
 * field is the same object as the private root returned by getRoot.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.business.R;

public final class BusinessActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding for the included home_layout, created by passing the found child view to that
   * class's bind.
   */
  @NonNull
  public final BusinessItemSideHomeLayoutBinding homeLayout;

  @NonNull
  public final BusinessItemSideCustomScreenLayoutBinding sideLayout;

  private BusinessActivityTaskListBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull BusinessItemSideHomeLayoutBinding homeLayout,
      @NonNull BusinessItemSideCustomScreenLayoutBinding sideLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.homeLayout = homeLayout;
    this.sideLayout = sideLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the drawer, so it is cast directly; a root of another type throws
      // ClassCastException before any lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_layout;
      // Kept as a plain View since typing its children is left to the nested binding class.
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      BusinessItemSideHomeLayoutBinding binding_homeLayout = BusinessItemSideHomeLayoutBinding.bind(homeLayout);

      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      BusinessItemSideCustomScreenLayoutBinding binding_sideLayout = BusinessItemSideCustomScreenLayoutBinding.bind(sideLayout);

      return new BusinessActivityTaskListBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    // Names home_layout if that lookup failed, otherwise side_layout, matching the order of the
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
