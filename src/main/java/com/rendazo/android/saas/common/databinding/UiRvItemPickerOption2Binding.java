/*
 * Wraps a picker option row whose whole layout is one TextView, exposing it both as the root and
 * as tvName. Both inflate overloads build the view and pass it to bind, which only checks for null
 * and casts the root.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendazo.android.saas.common.R;

/**
 * Both fields always hold the same TextView, so styling tvName also styles the root.
 */
public final class UiRvItemPickerOption2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private UiRvItemPickerOption2Binding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRvItemPickerOption2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRvItemPickerOption2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.ui_rv_item_picker_option2, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRvItemPickerOption2Binding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a TextView, this cast throws ClassCastException.
    TextView tvName = (TextView) rootView;

    return new UiRvItemPickerOption2Binding((TextView) rootView, tvName);
  }
}
