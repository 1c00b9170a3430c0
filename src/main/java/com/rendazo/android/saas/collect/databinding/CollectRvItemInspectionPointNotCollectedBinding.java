/*
 * Gives typed access to a list row for an inspection point. inflate builds the row from its layout
 * resource, and bind looks up six required children, five TextViews and one plain View. The
 * private constructor then stores them with the root. bind throws on the first missing child, so
 * an existing instance never holds a null field.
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

public final class CollectRvItemInspectionPointNotCollectedBinding implements ViewBinding {
  /**
   * Top view of the row, returned by getRoot and used as the search root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeadlines;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProvinceCity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, after every argument has been found.
   */
  private CollectRvItemInspectionPointNotCollectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvDeadlines, @NonNull TextView tvProgress,
      @NonNull TextView tvProvinceCity, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDeadlines = tvDeadlines;
    this.tvProgress = tvProgress;
    this.tvProvinceCity = tvProvinceCity;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectRvItemInspectionPointNotCollectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectRvItemInspectionPointNotCollectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so bind always gets the
    // row's own top view, not parent.
    View root = inflater.inflate(R.layout.collect_rv_item_inspection_point_not_collected, parent, false);
    // true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectRvItemInspectionPointNotCollectedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id on the lookup that failed. Because success returns inside the block,
    // falling out of it always means a view is missing.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_deadlines;
      TextView tvDeadlines = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlines == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_province_city;
      TextView tvProvinceCity = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceCity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view class carrying this ID passes. The TextView lookups above
      // would instead throw ClassCastException for a view of another class.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CollectRvItemInspectionPointNotCollectedBinding((ConstraintLayout) rootView,
          tvAddress, tvDeadlines, tvProgress, tvProvinceCity, tvTitle, viewLine);
    }
    // Example: with tv_address through tv_title all present and view_line absent, id is
    // R.id.view_line and the message ends with its package:id/view_line name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
