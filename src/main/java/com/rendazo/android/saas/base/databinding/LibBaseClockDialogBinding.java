/*
 * Binds the clock dialog layout to typed fields. inflate builds the view tree from
 * lib_base_clock_dialog and hands its root to bind, which looks up five child views by id and
 * wraps them together with the root. bind also accepts a view inflated elsewhere, provided its
 * root is a ConstraintLayout that contains every id. All fields are final and set once in the
 * private constructor, so each instance stays tied to one view tree.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;

public final class LibBaseClockDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clockLayout;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final ImageView refreshImg;

  private LibBaseClockDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clockLayout, @NonNull ImageView closeImg,
      @NonNull ImageView locationImg, @NonNull ConstraintLayout locationLayout,
      @NonNull ImageView refreshImg) {
    this.rootView = rootView;
    this.clockLayout = clockLayout;
    this.closeImg = closeImg;
    this.locationImg = locationImg;
    this.locationLayout = locationLayout;
    this.refreshImg = refreshImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseClockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseClockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // root, when it attaches; bind needs the new root. A given parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.lib_base_clock_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseClockDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names the earliest
      // one in this sequence.
      id = R.id.clock_layout;
      ConstraintLayout clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.location_layout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageView refreshImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LibBaseClockDialogBinding((ConstraintLayout) rootView, clockLayout, closeImg,
          locationImg, locationLayout, refreshImg);
    }
    // getResourceName returns the package:type/entry form, so the message shows a readable id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
