/*
 * Wraps the inflated lib_base_layout_page_state view tree so callers reach its title bar and its
 * three included sub-layouts (failed, loading, no-network) through typed fields. Both inflate
 * overloads end in bind, which resolves each required child by ID, binds the included layouts
 * through their own binding classes, and either builds the object or throws an exception naming
 * the first ID it could not find.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;
import com.rendazo.android.saas.base.ui.views.TitleView;

/**
 * All fields are final and set once at bind time, so an instance reflects the view tree as it
 * stood when it was bound.
 */
public final class LibBaseLayoutPageStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by LibBaseViewFailedPageBinding.bind on the found child, not a raw
   * View, so its own inner views come already resolved.
   */
  @NonNull
  public final LibBaseViewFailedPageBinding layoutLoadFailed;

  @NonNull
  public final LibBaseViewLoadingPageBinding layoutLoading;

  @NonNull
  public final LibBaseViewNoNetPageBinding layoutNoNet;

  @NonNull
  public final TitleView tlTitle;

  private LibBaseLayoutPageStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibBaseViewFailedPageBinding layoutLoadFailed,
      @NonNull LibBaseViewLoadingPageBinding layoutLoading,
      @NonNull LibBaseViewNoNetPageBinding layoutNoNet, @NonNull TitleView tlTitle) {
    this.rootView = rootView;
    this.layoutLoadFailed = layoutLoadFailed;
    this.layoutLoading = layoutLoading;
    this.layoutNoNet = layoutNoNet;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseLayoutPageStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root, so whoever adds the
    // view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseLayoutPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, so bind always receives the inflated root itself.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lib_base_layout_page_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseLayoutPageStateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the labeled block breaks it still holds the ID
    // that failed, and the code after the block uses it for the message.
    missingId: {
      id = R.id.layout_load_failed;
      View layoutLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadFailed == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a missing view inside the failed-page
      // layout throws from that class before layout_loading is ever checked.
      LibBaseViewFailedPageBinding binding_layoutLoadFailed = LibBaseViewFailedPageBinding.bind(layoutLoadFailed);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LibBaseViewLoadingPageBinding binding_layoutLoading = LibBaseViewLoadingPageBinding.bind(layoutLoading);

      id = R.id.layout_no_net;
      View layoutNoNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNet == null) {
        break missingId;
      }
      LibBaseViewNoNetPageBinding binding_layoutNoNet = LibBaseViewNoNetPageBinding.bind(layoutNoNet);

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new LibBaseLayoutPageStateBinding((ConstraintLayout) rootView, binding_layoutLoadFailed,
          binding_layoutLoading, binding_layoutNoNet, tlTitle);
    }
    // Reached only through a break. For example, if layout_loading is absent, id equals
    // R.id.layout_loading at the break, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
