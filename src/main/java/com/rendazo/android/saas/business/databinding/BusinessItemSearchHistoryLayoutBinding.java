/*
 * Gives typed access to the two required children of business_item_search_history_layout. bind
 * resolves them once after either inflate overload builds the tree, and getRoot returns the top
 * ConstraintLayout.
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

public final class BusinessItemSearchHistoryLayoutBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view handed to bind, cast to ConstraintLayout, and reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeImg;

  @NonNull
  public final TextView valueTv;

  private BusinessItemSearchHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView removeImg, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.removeImg = removeImg;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_item_search_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemSearchHistoryLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.remove_img;
      // findChildViewById searches the root's descendants, not the root itself. If several
      // descendants carry the same id, the first match in child order is bound.
      ImageView removeImg = ViewBindings.findChildViewById(rootView, id);
      if (removeImg == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new BusinessItemSearchHistoryLayoutBinding((ConstraintLayout) rootView, removeImg,
          valueTv);
    }
    // getResourceName returns the package:type/entry form, so the message names, for example,
    // id/value_tv with its package. An id unknown to these resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
