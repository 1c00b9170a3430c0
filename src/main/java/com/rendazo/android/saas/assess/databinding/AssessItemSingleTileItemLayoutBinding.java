/*
 * Binds the assess_item_single_tile_item_layout resource, whose root ConstraintLayout is exposed
 * twice, as the private root and as layout2, together with one required TextView. Both inflate
 * overloads end in bind, and bind can also take a view inflated elsewhere.
 */
package com.rendazo.android.saas.assess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.assess.R;

public final class AssessItemSingleTileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root once and hands that object
   * to both parameters.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView titleTv;

  private AssessItemSingleTileItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout2, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.layout2 = layout2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessItemSingleTileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true, addView
   * attaches the root afterwards instead of the inflater doing it.
   */
  @NonNull
  public static AssessItemSingleTileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assess_item_single_tile_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessItemSingleTileItemLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when title_tv exists.
    ConstraintLayout layout2 = (ConstraintLayout) rootView;

    int id;
    // Only title_tv is searched for. When it is absent, the block is left and the exception below
    // names title_tv.
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AssessItemSingleTileItemLayoutBinding((ConstraintLayout) rootView, layout2,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
