/*
 * Gives typed access to ui_item_company_layout, a ConstraintLayout row with a right-arrow image
 * and a title text. inflate creates the row and delegates to bind, which looks up arrow_right_img
 * and then tv_title, and throws NullPointerException naming whichever is missing first.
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

public final class UiItemCompanyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRightImg;

  @NonNull
  public final TextView tvTitle;

  private UiItemCompanyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRightImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arrowRightImg = arrowRightImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, so adding it to a container uses
    // the inflated view itself.
    return rootView;
  }

  @NonNull
  public static UiItemCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done with
    // parent.addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.ui_item_company_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemCompanyLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow_right_img;
      ImageView arrowRightImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightImg == null) {
        break missingId;
      }

      // This point is reached only once arrow_right_img was found. If both views were absent, the
      // message would name arrow_right_img, since id is reassigned only after the previous lookup
      // succeeds.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UiItemCompanyLayoutBinding((ConstraintLayout) rootView, arrowRightImg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
