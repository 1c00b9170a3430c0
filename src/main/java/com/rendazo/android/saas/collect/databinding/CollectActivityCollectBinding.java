/*
 * Binds the collect screen layout, whose root is a ConstraintLayout, to eight typed child fields.
 * inflate loads the layout resource and passes the root to bind; bind resolves each child by id in
 * a fixed order and constructs the holder only once all eight are present. The first absent id
 * ends binding with an exception naming it, so callers never receive a partly filled holder.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.collect.R;

public final class CollectActivityCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are set once in the constructor, so callers read views directly instead of
   * calling findViewById again.
   */
  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRoundButton btnDrafts;

  @NonNull
  public final LinearLayoutCompat collectLayout;

  @NonNull
  public final NestedScrollView collectScrollView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView tlTitle;

  private CollectActivityCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull QMUIRoundButton btnDrafts,
      @NonNull LinearLayoutCompat collectLayout, @NonNull NestedScrollView collectScrollView,
      @NonNull FrameLayout container, @NonNull LinearLayoutCompat llAction,
      @NonNull TabLayout tabLayout, @NonNull TitleView tlTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDrafts = btnDrafts;
    this.collectLayout = collectLayout;
    this.collectScrollView = collectScrollView;
    this.container = container;
    this.llAction = llAction;
    this.tabLayout = tabLayout;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a parent and
   * nothing is attached.
   */
  @NonNull
  public static CollectActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching, so the returned view is always the layout root;
    // with true and a parent, LayoutInflater would return the parent instead and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.collect_activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectActivityCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any break leaves id at the lookup that failed; for example, a layout lacking ll_action but
    // holding the five earlier views exits here with id equal to R.id.ll_action and skips
    // tab_layout and tl_title.
    missingId: {
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_drafts;
      QMUIRoundButton btnDrafts = ViewBindings.findChildViewById(rootView, id);
      if (btnDrafts == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      LinearLayoutCompat collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collect_scroll_view;
      NestedScrollView collectScrollView = ViewBindings.findChildViewById(rootView, id);
      if (collectScrollView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // Reached only when all eight locals are non-null; the cast assumes the layout root is a
      // ConstraintLayout.
      return new CollectActivityCollectBinding((ConstraintLayout) rootView, btnConfirm, btnDrafts,
          collectLayout, collectScrollView, container, llAction, tabLayout, tlTitle);
    }
    // The thrown NullPointerException carries the resolved entry name, such as the one for
    // tl_title, so the failing view can be identified without looking up raw integers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
