/*
 * Binds the lib_base_item_video_approve_layout layout, which holds two nested ConstraintLayouts,
 * four ImageViews and a ProgressView from this module under a ConstraintLayout root. Both inflate
 * methods inflate the layout and pass its root to bind, and bind can also wrap a root inflated
 * elsewhere. bind resolves seven children by id in a fixed order and returns only when every one
 * is found, so no field of a returned binding is null. The first missing id ends bind with a
 * NullPointerException that names it.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;
import com.rendazo.android.saas.base.ui.views.ProgressView;

public final class LibBaseItemVideoApproveLayoutBinding implements ViewBinding {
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
  public final ImageView ivPlay;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final ImageView uploadImg;

  /**
   * Private so that bind is the only way in, which keeps the rule that every view is present.
   */
  private LibBaseItemVideoApproveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUploadFail, @NonNull ConstraintLayout clUploading,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull ProgressView progressBar, @NonNull ImageView uploadImg) {
    this.rootView = rootView;
    this.clUploadFail = clUploadFail;
    this.clUploading = clUploading;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.uploadImg = uploadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseItemVideoApproveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseItemVideoApproveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root itself. parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.lib_base_item_video_approve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseItemVideoApproveLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: cl_upload_fail, cl_uploading, iv_delete, iv_image, iv_play,
    // progress_bar, upload_img. When several are absent, only the earliest in this order is
    // reported.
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The result is assigned as ProgressView, so a progress_bar view of any other class fails
      // here with ClassCastException rather than returning null.
      ProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.upload_img;
      ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      return new LibBaseItemVideoApproveLayoutBinding((ConstraintLayout) rootView, clUploadFail,
          clUploading, ivDelete, ivImage, ivPlay, progressBar, uploadImg);
    }
    // id is the last value written above. For example, it is R.id.iv_play when the first four
    // views are found and iv_play is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
