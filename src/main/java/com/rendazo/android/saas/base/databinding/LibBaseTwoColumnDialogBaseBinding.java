/*
 * Binds the lib_base_two_column_dialog_base layout to typed fields. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up four child views by id and stores them in
 * final fields, together with the ConstraintLayout root. A layout that lacks any of these ids
 * makes bind throw a NullPointerException that names the first id it could not find.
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

public final class LibBaseTwoColumnDialogBaseBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to ConstraintLayout, so the layout's
   * top element must be one, or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final View dpLineView;

  @NonNull
  public final FrameLayout flContent;

  private LibBaseTwoColumnDialogBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTv, @NonNull TextView cancelTv, @NonNull View dpLineView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.cancelTv = cancelTv;
    this.dpLineView = dpLineView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseTwoColumnDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseTwoColumnDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Were it true, inflate
    // would return the parent, and bind would search the wrong view. Attaching is done by hand
    // below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lib_base_two_column_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseTwoColumnDialogBaseBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed. For
    // example, if bottom_tv is found but cancel_tv is not, the message names cancel_tv, and
    // dp_line_view and fl_content are never checked.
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

      return new LibBaseTwoColumnDialogBaseBinding((ConstraintLayout) rootView, bottomTv, cancelTv,
          dpLineView, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
