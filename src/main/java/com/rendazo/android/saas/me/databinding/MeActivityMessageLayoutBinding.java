/*
 * Binds a DrawerLayout-rooted message screen that holds two included layouts, and wraps each of
 * them in its own binding. bind casts the root first, then finds home_layout and side_layout and
 * hands each view to the nested binding's bind. A view missing inside either include therefore
 * surfaces as that nested binding's exception, not this one's.
 */
package com.rendazo.android.saas.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.me.R;

public final class MeActivityMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView; both come from casting the one root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MeItemSideHomeLayoutBinding homeLayout;

  @NonNull
  public final MeItemSideScreenLayoutBinding sideLayout;

  private MeActivityMessageLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull MeItemSideHomeLayoutBinding homeLayout,
      @NonNull MeItemSideScreenLayoutBinding sideLayout) {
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
  public static MeActivityMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeActivityMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_activity_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeActivityMessageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // and never reaches the missing-id message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      // The nested bind checks the include's own children; it runs before side_layout is looked
      // up, so a failure here stops binding early.
      MeItemSideHomeLayoutBinding binding_homeLayout = MeItemSideHomeLayoutBinding.bind(homeLayout);

      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      MeItemSideScreenLayoutBinding binding_sideLayout = MeItemSideScreenLayoutBinding.bind(sideLayout);

      return new MeActivityMessageLayoutBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    // Only the two include ids can reach this line; id holds whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
