/*
 * Binds the home_fragment_main tree: a ConstraintLayout root holding an image, a RecyclerView, a
 * SwipeRefreshLayout, two TextViews and two included sub-layouts. bind finds each child by ID in a
 * fixed order. For the two includes it finds the include's root view and passes it to that
 * sub-layout's own binding class, so the result nests one binding object per include. A view
 * missing at this level ends the bind with an exception that names its ID, and no binding is
 * returned.
 */
package com.rendazo.android.saas.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.home.R;

public final class HomeFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Nested binding built from the view found at layout_base_func. The included children are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final HomeLayoutMainBaseFuncModuleBinding layoutBaseFunc;

  @NonNull
  public final HomeLayoutMainStoreManageModuleBinding layoutStoreManage;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  private HomeFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTop, @NonNull HomeLayoutMainBaseFuncModuleBinding layoutBaseFunc,
      @NonNull HomeLayoutMainStoreManageModuleBinding layoutStoreManage,
      @NonNull RecyclerView rvTop, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvRule, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layoutBaseFunc = layoutBaseFunc;
    this.layoutStoreManage = layoutStoreManage;
    this.rvTop = rvTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // Looked up as a plain View because only the include's root is needed here; the
      // sub-binding's own bind deals with the views inside it.
      id = R.id.layout_base_func;
      View layoutBaseFunc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseFunc == null) {
        break missingId;
      }
      // Runs before rv_top and the later IDs are looked up, so anything this bind throws
      // propagates out of this method before those checks are made.
      HomeLayoutMainBaseFuncModuleBinding binding_layoutBaseFunc = HomeLayoutMainBaseFuncModuleBinding.bind(layoutBaseFunc);

      id = R.id.layout_store_manage;
      View layoutStoreManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreManage == null) {
        break missingId;
      }
      // Same nesting as layout_base_func. Both sub-bindings must be built before the plain views
      // that follow are checked.
      HomeLayoutMainStoreManageModuleBinding binding_layoutStoreManage = HomeLayoutMainStoreManageModuleBinding.bind(layoutStoreManage);

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Stores the two sub-binding objects, not the include Views. The root cast throws
      // ClassCastException on a non-ConstraintLayout root, and only after every lookup here has
      // passed.
      return new HomeFragmentMainBinding((ConstraintLayout) rootView, ivTop, binding_layoutBaseFunc,
          binding_layoutStoreManage, rvTop, swipeRefreshLayout, tvRule, tvTitle);
    }
    // Only IDs looked up directly in this method reach this message, because id is reassigned
    // before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
