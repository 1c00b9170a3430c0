/*
 * Binds the inspection-list screen, whose root is a DrawerLayout holding two included sub-layouts.
 * Inflation goes through bind, which casts the root and finds the home_layout and side_layout
 * children. It wraps each child in its own binding class by calling that class's bind, so a
 * missing view inside either include is reported by the nested bind. The result exposes the drawer
 * plus the two nested bindings, and getRoot returns the drawer itself.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.databinding.LibBaseSideScreenLayoutBinding;
import com.rendazo.android.saas.collect.R;

public final class CollectActivityInspectionListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding for the main content; its views are reached through this field, for example
   * homeLayout.viewPager.
   */
  @NonNull
  public final CollectActivityInspectionListHomeLayoutBinding homeLayout;

  @NonNull
  public final LibBaseSideScreenLayoutBinding sideLayout;

  private CollectActivityInspectionListBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull CollectActivityInspectionListHomeLayoutBinding homeLayout,
      @NonNull LibBaseSideScreenLayoutBinding sideLayout) {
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
  public static CollectActivityInspectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectActivityInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collect_activity_inspection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectActivityInspectionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error; drawerLayout and rootView refer to the same
      // object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      // The child is bound as soon as it is found, so an error inside the home layout is thrown
      // here before side_layout is even looked up.
      CollectActivityInspectionListHomeLayoutBinding binding_homeLayout = CollectActivityInspectionListHomeLayoutBinding.bind(homeLayout);

      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      LibBaseSideScreenLayoutBinding binding_sideLayout = LibBaseSideScreenLayoutBinding.bind(sideLayout);

      return new CollectActivityInspectionListBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
