/*
 * Binds the business_activity_report screen, whose root is a DrawerLayout holding two included
 * sub-layouts. bind finds each include by id and binds it in turn: the home part with
 * BusinessItemSideHomeLayoutBinding and the side part with BusinessItemSideScreenLayoutBinding.
 * The result exposes the drawer and both nested bindings, so callers reach views inside the
 * includes through homeLayout and sideLayout.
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

public final class BusinessActivityReportBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * drawerLayout and rootView hold the same object, because bind casts the root itself instead of
   * looking up a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BusinessItemSideHomeLayoutBinding homeLayout;

  @NonNull
  public final BusinessItemSideScreenLayoutBinding sideLayout;

  private BusinessActivityReportBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull BusinessItemSideHomeLayoutBinding homeLayout,
      @NonNull BusinessItemSideScreenLayoutBinding sideLayout) {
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
  public static BusinessActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any missing id is reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      // The nested bind checks its own child views and can throw on its own. This happens before
      // side_layout is looked up, so a broken home include is reported first.
      BusinessItemSideHomeLayoutBinding binding_homeLayout = BusinessItemSideHomeLayoutBinding.bind(homeLayout);

      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      // The side include is bound with the screen layout binding. The rival list screen uses a
      // different binding class for the same id.
      BusinessItemSideScreenLayoutBinding binding_sideLayout = BusinessItemSideScreenLayoutBinding.bind(sideLayout);

      // The root is passed twice, once as rootView and once as drawerLayout, so getRoot and
      // drawerLayout return the same view.
      return new BusinessActivityReportBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    // Only reached after a break, with id set to home_layout or side_layout, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
