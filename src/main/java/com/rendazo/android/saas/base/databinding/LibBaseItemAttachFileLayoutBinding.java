/*
 * Gives typed access to the icon image and name text of the lib_base_item_attach_file_layout
 * layout. Both inflate methods inflate the layout and delegate to bind, which finds the two
 * children by id and casts the root to ConstraintLayout. bind checks file_icon_img before
 * file_name_tv. A missing child stops bind with a NullPointerException naming that id instead of
 * returning a partly filled binding.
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

public final class LibBaseItemAttachFileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileIconImg;

  @NonNull
  public final TextView fileNameTv;

  private LibBaseItemAttachFileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fileIconImg, @NonNull TextView fileNameTv) {
    this.rootView = rootView;
    this.fileIconImg = fileIconImg;
    this.fileNameTv = fileNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseItemAttachFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseItemAttachFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only lends layout params. If attachToParent is true
    // with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.lib_base_item_attach_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseItemAttachFileLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and lands on the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.file_icon_img;
      ImageView fileIconImg = ViewBindings.findChildViewById(rootView, id);
      if (fileIconImg == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      return new LibBaseItemAttachFileLayoutBinding((ConstraintLayout) rootView, fileIconImg,
          fileNameTv);
    }
    // If both children are missing, only file_icon_img is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
