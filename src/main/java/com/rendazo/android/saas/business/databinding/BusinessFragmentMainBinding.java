/*
 * Binds the main fragment layout, a ConstraintLayout root holding a module container and a title
 * bar. inflate builds the tree from the layout resource and hands it to bind, which finds both
 * children by id and returns a holder with final references to them.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llModuleContent;

  @NonNull
  public final TitleView titleView;

  private BusinessFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llModuleContent, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.llModuleContent = llModuleContent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here; whether the root is added depends only on attachToParent in
    // the next lines.
    View root = inflater.inflate(R.layout.business_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ll_module_content is looked up first, so it is the name reported when both children are
      // absent.
      id = R.id.ll_module_content;
      LinearLayoutCompat llModuleContent = ViewBindings.findChildViewById(rootView, id);
      if (llModuleContent == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root is
      // another type.
      return new BusinessFragmentMainBinding((ConstraintLayout) rootView, llModuleContent,
          titleView);
    }
    // Produces the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
