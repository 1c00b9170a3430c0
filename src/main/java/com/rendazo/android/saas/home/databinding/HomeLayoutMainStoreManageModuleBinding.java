/*
 * Wraps an inflated store-management module layout with a title text and a RecyclerView, using the
 * same view IDs as the base-function module binding. inflate creates the view and hands its root
 * to bind, which finds the list and then the title. If either is absent, binding ends with a
 * NullPointerException carrying that ID's resource name.
 */
package com.rendazo.android.saas.home.databinding;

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

import com.rendazo.android.saas.home.R;

/**
 * A view binding over {@code home_layout_main_store_manage_module.xml}.
 */
public final class HomeLayoutMainStoreManageModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvBf;

  @NonNull
  public final TextView tvBfTitle;

  private HomeLayoutMainStoreManageModuleBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvBf, @NonNull TextView tvBfTitle) {
    this.root = root;
    this.rvBf = rvBf;
    this.tvBfTitle = tvBfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeLayoutMainStoreManageModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMainStoreManageModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added with
    // parent.addView instead of through the inflater.
    View root = inflater.inflate(R.layout.home_layout_main_store_manage_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup skips rootView itself and searches only its descendants, so the root must be a
   * ConstraintLayout that holds both IDs below it.
   */
  @NonNull
  public static HomeLayoutMainStoreManageModuleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_bf;
      RecyclerView rvBf = ViewBindings.findChildViewById(rootView, id);
      if (rvBf == null) {
        break missingId;
      }

      id = R.id.tv_bf_title;
      TextView tvBfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBfTitle == null) {
        break missingId;
      }

      return new HomeLayoutMainStoreManageModuleBinding((ConstraintLayout) rootView, rvBf,
          tvBfTitle);
    }
    // Example: if rv_bf is missing, the first break leaves id at R.id.rv_bf, and tv_bf_title is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
