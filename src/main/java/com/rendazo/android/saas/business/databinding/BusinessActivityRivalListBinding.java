/*
 * Binds the business_activity_rival_list screen, whose root is a DrawerLayout with two included
 * sub-layouts. bind finds each include by id and wraps it in its own binding: the home part with
 * BusinessItemSideHomeLayoutBinding and the side part with
 * BusinessItemSideCustomScreenLayoutBinding. Callers get the drawer plus both nested bindings, and
 * reach views inside the includes through homeLayout and sideLayout.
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

public final class BusinessActivityRivalListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BusinessItemSideHomeLayoutBinding homeLayout;

  /**
   * sideLayout is typed BusinessItemSideCustomScreenLayoutBinding, so its fields differ from the
   * side binding on the report screen even though both use the id side_layout.
   */
  @NonNull
  public final BusinessItemSideCustomScreenLayoutBinding sideLayout;

  private BusinessActivityRivalListBinding(@NonNull DrawerLayout rootView,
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
  public static BusinessActivityRivalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityRivalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_activity_rival_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityRivalListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // The root itself is cast, with no lookup, so drawerLayout and rootView end up as the same
      // object. A root of any other type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      // The nested bind validates the home include's own children, and any failure there surfaces
      // before side_layout is checked.
      BusinessItemSideHomeLayoutBinding binding_homeLayout = BusinessItemSideHomeLayoutBinding.bind(homeLayout);

      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      // The custom screen binding must match the views inside the side include, or its own bind
      // throws.
      BusinessItemSideCustomScreenLayoutBinding binding_sideLayout = BusinessItemSideCustomScreenLayoutBinding.bind(sideLayout);

      // The same root object fills both rootView and drawerLayout.
      return new BusinessActivityRivalListBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    // id holds whichever of home_layout or side_layout was missing first, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
