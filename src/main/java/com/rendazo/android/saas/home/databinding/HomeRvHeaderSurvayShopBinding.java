/*
 * Wraps an inflated header layout with an image, a state image and a name text, all under a
 * ConstraintLayout root. inflate builds the view and passes it to bind, or bind can be called
 * directly on a view inflated elsewhere. bind checks the image, then the state image, then the
 * name, and the first one absent stops binding with a NullPointerException naming its ID.
 */
package com.rendazo.android.saas.home.databinding;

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

import com.rendazo.android.saas.home.R;

/**
 * A view binding over {@code home_rv_header_survay_shop.xml}.
 */
public final class HomeRvHeaderSurvayShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvName;

  private HomeRvHeaderSurvayShopBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivImage, @NonNull ImageView ivState, @NonNull TextView tvName) {
    this.root = root;
    this.ivImage = ivImage;
    this.ivState = ivState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeRvHeaderSurvayShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvHeaderSurvayShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. When attachToParent is true, the root is added
    // afterwards with parent.addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.home_rv_header_survay_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvHeaderSurvayShopBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_state;
      // ivState shares the ImageView type with ivImage but is found by its own ID, so both must
      // exist for binding to succeed.
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HomeRvHeaderSurvayShopBinding((ConstraintLayout) rootView, ivImage, ivState,
          tvName);
    }
    // Example: with iv_image and iv_state present but tv_name absent, id ends as R.id.tv_name, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
