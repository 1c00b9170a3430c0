/*
 * Binds the activity_record layout: inflate builds a detached tree from R.layout.activity_record,
 * and bind finds nine required views under it. The private constructor stores them in public final
 * fields, next to the root that getRoot returns. Lookups run in a fixed order and stop at the
 * first one that comes back null, so an instance exists only when all nine were found. The binding
 * holds references only; the views stay owned by the tree they were found in.
 */
package com.rendazo.android.saas.watermark.databinding;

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

import com.rendazo.android.saas.watermark.R;
import com.rendazo.android.saas.watermark.views.FocusIndicator;
import com.rendazo.android.saas.watermark.views.SquareGLSurfaceView;

public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final FocusIndicator focusIndicator;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final SquareGLSurfaceView preview;

  @NonNull
  public final ImageView record;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final ImageView switchFlash;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private so that bind is the only way to build one, and only after every argument has been
   * checked for null.
   */
  private ActivityRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView countdownTv, @NonNull FocusIndicator focusIndicator,
      @NonNull ConstraintLayout linearLayout, @NonNull SquareGLSurfaceView preview,
      @NonNull ImageView record, @NonNull ImageView switchCamera, @NonNull ImageView switchFlash,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.countdownTv = countdownTv;
    this.focusIndicator = focusIndicator;
    this.linearLayout = linearLayout;
    this.preview = preview;
    this.record = record;
    this.switchCamera = switchCamera;
    this.switchFlash = switchFlash;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching is done by addView below, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so that its resource id can be reported.
    int id;
    missingId: {
      // Each id is written before its lookup, so on a break it names the failing child; with both
      // switch_camera and switch_flash absent, the message reports switch_camera because it is
      // checked first.
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      TextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.focus_indicator;
      // The generic lookup returns whatever type the variable asks for, so a view with this id but
      // of another type fails with ClassCastException at this assignment rather than with the
      // missing-view message.
      FocusIndicator focusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusIndicator == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.preview;
      SquareGLSurfaceView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switch_flash;
      ImageView switchFlash = ViewBindings.findChildViewById(rootView, id);
      if (switchFlash == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, and the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ActivityRecordBinding((ConstraintLayout) rootView, backImg, countdownTv,
          focusIndicator, linearLayout, preview, record, switchCamera, switchFlash, topLayout);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
