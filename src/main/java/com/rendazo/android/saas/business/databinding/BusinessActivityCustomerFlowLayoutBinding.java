/*
 * Holds typed references into layout business_activity_customer_flow_layout, rooted at a
 * DrawerLayout, with nested bindings for the home_layout and side_layout children. Both inflate
 * overloads end in bind, which resolves the two children in order and throws for the first one
 * missing.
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

public final class BusinessActivityCustomerFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  /**
   * Refers to the same view as root, since bind stores the single cast root in both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BusinessItemSideHomeLayoutBinding homeLayout;

  /**
   * Wraps the side_layout child using the plain screen side binding.
   */
  @NonNull
  public final BusinessItemSideScreenLayoutBinding sideLayout;

  private BusinessActivityCustomerFlowLayoutBinding(@NonNull DrawerLayout root,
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
  public static BusinessActivityCustomerFlowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityCustomerFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root itself; parent, if any, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.business_activity_customer_flow_layout, parent, false);
    // Calls addView on parent unchecked, so parent must not be null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityCustomerFlowLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // Written by each lookup before it searches, so after a break it names the child that was
    // absent.
    int id;
    // A wrong root type has already failed at the DrawerLayout cast above, before this block
    // starts.
    missingId: {
      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      BusinessItemSideHomeLayoutBinding binding_homeLayout = BusinessItemSideHomeLayoutBinding.bind(homeLayout);

      // Only reached when home_layout was found; if side_layout is then missing, R.id.side_layout
      // is the id reported.
      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      BusinessItemSideScreenLayoutBinding binding_sideLayout = BusinessItemSideScreenLayoutBinding.bind(sideLayout);

      return new BusinessActivityCustomerFlowLayoutBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    // Builds the error text from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
