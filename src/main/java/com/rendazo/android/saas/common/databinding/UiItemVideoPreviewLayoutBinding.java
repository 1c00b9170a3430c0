/*
 * Binds the video preview item. It inflates ui_item_video_preview_layout and finds the view_video
 * child, a VideoPreView from the video module, under a ConstraintLayout root. The holder gives
 * callers the preview view directly through viewVideo and the whole tree through getRoot. A layout
 * without view_video fails in bind with a NullPointerException naming the id.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;
import com.rendazo.android.saas.module_video.ui.VideoPreView;

public final class UiItemVideoPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoPreView viewVideo;

  private UiItemVideoPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPreView viewVideo) {
    this.rootView = rootView;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from it.
    // Adding the root to parent is a separate step, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_item_video_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemVideoPreviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_video;
      // The lookup is typed by the assignment, so a view_video child of another class throws
      // ClassCastException here instead of returning null.
      VideoPreView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      return new UiItemVideoPreviewLayoutBinding((ConstraintLayout) rootView, viewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
