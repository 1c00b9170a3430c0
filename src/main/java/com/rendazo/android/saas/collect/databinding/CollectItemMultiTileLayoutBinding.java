/*
 * Binds the collect_item_multi_tile_layout resource to typed fields: the ConstraintLayout root, a
 * nested ConstraintLayout, an image view and a text view. inflate builds the tree detached,
 * optionally adds it to the given parent, and then calls bind. bind resolves the three children in
 * a fixed order and fails with the first absent id.
 */
package com.rendazo.android.saas.collect.databinding;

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

import com.rendazo.android.saas.collect.R;

public final class CollectItemMultiTileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child found by id under the root, separate from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView titleTv;

  private CollectItemMultiTileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLayout, @NonNull ImageView iconImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.conLayout = conLayout;
    this.iconImg = iconImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemMultiTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemMultiTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent shape the layout parameters. Adding the
    // view afterwards keeps the returned root equal to the inflated view, which bind then
    // searches.
    View root = inflater.inflate(R.layout.collect_item_multi_tile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemMultiTileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.con_layout;
      ConstraintLayout conLayout = ViewBindings.findChildViewById(rootView, id);
      if (conLayout == null) {
        break missingId;
      }

      // Lookups run in the order con_layout, icon_img, title_tv. If both icon_img and title_tv are
      // absent, only icon_img is named in the exception.
      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, and only after all
      // three children were found.
      return new CollectItemMultiTileLayoutBinding((ConstraintLayout) rootView, conLayout, iconImg,
          titleTv);
    }
    // The id holds whichever lookup broke out of the block, so the resource name in the message
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
