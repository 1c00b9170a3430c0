/*
 * Wraps the ui_item_assess_bunk_layout layout so callers reach its text lines, distance label,
 * selection image and divider view through final fields instead of repeated id lookups. Inflation
 * goes through the three-argument inflate, which inflates with the parent only for layout params
 * and then hands the root to bind. bind resolves the five child ids in a fixed order and returns
 * the holder only when every one is found.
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

public final class UiItemAssessBunkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewLine;

  private UiItemAssessBunkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView distanceTv, @NonNull ImageView selectImg,
      @NonNull TextView titleTv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.distanceTv = distanceTv;
    this.selectImg = selectImg;
    this.titleTv = titleTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemAssessBunkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemAssessBunkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with attachToParent true it is added by
    // addView, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_item_assess_bunk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemAssessBunkLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the throw, so
    // lookups stop at the first missing view. For example, if address_tv is found but distance_tv
    // is not, id still holds R.id.distance_tv, and the message ends with its resource name, of the
    // form package:id/distance_tv.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new UiItemAssessBunkLayoutBinding((ConstraintLayout) rootView, addressTv, distanceTv,
          selectImg, titleTv, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
