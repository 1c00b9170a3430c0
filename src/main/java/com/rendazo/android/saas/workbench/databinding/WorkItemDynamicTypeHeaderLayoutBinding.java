/*
 * Binds an inflated work_item_dynamic_type_header_layout to its ConstraintLayout root and the
 * single header TextView. The inflate overloads inflate the layout and call bind, which throws
 * NullPointerException naming header_name_tv when that child is absent.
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

public final class WorkItemDynamicTypeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerNameTv;

  private WorkItemDynamicTypeHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerNameTv) {
    this.rootView = rootView;
    this.headerNameTv = headerNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemDynamicTypeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemDynamicTypeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; only the addView below does, and attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.work_item_dynamic_type_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemDynamicTypeHeaderLayoutBinding bind(@NonNull View rootView) {
    // Only the views below rootView are searched, so an id set on the root itself would not count.
    int id = R.id.header_name_tv;
    TextView headerNameTv = ViewBindings.findChildViewById(rootView, id);
    if (headerNameTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast after the lookup, so a non-ConstraintLayout root fails with
    // ClassCastException only once the header child has been found.
    return new WorkItemDynamicTypeHeaderLayoutBinding((ConstraintLayout) rootView, headerNameTv);
  }
}
