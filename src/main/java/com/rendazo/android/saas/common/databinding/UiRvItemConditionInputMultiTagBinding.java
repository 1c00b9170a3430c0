/*
 * Binds the ui_rv_item_condition_input_multi_tag layout. inflate builds the tree and gives its
 * root to bind, which reuses the root as clRoot and finds the delete image and the name text by
 * ID. All fields are final, and getRoot and clRoot return the same ConstraintLayout. A missing ID
 * stops bind with an exception naming that ID.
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

public final class UiRvItemConditionInputMultiTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvName;

  private UiRvItemConditionInputMultiTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRvItemConditionInputMultiTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRvItemConditionInputMultiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters, while attaching is done by addView below. That step
    // requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.ui_rv_item_condition_input_multi_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRvItemConditionInputMultiTagBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // clRoot is the root itself, so it needs no lookup. The cast runs first, so a root of the
      // wrong type throws ClassCastException before any ID is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // iv_delete is checked before tv_name. If both are absent, the error names iv_delete.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root object is passed twice: once as the root and once as clRoot.
      return new UiRvItemConditionInputMultiTagBinding((ConstraintLayout) rootView, clRoot,
          ivDelete, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
