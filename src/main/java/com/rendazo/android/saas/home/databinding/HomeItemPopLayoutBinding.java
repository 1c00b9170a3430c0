/*
 * Wraps an inflated pop item layout with an icon and a title, exposing both as typed fields
 * alongside the ConstraintLayout root. inflate creates the view and delegates to bind, which
 * checks the icon first and then the title; a missing one stops binding with a
 * NullPointerException naming its ID.
 */
package com.rendazo.android.saas.home.databinding;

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

import com.rendazo.android.saas.home.R;

/**
 * A view binding over {@code home_item_pop_layout.xml}.
 */
public final class HomeItemPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView titleTv;

  private HomeItemPopLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImg,
      @NonNull TextView titleTv) {
    this.root = root;
    this.iconImg = iconImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned detached but still carries layout params
    // derived from parent, if one was given. With true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.home_item_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemPopLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HomeItemPopLayoutBinding((ConstraintLayout) rootView, iconImg, titleTv);
    }
    // Example: if icon_img exists but title_tv does not, id still holds R.id.title_tv here, so
    // getResourceName reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
