/*
 * Wraps the inspection-details screen layout so callers get typed references to its seventeen
 * required child views plus the ConstraintLayout root. Either inflate overload creates the view
 * tree from collect_activity_inspection_details and hands it to bind. bind looks up each id, stops
 * at the first one absent and throws; otherwise it passes every found view to the private
 * constructor. A built instance therefore never holds a null view, and getRoot returns the same
 * root that bind received.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.collect.R;

public final class CollectActivityInspectionDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and reachable only through getRoot, which narrows
   * the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final QMUIRoundButton btnInvestigate;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayoutCompat dataLayout;

  @NonNull
  public final TextView dataTitleTv;

  @NonNull
  public final TextView dataValueTv;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayoutCompat wayLayout;

  @NonNull
  public final TextView wayTitleTv;

  @NonNull
  public final TextView wayValueTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; all fields are final and are never reassigned after this.
   */
  private CollectActivityInspectionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull AppBarLayout appBar,
      @NonNull QMUIRoundButton btnInvestigate, @NonNull TextView btnReport,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayoutCompat dataLayout,
      @NonNull TextView dataTitleTv, @NonNull TextView dataValueTv,
      @NonNull LinearLayoutCompat llAction, @NonNull TextView projectNameTv,
      @NonNull RecyclerView rvTop, @NonNull TabLayout tabLayout, @NonNull TitleView tlTitle,
      @NonNull ViewPager viewPager, @NonNull LinearLayoutCompat wayLayout,
      @NonNull TextView wayTitleTv, @NonNull TextView wayValueTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.appBar = appBar;
    this.btnInvestigate = btnInvestigate;
    this.btnReport = btnReport;
    this.coordinatorLayout = coordinatorLayout;
    this.dataLayout = dataLayout;
    this.dataTitleTv = dataTitleTv;
    this.dataValueTv = dataValueTv;
    this.llAction = llAction;
    this.projectNameTv = projectNameTv;
    this.rvTop = rvTop;
    this.tabLayout = tabLayout;
    this.tlTitle = tlTitle;
    this.viewPager = viewPager;
    this.wayLayout = wayLayout;
    this.wayTitleTv = wayTitleTv;
    this.wayValueTv = wayValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached view: with no parent, the root's own layout params from the XML are
   * not applied, and nothing is attached.
   */
  @NonNull
  public static CollectActivityInspectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectActivityInspectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater.inflate would otherwise
    // return the parent instead of the new root; the parent is still passed so that layout params
    // are generated for the root against it.
    View root = inflater.inflate(R.layout.collect_activity_inspection_details, parent, false);
    // Attaching is done by hand after inflation so that bind below still receives the layout's own
    // root view; a caller asking to attach has to supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks an already-inflated tree, for example the root of a larger layout that includes this
   * one, and builds the binding from it; it inflates nothing itself.
   */
  @NonNull
  public static CollectActivityInspectionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id first, so after a break the variable holds exactly the id that
    // failed. Checks run in the order below, so if app_bar and tab_layout were both absent, the
    // error would name app_bar.
    missingId: {
      id = R.id.address_tv;
      // ViewBindings.findChildViewById returns null rather than throwing when no view with this id
      // exists under rootView, which is what sends the null checks to the error path.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_investigate;
      QMUIRoundButton btnInvestigate = ViewBindings.findChildViewById(rootView, id);
      if (btnInvestigate == null) {
        break missingId;
      }

      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayoutCompat dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.data_title_tv;
      TextView dataTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTitleTv == null) {
        break missingId;
      }

      id = R.id.data_value_tv;
      TextView dataValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dataValueTv == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.project_name_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.way_layout;
      LinearLayoutCompat wayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wayLayout == null) {
        break missingId;
      }

      id = R.id.way_title_tv;
      TextView wayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wayTitleTv == null) {
        break missingId;
      }

      id = R.id.way_value_tv;
      TextView wayValueTv = ViewBindings.findChildViewById(rootView, id);
      if (wayValueTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and fails with ClassCastException for any other root type.
      return new CollectActivityInspectionDetailsBinding((ConstraintLayout) rootView, addressTv,
          appBar, btnInvestigate, btnReport, coordinatorLayout, dataLayout, dataTitleTv,
          dataValueTv, llAction, projectNameTv, rvTop, tabLayout, tlTitle, viewPager, wayLayout,
          wayTitleTv, wayValueTv);
    }
    // Turns the numeric id back into its full resource name, in package:id/entry form, so the
    // message names the absent view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind; callers of inflate
    // get the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
