/*
 * Binds a dialog layout that holds a title, a RecyclerView, cancel and confirm texts and an inner
 * container, each exposed as a typed field. inflate creates the layout and passes its root to
 * bind. bind looks up the five children by id in order and builds the instance only if none is
 * missing; otherwise it throws a NullPointerException naming the first missing id.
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

public final class LibDialogTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitle;

  private LibDialogTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLayout, @NonNull RecyclerView recycleView,
      @NonNull TextView tvCancel, @NonNull TextView tvSuccess, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conLayout = conLayout;
    this.recycleView = recycleView;
    this.tvCancel = tvCancel;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @NonNull
  public static LibDialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_dialog_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.con_layout;
      ConstraintLayout conLayout = ViewBindings.findChildViewById(rootView, id);
      if (conLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a non-ConstraintLayout root
      // fails with ClassCastException instead of the missing-id message.
      return new LibDialogTemplateBinding((ConstraintLayout) rootView, conLayout, recycleView,
          tvCancel, tvSuccess, tvTitle);
    }
    // Reached only by break. For example, if recycle_view is absent, id still holds
    // R.id.recycle_view, the message ends in id/recycle_view, and the last three views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
