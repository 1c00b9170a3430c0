/*
 * Binds a dialog frame layout on a ConstraintLayout root. The layout has top, bottom and cancel
 * labels, two plain divider-like views, and a FrameLayout content slot. inflate builds the tree
 * from the layout resource and passes it to bind. bind finds the six children by id in declaration
 * order and throws on the first one missing. The binding keeps no state beyond these final view
 * references.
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

public final class LibBaseThreeColumnDialogBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final TextView cancelTv;

  /**
   * dpLineView and lineView are separate plain Views found by separate ids, so each must exist in
   * the layout.
   */
  @NonNull
  public final View dpLineView;

  /**
   * flContent is a FrameLayout, so callers can add child views to it through the ViewGroup
   * methods.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView topTv;

  private LibBaseThreeColumnDialogBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTv, @NonNull TextView cancelTv, @NonNull View dpLineView,
      @NonNull FrameLayout flContent, @NonNull View lineView, @NonNull TextView topTv) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.cancelTv = cancelTv;
    this.dpLineView = dpLineView;
    this.flContent = flContent;
    this.lineView = lineView;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseThreeColumnDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseThreeColumnDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.lib_base_three_column_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseThreeColumnDialogBaseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if bottom_tv and cancel_tv are found but
    // dp_line_view is null, the break leaves id at R.id.dp_line_view. The message names it, and
    // fl_content onward is never searched.
    missingId: {
      id = R.id.bottom_tv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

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

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LibBaseThreeColumnDialogBaseBinding((ConstraintLayout) rootView, bottomTv,
          cancelTv, dpLineView, flContent, lineView, topTv);
    }
    // Reached only by a break. The resource name of the last id tried goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
