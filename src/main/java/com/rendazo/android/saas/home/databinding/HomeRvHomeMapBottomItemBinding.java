/*
 * Wraps an inflated map bottom item with an image and a description text under a LinearLayout
 * root, using the same IDs and root type as the base-function item binding. inflate creates the
 * view and delegates to bind, which looks up the image and then the description and throws a
 * NullPointerException naming the first missing ID.
 */
package com.rendazo.android.saas.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.home.R;

/**
 * A view binding over {@code home_rv_home_map_bottom_item.xml}.
 */
public final class HomeRvHomeMapBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  private HomeRvHomeMapBottomItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivImage,
      @NonNull TextView tvDesc) {
    this.root = root;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeRvHomeMapBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvHomeMapBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added by parent.addView after inflation, so parent
    // must be non-null. With false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.home_rv_home_map_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvHomeMapBottomItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new HomeRvHomeMapBottomItemBinding((LinearLayout) rootView, ivImage, tvDesc);
    }
    // Example: if iv_image is found and tv_desc is not, id holds R.id.tv_desc, and getResourceName
    // turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
