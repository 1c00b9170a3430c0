/*
 * Holds typed references to the five text views of the side item double-input layout and to its
 * ConstraintLayout root. Both inflate overloads create the view hierarchy and then pass it to
 * bind, and callers with an already inflated view can call bind directly. bind looks up each child
 * by id in a fixed order. It then either builds the binding through the private constructor or
 * throws an exception naming the first id it could not find.
 */
package com.rendazo.android.saas.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.home.R;

public final class HomeSideItemDoubleInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maximumTv;

  @NonNull
  public final TextView minimumTv;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unitTv;

  private HomeSideItemDoubleInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maximumTv, @NonNull TextView minimumTv, @NonNull TextView tvLine,
      @NonNull TextView tvTitle, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.maximumTv = maximumTv;
    this.minimumTv = minimumTv;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSideItemDoubleInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no parent to read the root's XML
    // layout attributes against, so the returned root carries no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSideItemDoubleInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but adding the view separately lets the parent supply layout
    // params while bind still receives the layout's own root, not the parent; when attachToParent
    // is true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.home_side_item_double_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSideItemDoubleInputLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.maximum_tv;
      TextView maximumTv = ViewBindings.findChildViewById(rootView, id);
      if (maximumTv == null) {
        break missingId;
      }

      id = R.id.minimum_tv;
      TextView minimumTv = ViewBindings.findChildViewById(rootView, id);
      if (minimumTv == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new HomeSideItemDoubleInputLayoutBinding((ConstraintLayout) rootView, maximumTv,
          minimumTv, tvLine, tvTitle, unitTv);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order: a layout with maximum_tv and minimum_tv but no tv_line reports tv_line, even if
    // unit_tv is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
