/*
 * Binds an inflated work_item_dynamic_type_content_layout: the ConstraintLayout root, the same
 * root again as layout_2, and one TextView. bind is the single place instances are made; the
 * inflate overloads inflate the layout and pass its root there.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.workbench.R;

public final class WorkItemDynamicTypeContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView valueTv;

  private WorkItemDynamicTypeContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemDynamicTypeContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemDynamicTypeContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_item_dynamic_type_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemDynamicTypeContentLayoutBinding bind(@NonNull View rootView) {
    // layout_2 names the root itself, not a child, so it needs no lookup and can never be missing;
    // a non-ConstraintLayout root throws ClassCastException here first.
    ConstraintLayout layout_2 = (ConstraintLayout) rootView;

    // With a single required child there is no labeled block; the failure path sits inline and
    // names value_tv directly.
    int id = R.id.value_tv;
    TextView valueTv = ViewBindings.findChildViewById(rootView, id);
    if (valueTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView and layout_2 are the same object, so changes through either field affect one view.
    return new WorkItemDynamicTypeContentLayoutBinding((ConstraintLayout) rootView, layout_2,
        valueTv);
  }
}
