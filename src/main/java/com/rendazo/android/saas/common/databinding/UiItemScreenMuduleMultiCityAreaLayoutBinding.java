/*
 * Gives typed access to the views of the ui_item_screen_mudule_multi_city_area_layout resource:
 * two text views, a ConstraintLayout stored as backLayout, a RecyclerView and an ImageView. Both
 * inflate overloads create the tree and pass its root to bind. Callers can also use bind on an
 * existing tree. bind locates every child by ID before calling the private constructor, so no
 * instance ever holds a partial set of views.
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

public final class UiItemScreenMuduleMultiCityAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView titleTv;

  private UiItemScreenMuduleMultiCityAreaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaTv, @NonNull ConstraintLayout backLayout,
      @NonNull RecyclerView recycleView, @NonNull ImageView rightImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.backLayout = backLayout;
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
  public static UiItemScreenMuduleMultiCityAreaLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMuduleMultiCityAreaLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent,
    // which is what bind expects. The optional add happens next and requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_multi_city_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMuduleMultiCityAreaLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the view that was not found.
    int id;
    // The lookups run in a fixed order, and id is updated before each one. After a break, id names
    // the first view that could not be found. For example, a tree lacking only right_img reports
    // right_img even though title_tv is checked after it.
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.back_layout;
      ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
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

      // The root is cast only once every child has been found. A wrong root type surfaces here as
      // ClassCastException.
      return new UiItemScreenMuduleMultiCityAreaLayoutBinding((ConstraintLayout) rootView, areaTv,
          backLayout, recycleView, rightImg, titleTv);
    }
    // The ID is resolved to its resource name so the exception text identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
