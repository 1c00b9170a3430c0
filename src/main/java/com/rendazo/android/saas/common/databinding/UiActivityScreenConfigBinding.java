/*
 * Gives typed access to the fifteen named child views of a screen layout, plus its root
 * ConstraintLayout. The layout holds an open list and a close list, each with a title, a search
 * area with its own result list, and bottom controls. inflate inflates the layout resource and
 * passes the root to bind. bind looks up all fifteen ids in a fixed order and builds the object
 * only if every lookup returns a view. If any id is absent it throws a NullPointerException naming
 * that id, so a partially filled binding never reaches the caller.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.common.R;

public final class UiActivityScreenConfigBinding implements ViewBinding {
  /**
   * Root of the inflated tree; callers reach it only through getRoot, typically to pass to
   * setContentView or to add to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView closeRecycleView;

  @NonNull
  public final TextView closeTitleTv;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final RecyclerView openRecycleView;

  @NonNull
  public final TextView openTitleTv;

  @NonNull
  public final ImageView searchClearImg;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycleView;

  @NonNull
  public final FrameLayout searchResultLayout;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so bind is the single place that creates instances, and every field it assigns has
   * already been checked for null.
   */
  private UiActivityScreenConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView closeRecycleView,
      @NonNull TextView closeTitleTv, @NonNull ConstraintLayout editLayout,
      @NonNull RecyclerView openRecycleView, @NonNull TextView openTitleTv,
      @NonNull ImageView searchClearImg, @NonNull EditText searchEdit, @NonNull ImageView searchImg,
      @NonNull ConstraintLayout searchLayout, @NonNull RecyclerView searchRecycleView,
      @NonNull FrameLayout searchResultLayout, @NonNull TextView submitTv,
      @NonNull TitleView titleView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeRecycleView = closeRecycleView;
    this.closeTitleTv = closeTitleTv;
    this.editLayout = editLayout;
    this.openRecycleView = openRecycleView;
    this.openTitleTv = openTitleTv;
    this.searchClearImg = searchClearImg;
    this.searchEdit = searchEdit;
    this.searchImg = searchImg;
    this.searchLayout = searchLayout;
    this.searchRecycleView = searchRecycleView;
    this.searchResultLayout = searchResultLayout;
    this.submitTv = submitTv;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its root argument, narrowing the interface's
   * View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attaching; layout params from a container are
   * not applied, and the caller must place the view.
   */
  @NonNull
  public static UiActivityScreenConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true, and the explicit
   * addView does the attaching afterwards. When attachToParent is true a null parent makes that
   * addView call fail.
   */
  @NonNull
  public static UiActivityScreenConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_screen_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only at the end, so a root of the wrong type is detected
   * only after all fifteen children have been found.
   */
  @NonNull
  public static UiActivityScreenConfigBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of the labeled block skips the return, and id keeps the last id assigned. If
    // the first seven lookups succeed and search_edit is absent, id remains R.id.search_edit when
    // control reaches the throw.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close_recycle_view;
      RecyclerView closeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (closeRecycleView == null) {
        break missingId;
      }

      id = R.id.close_title_tv;
      TextView closeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTitleTv == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.open_recycle_view;
      RecyclerView openRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (openRecycleView == null) {
        break missingId;
      }

      id = R.id.open_title_tv;
      TextView openTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (openTitleTv == null) {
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

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_recycle_view;
      RecyclerView searchRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycleView == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      FrameLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Parameters are matched by position only. Three RecyclerViews, four TextViews and three
      // ConstraintLayouts are passed here, so reordering arguments of the same type would compile
      // but bind the wrong view to a field.
      return new UiActivityScreenConfigBinding((ConstraintLayout) rootView, bottomLayout,
          closeRecycleView, closeTitleTv, editLayout, openRecycleView, openTitleTv, searchClearImg,
          searchEdit, searchImg, searchLayout, searchRecycleView, searchResultLayout, submitTv,
          titleView, tvCancel);
    }
    // Turns the numeric id into its package:type/entry name so the exception says which view, such
    // as search_edit, is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
