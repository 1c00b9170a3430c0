/*
 * Holds typed references to fourteen named children of an inflated work_item_build_ring_layout,
 * among them three RecyclerViews, two FrameLayouts and a nested ConstraintLayout, next to its
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind,
 * which is also the entry point for a root obtained some other way. bind resolves each child by id
 * in declaration order and either builds the binding from all of them or throws, naming the first
 * id it could not find. Every field is final and set once in the private constructor, so a binding
 * stays tied to one view tree.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.workbench.R;

public final class WorkItemBuildRingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout attachLayout;

  @NonNull
  public final RecyclerView attachRecyclerView;

  @NonNull
  public final TextView commentNumberTv;

  @NonNull
  public final TextView departmentTv;

  @NonNull
  public final ImageView extendImg;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView relevanceBusinessView;

  @NonNull
  public final ConstraintLayout shopLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so bind is the only path that creates an instance, and it calls this only after all
   * fourteen lookups succeeded.
   */
  private WorkItemBuildRingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout attachLayout, @NonNull RecyclerView attachRecyclerView,
      @NonNull TextView commentNumberTv, @NonNull TextView departmentTv,
      @NonNull ImageView extendImg, @NonNull TextView locationTv, @NonNull FrameLayout mediaLayout,
      @NonNull TextView nameTv, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView relevanceBusinessView, @NonNull ConstraintLayout shopLayout,
      @NonNull TextView statusTv, @NonNull TextView timeTv, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.attachLayout = attachLayout;
    this.attachRecyclerView = attachRecyclerView;
    this.commentNumberTv = commentNumberTv;
    this.departmentTv = departmentTv;
    this.extendImg = extendImg;
    this.locationTv = locationTv;
    this.mediaLayout = mediaLayout;
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.relevanceBusinessView = relevanceBusinessView;
    this.shopLayout = shopLayout;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemBuildRingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemBuildRingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens only through the addView below;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.work_item_build_ring_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemBuildRingLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw after
    // it with id still holding the id that failed.
    missingId: {
      id = R.id.attach_layout;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // the assignment's type decides the cast, so a view with this id but of another class throws
      // ClassCastException here instead of breaking out.
      FrameLayout attachLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = R.id.attach_recyclerView;
      RecyclerView attachRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachRecyclerView == null) {
        break missingId;
      }

      id = R.id.comment_number_tv;
      TextView commentNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumberTv == null) {
        break missingId;
      }

      id = R.id.department_tv;
      TextView departmentTv = ViewBindings.findChildViewById(rootView, id);
      if (departmentTv == null) {
        break missingId;
      }

      id = R.id.extend_img;
      ImageView extendImg = ViewBindings.findChildViewById(rootView, id);
      if (extendImg == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.media_layout;
      FrameLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relevance_business_view;
      RecyclerView relevanceBusinessView = ViewBindings.findChildViewById(rootView, id);
      if (relevanceBusinessView == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      ConstraintLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of another type still goes through every
      // child lookup before ClassCastException is thrown.
      return new WorkItemBuildRingLayoutBinding((ConstraintLayout) rootView, attachLayout,
          attachRecyclerView, commentNumberTv, departmentTv, extendImg, locationTv, mediaLayout,
          nameTv, recyclerView, relevanceBusinessView, shopLayout, statusTv, timeTv, tvContent);
    }
    // getResourceName gives the full resource name, so a missing attach_layout produces a message
    // ending in "<package>:id/attach_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
