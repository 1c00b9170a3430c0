/*
 * Gives typed access to the views of the ui_item_screen_mudule_multi_bunk_layout resource: two
 * text views, an inner ConstraintLayout, a RecyclerView and an ImageView. Both inflate overloads
 * build the view tree and pass its root to bind. Callers can also use bind directly on a tree that
 * already exists. bind finds each child by ID and hands them to the private constructor, so every
 * instance starts with all five fields filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiItemScreenMuduleMultiBunkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final ConstraintLayout chooseLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView titleTv;

  private UiItemScreenMuduleMultiBunkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaTv, @NonNull ConstraintLayout chooseLayout,
      @NonNull RecyclerView recycleView, @NonNull ImageView rightImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.chooseLayout = chooseLayout;
    this.recycleView = recycleView;
    this.rightImg = rightImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenMuduleMultiBunkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies LayoutParams for the root, so the caller must add
    // the returned root to a parent and give it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMuduleMultiBunkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent shape the root's LayoutParams. Adding
    // the view separately means bind always receives the layout's own root. When attachToParent is
    // true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_multi_bunk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMuduleMultiBunkLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the view that was not found.
    int id;
    // Each step stores its ID in id before searching, so the first absent view is the one
    // reported. If both recycle_view and title_tv were missing, the message would name
    // recycle_view.
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.choose_layout;
      ConstraintLayout chooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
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

      // The cast runs only after all five lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not the missing-ID message.
      return new UiItemScreenMuduleMultiBunkLayoutBinding((ConstraintLayout) rootView, areaTv,
          chooseLayout, recycleView, rightImg, titleTv);
    }
    // getResourceName turns the integer ID into the "package:id/entry" form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
