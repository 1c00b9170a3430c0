/*
 * Gives typed access to the ui_item_screen_mudule_personnel_item_layout resource: a close image, a
 * value text view, and the root ConstraintLayout, which is also exposed as layout2. inflate
 * creates the tree and hands its root to bind. bind looks up the two children by ID, reuses the
 * root for layout2, and only then constructs the binding.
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

public final class UiItemScreenMudulePersonnelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView valueTv;

  private UiItemScreenMudulePersonnelItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImg, @NonNull ConstraintLayout layout2, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.layout2 = layout2;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenMudulePersonnelItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root receives no LayoutParams from a container, and the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMudulePersonnelItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind sees the layout root itself. Passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_personnel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMudulePersonnelItemLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the view that was not found.
    int id;
    // close_img is searched first, so when both children are missing, the reported ID is
    // close_img.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // layout2 is the root view itself, so it is cast rather than searched for. As a result,
      // layout2 and getRoot() return the same object. A root of another type throws
      // ClassCastException here, before value_tv is checked.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new UiItemScreenMudulePersonnelItemLayoutBinding((ConstraintLayout) rootView, closeImg,
          layout2, valueTv);
    }
    // The resource name of the missing ID is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
