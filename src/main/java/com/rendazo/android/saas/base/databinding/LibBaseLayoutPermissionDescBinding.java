/*
 * Wraps the lib_base_layout_permission_desc view tree, whose root doubles as the cover container,
 * and exposes its title and description text views. inflate hands the new root to bind, which
 * looks up the two text views in a fixed order and throws with the resource name of the first one
 * that is absent.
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

public final class LibBaseLayoutPermissionDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, under a second name, because the cover container is the
   * layout's root.
   */
  @NonNull
  public final ConstraintLayout clPermissionCover;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvPermissionTitle;

  private LibBaseLayoutPermissionDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPermissionCover, @NonNull TextView tvPermissionDesc,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.clPermissionCover = clPermissionCover;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseLayoutPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseLayoutPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand, and attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lib_base_layout_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseLayoutPermissionDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, so it cannot be missing. A root of another type fails here
      // with ClassCastException before any ID is checked.
      ConstraintLayout clPermissionCover = (ConstraintLayout) rootView;

      // The description is checked before the title, so when both are absent the message names
      // tv_permission_desc and the title is never looked up.
      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      return new LibBaseLayoutPermissionDescBinding((ConstraintLayout) rootView, clPermissionCover,
          tvPermissionDesc, tvPermissionTitle);
    }
    // getResourceName turns the integer ID back into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
