/*
 * Binds the select-customer screen layout: inflate turns the layout resource into a view tree and
 * hands its root to bind, which looks up each required child by id in a fixed order and builds the
 * holder only when every one is present. The resulting object keeps final references to the root
 * ConstraintLayout and its ten named children, so callers reach those views without further
 * lookups. bind can also be called alone on a view tree inflated elsewhere, provided its root is a
 * ConstraintLayout.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessActivitySelectCustomerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btConfirm;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView searchClearImg;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final LinearLayoutCompat topLayout;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private BusinessActivitySelectCustomerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btConfirm, @NonNull ConstraintLayout clConfirm,
      @NonNull ConstraintLayout editLayout, @NonNull RecyclerView recycleView,
      @NonNull ImageView searchClearImg, @NonNull EditText searchEdit,
      @NonNull ImageView searchImg, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TitleView titleView, @NonNull LinearLayoutCompat topLayout) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.clConfirm = clConfirm;
    this.editLayout = editLayout;
    this.recycleView = recycleView;
    this.searchClearImg = searchClearImg;
    this.searchEdit = searchEdit;
    this.searchImg = searchImg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivitySelectCustomerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivitySelectCustomerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the inflater build layout params
    // for that parent, while the view is added, if at all, by the next step.
    View root = inflater.inflate(R.layout.business_activity_select_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that cannot be found under rootView,
   * and ClassCastException at the constructor call if the root is not a ConstraintLayout.
   */
  @NonNull
  public static BusinessActivitySelectCustomerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, and id is reassigned before each lookup; for example, if
      // search_edit and top_layout are both absent, the block is left at search_edit and that is
      // the name reported.
      id = R.id.bt_confirm;
      QMUIRoundButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.search_clear_img;
      ImageView searchClearImg = ViewBindings.findChildViewById(rootView, id);
      if (searchClearImg == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new BusinessActivitySelectCustomerLayoutBinding((ConstraintLayout) rootView, btConfirm,
          clConfirm, editLayout, recycleView, searchClearImg, searchEdit, searchImg,
          swipeRefreshLayout, titleView, topLayout);
    }
    // getResourceName turns the int id into its package:type/entry form for a readable message; id
    // still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
