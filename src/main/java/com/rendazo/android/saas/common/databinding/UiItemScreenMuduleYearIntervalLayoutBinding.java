/*
 * Gives typed access to the ui_item_screen_mudule_year_interval_layout resource, which holds a
 * start and an end group. Each group has a ConstraintLayout, a text view and a close image; a
 * title and a line text view sit alongside them. inflate builds the tree and passes the root to
 * bind. bind resolves all eight children by ID in a fixed order. The private constructor then
 * stores them in final fields, so callers reach either value through the matching text view and
 * close image.
 */
package com.rendazo.android.saas.common.databinding;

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

import com.rendazo.android.saas.common.R;

public final class UiItemScreenMuduleYearIntervalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endTimeCloseImg;

  @NonNull
  public final ConstraintLayout endTimeLayout;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final ImageView startTimeCloseImg;

  @NonNull
  public final ConstraintLayout startTimeLayout;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView titleTv;

  private UiItemScreenMuduleYearIntervalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView endTimeCloseImg, @NonNull ConstraintLayout endTimeLayout,
      @NonNull TextView endTimeTv, @NonNull TextView lineTv, @NonNull ImageView startTimeCloseImg,
      @NonNull ConstraintLayout startTimeLayout, @NonNull TextView startTimeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.endTimeCloseImg = endTimeCloseImg;
    this.endTimeLayout = endTimeLayout;
    this.endTimeTv = endTimeTv;
    this.lineTv = lineTv;
    this.startTimeCloseImg = startTimeCloseImg;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTv = startTimeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenMuduleYearIntervalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container, so the caller must add
    // it and give it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMuduleYearIntervalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind receives the layout root, not the parent, while a
    // supplied parent still shapes the root's LayoutParams. If attachToParent is true, parent has
    // to be non-null for addView.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_year_interval_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMuduleYearIntervalLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the view that was not found.
    int id;
    // Lookups follow a fixed order: end group, line, start group, title. id is set before each
    // search, so a break reports the first missing view in that sequence. For example, with
    // end_time_layout and title_tv both missing, the message names end_time_layout.
    missingId: {
      id = R.id.end_time_close_img;
      ImageView endTimeCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (endTimeCloseImg == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      ConstraintLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.start_time_close_img;
      ImageView startTimeCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (startTimeCloseImg == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      ConstraintLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Because the cast comes after every child lookup, a non-ConstraintLayout root with complete
      // children fails with ClassCastException instead of the missing-ID error.
      return new UiItemScreenMuduleYearIntervalLayoutBinding((ConstraintLayout) rootView,
          endTimeCloseImg, endTimeLayout, endTimeTv, lineTv, startTimeCloseImg, startTimeLayout,
          startTimeTv, titleTv);
    }
    // The numeric ID is turned into its "package:id/entry" resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
