/*
 * Binds ui_item_customer_relevance_inspect, a ConstraintLayout row with title, address, status and
 * distance texts and a selection image. Callers either inflate a new row, optionally attaching it,
 * or bind an existing root. Both paths run bind, which looks up five ids in a fixed order and
 * returns a holder only when all are present.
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

public final class UiItemCustomerRelevanceInspectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView distanceValueTv;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  private UiItemCustomerRelevanceInspectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView distanceValueTv,
      @NonNull ImageView selectImg, @NonNull TextView statusTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.distanceValueTv = distanceValueTv;
    this.selectImg = selectImg;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemCustomerRelevanceInspectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemCustomerRelevanceInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_item_customer_relevance_inspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemCustomerRelevanceInspectBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each id is stored before its lookup, and a failed check leaves the labeled block at once.
    // For example, with status_tv absent, address_tv, distance_value_tv and select_img are found,
    // id ends as R.id.status_tv, and title_tv is not searched. The message then reads Missing
    // required view with ID: followed by status_tv's full resource name.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.distance_value_tv;
      TextView distanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceValueTv == null) {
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

      return new UiItemCustomerRelevanceInspectBinding((ConstraintLayout) rootView, addressTv,
          distanceValueTv, selectImg, statusTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
