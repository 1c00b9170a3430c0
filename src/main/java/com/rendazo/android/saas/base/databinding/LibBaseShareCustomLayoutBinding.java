/*
 * Binds the share layout, a ConstraintLayout root that holds ten required child views. inflate
 * builds the tree from the layout resource and hands its root to bind. bind finds every child by
 * id in a fixed order and returns a binding only when all ten are present. The first lookup that
 * comes back null stops the search and the method throws with that view's resource name, so later
 * ids are never checked. getRoot returns the same root that was bound, and the public fields are
 * never null on a returned instance.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;

public final class LibBaseShareCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionTv;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView firstTitleView;

  @NonNull
  public final LinearLayoutCompat linLayout;

  /**
   * lineView is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView minAreaTv;

  @NonNull
  public final TextView rentTv;

  @NonNull
  public final ImageView secImageView;

  @NonNull
  public final TextView secTitleView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private LibBaseShareCustomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionTv, @NonNull ImageView firstImageView,
      @NonNull TextView firstTitleView, @NonNull LinearLayoutCompat linLayout,
      @NonNull View lineView, @NonNull TextView minAreaTv, @NonNull TextView rentTv,
      @NonNull ImageView secImageView, @NonNull TextView secTitleView,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.conditionTv = conditionTv;
    this.firstImageView = firstImageView;
    this.firstTitleView = firstTitleView;
    this.linLayout = linLayout;
    this.lineView = lineView;
    this.minAreaTv = minAreaTv;
    this.rentTv = rentTv;
    this.secImageView = secImageView;
    this.secTitleView = secTitleView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseShareCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only. Attaching is done separately with addView, so passing
   * attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static LibBaseShareCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_base_share_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseShareCustomLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, and that value is what the error path
    // after the labeled block reports.
    int id;
    missingId: {
      id = R.id.condition_tv;
      TextView conditionTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionTv == null) {
        break missingId;
      }

      id = R.id.first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.first_title_view;
      TextView firstTitleView = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleView == null) {
        break missingId;
      }

      // Example: if condition_tv, first_image_view and first_title_view are found but lin_layout
      // is not, the break leaves id at R.id.lin_layout. The message then names that entry, and
      // line_view through top_layout are never searched.
      id = R.id.lin_layout;
      LinearLayoutCompat linLayout = ViewBindings.findChildViewById(rootView, id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.min_area_tv;
      TextView minAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (minAreaTv == null) {
        break missingId;
      }

      id = R.id.rent_tv;
      TextView rentTv = ViewBindings.findChildViewById(rootView, id);
      if (rentTv == null) {
        break missingId;
      }

      id = R.id.sec_image_view;
      ImageView secImageView = ViewBindings.findChildViewById(rootView, id);
      if (secImageView == null) {
        break missingId;
      }

      id = R.id.sec_title_view;
      TextView secTitleView = ViewBindings.findChildViewById(rootView, id);
      if (secTitleView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // topLayout is a nested ConstraintLayout found by its own id, so it is a different view from
      // the root that is cast below.
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LibBaseShareCustomLayoutBinding((ConstraintLayout) rootView, conditionTv,
          firstImageView, firstTitleView, linLayout, lineView, minAreaTv, rentTv, secImageView,
          secTitleView, topLayout);
    }
    // Only a break reaches this line. getResourceName gives the package:type/entry form of the
    // missing id instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
