/*
 * Binds the third-level row of the three-level layout set under a LinearLayoutCompat root. Unlike
 * the second-level row, it has no arrow image and no field that aliases the root. It therefore
 * checks four children: check_img, check_layout, select_layout and title_tv. Inflate creates the
 * tree from ui_item_three_levels_third_layout and passes it to bind. bind either returns a holder
 * with every field set or throws, naming the first missing id.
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

public final class UiItemThreeLevelsThirdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView titleTv;

  private UiItemThreeLevelsThirdLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView checkImg, @NonNull ConstraintLayout checkLayout,
      @NonNull ConstraintLayout selectLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.checkLayout = checkLayout;
    this.selectLayout = selectLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemThreeLevelsThirdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemThreeLevelsThirdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_item_three_levels_third_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemThreeLevelsThirdLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order check_img, check_layout, select_layout, title_tv. If both
      // check_img and title_tv are absent, only check_img is reported, because the block is left
      // at the first failure.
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

      // The root cast happens only after all four lookups succeed. A missing child is therefore
      // reported before a wrong root type could surface as ClassCastException.
      return new UiItemThreeLevelsThirdLayoutBinding((LinearLayoutCompat) rootView, checkImg,
          checkLayout, selectLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
