/*
 * Binds the lib_base_item_poi_layout layout, holding two text views found under a ConstraintLayout
 * root. Each inflate method inflates the layout and passes its root to bind. bind looks up name_tv
 * and then type_tv, and creates the binding only when both are present.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;

public final class LibBaseItemPoiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView typeTv;

  private LibBaseItemPoiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseItemPoiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseItemPoiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_base_item_poi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseItemPoiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and breaks, id still
    // holds that view's id for the error below.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new LibBaseItemPoiLayoutBinding((ConstraintLayout) rootView, nameTv, typeTv);
    }
    // For example, a layout with name_tv but no type_tv reaches here with id equal to
    // R.id.type_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
