/*
 * Binds the assess_activity_five_report_layout resource to one object whose public final fields
 * give typed access to 19 required child views, such as the map, its overlay icons, the bottom
 * panel and the two-step list. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass a view tree they already hold straight to bind. bind
 * resolves every id before constructing anything, so a caller gets either a fully populated
 * binding or an exception naming the first id it could not find. getRoot returns the outer
 * ConstraintLayout that all lookups were made under.
 */
package com.rendazo.android.saas.assess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.assess.R;
import com.rendazo.android.saas.base.ui.views.CommonMapView;

/**
 * Holds references only and builds no views itself; every field is set once in the constructor, so
 * a binding stays tied to the single view tree it was made from.
 */
public final class AssessActivityFiveReportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assessLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final CoordinatorLayout clMapRoot;

  @NonNull
  public final FrameLayout flStateTrigger;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * field shows or hides several views at once.
   */
  @NonNull
  public final Group groupTwoStep;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final ConstraintLayout layoutAssessTwoStep;

  @NonNull
  public final TextView mapNumberTv;

  /**
   * Typed as CommonMapView, so the view with id map_view must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonMapView mapView;

  @NonNull
  public final TextView tvAssess;

  @NonNull
  public final TextView tvAssessNone;

  @NonNull
  public final TextView tvAssessTip;

  @NonNull
  public final RecyclerView twoAssessRecycleView;

  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View vStateTrigger;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null before calling here.
   */
  private AssessActivityFiveReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assessLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout clBottomLayout, @NonNull ConstraintLayout clMap,
      @NonNull CoordinatorLayout clMapRoot, @NonNull FrameLayout flStateTrigger,
      @NonNull Group groupTwoStep, @NonNull ImageView ivBack, @NonNull ImageView ivLocation,
      @NonNull ImageView ivPointer, @NonNull ConstraintLayout layoutAssessTwoStep,
      @NonNull TextView mapNumberTv, @NonNull CommonMapView mapView, @NonNull TextView tvAssess,
      @NonNull TextView tvAssessNone, @NonNull TextView tvAssessTip,
      @NonNull RecyclerView twoAssessRecycleView, @NonNull View vCenterLine,
      @NonNull View vStateTrigger) {
    this.rootView = rootView;
    this.assessLayout = assessLayout;
    this.bottomLayout = bottomLayout;
    this.clBottomLayout = clBottomLayout;
    this.clMap = clMap;
    this.clMapRoot = clMapRoot;
    this.flStateTrigger = flStateTrigger;
    this.groupTwoStep = groupTwoStep;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivPointer = ivPointer;
    this.layoutAssessTwoStep = layoutAssessTwoStep;
    this.mapNumberTv = mapNumberTv;
    this.mapView = mapView;
    this.tvAssess = tvAssess;
    this.tvAssessNone = tvAssessNone;
    this.tvAssessTip = tvAssessTip;
    this.twoAssessRecycleView = twoAssessRecycleView;
    this.vCenterLine = vCenterLine;
    this.vStateTrigger = vStateTrigger;
  }

  /**
   * Required by ViewBinding; this is the same object that bind received as rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes have no container to resolve against, and the
   * view comes back unattached.
   */
  @NonNull
  public static AssessActivityFiveReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessActivityFiveReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still supplies layout params during inflation even though attachment
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.assess_activity_five_report_layout, parent, false);
    // parent is not checked here, so passing true with a null parent fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must contain all 19 ids; for example, if it holds assess_layout but not
   * bottom_layout, the second check breaks with id equal to R.id.bottom_layout and the exception
   * names that resource.
   */
  @NonNull
  public static AssessActivityFiveReportLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.assess_layout;
      // Lookups run in field order, so when several views are absent only the first one reached is
      // reported.
      ConstraintLayout assessLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_bottom_layout;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_map;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      id = R.id.cl_map_root;
      CoordinatorLayout clMapRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMapRoot == null) {
        break missingId;
      }

      id = R.id.fl_state_trigger;
      FrameLayout flStateTrigger = ViewBindings.findChildViewById(rootView, id);
      if (flStateTrigger == null) {
        break missingId;
      }

      id = R.id.group_two_step;
      Group groupTwoStep = ViewBindings.findChildViewById(rootView, id);
      if (groupTwoStep == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.layout_assess_two_step;
      ConstraintLayout layoutAssessTwoStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssessTwoStep == null) {
        break missingId;
      }

      id = R.id.map_number_tv;
      TextView mapNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (mapNumberTv == null) {
        break missingId;
      }

      id = R.id.map_view;
      CommonMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_assess;
      TextView tvAssess = ViewBindings.findChildViewById(rootView, id);
      if (tvAssess == null) {
        break missingId;
      }

      id = R.id.tv_assess_none;
      TextView tvAssessNone = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessNone == null) {
        break missingId;
      }

      id = R.id.tv_assess_tip;
      TextView tvAssessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessTip == null) {
        break missingId;
      }

      id = R.id.two_assess_recycle_view;
      RecyclerView twoAssessRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (twoAssessRecycleView == null) {
        break missingId;
      }

      id = R.id.v_center_line;
      View vCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      id = R.id.v_state_trigger;
      View vStateTrigger = ViewBindings.findChildViewById(rootView, id);
      if (vStateTrigger == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new AssessActivityFiveReportLayoutBinding((ConstraintLayout) rootView, assessLayout,
          bottomLayout, clBottomLayout, clMap, clMapRoot, flStateTrigger, groupTwoStep, ivBack,
          ivLocation, ivPointer, layoutAssessTwoStep, mapNumberTv, mapView, tvAssess, tvAssessNone,
          tvAssessTip, twoAssessRecycleView, vCenterLine, vStateTrigger);
    }
    // Reached only through a break, with id still holding the id that failed; getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time rather than when a field is first used, and as an
    // unchecked exception it needs no try block at call sites.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
