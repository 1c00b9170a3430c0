/*
 * Binds the full-screen image preview layout: two text views, a mask view, a HackyViewPager for
 * paging images and a ProgressDownLoadView, under a ConstraintLayout root. inflate creates the
 * layout from this module's R, optionally adds it to a parent, and hands the result to bind. bind
 * checks the five ids in a set order and throws on the first one absent. Callers then reach the
 * children through the public final fields and the root through getRoot.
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

import com.rendazo.android.saas.base.ui.views.HackyViewPager;
import com.rendazo.android.saas.download.ui.ProgressDownLoadView;
import com.rendazo.android.saas.imagepreview.R;

public final class ImagepreviewActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final View viewMask;

  @NonNull
  public final HackyViewPager viewPager;

  @NonNull
  public final ProgressDownLoadView viewProgress;

  private ImagepreviewActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDownLoad, @NonNull TextView tvIndicator, @NonNull View viewMask,
      @NonNull HackyViewPager viewPager, @NonNull ProgressDownLoadView viewProgress) {
    this.rootView = rootView;
    this.tvDownLoad = tvDownLoad;
    this.tvIndicator = tvIndicator;
    this.viewMask = viewMask;
    this.viewPager = viewPager;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepreviewActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached hierarchy, such as one passed straight to an activity's
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagepreviewActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that bind receives the layout root; attaching is done
    // by addView below when requested.
    View root = inflater.inflate(R.layout.imagepreview_activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepreviewActivityImagePreviewBinding bind(@NonNull View rootView) {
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

      id = R.id.view_pager;
      // The generic lookup casts to HackyViewPager on assignment, so if view_pager is declared in
      // XML as a plain ViewPager this line throws ClassCastException rather than reaching the null
      // check.
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_progress;
      // ProgressDownLoadView comes from the download module, so this binding depends on that class
      // being present with the same id in the layout.
      ProgressDownLoadView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // All five lookups succeeded, so the constructor receives only non-null children, matching
      // the NonNull field annotations.
      return new ImagepreviewActivityImagePreviewBinding((ConstraintLayout) rootView, tvDownLoad,
          tvIndicator, viewMask, viewPager, viewProgress);
    }
    // getResourceName throws Resources.NotFoundException if the id does not resolve, which would
    // replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
