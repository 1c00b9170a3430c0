/*
 * Wraps a picker option row whose whole layout is a single AppCompatTextView, exposing it both as
 * the root and as tvName. Both inflate overloads build the view and pass it to bind, which needs
 * no child lookup and only casts the root.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rendazo.android.saas.common.R;

/**
 * rootView and tvName always refer to the same view, so changing one changes what getRoot returns.
 */
public final class UiRvItemPickerOption1Binding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvName;

  private UiRvItemPickerOption1Binding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRvItemPickerOption1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRvItemPickerOption1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater; parent only supplies layout parameters, and any add is done
    // explicitly.
    View root = inflater.inflate(R.layout.ui_rv_item_picker_option1, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRvItemPickerOption1Binding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root that is not an AppCompatTextView fails this cast with ClassCastException.
    AppCompatTextView tvName = (AppCompatTextView) rootView;

    return new UiRvItemPickerOption1Binding((AppCompatTextView) rootView, tvName);
  }
}
