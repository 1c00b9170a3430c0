/*
 * Binds ui_item_relevance_layout, giving typed access to its address, distance and title texts and
 * a selection image under a ConstraintLayout root. It uses the same ids as
 * UiItemRelevanceBunkLayoutBinding except status_tv, which this layout is not required to contain.
 * inflate creates and optionally attaches the tree, then bind resolves the four children in order.
 * bind throws on the first one missing.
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

public final class UiItemRelevanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView distanceValueTv;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView titleTv;

  private UiItemRelevanceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView distanceValueTv, @NonNull ImageView selectImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.distanceValueTv = distanceValueTv;
    this.selectImg = selectImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemRelevanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemRelevanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only, and addView below attaches by hand. A null parent with
    // attachToParent true makes that call throw a NullPointerException.
    View root = inflater.inflate(R.layout.ui_item_relevance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemRelevanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is address_tv, distance_value_tv, select_img, title_tv. If address_tv is present
    // but distance_value_tv is missing, the break leaves id on distance_value_tv, and the last two
    // are skipped.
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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, with the root cast to ConstraintLayout, which
      // fails with ClassCastException for any other root type.
      return new UiItemRelevanceLayoutBinding((ConstraintLayout) rootView, addressTv,
          distanceValueTv, selectImg, titleTv);
    }
    // The resource name of the id left by the failed lookup makes the message point at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
