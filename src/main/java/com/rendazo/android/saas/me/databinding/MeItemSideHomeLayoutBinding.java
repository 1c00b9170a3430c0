/*
 * Binds the views of a side home layout, which holds a TitleView, a TabLayout, a ViewPager2 and
 * three ConstraintLayout sections. Either inflate overload builds the tree from the layout
 * resource and passes the root to bind. Bind looks up seven required descendants by id in a fixed
 * order and stores them with the root in final fields. A lookup that returns null stops the search
 * and raises an exception naming that id, so a built instance never has a null field. The holder
 * keeps no other state; callers use only the fields and getRoot.
 */
package com.rendazo.android.saas.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.me.R;

/**
 * A view binding class for the layout resource <code>me_item_side_home_layout.xml</code>.
 */
public final class MeItemSideHomeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root, the layout's outer element has to be a
   * ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout screenLayout;

  @NonNull
  public final TextView screenTv;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private MeItemSideHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout screenLayout, @NonNull TextView screenTv,
      @NonNull ConstraintLayout sortLayout, @NonNull TabLayout tabLayout,
      @NonNull TitleView titleView, @NonNull ConstraintLayout topLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.screenLayout = screenLayout;
    this.screenTv = screenTv;
    this.sortLayout = sortLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeItemSideHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent: nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeItemSideHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; attaching
    // is done below on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.me_item_side_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeItemSideHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the id that was missing.
    int id;
    missingId: {
      id = R.id.screen_layout;
      ConstraintLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.screen_tv;
      TextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new MeItemSideHomeLayoutBinding((ConstraintLayout) rootView, screenLayout, screenTv,
          sortLayout, tabLayout, titleView, topLayout, viewPager);
    }
    // The id still holds the value of the failed lookup, because each step sets it before
    // searching; if screen_tv is missing, for example, the message names screen_tv, not
    // screen_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
