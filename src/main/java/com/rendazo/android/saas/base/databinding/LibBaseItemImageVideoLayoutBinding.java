/*
 * Binds the lib_base_item_image_video_layout layout, exposing an image view, a nested
 * ConstraintLayout and a second image view under a ConstraintLayout root. The inflate methods
 * build the view tree and hand its root to bind, and bind can also be called alone on a root
 * inflated elsewhere. bind looks up iv_image, play_layout and upload_img in that order and throws
 * on the first absent one, so a returned binding always has all three set.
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

public final class LibBaseItemImageVideoLayoutBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. It is the same view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout playLayout;

  @NonNull
  public final ImageView uploadImg;

  private LibBaseItemImageVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ConstraintLayout playLayout,
      @NonNull ImageView uploadImg) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.playLayout = playLayout;
    this.uploadImg = uploadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseItemImageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root is returned ready for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseItemImageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_base_item_image_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseItemImageVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.play_layout;
      // The found view is typed as ConstraintLayout, so a play_layout of another class fails on
      // this assignment with ClassCastException.
      ConstraintLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.upload_img;
      ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      return new LibBaseItemImageVideoLayoutBinding((ConstraintLayout) rootView, ivImage,
          playLayout, uploadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
