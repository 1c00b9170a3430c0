/*
 * Binds the views of the lib_base_four_column_dialog_base layout to typed fields. Both inflate
 * methods inflate the layout and end in bind, which can also wrap a root inflated elsewhere. bind
 * resolves eight children by id in a fixed order and builds the instance only when all are found.
 * The first absent id ends bind with a NullPointerException naming that resource, and a root that
 * is not a ConstraintLayout fails the cast.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;

public final class LibBaseFourColumnDialogBaseBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final View dpLineView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final View line2View;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twoTv;

  /**
   * Only bind calls this, so each instance holds views that were all found under one root.
   */
  private LibBaseFourColumnDialogBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull View dpLineView, @NonNull FrameLayout flContent,
      @NonNull View line2View, @NonNull View lineView, @NonNull TextView oneTv,
      @NonNull TextView threeTv, @NonNull TextView twoTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.dpLineView = dpLineView;
    this.flContent = flContent;
    this.line2View = line2View;
    this.lineView = lineView;
    this.oneTv = oneTv;
    this.threeTv = threeTv;
    this.twoTv = twoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseFourColumnDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseFourColumnDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent. Parent
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.lib_base_four_column_dialog_base, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseFourColumnDialogBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id to id before checking the result, so a break leaves id naming the
    // missing view. On success the method returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.dp_line_view;
      View dpLineView = ViewBindings.findChildViewById(rootView, id);
      if (dpLineView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.line2_view;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.one_tv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.three_tv;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.two_tv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      return new LibBaseFourColumnDialogBaseBinding((ConstraintLayout) rootView, cancelTv, dpLineView,
          flContent, line2View, lineView, oneTv, threeTv, twoTv);
    }
    // For example, with cancel_tv found but dp_line_view absent, id is R.id.dp_line_view here and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
