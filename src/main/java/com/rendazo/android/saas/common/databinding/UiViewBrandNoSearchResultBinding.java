/*
 * Wraps an inflated layout made of a nested content container, an image and two text views,
 * holding typed references to each. The inflate methods create the view tree and delegate to bind.
 * bind resolves all four children by ID, in order, before it constructs the holder. If any child
 * is missing, bind throws a NullPointerException naming that child's resource.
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

public final class UiViewBrandNoSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this container is a descendant found through cl_content, so it is a different
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  private UiViewBrandNoSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivError,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivError = ivError;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewBrandNoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without any container: the layout params on the root are not resolved, and
    // the returned view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewBrandNoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params. The view is added separately below, and only
    // when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_view_brand_no_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewBrandNoSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout. Any other root type raises a
      // ClassCastException even after every child has been found.
      return new UiViewBrandNoSearchResultBinding((ConstraintLayout) rootView, clContent, ivError,
          tvLabel1, tvLabel2);
    }
    // id holds whichever lookup failed last. With tv_label_1 absent, for instance, the message
    // names tv_label_1 and tv_label_2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
