/*
 * Wraps an inflated side-panel layout and exposes its title, tabs, pager, bottom area and two text
 * actions as typed, non-null fields. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or they call bind on a view inflated elsewhere. bind resolves
 * each child in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource. The fields are the view objects found in the tree,
 * so changes made through them show on screen.
 */
package com.rendazo.android.saas.home.databinding;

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
import com.rendazo.android.saas.home.R;

/**
 * A view binding over {@code home_fragment_map_side_layout.xml}.
 */
public final class HomeFragmentMapSideLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same object as sideLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final ConstraintLayout sideBottomLayout;

  @NonNull
  public final ConstraintLayout sideLayout;

  @NonNull
  public final TabLayout sideTabLayout;

  @NonNull
  public final ViewPager2 sideViewPager;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TitleView tlTitle;

  private HomeFragmentMapSideLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull TextView resetTv, @NonNull ConstraintLayout sideBottomLayout,
      @NonNull ConstraintLayout sideLayout, @NonNull TabLayout sideTabLayout,
      @NonNull ViewPager2 sideViewPager, @NonNull TextView submitTv,
      @NonNull TitleView tlTitle) {
    this.root = root;
    this.resetTv = resetTv;
    this.sideBottomLayout = sideBottomLayout;
    this.sideLayout = sideLayout;
    this.sideTabLayout = sideTabLayout;
    this.sideViewPager = sideViewPager;
    this.submitTv = submitTv;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFragmentMapSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMapSideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for the root
    // from the parent without adding it. The attach step below then adds it explicitly, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_map_side_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout; otherwise the casts throw ClassCastException.
   */
  @NonNull
  public static HomeFragmentMapSideLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.side_bottom_layout;
      ConstraintLayout sideBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideBottomLayout == null) {
        break missingId;
      }

      // sideLayout is not looked up: it is the root view itself, cast. A root of another type
      // fails here with ClassCastException before the tab, pager, submit and title checks run.
      ConstraintLayout sideLayout = (ConstraintLayout) rootView;

      id = R.id.side_tab_layout;
      TabLayout sideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideTabLayout == null) {
        break missingId;
      }

      id = R.id.side_view_pager;
      ViewPager2 sideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sideViewPager == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      return new HomeFragmentMapSideLayoutBinding((ConstraintLayout) rootView, resetTv,
          sideBottomLayout, sideLayout, sideTabLayout, sideViewPager, submitTv, tlTitle);
    }
    // Example: if reset_tv and side_bottom_layout are found but side_tab_layout is not, the break
    // leaves id at R.id.side_tab_layout, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
