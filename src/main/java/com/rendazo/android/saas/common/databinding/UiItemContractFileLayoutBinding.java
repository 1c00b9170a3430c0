/*
 * Binds the ui_item_contract_file_layout layout, which has a file icon, name, size and time texts,
 * a delete image, a ProgressBar, a retry text and two nested ConstraintLayouts. The inflate
 * overloads build the view tree and pass its root to bind, which resolves nine child ids in the
 * order the fields are declared. The returned holder keeps every view in a final field, so callers
 * can show, hide or update progressLayout, uploadFailLayout and the other views without further
 * lookups.
 */
package com.rendazo.android.saas.common.databinding;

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

import com.rendazo.android.saas.common.R;

public final class UiItemContractFileLayoutBinding implements ViewBinding {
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
   * progressLayout and uploadFailLayout are nested ConstraintLayouts, distinct from rootView; only
   * rootView is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView uploadAgainTv;

  @NonNull
  public final ConstraintLayout uploadFailLayout;

  private UiItemContractFileLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static UiItemContractFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemContractFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent is used only to compute layout params. The root is
    // attached afterwards by addView when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_item_contract_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemContractFileLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Nine lookups run in sequence, and the first null ends the block. For example, if the first
    // six views exist but progress_layout does not, the last assignment is R.id.progress_layout
    // and the exception text names it; upload_again_tv and upload_fail_layout are never searched.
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
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // findChildViewById is generic, so its result is cast to the variable's type. A view with
      // this id that is not a ConstraintLayout raises ClassCastException rather than the
      // missing-view exception.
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

      // The cast of rootView requires the layout's top element to be a ConstraintLayout.
      return new UiItemContractFileLayoutBinding((ConstraintLayout) rootView, delFileImg,
          fileNameTv, fileSizeTv, fileTimeTv, iconImg, progressBar, progressLayout, uploadAgainTv,
          uploadFailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
