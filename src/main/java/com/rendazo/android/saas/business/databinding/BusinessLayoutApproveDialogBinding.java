/*
 * Inflates the approve-dialog layout resource and binds its root, an edit field, a frame, two QMUI
 * round buttons and a text view to public fields. Control runs from either inflate overload into
 * bind. bind verifies each required child id in turn and throws on the first one absent, so a
 * constructed binding never holds a null field. The root is cast to ConstraintLayout only after
 * every lookup has passed.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.business.R;

public final class BusinessLayoutApproveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText approveMarkEdit;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A round button from the QMUI library; bind requires the view at nopass_round_bt to be of this
   * class or a subclass.
   */
  @NonNull
  public final QMUIRoundButton nopassRoundBt;

  @NonNull
  public final QMUIRoundButton passRoundBt;

  @NonNull
  public final TextView tvCancel;

  private BusinessLayoutApproveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText approveMarkEdit, @NonNull FrameLayout frameLayout,
      @NonNull QMUIRoundButton nopassRoundBt, @NonNull QMUIRoundButton passRoundBt,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.approveMarkEdit = approveMarkEdit;
    this.frameLayout = frameLayout;
    this.nopassRoundBt = nopassRoundBt;
    this.passRoundBt = passRoundBt;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLayoutApproveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout parameters, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLayoutApproveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes layout parameters; attachment is done below when
    // asked for.
    View root = inflater.inflate(R.layout.business_layout_approve_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLayoutApproveDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.approve_mark_edit;
      // The lookup searches the views below rootView, so an id on the root itself is not found
      // here.
      EditText approveMarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (approveMarkEdit == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.nopass_round_bt;
      QMUIRoundButton nopassRoundBt = ViewBindings.findChildViewById(rootView, id);
      if (nopassRoundBt == null) {
        break missingId;
      }

      id = R.id.pass_round_bt;
      QMUIRoundButton passRoundBt = ViewBindings.findChildViewById(rootView, id);
      if (passRoundBt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws ClassCastException for
      // any root class other than ConstraintLayout.
      return new BusinessLayoutApproveDialogBinding((ConstraintLayout) rootView, approveMarkEdit,
          frameLayout, nopassRoundBt, passRoundBt, tvCancel);
    }
    // The id resolves to a name like "package:id/pass_round_bt". For example, if only
    // pass_round_bt and tv_cancel are absent, pass_round_bt is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
