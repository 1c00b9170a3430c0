/*
 * Gives typed access to the ui_item_screen_mudule_mutil_pull_down_layout resource, exposing only
 * its RecyclerView and title text view. inflate builds the tree and delegates to bind, which
 * resolves both children by ID before creating the binding. The root must be a ConstraintLayout.
 */
package com.rendazo.android.saas.common.databinding;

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

import com.rendazo.android.saas.common.R;

public final class UiItemScreenMuduleMutilPullDownLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView titleTv;

  private UiItemScreenMuduleMutilPullDownLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenMuduleMutilPullDownLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMuduleMutilPullDownLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_mutil_pull_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMuduleMutilPullDownLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the view that was not found.
    int id;
    // recycle_view is checked before title_tv, so if both are absent, the exception names
    // recycle_view.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a non-ConstraintLayout root with both children
      // present ends in ClassCastException.
      return new UiItemScreenMuduleMutilPullDownLayoutBinding((ConstraintLayout) rootView,
          recycleView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
