/*
 * Inflates the side-screen layout resource and keeps typed references to its root and child views,
 * so callers read them as fields instead of repeating lookups. Both inflate overloads end in bind,
 * which checks every required child before the constructor runs. A binding therefore either holds
 * all its views or is never created. The root must be a ConstraintLayout, and it also serves as
 * the sideLayout field.
 */
package com.rendazo.android.saas.business.databinding;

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

import com.rendazo.android.saas.business.R;

public final class BusinessItemSideScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final RecyclerView screenRecycleView;

  @NonNull
  public final ConstraintLayout sideBottomLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so sideLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout sideLayout;

  @NonNull
  public final TextView submitTv;

  private BusinessItemSideScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resetTv, @NonNull RecyclerView screenRecycleView,
      @NonNull ConstraintLayout sideBottomLayout, @NonNull ConstraintLayout sideLayout,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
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
  public static BusinessItemSideScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // the caller must place the returned root in a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemSideScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters; attaching happens
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.business_item_side_screen_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemSideScreenLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // before submit_tv is checked.
      ConstraintLayout sideLayout = (ConstraintLayout) rootView;

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      return new BusinessItemSideScreenLayoutBinding((ConstraintLayout) rootView, resetTv,
          screenRecycleView, sideBottomLayout, sideLayout, submitTv);
    }
    // Turns the numeric id into its "package:id/name" form. The checks stop at the first miss, so
    // if screen_recycle_view and submit_tv are both absent, the message names only
    // screen_recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
