/*
 * Binds ui_dialog_item_cascade_sceond_layout. bind requires an ImageView check_img and a TextView
 * title_tv under a ConstraintLayout root and stores them in final fields; it checks them in that
 * order, and the first one missing aborts with its resource name.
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

public final class UiDialogItemCascadeSceondLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView titleTv;

  /**
   * Private: instances come only from bind, so checkImg and titleTv are never null.
   */
  private UiDialogItemCascadeSceondLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogItemCascadeSceondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogItemCascadeSceondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_dialog_item_cascade_sceond_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogItemCascadeSceondLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: a layout that has title_tv but lacks check_img breaks out at the first check with
    // id set to R.id.check_img, and title_tv is never looked up.
    missingId: {
      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new UiDialogItemCascadeSceondLayoutBinding((ConstraintLayout) rootView, checkImg,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
