/*
 * Binds the views of work_item_side_screen_layout. inflate creates the view tree and passes it to
 * bind, which looks up each required child by ID. The children go to the private constructor, so a
 * binding only exists with every field filled. The root must be a ConstraintLayout; it is returned
 * by getRoot and also stored as sideLayout.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.workbench.R;

public final class WorkItemSideScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customScreenTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final RecyclerView screenRecycleView;

  @NonNull
  public final ConstraintLayout sideBottomLayout;

  /**
   * Same object as the root view, not a separate child found by ID.
   */
  @NonNull
  public final ConstraintLayout sideLayout;

  @NonNull
  public final TextView submitTv;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * succeeded.
   */
  private WorkItemSideScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customScreenTv, @NonNull TextView resetTv,
      @NonNull RecyclerView screenRecycleView, @NonNull ConstraintLayout sideBottomLayout,
      @NonNull ConstraintLayout sideLayout, @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.customScreenTv = customScreenTv;
    this.resetTv = resetTv;
    this.screenRecycleView = screenRecycleView;
    this.sideBottomLayout = sideBottomLayout;
    this.sideLayout = sideLayout;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemSideScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemSideScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done by addView afterwards, so a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.work_item_side_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the same missing-view check applies to freshly inflated
    // and existing views.
    return bind(root);
  }

  @NonNull
  public static WorkItemSideScreenLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.custom_screen_tv;
      TextView customScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (customScreenTv == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.screen_recycle_view;
      RecyclerView screenRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (screenRecycleView == null) {
        break missingId;
      }

      id = R.id.side_bottom_layout;
      ConstraintLayout sideBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideBottomLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that isn't a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout sideLayout = (ConstraintLayout) rootView;

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      return new WorkItemSideScreenLayoutBinding((ConstraintLayout) rootView, customScreenTv,
          resetTv, screenRecycleView, sideBottomLayout, sideLayout, submitTv);
    }
    // Reached only through a break, with id holding the ID that failed. For example, if reset_tv
    // is absent after custom_screen_tv was found, id is R.id.reset_tv and the message shows its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
