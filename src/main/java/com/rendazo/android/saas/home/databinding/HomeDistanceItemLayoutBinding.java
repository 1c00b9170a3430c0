/*
 * Wraps the home_distance_item_layout tree and exposes its three views with IDs as typed fields.
 * inflate builds the tree and passes its root to bind. bind finds the three children by ID in
 * order and throws, naming the first absent ID, before anything is constructed.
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

public final class HomeDistanceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView disDelTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final View lineView;

  private HomeDistanceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView disDelTv, @NonNull TextView distanceTv, @NonNull View lineView) {
    this.rootView = rootView;
    this.disDelTv = disDelTv;
    this.distanceTv = distanceTv;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDistanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and then added with addView, so passing a null parent
   * with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static HomeDistanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_distance_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout: the cast in the return throws ClassCastException
   * otherwise, but only after all three lookups succeed.
   */
  @NonNull
  public static HomeDistanceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dis_del_tv;
      ImageView disDelTv = ViewBindings.findChildViewById(rootView, id);
      if (disDelTv == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new HomeDistanceItemLayoutBinding((ConstraintLayout) rootView, disDelTv, distanceTv,
          lineView);
    }
    // id still holds the lookup that failed, so the message names dis_del_tv, distance_tv or
    // line_view as appropriate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
