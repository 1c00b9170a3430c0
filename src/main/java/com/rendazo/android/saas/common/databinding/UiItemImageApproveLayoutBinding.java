/*
 * Holds typed references to the views of one inflated ui_item_image_approve_layout tree, so
 * callers do not repeat id lookups. Both inflate overloads end in bind. bind resolves six children
 * by resource id in a fixed order and builds the instance through the private constructor. It
 * throws on the first id it cannot find. Nothing is reassigned after construction, and callers
 * reach the views through the public fields and getRoot.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.ProgressView;
import com.rendazo.android.saas.common.R;

public final class UiItemImageApproveLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the root view to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUploadFail;

  @NonNull
  public final ConstraintLayout clUploading;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final ImageView uploadImg;

  private UiItemImageApproveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUploadFail, @NonNull ConstraintLayout clUploading,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull ProgressView progressBar,
      @NonNull ImageView uploadImg) {
    this.rootView = rootView;
    this.clUploadFail = clUploadFail;
    this.clUploading = clUploading;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.uploadImg = uploadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemImageApproveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout params from a container
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemImageApproveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. This means parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ui_item_image_approve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemImageApproveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that was missing.
    // For example, if cl_upload_fail exists but cl_uploading does not, the message names
    // cl_uploading and the last four ids are never searched.
    missingId: {
      id = R.id.cl_upload_fail;
      ConstraintLayout clUploadFail = ViewBindings.findChildViewById(rootView, id);
      if (clUploadFail == null) {
        break missingId;
      }

      id = R.id.cl_uploading;
      ConstraintLayout clUploading = ViewBindings.findChildViewById(rootView, id);
      if (clUploading == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.upload_img;
      ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      return new UiItemImageApproveLayoutBinding((ConstraintLayout) rootView, clUploadFail,
          clUploading, ivDelete, ivImage, progressBar, uploadImg);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
