/*
 * Wraps a layout whose FrameLayout root holds one RecyclerView. inflate builds the view tree and
 * passes it to bind, which requires that single child to be present before it returns the holder.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiViewFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child the binding exposes. Anything else in the layout is reached through
   * getRoot().
   */
  @NonNull
  public final RecyclerView sortRecycleView;

  private UiViewFilterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sortRecycleView) {
    this.rootView = rootView;
    this.sortRecycleView = sortRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's layout params. A true
    // attachToParent then adds the view explicitly, and so needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_view_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewFilterLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.sort_recycle_view;
      RecyclerView sortRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast fails with a ClassCastException.
      return new UiViewFilterLayoutBinding((FrameLayout) rootView, sortRecycleView);
    }
    // Only sort_recycle_view can be reported here, since it is the single lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
