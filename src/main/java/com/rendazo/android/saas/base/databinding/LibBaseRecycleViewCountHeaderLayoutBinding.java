/*
 * Wraps the lib_base_recycle_view_count_header_layout view tree, which has a single required
 * child, a text view with ID total_tv. inflate builds the tree and hands the root to bind, which
 * finds that view and returns the binding, or throws an exception naming the missing ID.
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

public final class LibBaseRecycleViewCountHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one child exposed. The binding offers no methods for it, so callers set its text
   * themselves.
   */
  @NonNull
  public final TextView totalTv;

  private LibBaseRecycleViewCountHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseRecycleViewCountHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseRecycleViewCountHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. The view is attached by hand, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lib_base_recycle_view_count_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseRecycleViewCountHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out through the break is a missing total_tv, so the
    // message always names that ID.
    missingId: {
      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The cast runs after the lookup succeeds, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new LibBaseRecycleViewCountHeaderLayoutBinding((ConstraintLayout) rootView, totalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
