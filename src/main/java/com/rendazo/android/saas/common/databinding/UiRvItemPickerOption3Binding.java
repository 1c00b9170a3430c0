/*
 * Wraps the third picker option row so callers get its root container, a status image and a name
 * text as typed fields. Both inflate overloads build the view tree and pass it to bind, which
 * casts the root, finds the two children in order, and fails on the first missing one. bind can
 * also take a view inflated elsewhere.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

/**
 * Only bind calls the private constructor, and only once both children are found, so no field is
 * null.
 */
public final class UiRvItemPickerOption3Binding implements ViewBinding {
  /**
   * The same object as clRoot; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final TextView tvName;

  private UiRvItemPickerOption3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView statusIv,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.statusIv = statusIv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRvItemPickerOption3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRvItemPickerOption3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False always goes to the inflater; parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.ui_rv_item_picker_option3, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRvItemPickerOption3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root itself is clRoot, so a root that is not a ConstraintLayout fails here before
      // either lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // status_iv is looked up before tv_name; if both are missing, only status_iv is named,
      // because id is set just before each lookup.
      id = R.id.status_iv;
      AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new UiRvItemPickerOption3Binding((ConstraintLayout) rootView, clRoot, statusIv,
          tvName);
    }
    // getResourceName gives the package:id/name form of the last ID tried, for example one ending
    // in id/status_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
