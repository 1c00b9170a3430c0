/*
 * Turns the collect_layout_inspection_point_not_collect layout into a typed holder whose root is a
 * ConstraintLayout and whose one child reference is a RecyclerView. Both inflate overloads end in
 * bind. bind finds the child by id and throws if it is absent, so a returned instance always holds
 * a non-null list view.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectLayoutInspectionPointNotCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already found the child.
   */
  private CollectLayoutInspectionPointNotCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectLayoutInspectionPointNotCollectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLayoutInspectionPointNotCollectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. Passing parent still lets the root's layout params match that container.
    View root = inflater.inflate(R.layout.collect_layout_inspection_point_not_collect, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLayoutInspectionPointNotCollectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CollectLayoutInspectionPointNotCollectBinding((ConstraintLayout) rootView,
          recyclerView);
    }
    // Reached only by break. For example, without a recyclerView child the message ends in the
    // full resource name of the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
