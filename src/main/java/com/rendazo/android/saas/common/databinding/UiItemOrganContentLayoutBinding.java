/*
 * Binds ui_item_organ_content_layout and keeps typed handles to its root and five children: two
 * texts, two images and a nested ConstraintLayout. Creating the tree through inflate, or wrapping
 * an existing one with bind, ends in the same lookup chain. That chain checks each id in turn and
 * stops at the first missing one with an exception. The fields are final and non-null once an
 * instance exists.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiItemOrganContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final ImageView subordinateImg;

  /**
   * A ConstraintLayout found inside the root, distinct from rootView, so hiding or changing it
   * affects only that sub-tree.
   */
  @NonNull
  public final ConstraintLayout subordinateLayout;

  private UiItemOrganContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTv, @NonNull TextView numTv, @NonNull ImageView selectImg,
      @NonNull ImageView subordinateImg, @NonNull ConstraintLayout subordinateLayout) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.numTv = numTv;
    this.selectImg = selectImg;
    this.subordinateImg = subordinateImg;
    this.subordinateLayout = subordinateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemOrganContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemOrganContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can generate layout params for it, while attaching is
    // left to the explicit addView below. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ui_item_organ_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemOrganContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order name_tv, num_tv, select_img, subordinate_img, subordinate_layout.
    // For example, when num_tv and select_img are both missing, the break after num_tv fires
    // first, so only num_tv is reported.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.subordinate_img;
      ImageView subordinateImg = ViewBindings.findChildViewById(rootView, id);
      if (subordinateImg == null) {
        break missingId;
      }

      id = R.id.subordinate_layout;
      ConstraintLayout subordinateLayout = ViewBindings.findChildViewById(rootView, id);
      if (subordinateLayout == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a ConstraintLayout; otherwise
      // it throws ClassCastException.
      return new UiItemOrganContentLayoutBinding((ConstraintLayout) rootView, nameTv, numTv,
          selectImg, subordinateImg, subordinateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
