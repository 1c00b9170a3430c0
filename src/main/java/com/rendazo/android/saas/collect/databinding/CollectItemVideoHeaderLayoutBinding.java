/*
 * Binds the collect_item_video_header_layout resource, exposing its ConstraintLayout root and
 * three text views. inflate creates the tree without attaching, adds it to the parent if asked,
 * and then calls bind. bind finds the three views in a fixed order and throws with the resource
 * name of the first one missing.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectItemVideoHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeDateTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView totalTimeTv;

  private CollectItemVideoHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeDateTv, @NonNull TextView timeTitleTv, @NonNull TextView totalTimeTv) {
    this.rootView = rootView;
    this.timeDateTv = timeDateTv;
    this.timeTitleTv = timeTitleTv;
    this.totalTimeTv = totalTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemVideoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root carries no container layout parameters until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemVideoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the value returned here is the layout root
    // and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.collect_item_video_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemVideoHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.time_date_tv;
      TextView timeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (timeDateTv == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      // total_time_tv is checked last, so a layout missing both time_title_tv and total_time_tv
      // reports only time_title_tv.
      id = R.id.total_time_tv;
      TextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      // A root element that is not a ConstraintLayout throws a ClassCastException here, after all
      // three text views were found.
      return new CollectItemVideoHeaderLayoutBinding((ConstraintLayout) rootView, timeDateTv,
          timeTitleTv, totalTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
