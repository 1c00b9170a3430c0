/*
 * Binds the lib_base_view_failed_page layout to typed fields. inflate builds the tree, and bind
 * finds five child views by id: a QMUI round retry button, a nested ConstraintLayout, an image and
 * two text views. These are stored with the ConstraintLayout root in final fields. The ids and
 * field types match those of LibBaseViewNoNetPageBinding exactly. A missing id makes bind throw a
 * NullPointerException naming the first id it could not find.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.R;

public final class LibBaseViewFailedPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btRetry;

  /**
   * A ConstraintLayout nested below the root and distinct from it. It is found by cl_content among
   * the root's descendants.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  private LibBaseViewFailedPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btRetry, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivError, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.clContent = clContent;
    this.ivError = ivError;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseViewFailedPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseViewFailedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind expects. Attaching, when requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_base_view_failed_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseViewFailedPageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // The lookups run in order, and the first null breaks out with id still set. For example, if
    // only tv_label_2 is missing, all four earlier views are found, and the message names
    // tv_label_2.
    missingId: {
      id = R.id.bt_retry;
      // findChildViewById infers its type from this assignment, so the view at bt_retry must be a
      // QMUIRoundButton, or a ClassCastException is thrown.
      QMUIRoundButton btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      return new LibBaseViewFailedPageBinding((ConstraintLayout) rootView, btRetry, clContent,
          ivError, tvLabel1, tvLabel2);
    }
    // getResourceName gives the "package:id/name" form of the failed id. It throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
