/*
 * Binds the time picker dialog layout: a ConstraintLayout root with four TextViews and a WheelView
 * from the wheelview library. inflate builds the tree from the layout resource and hands it to
 * bind. bind fetches the five children in order and throws with the resource name of the first one
 * not found. Every field of a returned binding refers to a view inside the same root.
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

import com.bigkoo.wheelview.view.WheelView;
import com.rendazo.android.saas.base.R;

public final class LibBaseTimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * If the view with year_wheel is not this WheelView class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final WheelView yearWheel;

  private LibBaseTimePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView clearTv, @NonNull TextView sureTv,
      @NonNull TextView tvTitle, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clearTv = clearTv;
    this.sureTv = sureTv;
    this.tvTitle = tvTitle;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static LibBaseTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.lib_base_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseTimePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel_tv, clear_tv, sure_tv, tv_title, then year_wheel. Only the first missing
    // one is reported, because the break skips the rest.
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

      id = R.id.year_wheel;
      WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LibBaseTimePickerDialogBinding((ConstraintLayout) rootView, cancelTv, clearTv,
          sureTv, tvTitle, yearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
