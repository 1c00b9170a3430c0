/*
 * Wraps the picker option row layout in typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind, which looks up the one required child and throws if it is
 * absent. The root is reachable twice, through getRoot and through clRoot, and both give the same
 * ConstraintLayout.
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

public final class LibBaseRvItemPickerOption3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvName;

  private LibBaseRvItemPickerOption3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    // clRoot is the very object stored in rootView, cast in bind, so changes made through either
    // reference act on one view.
    this.clRoot = clRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseRvItemPickerOption3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseRvItemPickerOption3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, and false keeps the
    // view detached. Attaching happens just below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lib_base_rv_item_picker_option3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseRvItemPickerOption3Binding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the layout root is not a ConstraintLayout. clRoot
    // needs no child lookup because it is the root itself.
    final ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // id is set before the lookup so that after a break it still names the view that was not
    // found, and getResourceName turns it into readable text for the exception.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LibBaseRvItemPickerOption3Binding((ConstraintLayout) rootView, clRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
