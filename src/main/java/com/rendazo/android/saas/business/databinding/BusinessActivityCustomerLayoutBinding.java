/*
 * Holds typed references into layout business_activity_customer_layout, whose root is a
 * DrawerLayout, plus nested bindings for home_layout and side_layout. inflate creates the tree and
 * passes it to bind, which finds the children in that order and throws naming the first absent id.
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

public final class BusinessActivityCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  /**
   * The very same object as root, set from one cast in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BusinessItemSideHomeLayoutBinding homeLayout;

  /**
   * Uses the custom-screen side binding for the side_layout child.
   */
  @NonNull
  public final BusinessItemSideCustomScreenLayoutBinding sideLayout;

  private BusinessActivityCustomerLayoutBinding(@NonNull DrawerLayout root,
      @NonNull DrawerLayout drawerLayout, @NonNull BusinessItemSideHomeLayoutBinding homeLayout,
      @NonNull BusinessItemSideCustomScreenLayoutBinding sideLayout) {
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
  public static BusinessActivityCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so bind always gets the layout's top view; attaching is
    // done below only on request.
    View root = inflater.inflate(R.layout.business_activity_customer_layout, parent, false);
    // Requires a non-null parent, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityCustomerLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // Each lookup overwrites this first, so on failure it identifies the missing child.
    int id;
    // The DrawerLayout cast above already rejected any other root type with ClassCastException
    // before this point.
    missingId: {
      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      BusinessItemSideHomeLayoutBinding binding_homeLayout = BusinessItemSideHomeLayoutBinding.bind(homeLayout);

      // Example: with home_layout present and side_layout absent, the break happens with id equal
      // to R.id.side_layout.
      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      BusinessItemSideCustomScreenLayoutBinding binding_sideLayout = BusinessItemSideCustomScreenLayoutBinding.bind(sideLayout);

      return new BusinessActivityCustomerLayoutBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    // The reported name is the id's full resource name, resolved through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
