/*
 * Binds the ui_layout_module_content_time layout to typed fields. inflate builds the view tree
 * from the layout resource and hands the root to bind, which looks up seven child views by ID and
 * passes them with the root to the private constructor. Every field is final and set once, so a
 * binding stays tied to the one inflated tree it was built from. If any of the seven IDs is
 * absent, bind throws instead of returning a partial binding.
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

public final class UiLayoutModuleContentTimeBinding implements ViewBinding {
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

  /**
   * Only bind calls this, so every view reference arrives already checked for null.
   */
  private UiLayoutModuleContentTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView endTimeCloseImg, @NonNull ConstraintLayout endTimeLayout,
      @NonNull TextView endTimeTv, @NonNull TextView lineTv, @NonNull ImageView startTimeCloseImg,
      @NonNull ConstraintLayout startTimeLayout, @NonNull TextView startTimeTv) {
    this.rootView = rootView;
    this.endTimeCloseImg = endTimeCloseImg;
    this.endTimeLayout = endTimeLayout;
    this.endTimeTv = endTimeTv;
    this.lineTv = lineTv;
    this.startTimeCloseImg = startTimeCloseImg;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTv = startTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere.
   */
  @NonNull
  public static UiLayoutModuleContentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutModuleContentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to addView below, so the view is attached at most once.
    View root = inflater.inflate(R.layout.ui_layout_module_content_time, parent, false);
    // If the flag is true and the parent is null, addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutModuleContentTimeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // When the block is left by break, id holds the ID of the failed lookup, and the code below
    // turns it into a resource name. The lookup order decides which view is reported when several
    // are missing: with both end_time_tv and line_tv absent, end_time_tv is named.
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UiLayoutModuleContentTimeBinding((ConstraintLayout) rootView, endTimeCloseImg,
          endTimeLayout, endTimeTv, lineTv, startTimeCloseImg, startTimeLayout, startTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
