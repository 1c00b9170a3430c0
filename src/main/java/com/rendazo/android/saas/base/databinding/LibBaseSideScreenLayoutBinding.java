/*
 * Binds the side screen layout: a ConstraintLayout root that holds a LinearLayoutCompat content
 * area, a NestedScrollView, reset and submit labels, and a bottom container. inflate creates the
 * tree from the layout resource and forwards its root to bind. bind looks up the five children in
 * order and throws with the name of the first id it cannot find. A binding exists only when all
 * five were found, so its public fields are never null.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;

public final class LibBaseSideScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final ConstraintLayout sideBottomLayout;

  @NonNull
  public final TextView submitTv;

  /**
   * The constructor is private, and bind is the only caller, after its null checks.
   */
  private LibBaseSideScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView resetTv, @NonNull ConstraintLayout sideBottomLayout,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.nestedScrollView = nestedScrollView;
    this.resetTv = resetTv;
    this.sideBottomLayout = sideBottomLayout;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent, so the root gets no parent-derived layout params and stays
   * unattached.
   */
  @NonNull
  public static LibBaseSideScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseSideScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the explicit addView below does it instead.
    // That call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.lib_base_side_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseSideScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the failing view. For
    // example, a missing reset_tv is reported as reset_tv even though ll_content and
    // nested_scroll_view were already found.
    missingId: {
      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // findChildViewById searches the subtree under rootView by id, so the order of lookups here
      // sets only which missing view gets reported first.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.side_bottom_layout;
      ConstraintLayout sideBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideBottomLayout == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new LibBaseSideScreenLayoutBinding((ConstraintLayout) rootView, llContent,
          nestedScrollView, resetTv, sideBottomLayout, submitTv);
    }
    // Only the break path reaches here. The resource name replaces the integer id in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
