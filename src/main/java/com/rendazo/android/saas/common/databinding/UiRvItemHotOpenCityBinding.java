/*
 * Binds the ui_rv_item_hot_open_city layout, whose root is a single QMUIRoundButton. bind performs
 * no ID lookup and stores that one view as both the root and tvName.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.common.R;

public final class UiRvItemHotOpenCityBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundButton rootView;

  @NonNull
  public final QMUIRoundButton tvName;

  private UiRvItemHotOpenCityBinding(@NonNull QMUIRoundButton rootView,
      @NonNull QMUIRoundButton tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public QMUIRoundButton getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRvItemHotOpenCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRvItemHotOpenCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView attaches the view afterward and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.ui_rv_item_hot_open_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRvItemHotOpenCityBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root button itself. A root of any other type makes this cast throw
    // ClassCastException.
    QMUIRoundButton tvName = (QMUIRoundButton) rootView;

    return new UiRvItemHotOpenCityBinding((QMUIRoundButton) rootView, tvName);
  }
}
