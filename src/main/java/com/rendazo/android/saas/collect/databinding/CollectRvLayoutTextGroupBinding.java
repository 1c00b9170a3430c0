/*
 * Binds one inflated item layout to typed fields: an EditText, two ImageViews, an inner
 * ConstraintLayout and two TextViews, all under a ConstraintLayout root. inflate creates the tree
 * and delegates to bind, and bind may also be called on a view that is already inflated. bind
 * looks up all six children by id in a fixed order. It either returns a complete binding or throws
 * a NullPointerException naming the first absent id, so no field is left null.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectRvLayoutTextGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDel;

  /**
   * A child ConstraintLayout with the id layout, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvUnit;

  private CollectRvLayoutTextGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView imgAdd, @NonNull ImageView imgDel,
      @NonNull ConstraintLayout layout, @NonNull TextView tvStandard, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.imgAdd = imgAdd;
    this.imgDel = imgDel;
    this.layout = layout;
    this.tvStandard = tvStandard;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectRvLayoutTextGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectRvLayoutTextGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the layout root rather than parent.
    // Passing parent lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.collect_rv_layout_text_group, parent, false);
    // parent must not be null on this branch, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectRvLayoutTextGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it identifies the missing view.
    // et_input is checked first and tv_unit last.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new CollectRvLayoutTextGroupBinding((ConstraintLayout) rootView, etInput, imgAdd,
          imgDel, layout, tvStandard, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
