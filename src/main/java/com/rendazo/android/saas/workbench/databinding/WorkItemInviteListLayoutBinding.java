/*
 * Holds typed references to the views of the work_item_invite_list_layout resource: a
 * ConstraintLayout root with six TextViews, an ImageView and a LinearLayoutCompat found by id
 * beneath it. Both inflate overloads end in bind. bind resolves every child, casts the root and
 * passes them all to the private constructor, so a returned instance has every field filled. If a
 * child is absent from the inflated tree, bind throws instead of returning a partial binding.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.workbench.R;

public final class WorkItemInviteListLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView bunkNameTv;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final LinearLayoutCompat linLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView needTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView relevanceTv;

  @NonNull
  public final TextView timeTv;

  private WorkItemInviteListLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView bunkNameTv, @NonNull ImageView coverImg,
      @NonNull LinearLayoutCompat linLayout, @NonNull TextView nameTv, @NonNull TextView needTv,
      @NonNull TextView phoneTv, @NonNull TextView relevanceTv, @NonNull TextView timeTv) {
    this.rootLayout = rootLayout;
    this.bunkNameTv = bunkNameTv;
    this.coverImg = coverImg;
    this.linLayout = linLayout;
    this.nameTv = nameTv;
    this.needTv = needTv;
    this.phoneTv = phoneTv;
    this.relevanceTv = relevanceTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static WorkItemInviteListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemInviteListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, LayoutInflater returns the new root itself; with true it would return the
    // parent, and bind would search the wrong view. The parent is still passed so the root's
    // layout params are built for it.
    View root = inflater.inflate(R.layout.work_item_invite_list_layout, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemInviteListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that id is
      // reported; if cover_img is absent, the ids after it are never looked up.
      id = R.id.bunk_name_tv;
      TextView bunkNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bunkNameTv == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.lin_layout;
      LinearLayoutCompat linLayout = ViewBindings.findChildViewById(rootView, id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.need_tv;
      TextView needTv = ViewBindings.findChildViewById(rootView, id);
      if (needTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.relevance_tv;
      TextView relevanceTv = ViewBindings.findChildViewById(rootView, id);
      if (relevanceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WorkItemInviteListLayoutBinding((ConstraintLayout) rootView, bunkNameTv,
          coverImg, linLayout, nameTv, needTv, phoneTv, relevanceTv, timeTv);
    }
    // id still holds the last value assigned before the break, and getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
