/*
 * Binds the views of the lib_base_dialog_single resource to typed fields. The inflate overloads
 * inflate the layout without attaching it first, optionally add it to a parent, and then hand the
 * root to bind. bind resolves five children by id in a fixed order, builds the binding only if all
 * of them exist, and otherwise throws with the name of the first missing id.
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

public final class LibBaseDialogSingleBinding implements ViewBinding {
  /**
   * The same object getRoot returns; it is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final RecyclerView singleRecycleView;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and several share the TextView type, so swapping two of them would
   * compile and silently bind the wrong views.
   */
  private LibBaseDialogSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView clearTv,
      @NonNull RecyclerView singleRecycleView, @NonNull TextView sureTv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clearTv = clearTv;
    this.singleRecycleView = singleRecycleView;
    this.sureTv = sureTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseDialogSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseDialogSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.lib_base_dialog_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseDialogSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      // A lookup that returns null jumps past the constructor call, so a half-built binding is
      // never returned.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.single_recycle_view;
      RecyclerView singleRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (singleRecycleView == null) {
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

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new LibBaseDialogSingleBinding((ConstraintLayout) rootView, cancelTv, clearTv,
          singleRecycleView, sureTv, tvTitle);
    }
    // The message uses the resource's full name instead of the bare integer id, so the failing
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
