/*
 * Wraps an inflated ui_item_screen_mudule_input_number_layout tree and exposes eleven required
 * child views plus the root ConstraintLayout. The children are three EditTexts, three ImageViews,
 * three layout containers and two TextViews. Both inflate overloads end in bind, which resolves
 * every child ID in alphabetical order and builds the object only when all eleven lookups succeed.
 * If any lookup fails, the remaining ones are skipped, and the exception names the first ID that
 * was missing.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiItemScreenMuduleInputNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayoutCompat, unlike the other two containers, which are ConstraintLayouts. A view
   * with this ID of another type fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat betweenLayout;

  @NonNull
  public final ImageView betweenMaxClearImg;

  @NonNull
  public final ImageView betweenMinClearImg;

  @NonNull
  public final ImageView clearImg;

  /**
   * One of three EditTexts; etMaxInput and etMinInput below are separate views with their own IDs.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etMaxInput;

  @NonNull
  public final EditText etMinInput;

  @NonNull
  public final ConstraintLayout gtLayout;

  @NonNull
  public final ConstraintLayout ruleLayout;

  @NonNull
  public final TextView ruleValueTv;

  @NonNull
  public final TextView titleTv;

  private UiItemScreenMuduleInputNumberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat betweenLayout, @NonNull ImageView betweenMaxClearImg,
      @NonNull ImageView betweenMinClearImg, @NonNull ImageView clearImg, @NonNull EditText etInput,
      @NonNull EditText etMaxInput, @NonNull EditText etMinInput, @NonNull ConstraintLayout gtLayout,
      @NonNull ConstraintLayout ruleLayout, @NonNull TextView ruleValueTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.betweenLayout = betweenLayout;
    this.betweenMaxClearImg = betweenMaxClearImg;
    this.betweenMinClearImg = betweenMinClearImg;
    this.clearImg = clearImg;
    this.etInput = etInput;
    this.etMaxInput = etMaxInput;
    this.etMinInput = etMinInput;
    this.gtLayout = gtLayout;
    this.ruleLayout = ruleLayout;
    this.ruleValueTv = ruleValueTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenMuduleInputNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMuduleInputNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so that attachment happens only through addView below.
    // Passing true for attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_input_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMuduleInputNumberLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID for the error message below.
    int id;
    // Each of the eleven steps sets id before its lookup, so a break leaves id naming the step
    // that failed.
    missingId: {
      id = R.id.between_layout;
      LinearLayoutCompat betweenLayout = ViewBindings.findChildViewById(rootView, id);
      if (betweenLayout == null) {
        break missingId;
      }

      id = R.id.between_max_clear_img;
      ImageView betweenMaxClearImg = ViewBindings.findChildViewById(rootView, id);
      if (betweenMaxClearImg == null) {
        break missingId;
      }

      id = R.id.between_min_clear_img;
      ImageView betweenMinClearImg = ViewBindings.findChildViewById(rootView, id);
      if (betweenMinClearImg == null) {
        break missingId;
      }

      id = R.id.clear_img;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      // Only views inside rootView are searched, so the et_input used in other layouts does not
      // collide with this one.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_max_input;
      EditText etMaxInput = ViewBindings.findChildViewById(rootView, id);
      if (etMaxInput == null) {
        break missingId;
      }

      id = R.id.et_min_input;
      EditText etMinInput = ViewBindings.findChildViewById(rootView, id);
      if (etMinInput == null) {
        break missingId;
      }

      id = R.id.gt_layout;
      ConstraintLayout gtLayout = ViewBindings.findChildViewById(rootView, id);
      if (gtLayout == null) {
        break missingId;
      }

      id = R.id.rule_layout;
      ConstraintLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.rule_value_tv;
      TextView ruleValueTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleValueTv == null) {
        break missingId;
      }

      // title_tv is looked up last. A layout missing only this view still runs all ten earlier
      // lookups before throwing.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order. The
      // root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new UiItemScreenMuduleInputNumberLayoutBinding((ConstraintLayout) rootView,
          betweenLayout, betweenMaxClearImg, betweenMinClearImg, clearImg, etInput, etMaxInput,
          etMinInput, gtLayout, ruleLayout, ruleValueTv, titleTv);
    }
    // id holds the first failing ID. For example, if clear_img and et_input are both absent, the
    // message names clear_img, since lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
