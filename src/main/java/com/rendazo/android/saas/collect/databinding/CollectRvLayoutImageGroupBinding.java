/*
 * Wraps one inflated item layout and exposes its root ConstraintLayout plus seven child views (two
 * ConstraintLayouts, four ImageViews and a ProgressView) as typed non-null fields. The inflate
 * methods build the view tree and hand it to bind. bind can also be called directly on a view that
 * is already inflated. bind resolves every child by resource id and either returns a fully
 * populated binding or throws, so a binding with a null field is never produced.
 */
package com.rendazo.android.saas.collect.databinding;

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
import com.rendazo.android.saas.collect.R;

public final class CollectRvLayoutImageGroupBinding implements ViewBinding {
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

  private CollectRvLayoutImageGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static CollectRvLayoutImageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params on the root tag are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectRvLayoutImageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout's own root rather
    // than the parent, which is what bind expects. The parent is still passed so that layout
    // params are generated for it.
    View root = inflater.inflate(R.layout.collect_rv_layout_image_group, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectRvLayoutImageGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first missing view. Views
    // are checked in field order, from cl_upload_fail through upload_img.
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
      ProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.upload_img;
      ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      // Reached only when all seven children are found. The cast requires the bound root to be a
      // ConstraintLayout.
      return new CollectRvLayoutImageGroupBinding((ConstraintLayout) rootView, clUploadFail,
          clUploading, ivDelete, ivImage, ivPlay, progressBar, uploadImg);
    }
    // Turns the numeric id into its resource name so the message identifies the view; for example,
    // a missing iv_play yields a name ending in id/iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
