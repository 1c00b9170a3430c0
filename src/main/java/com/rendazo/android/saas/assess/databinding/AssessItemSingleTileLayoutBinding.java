/*
 * Binds the assess_item_single_tile_layout resource: a root ConstraintLayout holding a
 * RecyclerView and two TextViews. inflate hands the new view to bind, which resolves all three
 * children or throws, so a returned binding never has a missing view. The binding does not
 * configure the RecyclerView; callers set its adapter and layout manager themselves.
 */
package com.rendazo.android.saas.assess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.assess.R;

public final class AssessItemSingleTileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecyclerView, so a view with the recycle_view ID but another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView requiredTv;

  @NonNull
  public final TextView tvTitle;

  private AssessItemSingleTileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull TextView requiredTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.requiredTv = requiredTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessItemSingleTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params. When attachToParent is true, addView attaches the
   * root afterwards.
   */
  @NonNull
  public static AssessItemSingleTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assess_item_single_tile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessItemSingleTileLayoutBinding bind(@NonNull View rootView) {
    // The order of lookups decides which ID the error names. Example: with recycle_view present
    // and both text views missing, the message names required_tv and not tv_title.
    int id;
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.required_tv;
      TextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AssessItemSingleTileLayoutBinding((ConstraintLayout) rootView, recycleView,
          requiredTv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
