/*
 * Gives typed access to one Poi row. inflate builds the row from its layout resource, and bind
 * requires a status image, two text views and a line view. The private constructor then stores
 * them with the root. bind throws on the first missing child, so an instance's four view fields
 * are never null.
 */
package com.rendazo.android.saas.collect.databinding;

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

import com.rendazo.android.saas.collect.R;

public final class CollectRvItemPoiBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind searched under it for the other views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final View vLine;

  private CollectRvItemPoiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvName, @NonNull TextView tvSecond, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvSecond = tvSecond;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectRvItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectRvItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only yields layout params. Inflating with attach set to true would return parent
    // instead of the row, which bind cannot use.
    View root = inflater.inflate(R.layout.collect_rv_item_poi, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectRvItemPoiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is looked up as a plain View, so any view class with this ID is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new CollectRvItemPoiBinding((ConstraintLayout) rootView, ivStatus, tvName, tvSecond,
          vLine);
    }
    // Example: if iv_status and tv_name are present but tv_second is missing, v_line is never
    // checked and the message ends with the package:id/tv_second name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
