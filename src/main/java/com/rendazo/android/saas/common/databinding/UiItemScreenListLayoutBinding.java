/*
 * Wraps an inflated ui_item_screen_list_layout tree whose root ConstraintLayout is exposed twice,
 * as getRoot and as the public rootLayout field, alongside one TextView. The inflate overloads
 * feed the inflated root into bind. bind requires value_tv among the root's descendants and throws
 * with its resource name when it is absent.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiItemScreenListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, published as a public field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView valueTv;

  private UiItemScreenListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_item_screen_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenListLayoutBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, because ViewBindings.findChildViewById searches only
    // below rootView and would never return the root itself. A root of another type fails here
    // with ClassCastException before any child lookup.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // id keeps the last looked-up view ID for the error message below.
    int id;
    missingId: {
      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same instance.
      return new UiItemScreenListLayoutBinding((ConstraintLayout) rootView, rootLayout, valueTv);
    }
    // Only value_tv can be missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
