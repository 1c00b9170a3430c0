/*
 * Wraps the lib_base_rv_item_picker_option2 view tree, a ConstraintLayout root holding a name text
 * view, with the same shape as the option1 binding but its own layout resource. inflate builds the
 * tree and passes the root to bind, which exposes the root again as clRoot, finds tv_name, and
 * returns the binding or throws an exception naming that ID.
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

public final class LibBaseRvItemPickerOption2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since the layout's root is the view with this role.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvName;

  private LibBaseRvItemPickerOption2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseRvItemPickerOption2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseRvItemPickerOption2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached by hand, and attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_base_rv_item_picker_option2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseRvItemPickerOption2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Obtained by casting the root, so no lookup can fail for it. A root of another type throws
      // ClassCastException before any ID is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      // tv_name is the only ID checked, so it is the only name the missing-view message below can
      // report.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LibBaseRvItemPickerOption2Binding((ConstraintLayout) rootView, clRoot, tvName);
    }
    // Turns R.id.tv_name into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
