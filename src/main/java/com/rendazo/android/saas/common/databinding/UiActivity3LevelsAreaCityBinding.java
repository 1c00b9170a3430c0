/*
 * Binds the province, city and district cascade layout to typed view fields. inflate expands the
 * layout and passes its root to bind. bind checks nine required children in a fixed order and
 * stops at the first one that is missing. A successful bind yields an immutable object whose three
 * RecyclerViews, one per level, sit beside the confirm and reset buttons, the containers and the
 * title view. Callers use getRoot to display the whole tree.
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

/**
 *
 * 省市区级联筛选
 *
 */
public final class UiActivity3LevelsAreaCityBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot so that the caller can attach or show the layout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRoundButton btnReset;

  @NonNull
  public final LinearLayout clPickers;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView recyclerView1stRow;

  @NonNull
  public final RecyclerView recyclerView2ndRow;

  @NonNull
  public final RecyclerView recyclerView3rdRow;

  @NonNull
  public final TitleView tlTitle;

  /**
   * Private constructor; it is called only from bind after every child has been found, so no field
   * here is null.
   */
  private UiActivity3LevelsAreaCityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull QMUIRoundButton btnConfirm, @NonNull QMUIRoundButton btnReset,
      @NonNull LinearLayout clPickers, @NonNull ConstraintLayout clTitle,
      @NonNull LinearLayout llAction, @NonNull RecyclerView recyclerView1stRow,
      @NonNull RecyclerView recyclerView2ndRow, @NonNull RecyclerView recyclerView3rdRow,
      @NonNull TitleView tlTitle) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clPickers = clPickers;
    this.clTitle = clTitle;
    this.llAction = llAction;
    this.recyclerView1stRow = recyclerView1stRow;
    this.recyclerView2ndRow = recyclerView2ndRow;
    this.recyclerView3rdRow = recyclerView3rdRow;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shorthand for inflating with no parent; the returned root is not attached anywhere yet.
   */
  @NonNull
  public static UiActivity3LevelsAreaCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivity3LevelsAreaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately not delegated to the inflater: with true the inflater returns the
    // parent, while bind must receive the inflated root. The parent, when given, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.ui_activity_3_levels_area_city, parent, false);
    // attachToParent set to true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; a view from another layout fails at
   * the first id it lacks.
   */
  @NonNull
  public static UiActivity3LevelsAreaCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.recycler_view_1st_row;
      RecyclerView recyclerView1stRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1stRow == null) {
        break missingId;
      }

      // The middle-level list is the only lookup added to the checks used by the two-level area
      // layout; the rest share the same ids and order.
      id = R.id.recycler_view_2nd_row;
      RecyclerView recyclerView2ndRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2ndRow == null) {
        break missingId;
      }

      id = R.id.recycler_view_3rd_row;
      RecyclerView recyclerView3rdRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3rdRow == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException when rootView is some other view
      // type, even if all the children were found.
      return new UiActivity3LevelsAreaCityBinding((ConstraintLayout) rootView, btnConfirm,
          btnReset, clPickers, clTitle, llAction, recyclerView1stRow, recyclerView2ndRow,
          recyclerView3rdRow, tlTitle);
    }
    // id holds whichever lookup triggered the break; for instance, a missing second row gives
    // R.id.recycler_view_2nd_row, which getResourceName turns into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
