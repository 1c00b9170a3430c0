/*
 * Binds the assess_item_price_interval_provider_layout tree. It exposes the root ConstraintLayout,
 * two EditText inputs each with its own ConstraintLayout, and four TextViews. The inflate
 * overloads create the tree from the layout resource, attach it to a parent only on request, and
 * then call bind. bind runs eight ID lookups in a fixed order. It returns a fully populated
 * instance only if all succeed; otherwise it throws a NullPointerException naming the first absent
 * ID. The input fields and their containers are separate references, so code can change a
 * container's state without searching for the EditText inside it.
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

public final class AssessItemPriceIntervalProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The EditText for the peak price. Its container is held separately in peakPriceLayout.
   */
  @NonNull
  public final EditText peakPriceInput;

  @NonNull
  public final ConstraintLayout peakPriceLayout;

  @NonNull
  public final TextView requiredTv;

  /**
   * The EditText for the reserve price. Its container is held separately in reservePriceLayout.
   */
  @NonNull
  public final EditText reservePriceInput;

  @NonNull
  public final ConstraintLayout reservePriceLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private AssessItemPriceIntervalProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText peakPriceInput, @NonNull ConstraintLayout peakPriceLayout,
      @NonNull TextView requiredTv, @NonNull EditText reservePriceInput,
      @NonNull ConstraintLayout reservePriceLayout, @NonNull TextView tv,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.peakPriceInput = peakPriceInput;
    this.peakPriceLayout = peakPriceLayout;
    this.requiredTv = requiredTv;
    this.reservePriceInput = reservePriceInput;
    this.reservePriceLayout = reservePriceLayout;
    this.tv = tv;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessItemPriceIntervalProviderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessItemPriceIntervalProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params because attachToRoot is false. Attaching happens
    // in the branch below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.assess_item_price_interval_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessItemPriceIntervalProviderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every search is preceded by an assignment to id, so at a break id holds the first failing
    // ID. The searches run in the order written, so if reserve_price_input and tv_unit were both
    // absent, the exception would name reserve_price_input and tv_unit would never be searched.
    missingId: {
      id = R.id.peak_price_input;
      EditText peakPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (peakPriceInput == null) {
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

      id = R.id.reserve_price_input;
      EditText reservePriceInput = ViewBindings.findChildViewById(rootView, id);
      if (reservePriceInput == null) {
        break missingId;
      }

      id = R.id.reserve_price_layout;
      ConstraintLayout reservePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservePriceLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast requires the root itself to
      // be a ConstraintLayout and otherwise throws ClassCastException.
      return new AssessItemPriceIntervalProviderLayoutBinding((ConstraintLayout) rootView,
          peakPriceInput, peakPriceLayout, requiredTv, reservePriceInput, reservePriceLayout, tv,
          tvTitle, tvUnit);
    }
    // The resource name replaces the raw integer ID in the message. It is only looked up on this
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
