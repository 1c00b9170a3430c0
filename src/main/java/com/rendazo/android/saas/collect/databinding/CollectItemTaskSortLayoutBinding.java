/*
 * Binds the collect_item_task_sort_layout resource, exposing its ConstraintLayout root and a
 * single text view, value_tv. inflate creates the tree and passes it to bind. bind resolves the
 * text view once and throws with its resource name if the layout lacks it.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectItemTaskSortLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView valueTv;

  private CollectItemTaskSortLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemTaskSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a container
    // until some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemTaskSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done by hand below, so the view
    // handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.collect_item_task_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemTaskSortLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the layout's root element is not a
      // ConstraintLayout, even when value_tv was found.
      return new CollectItemTaskSortLayoutBinding((ConstraintLayout) rootView, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
