/*
 * Binds the lib_base_dialog_video_out resource's two text views to typed fields. The inflate
 * overloads inflate the layout detached, add it to a parent only on request, and pass the root to
 * bind. bind checks tv_msg first and then tv_title, and throws naming whichever is missing first.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;

public final class LibBaseDialogVideoOutBinding implements ViewBinding {
  /**
   * The same object getRoot returns, not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both text arguments are TextViews, so swapping them would compile and bind the message view to
   * the title field.
   */
  private LibBaseDialogVideoOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseDialogVideoOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseDialogVideoOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.lib_base_dialog_video_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseDialogVideoOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If tv_msg is missing, tv_title is never looked up and only tv_msg is reported.
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LibBaseDialogVideoOutBinding((ConstraintLayout) rootView, tvMsg, tvTitle);
    }
    // id here is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
