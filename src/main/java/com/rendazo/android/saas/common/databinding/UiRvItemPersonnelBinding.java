/*
 * Wraps the personnel list item, a linear layout with a selection image, a department text, a
 * header text and a name text, as typed fields. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves the four children one after another, stops at the first missing
 * one, and only then creates the instance.
 */
package com.rendazo.android.saas.common.databinding;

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

import com.rendazo.android.saas.common.R;

/**
 * The constructor is private and only bind calls it, after every lookup succeeds, so no field is
 * null.
 */
public final class UiRvItemPersonnelBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it has no public field of its own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvDep;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPersonnelName;

  private UiRvItemPersonnelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvDep, @NonNull TextView tvHeader, @NonNull TextView tvPersonnelName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvDep = tvDep;
    this.tvHeader = tvHeader;
    this.tvPersonnelName = tvPersonnelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRvItemPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRvItemPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; parent only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.ui_rv_item_personnel, parent, false);
    // Callers asking to attach must pass a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRvItemPersonnelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Order is iv_selected, tv_dep, tv_header, tv_personnel_name; if tv_dep and tv_header are
      // both missing, only tv_dep is reported.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_dep;
      TextView tvDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_personnel_name;
      TextView tvPersonnelName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonnelName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups, so a wrong root type
      // fails at this point.
      return new UiRvItemPersonnelBinding((LinearLayout) rootView, ivSelected, tvDep, tvHeader,
          tvPersonnelName);
    }
    // Looks up the package:id/name form of the last ID tried, so the exception names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
