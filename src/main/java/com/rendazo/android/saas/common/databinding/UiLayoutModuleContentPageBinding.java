/*
 * Binds the module content page layout under a ConstraintLayout root. It finds an area TextView,
 * area_tv, and a right-side image, right_img, by id, and also keeps backLayout, which is the root
 * itself. bind checks area_tv, casts the root for backLayout, then checks right_img, so a missing
 * area_tv is reported before a wrong root type could surface. Inflate and bind share this path,
 * and a returned holder has every field set.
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

public final class UiLayoutModuleContentPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaTv;

  /**
   * The same object as rootView, so a listener or visibility set on backLayout applies to the
   * whole tree that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final ImageView rightImg;

  private UiLayoutModuleContentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaTv, @NonNull ConstraintLayout backLayout,
      @NonNull ImageView rightImg) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.backLayout = backLayout;
    this.rightImg = rightImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutModuleContentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutModuleContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_layout_module_content_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutModuleContentPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      ConstraintLayout backLayout = (ConstraintLayout) rootView;

      // If right_img is absent, id already holds R.id.right_img, so the message names right_img
      // even though area_tv was found.
      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      return new UiLayoutModuleContentPageBinding((ConstraintLayout) rootView, areaTv, backLayout,
          rightImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
