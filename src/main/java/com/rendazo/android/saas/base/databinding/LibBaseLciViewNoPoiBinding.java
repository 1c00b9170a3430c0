/*
 * Wraps the lib_base_lci_view_no_poi view tree, a LinearLayout holding an image and a text view.
 * inflate creates the tree and passes its root to bind, which finds both children by ID and either
 * returns the binding or throws an exception naming the missing ID.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;

public final class LibBaseLciViewNoPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvNoData;

  private LibBaseLciViewNoPoiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseLciViewNoPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseLciViewNoPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root. Attaching happens by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_base_lci_view_no_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseLciViewNoPoiBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves the failed ID ready for
    // the message after the block.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      // Reached only once iv_no_data was found. If both views are absent, the message names
      // iv_no_data.
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Unlike the sibling bindings in this package, the root here is cast to LinearLayout, and a
      // root of any other type throws ClassCastException.
      return new LibBaseLciViewNoPoiBinding((LinearLayout) rootView, ivNoData, tvNoData);
    }
    // Example: a layout lacking tv_no_data exits the block with id equal to R.id.tv_no_data, and
    // the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
