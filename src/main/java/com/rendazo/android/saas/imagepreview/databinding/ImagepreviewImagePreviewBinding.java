/*
 * Binds the single-image preview layout, which uses the same ids as the activity preview layout
 * except that a PhotoView takes the place of the pager. Both inflate overloads end in bind, which
 * fetches the five children by id one at a time. It stops at the first missing child and reports
 * that child's resource name in a NullPointerException. A successful bind wraps the
 * ConstraintLayout root and the children in an immutable binding.
 */
package com.rendazo.android.saas.imagepreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.rendazo.android.saas.download.ui.ProgressDownLoadView;
import com.rendazo.android.saas.imagepreview.R;

public final class ImagepreviewImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final View viewMask;

  /**
   * PhotoView is the third-party zoomable image view, held here under the view_photo id that
   * replaces view_pager in this layout.
   */
  @NonNull
  public final PhotoView viewPhoto;

  @NonNull
  public final ProgressDownLoadView viewProgress;

  private ImagepreviewImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDownLoad, @NonNull TextView tvIndicator, @NonNull View viewMask,
      @NonNull PhotoView viewPhoto, @NonNull ProgressDownLoadView viewProgress) {
    this.rootView = rootView;
    this.tvDownLoad = tvDownLoad;
    this.tvIndicator = tvIndicator;
    this.viewMask = viewMask;
    this.viewPhoto = viewPhoto;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepreviewImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagepreviewImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the optional addView below happens before
    // bind, so a missing child throws only after the view has already been added to the parent.
    View root = inflater.inflate(R.layout.imagepreview_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepreviewImagePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_down_load;
      TextView tvDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoad == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_photo;
      // The lookup casts the found view to PhotoView; a plain ImageView under view_photo would
      // throw ClassCastException on assignment.
      PhotoView viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      id = R.id.view_progress;
      ProgressDownLoadView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rootView must be the inflated layout root, not
      // one of its children.
      return new ImagepreviewImagePreviewBinding((ConstraintLayout) rootView, tvDownLoad,
          tvIndicator, viewMask, viewPhoto, viewProgress);
    }
    // Because id is reassigned before each lookup, it identifies exactly the check that failed; if
    // viewMask were absent, the message would name view_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
