/*
 * Binds the business_activity_clue_layout tree, whose root is a DrawerLayout, and wraps its two
 * child sections in their own binding objects. bind casts the root, finds home_layout and
 * side_layout, and hands each one to the matching nested binding's bind. It then builds the
 * instance from those results; a missing section raises the shared missing-view error.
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

public final class BusinessActivityClueLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Wraps the view found at home_layout, so that section's children are reached through this
   * binding rather than through a plain View.
   */
  @NonNull
  public final BusinessItemSideHomeLayoutBinding homeLayout;

  @NonNull
  public final BusinessItemSideCustomScreenLayoutBinding sideLayout;

  private BusinessActivityClueLayoutBinding(@NonNull DrawerLayout rootView,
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
  public static BusinessActivityClueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityClueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the same inflate-then-bind path as the sibling bindings. The parent only supplies
    // layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.business_activity_clue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityClueLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any id is checked. From here on, drawerLayout and rootView are
      // the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      // The nested bind runs only after home_layout was found, and before side_layout is looked
      // up.
      BusinessItemSideHomeLayoutBinding binding_homeLayout = BusinessItemSideHomeLayoutBinding.bind(homeLayout);

      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      BusinessItemSideCustomScreenLayoutBinding binding_sideLayout = BusinessItemSideCustomScreenLayoutBinding.bind(sideLayout);

      // The root is passed twice: once as the private root that getRoot returns, and once as the
      // public drawerLayout field.
      return new BusinessActivityClueLayoutBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
