/*
 * Wraps the lib_base_multiple_dialog_item view tree, one row holding an image named select_img and
 * an AppCompatTextView title. inflate builds the row and passes its root to bind, which finds both
 * views by ID and returns the binding or throws an exception naming the first ID not found.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;

public final class LibBaseMultipleDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectImg;

  /**
   * Typed as AppCompatTextView, so a plain TextView with this ID would fail the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private LibBaseMultipleDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectImg, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.selectImg = selectImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseMultipleDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseMultipleDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a RecyclerView as parent and attachToParent false, the row gets the list's layout
    // params without being added. That is the combination a list adapter needs, because the list
    // attaches rows itself.
    View root = inflater.inflate(R.layout.lib_base_multiple_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseMultipleDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the failing ID for the message below the
    // block.
    missingId: {
      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      // Looked up only after select_img was found. If both are absent, the message names
      // select_img.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LibBaseMultipleDialogItemBinding((ConstraintLayout) rootView, selectImg, tvTitle);
    }
    // Resolves the numeric ID to its full resource name, so the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
