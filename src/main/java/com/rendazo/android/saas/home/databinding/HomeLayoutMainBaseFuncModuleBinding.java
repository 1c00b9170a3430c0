/*
 * Wraps an inflated module layout of a title text and a RecyclerView, keeping references to both
 * and to the ConstraintLayout root. inflate produces the view and passes it to bind. bind looks up
 * the list before the title, and the first absent view ends binding with a NullPointerException
 * naming its resource.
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
 * A view binding over {@code home_layout_main_base_func_module.xml}.
 */
public final class HomeLayoutMainBaseFuncModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvBf;

  @NonNull
  public final TextView tvBfTitle;

  /**
   * Stores the given views as they are; bind calls this only after every lookup has returned
   * non-null.
   */
  private HomeLayoutMainBaseFuncModuleBinding(@NonNull ConstraintLayout root,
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
  public static HomeLayoutMainBaseFuncModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMainBaseFuncModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build the root's layout params
    // for it. addView below does any attaching, and a null parent there would throw.
    View root = inflater.inflate(R.layout.home_layout_main_base_func_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutMainBaseFuncModuleBinding bind(@NonNull View rootView) {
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException once both
      // lookups have passed.
      return new HomeLayoutMainBaseFuncModuleBinding((ConstraintLayout) rootView, rvBf, tvBfTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
