/*
 * Binds the title bar layout: a back icon, a title text, and a right-hand group of icons, texts, a
 * message container and a round button, each exposed as a typed field. The inflate overloads
 * create the layout and pass its root to bind. bind looks up eleven children by id in a fixed
 * order and stops at the first one that is absent. On success the private constructor stores every
 * reference; on failure a NullPointerException carries the resource name of the missing id.
 */
package com.rendazo.android.saas.base.databinding;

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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.R;

public final class LibBaseViewTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMessageRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightSec;

  @NonNull
  public final ImageView ivTvRight;

  @NonNull
  public final ConstraintLayout lyMessageRight;

  @NonNull
  public final QMUIRoundButton roundButtonRight;

  @NonNull
  public final TextView tvImgRight;

  @NonNull
  public final TextView tvMesNumberRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LibBaseViewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBack,
      @NonNull ImageView ivMessageRight, @NonNull ImageView ivRight,
      @NonNull ImageView ivRightSec, @NonNull ImageView ivTvRight,
      @NonNull ConstraintLayout lyMessageRight, @NonNull QMUIRoundButton roundButtonRight,
      @NonNull TextView tvImgRight, @NonNull TextView tvMesNumberRight,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.ivMessageRight = ivMessageRight;
    this.ivRight = ivRight;
    this.ivRightSec = ivRightSec;
    this.ivTvRight = ivTvRight;
    this.lyMessageRight = lyMessageRight;
    this.roundButtonRight = roundButtonRight;
    this.tvImgRight = tvImgRight;
    this.tvMesNumberRight = tvMesNumberRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root carries no layout params from a
   * container.
   */
  @NonNull
  public static LibBaseViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The view is added to it separately below
    // when attachToParent is true, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.lib_base_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseViewTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, unlike in bindings that cast only at construction. A
      // root that is not a ConstraintLayout therefore throws ClassCastException before any child
      // is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_message_right;
      ImageView ivMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_sec;
      ImageView ivRightSec = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSec == null) {
        break missingId;
      }

      id = R.id.iv_tv_right;
      ImageView ivTvRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTvRight == null) {
        break missingId;
      }

      // This is a nested ConstraintLayout found under the root by id, separate from the root and
      // from clRoot.
      id = R.id.ly_message_right;
      ConstraintLayout lyMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (lyMessageRight == null) {
        break missingId;
      }

      id = R.id.round_button_right;
      QMUIRoundButton roundButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (roundButtonRight == null) {
        break missingId;
      }

      id = R.id.tv_img_right;
      TextView tvImgRight = ViewBindings.findChildViewById(rootView, id);
      if (tvImgRight == null) {
        break missingId;
      }

      id = R.id.tv_mes_number_right;
      TextView tvMesNumberRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMesNumberRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The rootView and clRoot arguments both receive the same root reference.
      return new LibBaseViewTitleBinding((ConstraintLayout) rootView, clRoot, ivBack,
          ivMessageRight, ivRight, ivRightSec, ivTvRight, lyMessageRight, roundButtonRight,
          tvImgRight, tvMesNumberRight, tvRight, tvTitle);
    }
    // Reached only by break, with id naming the first missing view. For example, if iv_right_sec
    // is absent the message ends in id/iv_right_sec, and the seven views after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
