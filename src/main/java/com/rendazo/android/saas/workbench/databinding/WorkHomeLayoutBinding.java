/*
 * Binds the workbench home layout, a ConstraintLayout root with twelve required child views. These
 * include an app bar, a backlog block with its own list and text, a ring block, a frame, a hidden
 * frame, a main list, a screen label, a pull-to-refresh container and a title bar. inflate creates
 * the tree from the layout resource and hands it to bind. bind resolves all twelve children by id
 * in a fixed order and stores them in final fields. The first id it cannot find aborts the binding
 * with a NullPointerException naming that id.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.workbench.R;

public final class WorkHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout backLogLayout;

  /**
   * Separate from recyclerView: this list is found under back_log_recycle_view, the other under
   * recycler_View.
   */
  @NonNull
  public final RecyclerView backLogRecycleView;

  @NonNull
  public final TextView backLogTv;

  @NonNull
  public final ConstraintLayout buildRingLayout;

  @NonNull
  public final TextView buildRingTitleTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout hideFrameLayout;

  /**
   * Looked up by recycler_View, with a capital V, unlike the snake_case ids of most other fields.
   * Renaming that id in the layout breaks this lookup.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView screenTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Looked up by titleView, not a snake_case id, so the layout must keep that exact id.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * Takes the root and the twelve children in the same order as the fields, so bind must pass them
   * in that order. Swapping two arguments of the same type, such as the two RecyclerViews or the
   * three TextViews, would still compile but bind the wrong views.
   */
  private WorkHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout backLogLayout,
      @NonNull RecyclerView backLogRecycleView, @NonNull TextView backLogTv,
      @NonNull ConstraintLayout buildRingLayout, @NonNull TextView buildRingTitleTv,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout hideFrameLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView screenTv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backLogLayout = backLogLayout;
    this.backLogRecycleView = backLogRecycleView;
    this.backLogTv = backLogTv;
    this.buildRingLayout = buildRingLayout;
    this.buildRingTitleTv = buildRingTitleTv;
    this.frameLayout = frameLayout;
    this.hideFrameLayout = hideFrameLayout;
    this.recyclerView = recyclerView;
    this.screenTv = screenTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to supply layout parameters during inflation. Attaching happens on the
    // next line, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.work_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkHomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so when a break leaves the block, id still names the
    // missing view. For example, if frame_layout is absent, the six earlier views have been found,
    // the five later ones are never searched, and the error names frame_layout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_log_layout;
      ConstraintLayout backLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLogLayout == null) {
        break missingId;
      }

      id = R.id.back_log_recycle_view;
      RecyclerView backLogRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (backLogRecycleView == null) {
        break missingId;
      }

      id = R.id.back_log_tv;
      TextView backLogTv = ViewBindings.findChildViewById(rootView, id);
      if (backLogTv == null) {
        break missingId;
      }

      id = R.id.build_ring_layout;
      ConstraintLayout buildRingLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildRingLayout == null) {
        break missingId;
      }

      id = R.id.build_ring_title_tv;
      TextView buildRingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (buildRingTitleTv == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.hide_frame_layout;
      ConstraintLayout hideFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideFrameLayout == null) {
        break missingId;
      }

      // The id's capital V must match the layout exactly, since resource ids are case-sensitive.
      id = R.id.recycler_View;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.screen_tv;
      TextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake_case ids above.
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups pass, so a root of
      // another type surfaces here as a ClassCastException rather than as a missing-view error.
      return new WorkHomeLayoutBinding((ConstraintLayout) rootView, appBarLayout, backLogLayout,
          backLogRecycleView, backLogTv, buildRingLayout, buildRingTitleTv, frameLayout,
          hideFrameLayout, recyclerView, screenTv, swipeRefreshLayout, titleView);
    }
    // Resolves the failing numeric id to its resource name, so the exception message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
