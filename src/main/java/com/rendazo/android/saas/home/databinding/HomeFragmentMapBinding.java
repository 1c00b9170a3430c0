/*
 * Binds the home_fragment_map tree, whose ConstraintLayout root holds a DrawerLayout and two
 * included layouts. bind finds the drawer first, then each include's root, and wraps each include
 * in its own binding class through that class's bind. The first absent ID ends the process with a
 * NullPointerException naming it, and no binding is returned.
 */
package com.rendazo.android.saas.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.home.R;

public final class HomeFragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Built from the view found at home_layout. Callers reach that include's children through this
   * nested binding.
   */
  @NonNull
  public final HomeFragmentMapHomeLayoutBinding homeLayout;

  @NonNull
  public final HomeFragmentMapSideLayoutBinding sideLayout;

  private HomeFragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull HomeFragmentMapHomeLayoutBinding homeLayout,
      @NonNull HomeFragmentMapSideLayoutBinding sideLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.homeLayout = homeLayout;
    this.sideLayout = sideLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // The include is looked up as a plain View and handed to its own binding class, which types
      // its inner views.
      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      // home_layout is bound before side_layout is even looked up, so an exception thrown from
      // this bind leaves side_layout unchecked.
      HomeFragmentMapHomeLayoutBinding binding_homeLayout = HomeFragmentMapHomeLayoutBinding.bind(homeLayout);

      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      HomeFragmentMapSideLayoutBinding binding_sideLayout = HomeFragmentMapSideLayoutBinding.bind(sideLayout);

      // The cast of rootView happens only here, so a non-ConstraintLayout root fails after all
      // three lookups and both sub-bindings have succeeded.
      return new HomeFragmentMapBinding((ConstraintLayout) rootView, drawerLayout, binding_homeLayout,
          binding_sideLayout);
    }
    // id holds drawer_layout, home_layout or side_layout, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
