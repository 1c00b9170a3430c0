/*
 * Binds collect_layout_module_content_attachment, a ConstraintLayout root with a help ImageView, a
 * RecyclerView, a remark ImageView and two TextViews. inflate creates the view tree and hands its
 * root to bind. bind checks five ids in order and either returns a holder with all references set
 * or throws on the first one it cannot find. The shape and field names match the image-group
 * binding, so code written against one can be adapted to the other by swapping the class.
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

public final class CollectLayoutModuleContentAttachmentBinding implements ViewBinding {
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
   * Takes the already found children. Private, so bind's checks cannot be bypassed.
   */
  private CollectLayoutModuleContentAttachmentBinding(@NonNull ConstraintLayout rootView,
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
  public static CollectLayoutModuleContentAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflate(inflater, null, false); the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLayoutModuleContentAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent, which is what bind
    // needs to cast and search.
    View root = inflater.inflate(R.layout.collect_layout_module_content_attachment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLayoutModuleContentAttachmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      // iv_help is checked first. If it and tv_title are both absent, the exception names only
      // iv_help.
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

      // Cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new CollectLayoutModuleContentAttachmentBinding((ConstraintLayout) rootView, ivHelp,
          recyclerView, remarkImg, tvRequired, tvTitle);
    }
    // Turns the failing id into its package:id/name resource string for the message, for example
    // one ending in id/remark_img when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
