/*
 * Binds the inspection screen layout, whose root is a DrawerLayout holding two included layouts,
 * home and side. Each of those is wrapped in its own binding. inflate builds the view tree and
 * passes it to bind. bind casts the root, resolves both included layouts by id and returns an
 * object holding them. A missing id ends in a NullPointerException that names it.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.workbench.R;

public final class WorkActivityInspectionLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final WorkItemSideHomeLayoutBinding homeLayout;

  @NonNull
  public final WorkItemSideScreenLayoutBinding sideLayout;

  private WorkActivityInspectionLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull WorkItemSideHomeLayoutBinding homeLayout,
      @NonNull WorkItemSideScreenLayoutBinding sideLayout) {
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
  public static WorkActivityInspectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityInspectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching, if requested, happens on the next
    // line, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.work_activity_inspection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityInspectionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // id is set before each lookup, so after a break out of the block it names the view that was
    // not found. A root that is not a DrawerLayout already failed with ClassCastException at the
    // cast above, before any lookup.
    int id;
    missingId: {
      id = R.id.home_layout;
      View homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required views and can throw for those
      // too.
      WorkItemSideHomeLayoutBinding binding_homeLayout = WorkItemSideHomeLayoutBinding.bind(homeLayout);

      id = R.id.side_layout;
      View sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      // side_layout is only looked up after home_layout succeeds, so when both are missing the
      // error names home_layout.
      WorkItemSideScreenLayoutBinding binding_sideLayout = WorkItemSideScreenLayoutBinding.bind(sideLayout);

      return new WorkActivityInspectionLayoutBinding((DrawerLayout) rootView, drawerLayout,
          binding_homeLayout, binding_sideLayout);
    }
    // Turns the numeric id into its resource name for the message, so the error shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
