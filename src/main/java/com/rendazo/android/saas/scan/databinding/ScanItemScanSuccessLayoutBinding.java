/*
 * Holds typed, final references to the views of the scan_item_scan_success_layout layout: a
 * ConstraintLayout root, a computer image, a cancel text, a login-submit text and a title. Both
 * inflate overloads hand the inflated root to bind, which finds each of the four children by id in
 * a fixed order and builds the object only when all are present. The first absent child stops the
 * lookup and raises NullPointerException, so a built instance never holds a null field.
 */
package com.rendazo.android.saas.scan.databinding;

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

import com.rendazo.android.saas.scan.R;

public final class ScanItemScanSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgComputer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoginSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all four views have been found.
   */
  private ScanItemScanSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgComputer, @NonNull TextView tvCancel, @NonNull TextView tvLoginSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgComputer = imgComputer;
    this.tvCancel = tvCancel;
    this.tvLoginSubmit = tvLoginSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanItemScanSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanItemScanSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than parent; when
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.scan_item_scan_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanItemScanSuccessLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is set before every lookup; a break leaves it naming the failed view and skips the
    // return.
    missingId: {
      id = R.id.img_computer;
      ImageView imgComputer = ViewBindings.findChildViewById(rootView, id);
      if (imgComputer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_login_submit;
      TextView tvLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root type throws ClassCastException.
      return new ScanItemScanSuccessLayoutBinding((ConstraintLayout) rootView, imgComputer,
          tvCancel, tvLoginSubmit, tvTitle);
    }
    // Uses the full package:type/entry name of the failing id, so a missing cancel text is
    // reported with a name ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
