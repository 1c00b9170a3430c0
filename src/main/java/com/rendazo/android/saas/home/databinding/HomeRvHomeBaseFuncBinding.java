/*
 * Wraps an inflated list item with an image and a description text under a LinearLayout root,
 * unlike the ConstraintLayout roots of most bindings here. inflate creates the view and passes it
 * to bind, which finds the image, then the description, and throws a NullPointerException naming
 * the first ID it cannot find.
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
 * A view binding over {@code home_rv_home_base_func.xml}.
 */
public final class HomeRvHomeBaseFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  private HomeRvHomeBaseFuncBinding(@NonNull LinearLayout root, @NonNull ImageView ivImage,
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
  public static HomeRvHomeBaseFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvHomeBaseFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params unless attachToParent is true. In that case it
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.home_rv_home_base_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvHomeBaseFuncBinding bind(@NonNull View rootView) {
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

      // The root must be a LinearLayout; a view of another type passes both lookups and then fails
      // this cast with ClassCastException.
      return new HomeRvHomeBaseFuncBinding((LinearLayout) rootView, ivImage, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
