/*
 * Binds ui_item_organ_header_layout, keeping its ConstraintLayout root plus a right-side image and
 * a title text. The inflate overloads create the view tree, optionally add it to a parent, and
 * pass it to bind. bind resolves both children by id and throws naming the first one not found.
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

public final class UiItemOrganHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rightImg;

  /**
   * Assigned once in the constructor and never null after a successful bind.
   */
  @NonNull
  public final TextView titleTv;

  private UiItemOrganHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rightImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rightImg = rightImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemOrganHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemOrganHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only. The addView below does the attaching, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_item_organ_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemOrganHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // right_img is tried before title_tv. If the right_img lookup fails, title_tv is never
    // searched and the message names right_img.
    missingId: {
      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new UiItemOrganHeaderLayoutBinding((ConstraintLayout) rootView, rightImg, titleTv);
    }
    // The id left by the failed step is turned into its resource name, so the message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
