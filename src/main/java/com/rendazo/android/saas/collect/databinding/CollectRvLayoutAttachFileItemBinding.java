/*
 * Gives typed access to one attachment file row. inflate builds it from its layout resource, and
 * bind finds nine required children, among them a ProgressBar and two nested ConstraintLayouts.
 * The private constructor then stores them with the root. bind throws on the first missing child,
 * so once an instance exists every field is non-null and callers can use them without null checks.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectRvLayoutAttachFileItemBinding implements ViewBinding {
  /**
   * Top view of the row, returned by getRoot and distinct from the two nested ConstraintLayout
   * fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delFileImg;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final TextView fileTimeTv;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout inside the row, not the root; bind finds it by ID like the other children.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView uploadAgainTv;

  @NonNull
  public final ConstraintLayout uploadFailLayout;

  /**
   * Private, so instances come only from bind, after all nine lookups have succeeded.
   */
  private CollectRvLayoutAttachFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delFileImg, @NonNull TextView fileNameTv, @NonNull TextView fileSizeTv,
      @NonNull TextView fileTimeTv, @NonNull ImageView iconImg, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressLayout, @NonNull TextView uploadAgainTv,
      @NonNull ConstraintLayout uploadFailLayout) {
    this.rootView = rootView;
    this.delFileImg = delFileImg;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.fileTimeTv = fileTimeTv;
    this.iconImg = iconImg;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.uploadAgainTv = uploadAgainTv;
    this.uploadFailLayout = uploadFailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectRvLayoutAttachFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectRvLayoutAttachFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params fit it. Attaching is done separately so that inflate
    // returns the row and not parent.
    View root = inflater.inflate(R.layout.collect_rv_layout_attach_file_item, parent, false);
    // Calling with true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectRvLayoutAttachFileItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Falling out of this block happens only through break, with id set to the failed lookup;
    // success returns from inside.
    missingId: {
      id = R.id.del_file_img;
      ImageView delFileImg = ViewBindings.findChildViewById(rootView, id);
      if (delFileImg == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.file_time_tv;
      TextView fileTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileTimeTv == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The assignment casts the found view, so a view with this ID that is not a ProgressBar
      // throws ClassCastException instead of the missing-view error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.upload_again_tv;
      TextView uploadAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadAgainTv == null) {
        break missingId;
      }

      id = R.id.upload_fail_layout;
      ConstraintLayout uploadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailLayout == null) {
        break missingId;
      }

      return new CollectRvLayoutAttachFileItemBinding((ConstraintLayout) rootView, delFileImg,
          fileNameTv, fileSizeTv, fileTimeTv, iconImg, progressBar, progressLayout, uploadAgainTv,
          uploadFailLayout);
    }
    // Example: if del_file_img through progress_bar are found but progress_layout is not, id is
    // R.id.progress_layout and the message ends with package:id/progress_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
