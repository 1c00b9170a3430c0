/*
 * Binds the workbench fragment layout: a ConstraintLayout root holding a DrawerLayout child plus
 * two included layouts, home and side. Each included layout is wrapped in its own binding. inflate
 * builds the views and passes the root to bind. bind finds the drawer, then each included layout,
 * and binds those through their own bind methods. The first missing id aborts with a
 * NullPointerException naming that id.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.workbench.R;

public final class WorkFragmentBenchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a child by drawer_layout, unlike the inspection layout, where the root itself is the
   * drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final WorkHomeLayoutBinding homeLayout;

  @NonNull
  public final WorkSideLayoutBinding sideLayout;

  private WorkFragmentBenchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull WorkHomeLayoutBinding homeLayout,
      @NonNull WorkSideLayoutBinding sideLayout) {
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
  public static WorkFragmentBenchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentBenchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout parameters. It is added by addView
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.work_fragment_bench_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentBenchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before searching, so a break out of this block leaves id at the view
    // that was not found. With home_layout absent, drawer_layout has already passed and
    // side_layout is never searched.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      // WorkHomeLayoutBinding.bind has its own required views and throws for them before
      // side_layout is checked.
      WorkHomeLayoutBinding binding_homeLayout = WorkHomeLayoutBinding.bind(homeLayout);

      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      WorkSideLayoutBinding binding_sideLayout = WorkSideLayoutBinding.bind(sideLayout);

      // The root is cast to ConstraintLayout last, so a root of another type fails with
      // ClassCastException only once every child was found.
      return new WorkFragmentBenchLayoutBinding((ConstraintLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
