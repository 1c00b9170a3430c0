/*
 * Gives typed access to the views of ui_item_customer_relevance_service_bunk_layout: title,
 * address and status texts, a selection image, a nested ConstraintLayout cl_belong_shop and the
 * tv_belong_shop text. inflate builds the tree and hands its root to bind, which checks six ids in
 * order and constructs the holder only after every lookup succeeds. Otherwise bind throws, naming
 * the first absent id.
 */
package com.rendazo.android.saas.common.databinding;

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

import com.rendazo.android.saas.common.R;

public final class UiItemCustomerRelevanceServiceBunkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  /**
   * A second ConstraintLayout inside the row, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clBelongShop;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvBelongShop;

  private UiItemCustomerRelevanceServiceBunkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull ConstraintLayout clBelongShop,
      @NonNull ImageView selectImg, @NonNull TextView statusTv, @NonNull TextView titleTv,
      @NonNull TextView tvBelongShop) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.clBelongShop = clBelongShop;
    this.selectImg = selectImg;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.tvBelongShop = tvBelongShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemCustomerRelevanceServiceBunkLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemCustomerRelevanceServiceBunkLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater, while the parent still shapes the root's
    // layout params. With attachToParent true the addView below runs, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_item_customer_relevance_service_bunk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemCustomerRelevanceServiceBunkLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups follow the field order. For example, a row missing only tv_belong_shop passes the
    // first five checks, leaves id as R.id.tv_belong_shop and throws with that name, while a row
    // missing cl_belong_shop stops at the second check.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.cl_belong_shop;
      // Assigning the result to a ConstraintLayout casts the found view, so a view with this id of
      // another type throws ClassCastException instead.
      ConstraintLayout clBelongShop = ViewBindings.findChildViewById(rootView, id);
      if (clBelongShop == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_belong_shop;
      TextView tvBelongShop = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongShop == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout.
      return new UiItemCustomerRelevanceServiceBunkLayoutBinding((ConstraintLayout) rootView,
          addressTv, clBelongShop, selectImg, statusTv, titleTv, tvBelongShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
