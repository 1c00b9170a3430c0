/*
 * Binds the collect success screen layout to typed view references. inflate builds the view tree
 * from the layout resource and hands the root to bind. bind looks up each required child by id in
 * a fixed order, and only when all are found does it call the private constructor, so every public
 * field of a returned instance is non-null. The first absent child stops binding with a
 * NullPointerException that names its id. The root must be a ConstraintLayout because bind casts
 * it.
 */
package com.rendazo.android.saas.collect.databinding;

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
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.collect.R;

public final class CollectActivityCollectSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object the inflater
   * created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAssess;

  @NonNull
  public final QMUIRoundButton btnHome;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvShopDetails;

  @NonNull
  public final TextView tvSuccessDesc;

  @NonNull
  public final TextView tvSuccessTitle;

  private CollectActivityCollectSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAssess, @NonNull QMUIRoundButton btnHome,
      @NonNull LinearLayoutCompat llAction, @NonNull TitleView tlTitle,
      @NonNull TextView tvShopDetails, @NonNull TextView tvSuccessDesc,
      @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnAssess = btnAssess;
    this.btnHome = btnHome;
    this.llAction = llAction;
    this.tlTitle = tlTitle;
    this.tvShopDetails = tvShopDetails;
    this.tvSuccessDesc = tvSuccessDesc;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectActivityCollectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectActivityCollectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true. The parent is passed
    // only so the root's layout params come from it, and attaching is left to addView below. A
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.collect_activity_collect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CollectActivityCollectSuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it still holds the id that was not found.
      // For example, if btn_assess exists but btn_home does not, id is R.id.btn_home when control
      // leaves the block.
      id = R.id.btn_assess;
      QMUIRoundButton btnAssess = ViewBindings.findChildViewById(rootView, id);
      if (btnAssess == null) {
        break missingId;
      }

      id = R.id.btn_home;
      QMUIRoundButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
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

      id = R.id.tv_shop_details;
      TextView tvShopDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvShopDetails == null) {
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

      // Reached only when all seven lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CollectActivityCollectSuccessBinding((ConstraintLayout) rootView, btnAssess,
          btnHome, llAction, tlTitle, tvShopDetails, tvSuccessDesc, tvSuccessTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message ends with
    // the entry name, such as btn_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
