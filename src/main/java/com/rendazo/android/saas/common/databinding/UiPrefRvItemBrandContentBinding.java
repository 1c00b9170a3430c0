/*
 * Binds the ui_pref_rv_item_brand_content layout. inflate builds the tree and passes the root to
 * bind, which uses the root as itemLayout and then looks up three children by ID in a fixed order.
 * The binding keeps all five references in final fields, with getRoot and itemLayout returning the
 * same ConstraintLayout. The first ID that cannot be found stops bind with a NullPointerException
 * naming it.
 */
package com.rendazo.android.saas.common.databinding;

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

import com.rendazo.android.saas.common.R;

public final class UiPrefRvItemBrandContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView tvName;

  private UiPrefRvItemBrandContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivState, @NonNull TextView msgTv,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivState = ivState;
    this.msgTv = msgTv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPrefRvItemBrandContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPrefRvItemBrandContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root receives layout parameters; attaching is left to addView,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.ui_pref_rv_item_brand_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPrefRvItemBrandContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // itemLayout is the root, so it cannot be missing. This cast runs before any lookup, so a
      // root of the wrong type throws ClassCastException first.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // Lookups run in the order iv_state, msg_tv, tv_name. If msg_tv and tv_name are both absent,
      // the message names msg_tv, because the break happens at the first failure.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as itemLayout; both casts act on the
      // same object.
      return new UiPrefRvItemBrandContentBinding((ConstraintLayout) rootView, itemLayout, ivState,
          msgTv, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
