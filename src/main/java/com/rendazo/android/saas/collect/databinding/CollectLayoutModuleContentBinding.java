/*
 * Binds collect_layout_module_content, a ConstraintLayout root holding a LinearLayoutCompat and a
 * NestedScrollView, and exposes both as final fields. Either inflate overload or a direct bind
 * call yields an instance only when both children are present. Otherwise bind throws, naming the
 * first absent id.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectLayoutModuleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final NestedScrollView nsvRoot;

  /**
   * Private; bind supplies arguments it has already null-checked.
   */
  private CollectLayoutModuleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull NestedScrollView nsvRoot) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.nsvRoot = nsvRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectLayoutModuleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLayoutModuleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so it returns the layout root itself; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.collect_layout_module_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLayoutModuleContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      // ll_content is checked before nsv_root, so with both absent the message names ll_content.
      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvRoot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new CollectLayoutModuleContentBinding((ConstraintLayout) rootView, llContent, nsvRoot);
    }
    // Builds the message from the id left by the failed lookup, of the form package:id/nsv_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
