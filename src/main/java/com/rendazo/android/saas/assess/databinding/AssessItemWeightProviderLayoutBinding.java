/*
 * Binds the assess_item_weight_provider_layout resource, which has fifteen required children under
 * a root ConstraintLayout. By name they form a bunk group (an EditText, unit and title TextViews
 * and three ConstraintLayout containers), a business group (an EditText, title and unit TextViews
 * and a container), two price containers, and the title, icon title and required TextViews.
 * inflate creates the tree and passes it to bind. bind resolves every child from the root before
 * building the binding, and a single missing ID aborts the whole binding.
 */
package com.rendazo.android.saas.assess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.assess.R;

public final class AssessItemWeightProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two EditText fields are the only input views bound here; reading or checking their text is
   * left to the caller.
   */
  @NonNull
  public final EditText bunkInput;

  /**
   * Containers such as bunkInputLayout may hold other bound views, but every view is still looked
   * up from the root. How deeply a view is nested does not change its lookup.
   */
  @NonNull
  public final ConstraintLayout bunkInputLayout;

  @NonNull
  public final ConstraintLayout bunkLayout;

  @NonNull
  public final ConstraintLayout bunkTitleLayout;

  @NonNull
  public final TextView bunkTitleTv;

  @NonNull
  public final TextView bunkUnitTv;

  @NonNull
  public final EditText businessInput;

  @NonNull
  public final ConstraintLayout businessLayout;

  @NonNull
  public final TextView businessTitleTv;

  @NonNull
  public final TextView businessUnitTv;

  @NonNull
  public final TextView iconTitleTv;

  @NonNull
  public final ConstraintLayout peakPriceLayout;

  @NonNull
  public final TextView requiredTv;

  @NonNull
  public final ConstraintLayout reservePriceLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * All sixteen references are final, and the constructor is private. A binding therefore exists
   * only through bind, with every field non-null.
   */
  private AssessItemWeightProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText bunkInput, @NonNull ConstraintLayout bunkInputLayout,
      @NonNull ConstraintLayout bunkLayout, @NonNull ConstraintLayout bunkTitleLayout,
      @NonNull TextView bunkTitleTv, @NonNull TextView bunkUnitTv, @NonNull EditText businessInput,
      @NonNull ConstraintLayout businessLayout, @NonNull TextView businessTitleTv,
      @NonNull TextView businessUnitTv, @NonNull TextView iconTitleTv,
      @NonNull ConstraintLayout peakPriceLayout, @NonNull TextView requiredTv,
      @NonNull ConstraintLayout reservePriceLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bunkInput = bunkInput;
    this.bunkInputLayout = bunkInputLayout;
    this.bunkLayout = bunkLayout;
    this.bunkTitleLayout = bunkTitleLayout;
    this.bunkTitleTv = bunkTitleTv;
    this.bunkUnitTv = bunkUnitTv;
    this.businessInput = businessInput;
    this.businessLayout = businessLayout;
    this.businessTitleTv = businessTitleTv;
    this.businessUnitTv = businessUnitTv;
    this.iconTitleTv = iconTitleTv;
    this.peakPriceLayout = peakPriceLayout;
    this.requiredTv = requiredTv;
    this.reservePriceLayout = reservePriceLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container layout params and is returned detached.
   */
  @NonNull
  public static AssessItemWeightProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params, with attachment always false
   * there. When attachToParent is true, addView attaches the root afterwards, after any existing
   * children.
   */
  @NonNull
  public static AssessItemWeightProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assess_item_weight_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in alphabetical order, from bunk_input through tv_title, and keeps the current
   * one in id. A null result breaks out at once, so later IDs are not searched and the error names
   * only the first missing one.
   */
  @NonNull
  public static AssessItemWeightProviderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bunk_input;
      EditText bunkInput = ViewBindings.findChildViewById(rootView, id);
      if (bunkInput == null) {
        break missingId;
      }

      // bunk_input is looked up before its container bunk_input_layout. Each lookup searches the
      // whole tree from the root, so that order has no effect on finding either view.
      id = R.id.bunk_input_layout;
      ConstraintLayout bunkInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bunkInputLayout == null) {
        break missingId;
      }

      id = R.id.bunk_layout;
      ConstraintLayout bunkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bunkLayout == null) {
        break missingId;
      }

      id = R.id.bunk_title_layout;
      ConstraintLayout bunkTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bunkTitleLayout == null) {
        break missingId;
      }

      id = R.id.bunk_title_tv;
      TextView bunkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bunkTitleTv == null) {
        break missingId;
      }

      id = R.id.bunk_unit_tv;
      TextView bunkUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (bunkUnitTv == null) {
        break missingId;
      }

      id = R.id.business_input;
      EditText businessInput = ViewBindings.findChildViewById(rootView, id);
      if (businessInput == null) {
        break missingId;
      }

      id = R.id.business_layout;
      ConstraintLayout businessLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessLayout == null) {
        break missingId;
      }

      id = R.id.business_title_tv;
      TextView businessTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (businessTitleTv == null) {
        break missingId;
      }

      id = R.id.business_unit_tv;
      TextView businessUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (businessUnitTv == null) {
        break missingId;
      }

      id = R.id.icon_title_tv;
      TextView iconTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleTv == null) {
        break missingId;
      }

      id = R.id.peak_price_layout;
      ConstraintLayout peakPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (peakPriceLayout == null) {
        break missingId;
      }

      id = R.id.required_tv;
      TextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      id = R.id.reserve_price_layout;
      ConstraintLayout reservePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservePriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise ClassCastException is
      // thrown, and only after all fifteen lookups have succeeded.
      return new AssessItemWeightProviderLayoutBinding((ConstraintLayout) rootView, bunkInput,
          bunkInputLayout, bunkLayout, bunkTitleLayout, bunkTitleTv, bunkUnitTv, businessInput,
          businessLayout, businessTitleTv, businessUnitTv, iconTitleTv, peakPriceLayout, requiredTv,
          reservePriceLayout, tvTitle);
    }
    // Example: if the first nine IDs resolve and business_unit_tv does not, id holds
    // R.id.business_unit_tv. The message ends with that entry name even when later views such as
    // peak_price_layout are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
