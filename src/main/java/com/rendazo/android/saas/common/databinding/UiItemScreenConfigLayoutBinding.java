/*
 * Wraps an inflated ui_item_screen_config_layout tree and exposes its root ConstraintLayout, two
 * ImageViews and a TextView as final fields. The inflate overloads inflate the layout and hand the
 * root to bind, and bind may also be used on a view inflated elsewhere. bind resolves drag_img,
 * name_tv and switch_img in that order and constructs the binding only if all three exist.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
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

public final class UiItemScreenConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView switchImg;

  private UiItemScreenConfigLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dragImg, @NonNull TextView nameTv, @NonNull ImageView switchImg) {
    this.rootView = rootView;
    this.dragImg = dragImg;
    this.nameTv = nameTv;
    this.switchImg = switchImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching is requested, so attachment happens
    // only once, through addView. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ui_item_screen_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenConfigLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID for the error message below.
    int id;
    missingId: {
      id = R.id.drag_img;
      // Each lookup covers rootView's descendants only. A null result skips the remaining lookups
      // and jumps past the return.
      ImageView dragImg = ViewBindings.findChildViewById(rootView, id);
      if (dragImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.switch_img;
      ImageView switchImg = ViewBindings.findChildViewById(rootView, id);
      if (switchImg == null) {
        break missingId;
      }

      // All three views are non-null here, and the root cast throws ClassCastException if the
      // layout's root is some other view type.
      return new UiItemScreenConfigLayoutBinding((ConstraintLayout) rootView, dragImg, nameTv,
          switchImg);
    }
    // id still holds the ID whose lookup failed. If name_tv is absent, the thrown message names
    // name_tv, not switch_img, because the later lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
