/*
 * Binds the views of the lib_base_expend_absolute_dialog resource to typed fields. The inflate
 * overloads inflate the layout detached, add it to a parent only on request, and pass the root to
 * bind. bind looks up two children by id and reuses the root itself as the third field. A missing
 * child makes bind throw with that child's resource name.
 */
package com.rendazo.android.saas.base.databinding;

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

import com.rendazo.android.saas.base.R;

public final class LibBaseExpendAbsoluteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delImg;

  @NonNull
  public final TextView delTv;

  /**
   * Holds the same object as the private root, so changes made through this field and through
   * getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout expendLayout;

  /**
   * Private so that instances come only from bind, after both looked-up children were found.
   */
  private LibBaseExpendAbsoluteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delImg, @NonNull TextView delTv,
      @NonNull ConstraintLayout expendLayout) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.delTv = delTv;
    this.expendLayout = expendLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseExpendAbsoluteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseExpendAbsoluteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.lib_base_expend_absolute_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseExpendAbsoluteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches below the root, which is why the root is not looked up by id
      // further down.
      id = R.id.del_img;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      // The root view itself is the expend layout.
      ConstraintLayout expendLayout = (ConstraintLayout) rootView;

      // Both casts of the root throw ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new LibBaseExpendAbsoluteDialogBinding((ConstraintLayout) rootView, delImg, delTv,
          expendLayout);
    }
    // Only del_img or del_tv can be reported here, because those are the only ids looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
