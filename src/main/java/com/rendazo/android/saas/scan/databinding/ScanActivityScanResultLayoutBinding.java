/*
 * Holds typed, final references to the views of the scan_activity_scan_result_layout layout: a
 * ConstraintLayout root, a close image and a FrameLayout. Both inflate overloads end in bind,
 * which finds each child by id and builds the object only when both are present, so neither field
 * is ever null.
 */
package com.rendazo.android.saas.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.scan.R;

public final class ScanActivityScanResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final FrameLayout layoutFrame;

  /**
   * Private, so the only way to get an instance is through bind, after its null checks.
   */
  private ScanActivityScanResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull FrameLayout layoutFrame) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layoutFrame = layoutFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityScanResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityScanResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the inflater returns the layout's root, not parent; a
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.scan_activity_scan_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityScanResultLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return with id still holding the id of the view just looked up.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ScanActivityScanResultLayoutBinding((ConstraintLayout) rootView, imgClose,
          layoutFrame);
    }
    // The thrown message carries the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
