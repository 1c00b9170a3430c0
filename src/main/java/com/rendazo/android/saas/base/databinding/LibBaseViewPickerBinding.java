/*
 * Binds the lib_base_view_picker layout to typed fields: two QMUI round buttons, a LinearLayout
 * and three RecyclerViews under a ConstraintLayout root. inflate builds the tree and passes the
 * root to bind. bind looks up all six views by id and stores them in final fields. The binding
 * sets up nothing on these views; any adapters, layout managers or click handling are left to the
 * caller. A layout missing any id makes bind throw a NullPointerException naming the first id it
 * could not find.
 */
package com.rendazo.android.saas.base.databinding;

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
import com.rendazo.android.saas.base.R;

public final class LibBaseViewPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRoundButton btnReset;

  /**
   * Typed as LinearLayout, so the view at cl_pickers must be a LinearLayout or a subclass, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clPickers;

  /**
   * The three RecyclerView fields are independent views, each found by its own id. Nothing in this
   * binding links or configures them.
   */
  @NonNull
  public final RecyclerView recyclerView1stRow;

  @NonNull
  public final RecyclerView recyclerView2ndRow;

  @NonNull
  public final RecyclerView recyclerView3rdRow;

  private LibBaseViewPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull QMUIRoundButton btnReset,
      @NonNull LinearLayout clPickers, @NonNull RecyclerView recyclerView1stRow,
      @NonNull RecyclerView recyclerView2ndRow, @NonNull RecyclerView recyclerView3rdRow) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clPickers = clPickers;
    this.recyclerView1stRow = recyclerView1stRow;
    this.recyclerView2ndRow = recyclerView2ndRow;
    this.recyclerView3rdRow = recyclerView3rdRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseViewPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseViewPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always gets the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.lib_base_view_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseViewPickerBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // The six lookups run in this order and stop at the first null. For example, if btn_confirm
    // and btn_reset exist but cl_pickers does not, id holds cl_pickers on leaving the block, and
    // the three RecyclerView ids are never checked.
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

      id = R.id.recycler_view_1st_row;
      RecyclerView recyclerView1stRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1stRow == null) {
        break missingId;
      }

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

      // Reached only when all six lookups succeeded. The root cast needs a ConstraintLayout at the
      // top of the layout, or a ClassCastException is thrown.
      return new LibBaseViewPickerBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          clPickers, recyclerView1stRow, recyclerView2ndRow, recyclerView3rdRow);
    }
    // getResourceName turns the failed id into its "package:id/name" form. If the id is unknown to
    // the root's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
