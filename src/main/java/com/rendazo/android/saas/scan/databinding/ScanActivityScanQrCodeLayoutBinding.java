/*
 * Holds typed, final references to the views of the scan_activity_scan_qr_code_layout layout: a
 * FrameLayout root with a back image, light controls, a rim frame and a CustomViewfinderView scan
 * area. Callers either inflate the layout or bind a view they already have; both paths end in
 * bind, which resolves every child by id. An object is built only when all seven views are found,
 * so no field is ever null.
 */
package com.rendazo.android.saas.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.scan.R;
import com.rendazo.android.saas.scan.ui.CustomViewfinderView;

public final class ScanActivityScanQrCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout clLight;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final CustomViewfinderView scanArea;

  @NonNull
  public final TextView tvLight;

  /**
   * Private, so instances come only from bind, after each of the seven child views has been found.
   */
  private ScanActivityScanQrCodeLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ConstraintLayout clLight, @NonNull ImageView imgBtn, @NonNull ImageView imgLight,
      @NonNull FrameLayout rim, @NonNull CustomViewfinderView scanArea,
      @NonNull TextView tvLight) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.clLight = clLight;
    this.imgBtn = imgBtn;
    this.imgLight = imgLight;
    this.rim = rim;
    this.scanArea = scanArea;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any parent and
   * nothing is attached.
   */
  @NonNull
  public static ScanActivityScanQrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityScanQrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and attaching is done by hand next. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.scan_activity_scan_qr_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityScanQrCodeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that failed and skips
    // the return to reach the throw.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cl_light;
      ConstraintLayout clLight = ViewBindings.findChildViewById(rootView, id);
      if (clLight == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      CustomViewfinderView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      // The cast needs the root itself to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ScanActivityScanQrCodeLayoutBinding((FrameLayout) rootView, backImg, clLight,
          imgBtn, imgLight, rim, scanArea, tvLight);
    }
    // getResourceName yields the package:type/entry form, so a missing back image is reported with
    // a name ending in id/back_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
