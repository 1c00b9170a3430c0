/*
 * Binds the ui_activity_multiple_three_levels_layout resource to nine typed fields: two
 * QMUIRoundButtons, three RecyclerViews, two LinearLayouts, a ConstraintLayout and a TitleView,
 * all under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves
 * the ids in field order and returns only when all nine are found; otherwise it throws and names
 * the first absent id.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.common.R;

public final class UiActivityMultipleThreeLevelsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRoundButton btnReset;

  /**
   * bind assigns its lookup result to this declared type, so the view with id cl_pickers must be a
   * LinearLayout, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clPickers;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView firstLevelRv;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView secondLevelRv;

  @NonNull
  public final RecyclerView thirdLevelRv;

  @NonNull
  public final TitleView tlTitle;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private UiActivityMultipleThreeLevelsLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull QMUIRoundButton btnConfirm, @NonNull QMUIRoundButton btnReset,
      @NonNull LinearLayout clPickers, @NonNull ConstraintLayout clTitle,
      @NonNull RecyclerView firstLevelRv, @NonNull LinearLayout llAction,
      @NonNull RecyclerView secondLevelRv, @NonNull RecyclerView thirdLevelRv,
      @NonNull TitleView tlTitle) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clPickers = clPickers;
    this.clTitle = clTitle;
    this.firstLevelRv = firstLevelRv;
    this.llAction = llAction;
    this.secondLevelRv = secondLevelRv;
    this.thirdLevelRv = thirdLevelRv;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UiActivityMultipleThreeLevelsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not applied as layout params, and
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityMultipleThreeLevelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false for the inflater so the root, not the parent, is returned, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.ui_activity_multiple_three_levels_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityMultipleThreeLevelsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // btn_confirm is tried first, so a layout lacking every id reports btn_confirm. A layout
      // lacking only third_level_rv and tl_title reports third_level_rv.
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      QMUIRoundButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cl_pickers;
      LinearLayout clPickers = ViewBindings.findChildViewById(rootView, id);
      if (clPickers == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.first_level_rv;
      RecyclerView firstLevelRv = ViewBindings.findChildViewById(rootView, id);
      if (firstLevelRv == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.second_level_rv;
      RecyclerView secondLevelRv = ViewBindings.findChildViewById(rootView, id);
      if (secondLevelRv == null) {
        break missingId;
      }

      id = R.id.third_level_rv;
      RecyclerView thirdLevelRv = ViewBindings.findChildViewById(rootView, id);
      if (thirdLevelRv == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException
      // instead of the missing-view error.
      return new UiActivityMultipleThreeLevelsLayoutBinding((ConstraintLayout) rootView, btnConfirm,
          btnReset, clPickers, clTitle, firstLevelRv, llAction, secondLevelRv, thirdLevelRv,
          tlTitle);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: ...:id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
