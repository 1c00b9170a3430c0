/*
 * Binds the intention share screen's layout to typed fields: a ConstraintLayout root holding a
 * background image, a bottom container, a share text view and a title bar. Inflation always flows
 * into bind. bind checks the four ids in order and either returns a complete binding or throws.
 */
package com.rendazo.android.saas.me.databinding;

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

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.me.R;

public final class MeActivityIntentionShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TitleView tlTitle;

  private MeActivityIntentionShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImg, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView shareTv, @NonNull TitleView tlTitle) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bottomLayout = bottomLayout;
    this.shareTv = shareTv;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeActivityIntentionShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeActivityIntentionShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.me_activity_intention_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeActivityIntentionShareLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Checks run bg_img, bottom_layout, share_tv, tl_title; the first null breaks out with id
    // still naming that view, e.g. id equals R.id.share_tv when only that one is absent.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-id error.
      return new MeActivityIntentionShareLayoutBinding((ConstraintLayout) rootView, bgImg,
          bottomLayout, shareTv, tlTitle);
    }
    // Turns the failing id into its resource name so the thrown message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
