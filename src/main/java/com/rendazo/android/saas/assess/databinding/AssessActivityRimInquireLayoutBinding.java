/*
 * Inflates or wraps a map-based inquiry layout and keeps references to its twenty-four required
 * child views. These include a CommonMapView, two RecyclerViews, a ConstraintLayout Group, and
 * several nested ConstraintLayout, CoordinatorLayout and FrameLayout containers. Both inflate
 * overloads hand the inflated root to bind. bind looks each child up by ID in a fixed order, stops
 * at the first one absent, and only then builds an instance through the private constructor. So
 * every field of an instance is non-null, matches its declared type, and is never reassigned.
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

public final class AssessActivityRimInquireLayoutBinding implements ViewBinding {
  /**
   * Outermost view, cast to ConstraintLayout in bind and returned by getRoot. A layout with
   * another root type fails in bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final ConstraintLayout clMap;

  /**
   * Unlike the other cl_ containers, which are ConstraintLayouts, the view with ID cl_map_root
   * must be a CoordinatorLayout for the lookup's assignment to succeed.
   */
  @NonNull
  public final CoordinatorLayout clMapRoot;

  @NonNull
  public final FrameLayout flStateTrigger;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references.
   * It is found by ID here like any ordinary child.
   */
  @NonNull
  public final Group groupTwoStep;

  @NonNull
  public final ConstraintLayout inquireLayout;

  @NonNull
  public final RecyclerView inquireRecycleView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final ConstraintLayout layoutInquireOneStep;

  @NonNull
  public final ConstraintLayout layoutInquireTwoStep;

  @NonNull
  public final TextView mapNumberTv;

  /**
   * Only the reference is stored. Nothing in this class forwards lifecycle calls to the map view.
   */
  @NonNull
  public final CommonMapView mapView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvInquire;

  @NonNull
  public final TextView tvInquireNone;

  @NonNull
  public final TextView tvInquireTip;

  /**
   * Declared as Button, so the view with ID tv_next_step must be a Button or a subclass of it
   * despite the tv prefix.
   */
  @NonNull
  public final Button tvNextStep;

  @NonNull
  public final TextView tvRimLastStep;

  @NonNull
  public final RecyclerView twoInquireRecycleView;

  /**
   * Typed as plain View, so any view class carrying ID v_center_line satisfies the lookup; the
   * same holds for vStateTrigger below.
   */
  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View vStateTrigger;

  /**
   * Private so that bind, after checking all twenty-four lookups, is the only caller.
   */
  private AssessActivityRimInquireLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clBottomLayout,
      @NonNull ConstraintLayout clMap, @NonNull CoordinatorLayout clMapRoot,
      @NonNull FrameLayout flStateTrigger, @NonNull Group groupTwoStep,
      @NonNull ConstraintLayout inquireLayout, @NonNull RecyclerView inquireRecycleView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLocation, @NonNull ImageView ivPointer,
      @NonNull ConstraintLayout layoutInquireOneStep, @NonNull ConstraintLayout layoutInquireTwoStep,
      @NonNull TextView mapNumberTv, @NonNull CommonMapView mapView, @NonNull TextView titleTv,
      @NonNull TextView tvInquire, @NonNull TextView tvInquireNone, @NonNull TextView tvInquireTip,
      @NonNull Button tvNextStep, @NonNull TextView tvRimLastStep,
      @NonNull RecyclerView twoInquireRecycleView, @NonNull View vCenterLine,
      @NonNull View vStateTrigger) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clBottomLayout = clBottomLayout;
    this.clMap = clMap;
    this.clMapRoot = clMapRoot;
    this.flStateTrigger = flStateTrigger;
    this.groupTwoStep = groupTwoStep;
    this.inquireLayout = inquireLayout;
    this.inquireRecycleView = inquireRecycleView;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivPointer = ivPointer;
    this.layoutInquireOneStep = layoutInquireOneStep;
    this.layoutInquireTwoStep = layoutInquireTwoStep;
    this.mapNumberTv = mapNumberTv;
    this.mapView = mapView;
    this.titleTv = titleTv;
    this.tvInquire = tvInquire;
    this.tvInquireNone = tvInquireNone;
    this.tvInquireTip = tvInquireTip;
    this.tvNextStep = tvNextStep;
    this.tvRimLastStep = tvRimLastStep;
    this.twoInquireRecycleView = twoInquireRecycleView;
    this.vCenterLine = vCenterLine;
    this.vStateTrigger = vStateTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessActivityRimInquireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes yield no LayoutParams until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessActivityRimInquireLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent.
    // The parent is passed only so the right LayoutParams are created.
    View root = inflater.inflate(R.layout.assess_activity_rim_inquire_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since a null one makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessActivityRimInquireLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block to the error code below, with id left on the ID
    // that was just checked.
    missingId: {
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

      id = R.id.inquire_layout;
      ConstraintLayout inquireLayout = ViewBindings.findChildViewById(rootView, id);
      if (inquireLayout == null) {
        break missingId;
      }

      // This ID is spelled with a capital V, so the layout's android:id must use exactly that
      // spelling for the lookup to find it.
      id = R.id.inquire_recycle_View;
      RecyclerView inquireRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (inquireRecycleView == null) {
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

      id = R.id.layout_inquire_one_step;
      ConstraintLayout layoutInquireOneStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutInquireOneStep == null) {
        break missingId;
      }

      id = R.id.layout_inquire_two_step;
      ConstraintLayout layoutInquireTwoStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutInquireTwoStep == null) {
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

      id = R.id.tv_inquire;
      TextView tvInquire = ViewBindings.findChildViewById(rootView, id);
      if (tvInquire == null) {
        break missingId;
      }

      id = R.id.tv_inquire_none;
      TextView tvInquireNone = ViewBindings.findChildViewById(rootView, id);
      if (tvInquireNone == null) {
        break missingId;
      }

      id = R.id.tv_inquire_tip;
      TextView tvInquireTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInquireTip == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      // The lookup result is assigned to a Button. A view of an unrelated class with this ID
      // throws ClassCastException here rather than reaching the null check.
      Button tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_rim_last_step;
      TextView tvRimLastStep = ViewBindings.findChildViewById(rootView, id);
      if (tvRimLastStep == null) {
        break missingId;
      }

      id = R.id.two_inquire_recycle_view;
      RecyclerView twoInquireRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (twoInquireRecycleView == null) {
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

      // Reached only when all twenty-four lookups succeed. The argument order must follow the
      // constructor's parameter order, because many arguments share a type (ConstraintLayouts,
      // TextViews, RecyclerViews), so a swapped pair would still compile but bind the wrong views.
      return new AssessActivityRimInquireLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          clBottomLayout, clMap, clMapRoot, flStateTrigger, groupTwoStep, inquireLayout,
          inquireRecycleView, ivBack, ivLocation, ivPointer, layoutInquireOneStep,
          layoutInquireTwoStep, mapNumberTv, mapView, titleTv, tvInquire, tvInquireNone,
          tvInquireTip, tvNextStep, tvRimLastStep, twoInquireRecycleView, vCenterLine,
          vStateTrigger);
    }
    // Only the first missing view in lookup order is reported. For example, if both iv_back and
    // tv_inquire are absent, iv_back is checked first, so id is R.id.iv_back and the message ends
    // in ":id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
