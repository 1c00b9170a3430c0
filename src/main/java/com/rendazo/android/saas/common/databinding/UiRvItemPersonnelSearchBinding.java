/*
 * Wraps the personnel search list item so callers get its root container, a selection image, a
 * department text and a name text as typed fields. Both inflate overloads build the view tree and
 * pass it to bind, which casts the root, resolves the three children in order, and stops at the
 * first missing one. bind can also take a view inflated elsewhere.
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

/**
 * Instances exist only through bind, which checks each child first, so all fields are non-null.
 */
public final class UiRvItemPersonnelSearchBinding implements ViewBinding {
  /**
   * The same object as clRoot; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivSearchSelected;

  @NonNull
  public final TextView tvDep;

  @NonNull
  public final TextView tvPersonnelName;

  private UiRvItemPersonnelSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivSearchSelected,
      @NonNull TextView tvDep, @NonNull TextView tvPersonnelName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivSearchSelected = ivSearchSelected;
    this.tvDep = tvDep;
    this.tvPersonnelName = tvPersonnelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRvItemPersonnelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRvItemPersonnelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent serves only to build layout parameters.
    View root = inflater.inflate(R.layout.ui_rv_item_personnel_search, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRvItemPersonnelSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root is cast up front to serve as clRoot, so a root of another type fails before any
      // lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Checked in the order iv_search_selected, tv_dep, tv_personnel_name; with several missing,
      // the earliest in this order is reported.
      id = R.id.iv_search_selected;
      ImageView ivSearchSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchSelected == null) {
        break missingId;
      }

      id = R.id.tv_dep;
      TextView tvDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tv_personnel_name;
      TextView tvPersonnelName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonnelName == null) {
        break missingId;
      }

      return new UiRvItemPersonnelSearchBinding((ConstraintLayout) rootView, clRoot,
          ivSearchSelected, tvDep, tvPersonnelName);
    }
    // Resolves the failing ID to package:id/name text, for example one ending in id/tv_dep, for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
