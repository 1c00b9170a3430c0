/*
 * Binds the collect_item_video_hint_layout resource, exposing its ConstraintLayout root, a nested
 * ConstraintLayout, an image view and two text views. inflate builds the tree detached, adds it to
 * the parent on request, and passes it to bind. bind resolves the four children once in a fixed
 * order and throws with the first absent id.
 */
package com.rendazo.android.saas.collect.databinding;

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

import com.rendazo.android.saas.collect.R;

public final class CollectItemVideoHintLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ImageView roundImg;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  private CollectItemVideoHintLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView msgTv, @NonNull ImageView roundImg, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.roundImg = roundImg;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemVideoHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemVideoHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this point. Adding the view happens after
    // inflation, so bind receives the inflated root rather than the container.
    View root = inflater.inflate(R.layout.collect_item_video_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemVideoHintLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run msg_tv, round_img, title_layout, title_tv. If round_img and title_tv are both
      // absent, round_img is the one named in the exception.
      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.round_img;
      ImageView roundImg = ViewBindings.findChildViewById(rootView, id);
      if (roundImg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // title_tv also appears in collect_item_multi_tile_layout, but each binding searches only
      // its own root, so the two never resolve to each other's views.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails this cast only after all
      // four lookups have succeeded.
      return new CollectItemVideoHintLayoutBinding((ConstraintLayout) rootView, msgTv, roundImg,
          titleLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
