/*
 * Wraps one inflated work_item_back_log_layout tree and exposes its root ConstraintLayout and
 * three child views as final fields. Both inflate overloads inflate the layout and then call bind,
 * and a root inflated elsewhere can go straight to bind. bind checks each required child in a
 * fixed order and throws NullPointerException naming the first id it cannot find, so a returned
 * binding holds no null views.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.workbench.R;

public final class WorkItemBackLogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView titleTv;

  private WorkItemBackLogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLayout, @NonNull ImageView imageView,
      @NonNull TextView numberTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    // conLayout is the same object as rootView, because bind puts the cast root into both slots
    // instead of looking up a child.
    this.conLayout = conLayout;
    this.imageView = imageView;
    this.numberTv = numberTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemBackLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemBackLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done solely by the addView below, so attachToParent true needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.work_item_back_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemBackLogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException before
      // any child is checked.
      ConstraintLayout conLayout = (ConstraintLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new WorkItemBackLogLayoutBinding((ConstraintLayout) rootView, conLayout, imageView,
          numberTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
