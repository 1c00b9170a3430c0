/*
 * Binds the views of the lib_base_double_row_dialog resource to typed fields. Each inflate
 * overload inflates the layout without attaching it, adds it to a parent only on request, and then
 * calls bind. bind looks up an image view and two text views by id in a fixed order. It returns a
 * binding only when all three exist, and otherwise it throws with the name of the first missing
 * id.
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

public final class LibBaseDoubleRowDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so a view under close_img that is not an ImageView or a subclass of it
   * would not match this type.
   */
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  /**
   * leftTv and rightTv share a type, so the argument order alone decides which view lands in which
   * field.
   */
  private LibBaseDoubleRowDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImg, @NonNull TextView leftTv, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseDoubleRowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseDoubleRowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching happens next, and only with a non-null parent.
    View root = inflater.inflate(R.layout.lib_base_double_row_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseDoubleRowDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which missing id is reported when several are absent.
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new LibBaseDoubleRowDialogBinding((ConstraintLayout) rootView, closeImg, leftTv,
          rightTv);
    }
    // id names the first failed lookup; a break is the only way to reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
