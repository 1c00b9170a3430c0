/*
 * Wraps the lib_base_multiple_dialog view tree: a title, a RecyclerView list and three text views
 * named cancel, clear and sure. inflate builds the tree and passes the root to bind, which
 * resolves the five children in a fixed order and stops at the first one missing, throwing an
 * exception with that ID's resource name. Callers read the views only through the final fields set
 * in the private constructor.
 */
package com.rendazo.android.saas.base.databinding;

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

import com.rendazo.android.saas.base.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private
 * and bind checks each reference before calling it.
 */
public final class LibBaseMultipleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView clearTv;

  /**
   * Only the RecyclerView view itself is resolved here; its adapter and layout manager are not set
   * by this class.
   */
  @NonNull
  public final RecyclerView multipleRecycleView;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tvTitle;

  private LibBaseMultipleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView clearTv,
      @NonNull RecyclerView multipleRecycleView, @NonNull TextView sureTv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clearTv = clearTv;
    this.multipleRecycleView = multipleRecycleView;
    this.sureTv = sureTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseMultipleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseMultipleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is attached by hand, so attachToParent
    // set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lib_base_multiple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseMultipleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel_tv, clear_tv, multiple_recycle_view, sure_tv, tv_title, and the first
    // null exits the block with id still set to that view's ID.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      // If this lookup fails, sure_tv and tv_title are never checked, so the error names only the
      // first missing view.
      id = R.id.multiple_recycle_view;
      RecyclerView multipleRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (multipleRecycleView == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child was found, so a wrongly typed
      // root with complete children throws ClassCastException here.
      return new LibBaseMultipleDialogBinding((ConstraintLayout) rootView, cancelTv, clearTv,
          multipleRecycleView, sureTv, tvTitle);
    }
    // Example: if clear_tv is absent, id equals R.id.clear_tv at the break, and the message reads
    // "Missing required view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
