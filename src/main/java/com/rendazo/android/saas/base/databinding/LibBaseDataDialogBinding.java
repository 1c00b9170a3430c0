/*
 * Binds the data dialog layout to typed fields. inflate builds lib_base_data_dialog, and bind
 * finds four TextViews plus one WheelView, yearWheel, under a ConstraintLayout root. Both inflate
 * paths end in bind, so a view inflated elsewhere also works if its ids and root type match.
 * Fields are final and assigned once in the private constructor.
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

public final class LibBaseDataDialogBinding implements ViewBinding {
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

  @NonNull
  public final WheelView yearWheel;

  private LibBaseDataDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView clearTv, @NonNull TextView sureTv, @NonNull TextView tvTitle,
      @NonNull WheelView yearWheel) {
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

  @NonNull
  public static LibBaseDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root for bind instead of returning the
    // parent.
    View root = inflater.inflate(R.layout.lib_base_data_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseDataDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The five lookups run in field order; if several ids are absent, the one found missing
      // first is reported.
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
      return new LibBaseDataDialogBinding((ConstraintLayout) rootView, cancelTv, clearTv, sureTv,
          tvTitle, yearWheel);
    }
    // getResourceName yields the package:type/entry name, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
