/*
 * Holds typed, final references to the views of the scan_item_confirm_expired_layout layout: a
 * ConstraintLayout root, a failure image, a title text and a bottom text. The inflate overloads
 * and bind all produce an instance the same way: bind looks up the three children by id and builds
 * the object only when each is found, so the fields are never null.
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

public final class ScanItemConfirmExpiredLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFail;

  @NonNull
  public final TextView tvExpiredBottom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has checked all three views.
   */
  private ScanItemConfirmExpiredLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFail, @NonNull TextView tvExpiredBottom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgFail = imgFail;
    this.tvExpiredBottom = tvExpiredBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanItemConfirmExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's layout_ attributes are not applied
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanItemConfirmExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root; a caller passing
    // attachToParent true must also pass a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.scan_item_confirm_expired_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanItemConfirmExpiredLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found, and control drops to the throw.
    missingId: {
      id = R.id.img_fail;
      ImageView imgFail = ViewBindings.findChildViewById(rootView, id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.tv_expired_bottom;
      TextView tvExpiredBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ScanItemConfirmExpiredLayoutBinding((ConstraintLayout) rootView, imgFail,
          tvExpiredBottom, tvTitle);
    }
    // Turns the failing id into its package:type/entry name, so a missing title is reported with a
    // name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
