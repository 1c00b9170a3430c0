/*
 * Gives typed access to the ui_item_screen_mudule_time_interval_layout resource, which holds a
 * start and an end group. Each group has a ConstraintLayout, a text view and a close image; a
 * title and a line text view sit alongside them. inflate builds the tree and passes the root to
 * bind. bind resolves all eight children by ID in a fixed order. The private constructor then
 * stores them in final fields, so callers set or clear either time through the matching text view
 * and close image.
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

public final class UiItemScreenMuduleTimeIntervalLayoutBinding implements ViewBinding {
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

  private UiItemScreenMuduleTimeIntervalLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static UiItemScreenMuduleTimeIntervalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies LayoutParams for the root, and the caller must add
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMuduleTimeIntervalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root that bind needs, while still
    // letting a given parent shape the root's LayoutParams. When attachToParent is true, parent
    // must not be null, or the addView below fails.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_time_interval_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMuduleTimeIntervalLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the view that was not found.
    int id;
    // The eight lookups run end group first, then line, start group and title, and id is updated
    // before each search. A break therefore leaves id on the earliest missing view in that order.
    // If start_time_tv and title_tv were both absent, the message would name start_time_tv.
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

      // The cast runs only once all eight children are found. A root of another type then throws
      // ClassCastException rather than the missing-ID NullPointerException.
      return new UiItemScreenMuduleTimeIntervalLayoutBinding((ConstraintLayout) rootView,
          endTimeCloseImg, endTimeLayout, endTimeTv, lineTv, startTimeCloseImg, startTimeLayout,
          startTimeTv, titleTv);
    }
    // getResourceName converts the integer ID into its "package:id/entry" name so the exception
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
