/*
 * Binds ui_item_multi_bunk_layout, keeping its ConstraintLayout root plus a delete image and a
 * name text as final fields. The one-argument inflate passes a null parent. The three-argument
 * inflate builds the view against the parent and attaches it by hand. Both hand the root to bind,
 * which looks up the two children and throws if either is absent.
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

public final class UiItemMultiBunkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delImg;

  @NonNull
  public final TextView nameTv;

  private UiItemMultiBunkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delImg, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemMultiBunkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemMultiBunkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately lets the parent
    // supply layout params even when the caller leaves the view unattached.
    View root = inflater.inflate(R.layout.ui_item_multi_bunk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemMultiBunkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // del_img is searched first, so if both children are missing the message names del_img, and
    // name_tv is searched only after del_img is found.
    missingId: {
      id = R.id.del_img;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new UiItemMultiBunkLayoutBinding((ConstraintLayout) rootView, delImg, nameTv);
    }
    // Only a missing child reaches this line. The thrown NullPointerException carries the resource
    // name of that id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
