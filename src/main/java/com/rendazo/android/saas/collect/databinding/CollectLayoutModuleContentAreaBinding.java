/*
 * Binds the collect_layout_module_content_area layout, under a ConstraintLayout root, to six typed
 * child references: a nested ConstraintLayout, an EditText, two ImageViews and two TextViews.
 * Callers either inflate through an overload or hand an existing root to bind. Both paths end in
 * bind, which finds the children in a fixed id order and then either builds the holder or throws,
 * naming the first absent id. Every field is final and set once in the constructor, so the
 * references never change for the life of the binding.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectLayoutModuleContentAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView refreshImg;

  @NonNull
  public final ImageView remarkImg;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every child lookup has returned non-null.
   */
  private CollectLayoutModuleContentAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLayout, @NonNull EditText etInput,
      @NonNull ImageView refreshImg, @NonNull ImageView remarkImg, @NonNull TextView tvRequired,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conLayout = conLayout;
    this.etInput = etInput;
    this.refreshImg = refreshImg;
    this.remarkImg = remarkImg;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectLayoutModuleContentAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: nothing is attached, and the root is left without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLayoutModuleContentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root while
    // still sizing its layout params for parent.
    View root = inflater.inflate(R.layout.collect_layout_module_content_area, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLayoutModuleContentAreaBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both con_layout and et_input are missing,
      // only con_layout is named, because the first break ends the block.
      id = R.id.con_layout;
      ConstraintLayout conLayout = ViewBindings.findChildViewById(rootView, id);
      if (conLayout == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageView refreshImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshImg == null) {
        break missingId;
      }

      id = R.id.remark_img;
      ImageView remarkImg = ViewBindings.findChildViewById(rootView, id);
      if (remarkImg == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout, or a
      // ClassCastException is thrown instead of the missing-view error.
      return new CollectLayoutModuleContentAreaBinding((ConstraintLayout) rootView, conLayout,
          etInput, refreshImg, remarkImg, tvRequired, tvTitle);
    }
    // id still holds the id that failed, because each assignment comes just before its own lookup
    // and the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
