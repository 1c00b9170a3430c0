/*
 * Binds the second-level row of the three-level layout set. Its root is a LinearLayoutCompat
 * holding an arrow image, a check image and its container, a select container and a title. bind
 * looks up five children in a fixed order and stops at the first that is absent. The sixth field,
 * layout2, is not looked up at all; it is the root itself. Inflate and bind end in the same
 * checks, so every public field of a built holder is non-null.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiItemThreeLevelsSecondLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final ConstraintLayout checkLayout;

  /**
   * Holds the same object as rootView, so layout2 and getRoot return one view, and changes made
   * through either affect the other.
   */
  @NonNull
  public final LinearLayoutCompat layout2;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView titleTv;

  private UiItemThreeLevelsSecondLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView arrowImg, @NonNull ImageView checkImg,
      @NonNull ConstraintLayout checkLayout, @NonNull LinearLayoutCompat layout2,
      @NonNull ConstraintLayout selectLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.checkImg = checkImg;
    this.checkLayout = checkLayout;
    this.layout2 = layout2;
    this.selectLayout = selectLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemThreeLevelsSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemThreeLevelsSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Attaching, when asked, happens in the next step through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_item_three_levels_second_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemThreeLevelsSecondLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.check_layout;
      ConstraintLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root. This cast runs before the remaining lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      LinearLayoutCompat layout2 = (LinearLayoutCompat) rootView;

      id = R.id.select_layout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new UiItemThreeLevelsSecondLayoutBinding((LinearLayoutCompat) rootView, arrowImg,
          checkImg, checkLayout, layout2, selectLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
