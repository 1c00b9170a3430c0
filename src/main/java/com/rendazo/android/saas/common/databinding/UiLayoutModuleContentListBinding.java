/*
 * Binds the module content list layout. It inflates ui_layout_module_content_list and finds its
 * one required child, the recycle_view RecyclerView, under a ConstraintLayout root. Both inflate
 * overloads end in bind, so a holder exists only when that child was found. A layout lacking it
 * fails at once with a NullPointerException naming the id.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiLayoutModuleContentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  private UiLayoutModuleContentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutModuleContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form builds a detached tree with no parent, so the root gets no layout
    // params from a container, and callers must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutModuleContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_layout_module_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutModuleContentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing recycle_view is reported
      // first, even if the root type is wrong.
      return new UiLayoutModuleContentListBinding((ConstraintLayout) rootView, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
