/*
 * Binds the 24 required children of the assess_activity_layout resource to typed public fields,
 * covering the same map, bottom-panel and two-step views as the five-report binding plus a
 * first-step panel with its own list, a title, and previous and next step controls. Both inflate
 * overloads funnel into bind, which looks up every id in a fixed order before building anything. A
 * caller therefore receives either a binding with all fields set or a NullPointerException naming
 * the first absent id. The fields are final and point into the one view tree passed to bind, with
 * getRoot returning its ConstraintLayout root.
 */
package com.rendazo.android.saas.assess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Each instance belongs to a single inflated tree; inflating again creates new views and a new
 * binding, so an old binding kept after its tree is replaced still points at the old views.
 */
public final class AssessActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assessLayout;

  /**
   * Looked up by R.id.assess_recycle_View, whose capital letter must match the id in the layout
   * exactly; this list is separate from twoAssessRecycleView.
   */
  @NonNull
  public final RecyclerView assessRecycleView;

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
   * Being a ConstraintLayout Group, its visibility is pushed to the views it references rather
   * than drawn as a view of its own.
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
  public final ConstraintLayout layoutAssessOneStep;

  @NonNull
  public final ConstraintLayout layoutAssessTwoStep;

  @NonNull
  public final TextView mapNumberTv;

  @NonNull
  public final CommonMapView mapView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAssess;

  @NonNull
  public final TextView tvAssessNone;

  @NonNull
  public final TextView tvAssessTip;

  @NonNull
  public final TextView tvLastStep;

  /**
   * Declared as Button, so the view with id tv_next_step must be a Button or subclass; a plain
   * TextView there makes bind throw ClassCastException when assigning it.
   */
  @NonNull
  public final Button tvNextStep;

  @NonNull
  public final RecyclerView twoAssessRecycleView;

  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View vStateTrigger;

  private AssessActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assessLayout, @NonNull RecyclerView assessRecycleView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clBottomLayout,
      @NonNull ConstraintLayout clMap, @NonNull CoordinatorLayout clMapRoot,
      @NonNull FrameLayout flStateTrigger, @NonNull Group groupTwoStep, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocation, @NonNull ImageView ivPointer,
      @NonNull ConstraintLayout layoutAssessOneStep,
      @NonNull ConstraintLayout layoutAssessTwoStep, @NonNull TextView mapNumberTv,
      @NonNull CommonMapView mapView, @NonNull TextView titleTv, @NonNull TextView tvAssess,
      @NonNull TextView tvAssessNone, @NonNull TextView tvAssessTip, @NonNull TextView tvLastStep,
      @NonNull Button tvNextStep, @NonNull RecyclerView twoAssessRecycleView,
      @NonNull View vCenterLine, @NonNull View vStateTrigger) {
    this.rootView = rootView;
    this.assessLayout = assessLayout;
    this.assessRecycleView = assessRecycleView;
    this.bottomLayout = bottomLayout;
    this.clBottomLayout = clBottomLayout;
    this.clMap = clMap;
    this.clMapRoot = clMapRoot;
    this.flStateTrigger = flStateTrigger;
    this.groupTwoStep = groupTwoStep;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivPointer = ivPointer;
    this.layoutAssessOneStep = layoutAssessOneStep;
    this.layoutAssessTwoStep = layoutAssessTwoStep;
    this.mapNumberTv = mapNumberTv;
    this.mapView = mapView;
    this.titleTv = titleTv;
    this.tvAssess = tvAssess;
    this.tvAssessNone = tvAssessNone;
    this.tvAssessTip = tvAssessTip;
    this.tvLastStep = tvLastStep;
    this.tvNextStep = tvNextStep;
    this.twoAssessRecycleView = twoAssessRecycleView;
    this.vCenterLine = vCenterLine;
    this.vStateTrigger = vStateTrigger;
  }

  /**
   * Satisfies ViewBinding by returning the tree root that bind was given, not any of the bound
   * children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is returned unattached and with no parent to
   * derive layout params from.
   */
  @NonNull
  public static AssessActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the layout's root, and bind needs the root; attachment is instead done by the addView call
    // below.
    View root = inflater.inflate(R.layout.assess_activity_layout, parent, false);
    // No null check guards parent, so attachToParent true with a null parent throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all 24 ids. For example, a tree
   * lacking only tv_last_step passes the first 19 checks, breaks with id set to R.id.tv_last_step,
   * and the exception message ends with that resource's name.
   */
  @NonNull
  public static AssessActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id intact,
    // without nested ifs or a flag variable.
    missingId: {
      id = R.id.assess_layout;
      ConstraintLayout assessLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessLayout == null) {
        break missingId;
      }

      // Resolved before the other views below, so an absence here is reported even if later views
      // are also absent.
      id = R.id.assess_recycle_View;
      RecyclerView assessRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (assessRecycleView == null) {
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

      id = R.id.layout_assess_one_step;
      ConstraintLayout layoutAssessOneStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssessOneStep == null) {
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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      id = R.id.tv_last_step;
      TextView tvLastStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStep == null) {
        break missingId;
      }

      // The local is typed Button, so a mismatched view type fails here with ClassCastException
      // rather than reaching the null check.
      id = R.id.tv_next_step;
      Button tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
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

      // Casts the root to ConstraintLayout only after all lookups succeed, so a wrong root type
      // with a missing child reports the missing child first.
      return new AssessActivityLayoutBinding((ConstraintLayout) rootView, assessLayout,
          assessRecycleView, bottomLayout, clBottomLayout, clMap, clMapRoot, flStateTrigger,
          groupTwoStep, ivBack, ivLocation, ivPointer, layoutAssessOneStep, layoutAssessTwoStep,
          mapNumberTv, mapView, titleTv, tvAssess, tvAssessNone, tvAssessTip, tvLastStep,
          tvNextStep, twoAssessRecycleView, vCenterLine, vStateTrigger);
    }
    // Only reached by a break, with id equal to the failed lookup; the resource name is fetched
    // from the root's Resources so the message reads as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so an incomplete layout fails at bind time
    // rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
