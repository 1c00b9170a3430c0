/*
 * Binds the approval screen layout to typed fields: inflate loads the layout resource and hands
 * its root to bind, which looks up nine child views by id and stores them in one immutable holder.
 * Callers either inflate through this class or pass an already inflated root to bind, and both
 * paths end in the same lookups. A missing child stops binding with an exception naming its
 * resource id, so a holder is only ever built with every field set.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.collect.R;

public final class CollectActivityApproveLayoutBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the passed
   * view to ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText approveEdit;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final ConstraintLayout markLayout;

  @NonNull
  public final TextView markTitle;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLine;

  /**
   * Private so the only instances come from bind, after each argument has been checked non-null.
   */
  private CollectActivityApproveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText approveEdit, @NonNull AppCompatButton btConfirm,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout lyBottom,
      @NonNull ConstraintLayout markLayout, @NonNull TextView markTitle,
      @NonNull TitleView titleView, @NonNull TextView tvTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.approveEdit = approveEdit;
    this.btConfirm = btConfirm;
    this.frameLayout = frameLayout;
    this.lyBottom = lyBottom;
    this.markLayout = markLayout;
    this.markTitle = markTitle;
    this.titleView = titleView;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectActivityApproveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectActivityApproveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // root while LayoutInflater still returns the root itself; attaching is done separately
    // through addView, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.collect_activity_approve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectActivityApproveLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and the first null wins: if approve_edit is found but
    // bt_confirm is not, id still holds R.id.bt_confirm at the break, the seven later lookups are
    // skipped and the message names bt_confirm.
    missingId: {
      id = R.id.approve_edit;
      // findChildViewById searches the children under rootView, and its result is cast to the
      // local's type on assignment, so a view with the right id but another class raises
      // ClassCastException rather than reaching the break.
      EditText approveEdit = ViewBindings.findChildViewById(rootView, id);
      if (approveEdit == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.mark_layout;
      ConstraintLayout markLayout = ViewBindings.findChildViewById(rootView, id);
      if (markLayout == null) {
        break missingId;
      }

      id = R.id.mark_title;
      TextView markTitle = ViewBindings.findChildViewById(rootView, id);
      if (markTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CollectActivityApproveLayoutBinding((ConstraintLayout) rootView, approveEdit,
          btConfirm, frameLayout, lyBottom, markLayout, markTitle, titleView, tvTips, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
