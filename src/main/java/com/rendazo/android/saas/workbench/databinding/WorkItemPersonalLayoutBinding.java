/*
 * Binds the work_item_personal_layout resource: a ConstraintLayout root holding an ImageView and a
 * TextView found by id. Both inflate overloads hand the inflated root to bind, which checks the
 * two children and throws if either is absent. The root is stored twice, once as the private root
 * and once as the public layout_2 field.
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

public final class WorkItemPersonalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImg;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView valueTv;

  private WorkItemPersonalLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView closeImg, @NonNull ConstraintLayout layout2, @NonNull TextView valueTv) {
    this.rootLayout = rootLayout;
    this.closeImg = closeImg;
    this.layout_2 = layout2;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WorkItemPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView does the attaching so that bind
    // receives the new root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.work_item_personal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemPersonalLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // This step cannot fail, so id still names close_img here; a later failure sets id to
      // value_tv before breaking out.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new WorkItemPersonalLayoutBinding((ConstraintLayout) rootView, closeImg, layout2,
          valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
