/*
 * Wraps an inflated ui_item_screen_mudule_city_area_layout tree and exposes its root
 * ConstraintLayout, two TextViews, a nested ConstraintLayout and an ImageView as final fields. The
 * inflate overloads inflate the layout and delegate to bind. bind resolves area_tv, back_layout,
 * right_img and title_tv in that order among the root's descendants. If any lookup returns null,
 * it stops and throws a NullPointerException carrying that ID's resource name.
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

public final class UiItemScreenMuduleCityAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaTv;

  /**
   * A ConstraintLayout found below the root, separate from the rootView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView titleTv;

  private UiItemScreenMuduleCityAreaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaTv, @NonNull ConstraintLayout backLayout, @NonNull ImageView rightImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.backLayout = backLayout;
    this.rightImg = rightImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenMuduleCityAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMuduleCityAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent, so
    // bind always receives this layout's root.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_city_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMuduleCityAreaLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID for the error message below.
    int id;
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.back_layout;
      // findChildViewById never matches rootView itself, so back_layout must be a descendant of
      // the root, not the root.
      ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new UiItemScreenMuduleCityAreaLayoutBinding((ConstraintLayout) rootView, areaTv,
          backLayout, rightImg, titleTv);
    }
    // Reached only by a break, with id set to the failing lookup. For example, a layout lacking
    // right_img yields a message naming right_img even if title_tv is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
