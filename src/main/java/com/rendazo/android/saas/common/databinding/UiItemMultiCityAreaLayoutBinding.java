/*
 * Binds ui_item_multi_city_area_layout, holding its root ConstraintLayout, a delete image and a
 * name text. inflate either leaves the new tree detached or adds it to the given parent, then
 * passes it to bind. bind finds both children by id and fails fast if either is absent. Each
 * instance is immutable once built.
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

public final class UiItemMultiCityAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delImg;

  @NonNull
  public final TextView nameTv;

  private UiItemMultiCityAreaLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static UiItemMultiCityAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemMultiCityAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true, parent must not be
    // null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.ui_item_multi_city_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemMultiCityAreaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so the break that exits here leaves it naming the
    // missing view. If name_tv alone is absent, the message names name_tv.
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

      // Reached only when both lookups succeed. The cast requires the layout's top element to be a
      // ConstraintLayout.
      return new UiItemMultiCityAreaLayoutBinding((ConstraintLayout) rootView, delImg, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
