/*
 * Binds the assess_success_activity_layout resource, whose root ConstraintLayout holds a
 * TitleView, two TextViews, a LinearLayoutCompat and a QMUIRoundButton from the QMUI library. The
 * one-argument inflate returns a detached root that the caller can set as content through getRoot.
 * The three-argument overload serves a container. Both end in bind, which either returns a binding
 * with all five views or throws.
 */
package com.rendazo.android.saas.assess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.assess.R;
import com.rendazo.android.saas.base.ui.views.TitleView;

public final class AssessSuccessActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Library and app view types are bound the same way. A view with this ID that is not a
   * QMUIRoundButton makes bind fail with ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton btnAssess;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvSuccessDesc;

  @NonNull
  public final TextView tvSuccessTitle;

  private AssessSuccessActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAssess, @NonNull LinearLayoutCompat llAction,
      @NonNull TitleView tlTitle, @NonNull TextView tvSuccessDesc,
      @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnAssess = btnAssess;
    this.llAction = llAction;
    this.tlTitle = tlTitle;
    this.tvSuccessDesc = tvSuccessDesc;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout; this is the view that
   * gets attached or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessSuccessActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true, addView
   * attaches the root afterwards; a false value leaves it detached.
   */
  @NonNull
  public static AssessSuccessActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assess_success_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order btn_assess, ll_action, tl_title, tv_success_desc, tv_success_title. The
   * first absent view ends the labelled block with id still set to its ID.
   */
  @NonNull
  public static AssessSuccessActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_assess;
      QMUIRoundButton btnAssess = ViewBindings.findChildViewById(rootView, id);
      if (btnAssess == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_success_desc;
      TextView tvSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDesc == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      return new AssessSuccessActivityLayoutBinding((ConstraintLayout) rootView, btnAssess,
          llAction, tlTitle, tvSuccessDesc, tvSuccessTitle);
    }
    // Example: a layout that lacks only tv_success_desc gives a message ending in that entry name.
    // The three lookups before it succeeded, and tv_success_title is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
