/*
 * Binds a small layout made of a title text and a round button under a ConstraintLayout root.
 * inflate passes the root to bind, which needs both children present and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.R;

public final class LibDialogTemplateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton tvRoundBt;

  @NonNull
  public final TextView tvTitle;

  private LibDialogTemplateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton tvRoundBt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRoundBt = tvRoundBt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_dialog_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogTemplateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_round_bt;
      QMUIRoundButton tvRoundBt = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundBt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new LibDialogTemplateItemBinding((ConstraintLayout) rootView, tvRoundBt, tvTitle);
    }
    // Reached only by break. For example, if tv_round_bt is absent the message ends in
    // id/tv_round_bt, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
