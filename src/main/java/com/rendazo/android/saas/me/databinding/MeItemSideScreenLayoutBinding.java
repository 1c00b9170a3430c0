/*
 * Binds a side screen panel: a RecyclerView, a reset TextView and a submit TextView, plus a bottom
 * ConstraintLayout. Inflate creates the tree from the layout resource, and bind collects the views
 * by id, throwing with the resource name of the first id it cannot find. The root itself fills the
 * sideLayout field, so sideLayout and getRoot return the same object, and changes made through one
 * show in the other.
 */
package com.rendazo.android.saas.me.databinding;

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

import com.rendazo.android.saas.me.R;

/**
 * A view binding class for the layout resource <code>me_item_side_screen_layout.xml</code>.
 */
public final class MeItemSideScreenLayoutBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it; a root of another type fails binding
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final RecyclerView screenRecycleView;

  @NonNull
  public final ConstraintLayout sideBottomLayout;

  @NonNull
  public final ConstraintLayout sideLayout;

  @NonNull
  public final TextView submitTv;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * sideLayout.
   */
  private MeItemSideScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resetTv, @NonNull RecyclerView screenRecycleView,
      @NonNull ConstraintLayout sideBottomLayout, @NonNull ConstraintLayout sideLayout,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.resetTv = resetTv;
    this.screenRecycleView = screenRecycleView;
    this.sideBottomLayout = sideBottomLayout;
    this.sideLayout = sideLayout;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeItemSideScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeItemSideScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; when attachToParent is true, the parent argument must be
    // non-null.
    View root = inflater.inflate(R.layout.me_item_side_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeItemSideScreenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the id that was missing.
    int id;
    missingId: {
      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.screen_recycle_view;
      RecyclerView screenRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (screenRecycleView == null) {
        break missingId;
      }

      id = R.id.side_bottom_layout;
      ConstraintLayout sideBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideBottomLayout == null) {
        break missingId;
      }

      // The root view itself is the side layout.
      ConstraintLayout sideLayout = (ConstraintLayout) rootView;

      // Unlike the side layout, which cannot fail, this view can be missing, so its id is recorded
      // before the search.
      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      return new MeItemSideScreenLayoutBinding((ConstraintLayout) rootView, resetTv,
          screenRecycleView, sideBottomLayout, sideLayout, submitTv);
    }
    // Converts the stored id into its resource name for the exception text, so a missing reset_tv
    // is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
