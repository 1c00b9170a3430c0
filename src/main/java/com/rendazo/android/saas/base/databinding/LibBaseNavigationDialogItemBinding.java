/*
 * Wraps the lib_base_navigation_dialog_item view tree: a title text view plus a plain View whose
 * ID is view. inflate creates the tree and passes the root to bind, which resolves both children
 * by ID and returns the binding or throws an exception naming the first ID not found.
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

public final class LibBaseNavigationDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  /**
   * Held as a plain View, so any widget type carrying this ID satisfies bind.
   */
  @NonNull
  public final View view;

  private LibBaseNavigationDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTv, @NonNull View view) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseNavigationDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseNavigationDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is manual, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_base_navigation_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseNavigationDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, which survives the break and is what the message
    // after the block reports.
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Checked only after title_tv was found. If both are absent, the message names title_tv.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after both
      // lookups succeed.
      return new LibBaseNavigationDialogItemBinding((ConstraintLayout) rootView, titleTv, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
