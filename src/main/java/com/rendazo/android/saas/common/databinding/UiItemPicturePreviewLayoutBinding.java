/*
 * Binds ui_item_picture_preview_layout, whose only required child is an ImagePreviewView under a
 * ConstraintLayout root. inflate builds the tree and optionally attaches it, then bind finds the
 * single child and wraps both views. If the child is not found, the resource name of view_image is
 * thrown in a NullPointerException.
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
import com.rendazo.android.saas.imagepreview.ImagePreviewView;

public final class UiItemPicturePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImagePreviewView viewImage;

  private UiItemPicturePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImagePreviewView viewImage) {
    this.rootView = rootView;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemPicturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemPicturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params here, while attaching happens only through the addView below.
    // That call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_item_picture_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemPicturePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_image;
      // The lookup is typed by the variable, so a view with this id that is not an
      // ImagePreviewView fails with a ClassCastException at this assignment rather than returning
      // null.
      ImagePreviewView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      return new UiItemPicturePreviewLayoutBinding((ConstraintLayout) rootView, viewImage);
    }
    // Since view_image is the only lookup, any exception thrown here always names view_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
