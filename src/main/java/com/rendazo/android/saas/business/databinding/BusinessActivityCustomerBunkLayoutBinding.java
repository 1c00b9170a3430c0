/*
 * Holds typed references into layout business_activity_customer_bunk_layout, whose root is a
 * DrawerLayout, with nested bindings for its home_layout and side_layout children. inflate builds
 * the tree and passes it to bind, which looks both children up in order and throws on the first
 * one absent.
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

public final class BusinessActivityCustomerBunkLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  /**
   * Same instance as root; both fields come from the one cast in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BusinessItemSideHomeLayoutBinding homeLayout;

  /**
   * Built from the side_layout child with the plain screen side binding rather than the
   * custom-screen one.
   */
  @NonNull
  public final BusinessItemSideScreenLayoutBinding sideLayout;

  private BusinessActivityCustomerBunkLayoutBinding(@NonNull DrawerLayout root,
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
  public static BusinessActivityCustomerBunkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityCustomerBunkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; the caller's attach request is
    // honoured separately below.
    View root = inflater.inflate(R.layout.business_activity_customer_bunk_layout, parent, false);
    // parent must be non-null whenever this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityCustomerBunkLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // The cast to DrawerLayout has already run, so a wrong root type throws ClassCastException
    // before either lookup.
    int id;
    // Breaking out leaves id set to the lookup that failed, and control goes straight to the throw
    // after the block.
    missingId: {
      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      BusinessItemSideHomeLayoutBinding binding_homeLayout = BusinessItemSideHomeLayoutBinding.bind(homeLayout);

      // Example: if home_layout exists but side_layout does not, id becomes R.id.side_layout here
      // and that id ends up in the message.
      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      BusinessItemSideScreenLayoutBinding binding_sideLayout = BusinessItemSideScreenLayoutBinding.bind(sideLayout);

      return new BusinessActivityCustomerBunkLayoutBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    // The full resource name of the missing id, not its number, is put into the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
