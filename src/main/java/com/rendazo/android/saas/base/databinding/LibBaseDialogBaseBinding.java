/*
 * Binds the base dialog layout to typed fields. inflate builds lib_base_dialog_base, and bind
 * finds three QMUIRoundButton buttons and a FrameLayout named flContent under a ConstraintLayout
 * root. All four child views must exist, or bind throws before any instance is made. Fields are
 * final and set once, tying the binding to one view tree.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.R;

public final class LibBaseDialogBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btCancel;

  @NonNull
  public final QMUIRoundButton btConfirm;

  @NonNull
  public final QMUIRoundButton btSingleConfirm;

  @NonNull
  public final FrameLayout flContent;

  private LibBaseDialogBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btCancel, @NonNull QMUIRoundButton btConfirm,
      @NonNull QMUIRoundButton btSingleConfirm, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.btSingleConfirm = btSingleConfirm;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are ignored until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, not the parent; a given parent
    // still builds the layout params.
    View root = inflater.inflate(R.layout.lib_base_dialog_base, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseDialogBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The buttons are looked up before flContent, so if several ids are absent, the error names
      // the earliest in this order.
      id = R.id.bt_cancel;
      QMUIRoundButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      QMUIRoundButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_single_confirm;
      QMUIRoundButton btSingleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btSingleConfirm == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LibBaseDialogBaseBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          btSingleConfirm, flContent);
    }
    // getResourceName gives the package:type/entry name of the missing id, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
