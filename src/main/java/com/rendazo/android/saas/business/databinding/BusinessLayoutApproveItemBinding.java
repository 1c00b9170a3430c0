/*
 * Inflates the approval item layout resource and binds its root and seven child views to public
 * final fields. The inflate overloads create the view tree and pass its root to bind, which can
 * also wrap a view inflated elsewhere. bind resolves ids one after another and stops at the first
 * missing one, throwing with that id's resource name. No partially filled binding is ever
 * returned. The root must be a ConstraintLayout.
 */
package com.rendazo.android.saas.business.databinding;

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

import com.rendazo.android.saas.business.R;

public final class BusinessLayoutApproveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approveView;

  /**
   * A nested ConstraintLayout found by its own id; it is a different view from the root returned
   * by getRoot().
   */
  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final TextView opinionTv;

  /**
   * bind requires the oval_img element to be an ImageView or a subclass, otherwise the cast there
   * throws.
   */
  @NonNull
  public final ImageView ovalImg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private BusinessLayoutApproveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approveView, @NonNull ConstraintLayout conLayout,
      @NonNull TextView opinionTv, @NonNull ImageView ovalImg, @NonNull TextView timeTv,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.approveView = approveView;
    this.conLayout = conLayout;
    this.opinionTv = opinionTv;
    this.ovalImg = ovalImg;
    this.timeTv = timeTv;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLayoutApproveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLayoutApproveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it uses parent only for the root's layout parameters.
    View root = inflater.inflate(R.layout.business_layout_approve_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLayoutApproveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.approve_view;
      // The result is cast to TextView; a view with this id of another class throws
      // ClassCastException before later ids are checked.
      TextView approveView = ViewBindings.findChildViewById(rootView, id);
      if (approveView == null) {
        break missingId;
      }

      id = R.id.con_layout;
      ConstraintLayout conLayout = ViewBindings.findChildViewById(rootView, id);
      if (conLayout == null) {
        break missingId;
      }

      id = R.id.opinion_tv;
      TextView opinionTv = ViewBindings.findChildViewById(rootView, id);
      if (opinionTv == null) {
        break missingId;
      }

      id = R.id.oval_img;
      ImageView ovalImg = ViewBindings.findChildViewById(rootView, id);
      if (ovalImg == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children were found; the root cast still throws if the root is not a
      // ConstraintLayout.
      return new BusinessLayoutApproveItemBinding((ConstraintLayout) rootView, approveView,
          conLayout, opinionTv, ovalImg, timeTv, tvStatus, tvTitle);
    }
    // Builds the message from the first missing id. With con_layout and tv_title both absent,
    // con_layout is named, since it is checked second and tv_title last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
