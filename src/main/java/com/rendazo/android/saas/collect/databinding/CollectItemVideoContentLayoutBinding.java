/*
 * Binds the collect_item_video_content_layout resource, exposing its ConstraintLayout root, four
 * nested ConstraintLayouts, six text views and one image view as typed fields. inflate creates the
 * tree detached, adds it to the parent on request, and passes it to bind. bind looks up all eleven
 * children in one fixed sequence; the first one missing stops the sequence and is reported by
 * resource name. The binding keeps no state beyond these references, so a caller switching between
 * the nested layouts does so through the fields directly.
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

public final class CollectItemVideoContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reUpLoadTv;

  @NonNull
  public final TextView startUpLoadTv;

  @NonNull
  public final TextView timeDurationTv;

  @NonNull
  public final TextView timeIntervalTv;

  @NonNull
  public final ConstraintLayout upLoadFailLayout;

  @NonNull
  public final TextView upLoadProgressTv;

  @NonNull
  public final ConstraintLayout upLoadStartLayout;

  @NonNull
  public final ConstraintLayout upLoadSucceedLayout;

  @NonNull
  public final ConstraintLayout upLoadingLayout;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final TextView videoPlayTv;

  /**
   * The parameters arrive in the same order bind looks the views up, so adding a view means
   * changing bind, this signature and the call at the end of bind together.
   */
  private CollectItemVideoContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reUpLoadTv, @NonNull TextView startUpLoadTv,
      @NonNull TextView timeDurationTv, @NonNull TextView timeIntervalTv,
      @NonNull ConstraintLayout upLoadFailLayout, @NonNull TextView upLoadProgressTv,
      @NonNull ConstraintLayout upLoadStartLayout, @NonNull ConstraintLayout upLoadSucceedLayout,
      @NonNull ConstraintLayout upLoadingLayout, @NonNull ImageView videoImg,
      @NonNull TextView videoPlayTv) {
    this.rootView = rootView;
    this.reUpLoadTv = reUpLoadTv;
    this.startUpLoadTv = startUpLoadTv;
    this.timeDurationTv = timeDurationTv;
    this.timeIntervalTv = timeIntervalTv;
    this.upLoadFailLayout = upLoadFailLayout;
    this.upLoadProgressTv = upLoadProgressTv;
    this.upLoadStartLayout = upLoadStartLayout;
    this.upLoadSucceedLayout = upLoadSucceedLayout;
    this.upLoadingLayout = upLoadingLayout;
    this.videoImg = videoImg;
    this.videoPlayTv = videoPlayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemVideoContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemVideoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters during inflation. Attaching happens separately
    // afterwards, so bind always searches the inflated root itself.
    View root = inflater.inflate(R.layout.collect_item_video_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemVideoContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The eleven lookups run top to bottom. If, say, start_upLoad_tv and video_img are both
      // absent, the exception names start_upLoad_tv, because it is checked second and ends the
      // block before video_img is reached.
      id = R.id.re_upLoad_tv;
      TextView reUpLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (reUpLoadTv == null) {
        break missingId;
      }

      id = R.id.start_upLoad_tv;
      TextView startUpLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (startUpLoadTv == null) {
        break missingId;
      }

      id = R.id.time_duration_tv;
      TextView timeDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationTv == null) {
        break missingId;
      }

      id = R.id.time_interval_tv;
      TextView timeIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalTv == null) {
        break missingId;
      }

      id = R.id.upLoad_fail_layout;
      ConstraintLayout upLoadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLoadFailLayout == null) {
        break missingId;
      }

      id = R.id.upLoad_progress_tv;
      TextView upLoadProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (upLoadProgressTv == null) {
        break missingId;
      }

      id = R.id.upLoad_start_layout;
      ConstraintLayout upLoadStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLoadStartLayout == null) {
        break missingId;
      }

      id = R.id.upLoad_succeed_layout;
      ConstraintLayout upLoadSucceedLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLoadSucceedLayout == null) {
        break missingId;
      }

      // This id is spelled up_loading_layout, while the other nested layout ids begin with
      // upLoad_. An id renamed in the layout must match each spelling exactly, or this lookup
      // breaks out.
      id = R.id.up_loading_layout;
      ConstraintLayout upLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLoadingLayout == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_play_tv;
      TextView videoPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Otherwise a ClassCastException
      // is raised, but only after all eleven children were found.
      return new CollectItemVideoContentLayoutBinding((ConstraintLayout) rootView, reUpLoadTv,
          startUpLoadTv, timeDurationTv, timeIntervalTv, upLoadFailLayout, upLoadProgressTv,
          upLoadStartLayout, upLoadSucceedLayout, upLoadingLayout, videoImg, videoPlayTv);
    }
    // The id still holds the value set just before the failed lookup, which turns the generic null
    // into a message naming the one absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
