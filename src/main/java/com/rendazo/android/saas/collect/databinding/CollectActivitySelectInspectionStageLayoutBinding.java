/*
 * Holds typed references to the views of one inflated screen layout so callers can reach each view
 * without looking it up again. The two inflate overloads inflate the layout resource and pass its
 * root to bind. bind looks up eighteen child views by id and throws at the first one it cannot
 * find; if all are present it builds the object through the private constructor. Callers then read
 * the public final fields and show getRoot(). Because the fields are final and filled once, a view
 * swapped into the hierarchy later is not reflected here.
 */
package com.rendazo.android.saas.collect.databinding;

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
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.collect.R;

public final class CollectActivitySelectInspectionStageLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); typed as ConstraintLayout because bind casts
   * the root view to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Every public field is final and was checked non-null by bind, so code holding this object can
   * use any field without a null check.
   */
  @NonNull
  public final QMUIRoundButton btNext;

  @NonNull
  public final ConstraintLayout clNext;

  /**
   * The fields form three parallel sets named Personal, Stage and Time, each with a
   * ConstraintLayout, an ImageView and three TextViews; bind fills all three sets in the same
   * pass.
   */
  @NonNull
  public final ImageView imgArrowPersonal;

  @NonNull
  public final ImageView imgArrowStage;

  @NonNull
  public final ImageView imgArrowTime;

  @NonNull
  public final ConstraintLayout layoutPersonal;

  @NonNull
  public final ConstraintLayout layoutStage;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final TextView tvPersonalRequired;

  @NonNull
  public final TextView tvStageRequired;

  @NonNull
  public final TextView tvTimeRequired;

  @NonNull
  public final TextView tvTitlePersonal;

  @NonNull
  public final TextView tvTitleStage;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final TextView tvValuePersonal;

  @NonNull
  public final TextView tvValueStage;

  @NonNull
  public final TextView tvValueTime;

  /**
   * Typed as the project's TitleView, so the view with this id must be that class or a subclass
   * for the assignment in bind to hold.
   */
  @NonNull
  public final TitleView viewTitle;

  /**
   * Private so that every instance comes from bind, which has already found each argument; the
   * parameter order must match the constructor call at the end of bind.
   */
  private CollectActivitySelectInspectionStageLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull QMUIRoundButton btNext, @NonNull ConstraintLayout clNext,
      @NonNull ImageView imgArrowPersonal, @NonNull ImageView imgArrowStage,
      @NonNull ImageView imgArrowTime, @NonNull ConstraintLayout layoutPersonal,
      @NonNull ConstraintLayout layoutStage, @NonNull ConstraintLayout layoutTime,
      @NonNull TextView tvPersonalRequired, @NonNull TextView tvStageRequired,
      @NonNull TextView tvTimeRequired, @NonNull TextView tvTitlePersonal,
      @NonNull TextView tvTitleStage, @NonNull TextView tvTitleTime,
      @NonNull TextView tvValuePersonal, @NonNull TextView tvValueStage,
      @NonNull TextView tvValueTime, @NonNull TitleView viewTitle) {
    this.root = root;
    this.btNext = btNext;
    this.clNext = clNext;
    this.imgArrowPersonal = imgArrowPersonal;
    this.imgArrowStage = imgArrowStage;
    this.imgArrowTime = imgArrowTime;
    this.layoutPersonal = layoutPersonal;
    this.layoutStage = layoutStage;
    this.layoutTime = layoutTime;
    this.tvPersonalRequired = tvPersonalRequired;
    this.tvStageRequired = tvStageRequired;
    this.tvTimeRequired = tvTimeRequired;
    this.tvTitlePersonal = tvTitlePersonal;
    this.tvTitleStage = tvTitleStage;
    this.tvTitleTime = tvTitleTime;
    this.tvValuePersonal = tvValuePersonal;
    this.tvValueStage = tvValueStage;
    this.tvValueTime = tvValueTime;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the top of the tree the fields point
   * into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the root and nothing is
   * attached.
   */
  @NonNull
  public static CollectActivitySelectInspectionStageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectActivitySelectInspectionStageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Parent is still passed so the root's layout params are built for that parent, and
    // attaching, if requested, happens afterwards with addView.
    View root = inflater.inflate(R.layout.collect_activity_select_inspection_stage_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree carrying these ids, including one inflated elsewhere. rootView itself
   * must be a ConstraintLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static CollectActivitySelectInspectionStageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // failed. The lookups run in a fixed order and the first missing view ends the search.
    // Example: if the earlier views exist but layout_stage does not, the block breaks with id
    // equal to R.id.layout_stage.
    missingId: {
      id = R.id.bt_next;
      QMUIRoundButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.cl_next;
      ConstraintLayout clNext = ViewBindings.findChildViewById(rootView, id);
      if (clNext == null) {
        break missingId;
      }

      id = R.id.img_arrow_personal;
      ImageView imgArrowPersonal = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPersonal == null) {
        break missingId;
      }

      id = R.id.img_arrow_stage;
      ImageView imgArrowStage = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowStage == null) {
        break missingId;
      }

      id = R.id.img_arrow_time;
      ImageView imgArrowTime = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowTime == null) {
        break missingId;
      }

      id = R.id.layout_personal;
      ConstraintLayout layoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonal == null) {
        break missingId;
      }

      id = R.id.layout_stage;
      ConstraintLayout layoutStage = ViewBindings.findChildViewById(rootView, id);
      if (layoutStage == null) {
        break missingId;
      }

      id = R.id.layout_time;
      ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.tv_personal_required;
      TextView tvPersonalRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRequired == null) {
        break missingId;
      }

      id = R.id.tv_stage_required;
      TextView tvStageRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvStageRequired == null) {
        break missingId;
      }

      id = R.id.tv_time_required;
      TextView tvTimeRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRequired == null) {
        break missingId;
      }

      id = R.id.tv_title_personal;
      TextView tvTitlePersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePersonal == null) {
        break missingId;
      }

      id = R.id.tv_title_stage;
      TextView tvTitleStage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStage == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.tv_value_personal;
      TextView tvValuePersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePersonal == null) {
        break missingId;
      }

      id = R.id.tv_value_stage;
      TextView tvValueStage = ViewBindings.findChildViewById(rootView, id);
      if (tvValueStage == null) {
        break missingId;
      }

      id = R.id.tv_value_time;
      TextView tvValueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTime == null) {
        break missingId;
      }

      id = R.id.view_title;
      TitleView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view, so no partially bound object is
      // ever returned.
      return new CollectActivitySelectInspectionStageLayoutBinding((ConstraintLayout) rootView,
          btNext, clNext, imgArrowPersonal, imgArrowStage, imgArrowTime, layoutPersonal, layoutStage,
          layoutTime, tvPersonalRequired, tvStageRequired, tvTimeRequired, tvTitlePersonal,
          tvTitleStage, tvTitleTime, tvValuePersonal, tvValueStage, tvValueTime, viewTitle);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, so
    // the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
