/*
 * Holds typed references into the view tree of layout business_activity_contract_list_layout,
 * whose root is a DrawerLayout. The inflate overloads create that tree and hand it to bind, which
 * finds the home_layout and side_layout children, wraps each in its own nested binding, and either
 * builds the holder or throws naming the first id it could not find.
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

public final class BusinessActivityContractListLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  /**
   * Same object as root: bind casts the root view once and stores it in both fields.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BusinessItemSideHomeLayoutBinding homeLayout;

  /**
   * Wraps the side_layout child with the custom-screen side binding, not the plain screen variant.
   */
  @NonNull
  public final BusinessItemSideCustomScreenLayoutBinding sideLayout;

  private BusinessActivityContractListLayoutBinding(@NonNull DrawerLayout root,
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
  public static BusinessActivityContractListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityContractListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root, which bind
    // needs; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.business_activity_contract_list_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityContractListLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // The root was already cast to DrawerLayout above, so a root of any other type fails with
    // ClassCastException before any child lookup.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      BusinessItemSideHomeLayoutBinding binding_homeLayout = BusinessItemSideHomeLayoutBinding.bind(homeLayout);

      // Reached only after home_layout was found and bound; if side_layout is then absent, id
      // holds R.id.side_layout and that name is reported.
      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      BusinessItemSideCustomScreenLayoutBinding binding_sideLayout = BusinessItemSideCustomScreenLayoutBinding.bind(sideLayout);

      return new BusinessActivityContractListLayoutBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
