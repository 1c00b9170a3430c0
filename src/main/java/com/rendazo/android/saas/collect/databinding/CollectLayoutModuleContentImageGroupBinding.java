/*
 * Binds collect_layout_module_content_image_group, a ConstraintLayout root with a help ImageView,
 * a RecyclerView, a remark ImageView and two TextViews. Both inflate overloads end in bind. bind
 * checks the five ids in a fixed order, then either builds a holder with every reference set or
 * throws, naming the first absent id. Fields are final and public, so callers read the child views
 * directly with no further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectLayoutModuleContentImageGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView remarkImg;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; bind is the only caller and passes non-null views.
   */
  private CollectLayoutModuleContentImageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHelp, @NonNull RecyclerView recyclerView,
      @NonNull ImageView remarkImg, @NonNull TextView tvRequired, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.recyclerView = recyclerView;
    this.remarkImg = remarkImg;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectLayoutModuleContentImageGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached view, with no parent layout params, by delegating with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLayoutModuleContentImageGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.collect_layout_module_content_image_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLayoutModuleContentImageGroupBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      // Order matters for error reporting: a layout missing both iv_help and recyclerView reports
      // iv_help only.
      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remark_img;
      ImageView remarkImg = ViewBindings.findChildViewById(rootView, id);
      if (remarkImg == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CollectLayoutModuleContentImageGroupBinding((ConstraintLayout) rootView, ivHelp,
          recyclerView, remarkImg, tvRequired, tvTitle);
    }
    // id is the last id assigned, which is the one whose lookup returned null, since the break
    // skips all later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
