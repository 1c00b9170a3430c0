/*
 * Binds a single dialog item layout whose ConstraintLayout root holds a round button and a title
 * label. inflate builds the tree from the layout resource and calls bind. bind requires both
 * children and, if either is missing, throws with that id's resource name.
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

public final class LibBaseSingleDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as QMUIRoundButton. If the view with tv_round_bt is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton tvRoundBt;

  @NonNull
  public final TextView tvTitle;

  private LibBaseSingleDialogItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LibBaseSingleDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseSingleDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true with a null parent throws
    // NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.lib_base_single_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseSingleDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the title, so when both are missing only tv_round_bt is
    // reported.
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

      // This throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LibBaseSingleDialogItemBinding((ConstraintLayout) rootView, tvRoundBt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
