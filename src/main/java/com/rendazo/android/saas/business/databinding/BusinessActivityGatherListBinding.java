/*
 * Holds typed references into layout business_activity_gather_list, whose root is a DrawerLayout,
 * with nested bindings for the home_layout and side_layout children. inflate builds the tree and
 * hands it to bind, which resolves the two children in order and throws for the first one it
 * cannot find.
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

public final class BusinessActivityGatherListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  /**
   * Same view as root; both are set from the one cast in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BusinessItemSideHomeLayoutBinding homeLayout;

  /**
   * Wraps the side_layout child with the plain screen side binding.
   */
  @NonNull
  public final BusinessItemSideScreenLayoutBinding sideLayout;

  private BusinessActivityGatherListBinding(@NonNull DrawerLayout root,
      @NonNull DrawerLayout drawerLayout, @NonNull BusinessItemSideHomeLayoutBinding homeLayout,
      @NonNull BusinessItemSideScreenLayoutBinding sideLayout) {
    this.root = root;
    this.drawerLayout = drawerLayout;
    this.homeLayout = homeLayout;
    this.sideLayout = sideLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessActivityGatherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityGatherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root; attaching is handled
    // below on request.
    View root = inflater.inflate(R.layout.business_activity_gather_list, parent, false);
    // A null parent with attachToParent true would fail at addView, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityGatherListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // Set just before each search, so a break leaves the id of the absent child here.
    int id;
    // Any non-DrawerLayout root has already thrown ClassCastException at the cast above.
    missingId: {
      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      BusinessItemSideHomeLayoutBinding binding_homeLayout = BusinessItemSideHomeLayoutBinding.bind(homeLayout);

      // Reached only after home_layout was found; if side_layout is absent, R.id.side_layout is
      // what gets reported.
      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      BusinessItemSideScreenLayoutBinding binding_sideLayout = BusinessItemSideScreenLayoutBinding.bind(sideLayout);

      return new BusinessActivityGatherListBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    // The message uses the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
