/*
 * Holds typed references to the views with IDs in the home_activity_dis_measure_map_layout
 * resource, so callers can reach them without doing their own lookups. A caller gets an instance
 * in one of two ways: from inflate, which builds the tree from the resource and hands its root to
 * bind, or from bind directly on a tree inflated elsewhere. bind looks up each required child by
 * ID in a fixed order. It stops at the first one that is absent and throws with that ID's resource
 * name, and it calls the private constructor only when every lookup succeeded. The fields are
 * final and set once, so an instance is a fixed snapshot of the views found at bind time.
 */
package com.rendazo.android.saas.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.rendazo.android.saas.base.ui.views.CommonMapView;
import com.rendazo.android.saas.home.R;

public final class HomeActivityDisMeasureMapLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. It is the same object as mapParentLayout, because
   * bind fills both by casting rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ConstraintLayout backLayout;

  /**
   * Typed as a plain View, so any view class at base_line_view satisfies bind; the same holds for
   * lineView and vCenterLine.
   */
  @NonNull
  public final View baseLineView;

  @NonNull
  public final ConstraintLayout cityLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCenterContent;

  /**
   * Declared as FrameLayout, unlike the ConstraintLayout containers around it. The view at
   * cl_layout must be a FrameLayout or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout clLayout;

  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final LabelsView gatLabelsView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final ConstraintLayout layoutProperty;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView mapNumberTv;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout mapParentLayout;

  /**
   * Typed as CommonMapView, so the view at mv_map must be that class or a subclass, or bind fails
   * on the assignment.
   */
  @NonNull
  public final CommonMapView mvMap;

  @NonNull
  public final TextView poiAddressTv;

  @NonNull
  public final TextView poiDisMeasureTv;

  @NonNull
  public final ConstraintLayout poiLayout;

  @NonNull
  public final TextView poiNameTv;

  @NonNull
  public final TextView poiPlanningTv;

  @NonNull
  public final TextView searchNameTv;

  @NonNull
  public final TextView taskAddressTv;

  @NonNull
  public final TextView taskDisMeasureTv;

  @NonNull
  public final TextView taskNameTv;

  @NonNull
  public final TextView taskPlanningTv;

  @NonNull
  public final TextView taskStatusTv;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final View vCenterLine;

  /**
   * Private, so the only way to get an instance here is through bind, which has already checked
   * each argument for null before calling this.
   */
  private HomeActivityDisMeasureMapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull ConstraintLayout backLayout,
      @NonNull View baseLineView, @NonNull ConstraintLayout cityLayout,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCenterContent,
      @NonNull FrameLayout clLayout, @NonNull ConstraintLayout clMap,
      @NonNull ConstraintLayout clTask, @NonNull LabelsView gatLabelsView,
      @NonNull ImageView imgIcon, @NonNull ImageView imgLocation, @NonNull ImageView ivLocation,
      @NonNull ImageView ivPointer, @NonNull ConstraintLayout layoutProperty, @NonNull View lineView,
      @NonNull TextView mapNumberTv, @NonNull ConstraintLayout mapParentLayout,
      @NonNull CommonMapView mvMap, @NonNull TextView poiAddressTv,
      @NonNull TextView poiDisMeasureTv, @NonNull ConstraintLayout poiLayout,
      @NonNull TextView poiNameTv, @NonNull TextView poiPlanningTv, @NonNull TextView searchNameTv,
      @NonNull TextView taskAddressTv, @NonNull TextView taskDisMeasureTv,
      @NonNull TextView taskNameTv, @NonNull TextView taskPlanningTv,
      @NonNull TextView taskStatusTv, @NonNull TextView tvCity, @NonNull TextView tvProperty,
      @NonNull View vCenterLine) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.backLayout = backLayout;
    this.baseLineView = baseLineView;
    this.cityLayout = cityLayout;
    this.clBottom = clBottom;
    this.clCenterContent = clCenterContent;
    this.clLayout = clLayout;
    this.clMap = clMap;
    this.clTask = clTask;
    this.gatLabelsView = gatLabelsView;
    this.imgIcon = imgIcon;
    this.imgLocation = imgLocation;
    this.ivLocation = ivLocation;
    this.ivPointer = ivPointer;
    this.layoutProperty = layoutProperty;
    this.lineView = lineView;
    this.mapNumberTv = mapNumberTv;
    this.mapParentLayout = mapParentLayout;
    this.mvMap = mvMap;
    this.poiAddressTv = poiAddressTv;
    this.poiDisMeasureTv = poiDisMeasureTv;
    this.poiLayout = poiLayout;
    this.poiNameTv = poiNameTv;
    this.poiPlanningTv = poiPlanningTv;
    this.searchNameTv = searchNameTv;
    this.taskAddressTv = taskAddressTv;
    this.taskDisMeasureTv = taskDisMeasureTv;
    this.taskNameTv = taskNameTv;
    this.taskPlanningTv = taskPlanningTv;
    this.taskStatusTv = taskStatusTv;
    this.tvCity = tvCity;
    this.tvProperty = tvProperty;
    this.vCenterLine = vCenterLine;
  }

  /**
   * Satisfies ViewBinding and narrows its View return type to the ConstraintLayout that was passed
   * to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters have nothing to resolve against,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static HomeActivityDisMeasureMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets LayoutParams built by that parent.
   * Attaching is always deferred (false) and done by addView below, so both paths run the same
   * bind.
   */
  @NonNull
  public static HomeActivityDisMeasureMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_dis_measure_map_layout, parent, false);
    // parent may be null only when attachToParent is false; otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an ID is missing the exception comes with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and whose descendants carry all the required
   * IDs. ViewBindings.findChildViewById searches below rootView for each one.
   */
  @NonNull
  public static HomeActivityDisMeasureMapLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // The labelled block is a single failure exit: any null lookup breaks out to the throw below
    // instead of repeating the error code for each of the 33 lookups.
    missingId: {
      // Lookups run in this order, so when several views are absent the first one here is the one
      // reported. For example, if both address_layout and tv_city are missing, the message names
      // address_layout.
      id = R.id.address_layout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.back_layout;
      ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.base_line_view;
      View baseLineView = ViewBindings.findChildViewById(rootView, id);
      if (baseLineView == null) {
        break missingId;
      }

      id = R.id.city_layout;
      ConstraintLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_center_content;
      ConstraintLayout clCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (clCenterContent == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      FrameLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.cl_map;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      id = R.id.cl_task;
      ConstraintLayout clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }

      id = R.id.gat_labels_view;
      LabelsView gatLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (gatLabelsView == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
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

      id = R.id.layout_property;
      ConstraintLayout layoutProperty = ViewBindings.findChildViewById(rootView, id);
      if (layoutProperty == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.map_number_tv;
      TextView mapNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (mapNumberTv == null) {
        break missingId;
      }

      // The map parent is the root itself rather than a child, so no lookup or null check is made
      // here. The cast throws ClassCastException on a non-ConstraintLayout root before mv_map and
      // the later IDs are checked.
      ConstraintLayout mapParentLayout = (ConstraintLayout) rootView;

      id = R.id.mv_map;
      CommonMapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.poi_address_tv;
      TextView poiAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (poiAddressTv == null) {
        break missingId;
      }

      id = R.id.poi_dis_measure_tv;
      TextView poiDisMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (poiDisMeasureTv == null) {
        break missingId;
      }

      id = R.id.poi_layout;
      ConstraintLayout poiLayout = ViewBindings.findChildViewById(rootView, id);
      if (poiLayout == null) {
        break missingId;
      }

      id = R.id.poi_name_tv;
      TextView poiNameTv = ViewBindings.findChildViewById(rootView, id);
      if (poiNameTv == null) {
        break missingId;
      }

      id = R.id.poi_planning_tv;
      TextView poiPlanningTv = ViewBindings.findChildViewById(rootView, id);
      if (poiPlanningTv == null) {
        break missingId;
      }

      id = R.id.search_name_tv;
      TextView searchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (searchNameTv == null) {
        break missingId;
      }

      id = R.id.task_address_tv;
      TextView taskAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (taskAddressTv == null) {
        break missingId;
      }

      id = R.id.task_dis_measure_tv;
      TextView taskDisMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDisMeasureTv == null) {
        break missingId;
      }

      id = R.id.task_name_tv;
      TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTv == null) {
        break missingId;
      }

      id = R.id.task_planning_tv;
      TextView taskPlanningTv = ViewBindings.findChildViewById(rootView, id);
      if (taskPlanningTv == null) {
        break missingId;
      }

      id = R.id.task_status_tv;
      TextView taskStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusTv == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_property;
      TextView tvProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty == null) {
        break missingId;
      }

      id = R.id.v_center_line;
      View vCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The root is cast again for the
      // rootView field, which gives the same object as mapParentLayout.
      return new HomeActivityDisMeasureMapLayoutBinding((ConstraintLayout) rootView, addressLayout,
          backLayout, baseLineView, cityLayout, clBottom, clCenterContent, clLayout, clMap, clTask,
          gatLabelsView, imgIcon, imgLocation, ivLocation, ivPointer, layoutProperty, lineView,
          mapNumberTv, mapParentLayout, mvMap, poiAddressTv, poiDisMeasureTv, poiLayout, poiNameTv,
          poiPlanningTv, searchNameTv, taskAddressTv, taskDisMeasureTv, taskNameTv, taskPlanningTv,
          taskStatusTv, tvCity, tvProperty, vCenterLine);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a caller never gets a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
