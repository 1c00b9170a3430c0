/*
 * Binds ui_dialog_item_cascade_first_layout, whose only required child is a TextView with id
 * title_tv. The root also serves as parentLayout, so bind does one id lookup and throws with
 * title_tv's resource name if it is absent.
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

public final class UiDialogItemCascadeFirstLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root with a cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView titleTv;

  private UiDialogItemCascadeFirstLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogItemCascadeFirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogItemCascadeFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so a non-null parent is needed when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ui_dialog_item_cascade_first_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogItemCascadeFirstLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Runs before the lookup: a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new UiDialogItemCascadeFirstLayoutBinding((ConstraintLayout) rootView, parentLayout,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
