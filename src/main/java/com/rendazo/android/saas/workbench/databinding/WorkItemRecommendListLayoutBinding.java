/*
 * Binds the work_item_recommend_list_layout resource: a ConstraintLayout root with a nested
 * ConstraintLayout, an ImageView, a TextView and a RecyclerView found by id. Both inflate
 * overloads reach bind, which looks up the four children in order. If one is missing, bind throws
 * with that id instead of returning a partial binding.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.workbench.R;

public final class WorkItemRecommendListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout demandLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTv;

  /**
   * This binding sets no adapter or layout manager on it; it only holds the reference.
   */
  @NonNull
  public final RecyclerView recycleView;

  private WorkItemRecommendListLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout demandLayout, @NonNull ImageView imageView,
      @NonNull TextView nameTv, @NonNull RecyclerView recycleView) {
    this.rootLayout = rootLayout;
    this.demandLayout = demandLayout;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WorkItemRecommendListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemRecommendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the returned view is the new
    // root that bind expects; addView below does the attaching.
    View root = inflater.inflate(R.layout.work_item_recommend_list_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemRecommendListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.demand_layout;
      ConstraintLayout demandLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The last lookup; if only recycle_view is missing, the earlier three succeed and the
      // message names recycle_view.
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new WorkItemRecommendListLayoutBinding((ConstraintLayout) rootView, demandLayout,
          imageView, nameTv, recycleView);
    }
    // getResourceName turns the numeric id left by the break into package:id/name text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
