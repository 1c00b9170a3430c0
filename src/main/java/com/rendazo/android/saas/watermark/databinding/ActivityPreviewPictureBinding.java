/*
 * Binds the activity_preview_picture layout to typed fields: inflate turns the layout into a
 * detached view tree and hands it to bind, which looks up each required child by id and builds the
 * holder, so every field is set once and is never null afterwards. The root is held twice, as
 * rootView behind getRoot and as the public layout_2.
 */
package com.rendazo.android.saas.watermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.watermark.R;

public final class ActivityPreviewPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView tvSure;

  private ActivityPreviewPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layout2, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.imageView = imageView;
    // layout_2 is the same object as rootView, because bind passes the root cast to
    // ConstraintLayout for both.
    this.layout_2 = layout2;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand still gives the root layout params
    // from the parent, and bind always receives the layout's own root; when attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPictureBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so that its resource id can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the first child
      // found missing, which goes into the exception text.
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this field, and the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityPreviewPictureBinding((ConstraintLayout) rootView, backImg, imageView,
          layout2, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
