/*
 * Binds the assess_item_page_provider_layout tree, keeping its root ConstraintLayout, an inner
 * ConstraintLayout, an ImageView and three TextViews in final fields. Inflation and binding are
 * split: inflate creates the views and optionally attaches them, and bind locates each required
 * descendant by ID. bind checks five IDs in a fixed sequence and stops at the first one it cannot
 * find, reporting that ID's resource name in a NullPointerException. A returned binding therefore
 * always has all fields non-null.
 */
package com.rendazo.android.saas.assess.databinding;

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

import com.rendazo.android.saas.assess.R;

public final class AssessItemPageProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView requiredTv;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private AssessItemPageProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLayout, @NonNull ImageView imgIcon,
      @NonNull TextView requiredTv, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conLayout = conLayout;
    this.imgIcon = imgIcon;
    this.requiredTv = requiredTv;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessItemPageProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessItemPageProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false means the inflater computes layout params for that
    // parent but does not attach. The manual addView below handles attaching, and it needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.assess_item_page_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessItemPageProviderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception.
    // The ID written just before the failed search is the one reported; for example, a missing
    // tv_hint after con_layout, img_icon and required_tv are found gives a message naming tv_hint.
    missingId: {
      id = R.id.con_layout;
      // findChildViewById searches below the root, so con_layout is a descendant and not the root
      // itself.
      ConstraintLayout conLayout = ViewBindings.findChildViewById(rootView, id);
      if (conLayout == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.required_tv;
      TextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. The root is cast without a check, so a layout whose top
      // element is not a ConstraintLayout fails here with ClassCastException.
      return new AssessItemPageProviderLayoutBinding((ConstraintLayout) rootView, conLayout,
          imgIcon, requiredTv, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
