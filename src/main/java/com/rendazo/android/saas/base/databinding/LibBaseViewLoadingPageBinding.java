/*
 * Binds the lib_base_view_loading_page layout to typed fields. The layout's ConstraintLayout root
 * must hold a ShimmerFrameLayout at sfl_root and a TextView at tv_loading. inflate creates the
 * tree and passes it to bind, which looks up both views and stores them with the root. If either
 * is absent, bind throws a NullPointerException naming the first id not found.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.rendazo.android.saas.base.R;

public final class LibBaseViewLoadingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, never as the root itself, so the shimmer container sits
   * inside the ConstraintLayout.
   */
  @NonNull
  public final ShimmerFrameLayout sflRoot;

  @NonNull
  public final TextView tvLoading;

  private LibBaseViewLoadingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout sflRoot, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.sflRoot = sflRoot;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseViewLoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseViewLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so inflate returns the layout root rather than
    // the parent. attachToParent then adds it to a parent, which must be non-null.
    View root = inflater.inflate(R.layout.lib_base_view_loading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseViewLoadingPageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Two lookups in order. If sfl_root is missing, tv_loading is never searched, and the message
    // names sfl_root.
    missingId: {
      id = R.id.sfl_root;
      ShimmerFrameLayout sflRoot = ViewBindings.findChildViewById(rootView, id);
      if (sflRoot == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new LibBaseViewLoadingPageBinding((ConstraintLayout) rootView, sflRoot, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
