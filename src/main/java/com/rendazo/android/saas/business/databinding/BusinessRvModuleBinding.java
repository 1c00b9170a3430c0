/*
 * Binds the business_rv_module layout, a ConstraintLayout holding one icon ImageView and one name
 * TextView. The inflate overloads inflate that layout and pass it to bind, which looks up both ids
 * and throws if either is missing, so callers get either a complete binding or an exception.
 */
package com.rendazo.android.saas.business.databinding;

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

import com.rendazo.android.saas.business.R;

public final class BusinessRvModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after both views have been found.
   */
  private BusinessRvModuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root has no container layout params and stays detached.
   */
  @NonNull
  public static BusinessRvModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessRvModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflate time; attaching to the parent, if requested, happens
    // through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.business_rv_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is img_icon, then tv_name. If img_icon is absent, the error reports img_icon
   * and tv_name is never looked up.
   */
  @NonNull
  public static BusinessRvModuleBinding bind(@NonNull View rootView) {
    // On leaving the labeled block, id holds the view id that was not found.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BusinessRvModuleBinding((ConstraintLayout) rootView, imgIcon, tvName);
    }
    // Replaces the integer id with its resource name so the failure points at the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
