/*
 * Gives typed access to the ui_item_screen_mudule_personnel_layout resource: two text views and a
 * RecyclerView under a ConstraintLayout root. Both inflate overloads build the tree and pass it to
 * bind. Callers can also use bind directly on a tree that already exists. bind finds the three
 * children by ID in a fixed order and throws on the first one it cannot find, so a returned
 * binding always has every field set.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiItemScreenMudulePersonnelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView choosePersonalTv;

  @NonNull
  public final RecyclerView personalRecycleView;

  @NonNull
  public final TextView titleTv;

  private UiItemScreenMudulePersonnelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView choosePersonalTv, @NonNull RecyclerView personalRecycleView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.choosePersonalTv = choosePersonalTv;
    this.personalRecycleView = personalRecycleView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenMudulePersonnelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams, so the caller must attach the
    // root and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMudulePersonnelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent. The
    // separate addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_personnel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMudulePersonnelLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the view that was not found.
    int id;
    // Because id is set before each search, a break leaves it holding the first absent view's ID.
    // For example, with personal_recycle_view and title_tv both missing, the error names
    // personal_recycle_view.
    missingId: {
      id = R.id.choose_personal_tv;
      TextView choosePersonalTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePersonalTv == null) {
        break missingId;
      }

      id = R.id.personal_recycle_view;
      RecyclerView personalRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (personalRecycleView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type yields
      // ClassCastException instead of the missing-ID error.
      return new UiItemScreenMudulePersonnelLayoutBinding((ConstraintLayout) rootView,
          choosePersonalTv, personalRecycleView, titleTv);
    }
    // getResourceName gives the "package:id/entry" text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
