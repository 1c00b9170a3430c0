/*
 * Gives a screen direct, typed references to the views of the home_fragment_map_home_layout
 * layout, so it does not have to look them up by id again. A caller gets an instance from inflate,
 * which inflates the layout and passes its top view to bind, or from bind on a view that is
 * already inflated. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing an exception that names that id. Only when all of them are
 * found does it call the private constructor, which stores every view in a final field. The top
 * view must be a ConstraintLayout, and it can be reached both through getRoot and through
 * mapParentLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.rendazo.android.saas.base.ui.views.CommonMapView;
import com.rendazo.android.saas.base.ui.views.MaxHeightRecyclerView;
import com.rendazo.android.saas.home.R;

/**
 * Implementing ViewBinding lets generic code hold any binding and call getRoot. Instances are
 * created only by bind, and all fields are final, so a binding always points at the same view
 * objects it was built with.
 */
public final class HomeFragmentMapHomeLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot. When built through bind, it is the same object as mapParentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view that bind found under the snake_case id matching its name,
   * for example R.id.iv_distance_measure for ivDistanceMeasure, so renaming an id in the layout
   * renames its field.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View baseLineView;

  @NonNull
  public final ConstraintLayout cityLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCenterContent;

  @NonNull
  public final FrameLayout clLayout;

  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final ConstraintLayout clTask;

  /**
   * Typed as the third-party LabelsView, so the view with id gat_labels_view must be that class or
   * a subclass, or bind fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LabelsView gatLabelsView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView ivDistanceMeasure;

  @NonNull
  public final ImageView ivGather;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivSurvey;

  @NonNull
  public final ConstraintLayout layoutAssess;

  @NonNull
  public final ConstraintLayout layoutGather;

  @NonNull
  public final ConstraintLayout layoutMapNavigation;

  @NonNull
  public final ConstraintLayout layoutMenu;

  @NonNull
  public final ConstraintLayout layoutProperty;

  @NonNull
  public final ConstraintLayout layoutShop;

  @NonNull
  public final ConstraintLayout layoutSurvey;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView mapNumberTv;

  /**
   * Not found by id. bind takes it by casting the root view, so it always refers to the same
   * ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout mapParentLayout;

  /**
   * The project's CommonMapView. As with every field, bind only checks that it exists and is of
   * this type; it does no setup on the map.
   */
  @NonNull
  public final CommonMapView mvMap;

  @NonNull
  public final TextView poiAddressTv;

  @NonNull
  public final TextView poiCollectTv;

  @NonNull
  public final TextView poiInquireTv;

  @NonNull
  public final ConstraintLayout poiLayout;

  @NonNull
  public final TextView poiNameTv;

  @NonNull
  public final TextView poiNavigationTv;

  @NonNull
  public final ConstraintLayout popLayout;

  /**
   * Declared as a plain RecyclerView, unlike the four rv fields below, so any RecyclerView at
   * pop_recycle_view passes the cast in bind.
   */
  @NonNull
  public final RecyclerView popRecycleView;

  /**
   * Requires a MaxHeightRecyclerView at rv_gather. The same holds for rvMenu, rvShop and rvSurvey
   * with their own ids.
   */
  @NonNull
  public final MaxHeightRecyclerView rvGather;

  @NonNull
  public final MaxHeightRecyclerView rvMenu;

  @NonNull
  public final MaxHeightRecyclerView rvShop;

  @NonNull
  public final MaxHeightRecyclerView rvSurvey;

  @NonNull
  public final TextView searchNameTv;

  @NonNull
  public final TextView taskAddressTv;

  @NonNull
  public final ImageView taskCloseImg;

  @NonNull
  public final TextView taskDetailsTv;

  @NonNull
  public final TextView taskInquireTv;

  @NonNull
  public final TextView taskNameTv;

  @NonNull
  public final TextView taskNavigationTv;

  @NonNull
  public final TextView taskStatusTv;

  @NonNull
  public final ImageView triangleImg;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvGather;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSurvey;

  @NonNull
  public final View vCenterLine;

  /**
   * Private, and called only from bind, which has already checked every argument for null. The
   * parameters follow the order of the fields, so adding a view means changing the field, this
   * list and the call in bind together.
   */
  private HomeFragmentMapHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull View backgroundView,
      @NonNull View baseLineView, @NonNull ConstraintLayout cityLayout,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCenterContent,
      @NonNull FrameLayout clLayout, @NonNull ConstraintLayout clMap,
      @NonNull ConstraintLayout clTask, @NonNull LabelsView gatLabelsView,
      @NonNull ImageView imgIcon, @NonNull ImageView imgLocation,
      @NonNull ImageView ivDistanceMeasure, @NonNull ImageView ivGather,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMenu, @NonNull ImageView ivPointer,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivShop, @NonNull ImageView ivSurvey,
      @NonNull ConstraintLayout layoutAssess, @NonNull ConstraintLayout layoutGather,
      @NonNull ConstraintLayout layoutMapNavigation, @NonNull ConstraintLayout layoutMenu,
      @NonNull ConstraintLayout layoutProperty, @NonNull ConstraintLayout layoutShop,
      @NonNull ConstraintLayout layoutSurvey, @NonNull View lineView, @NonNull TextView mapNumberTv,
      @NonNull ConstraintLayout mapParentLayout, @NonNull CommonMapView mvMap,
      @NonNull TextView poiAddressTv, @NonNull TextView poiCollectTv,
      @NonNull TextView poiInquireTv, @NonNull ConstraintLayout poiLayout,
      @NonNull TextView poiNameTv, @NonNull TextView poiNavigationTv,
      @NonNull ConstraintLayout popLayout, @NonNull RecyclerView popRecycleView,
      @NonNull MaxHeightRecyclerView rvGather, @NonNull MaxHeightRecyclerView rvMenu,
      @NonNull MaxHeightRecyclerView rvShop, @NonNull MaxHeightRecyclerView rvSurvey,
      @NonNull TextView searchNameTv, @NonNull TextView taskAddressTv,
      @NonNull ImageView taskCloseImg, @NonNull TextView taskDetailsTv,
      @NonNull TextView taskInquireTv, @NonNull TextView taskNameTv,
      @NonNull TextView taskNavigationTv, @NonNull TextView taskStatusTv,
      @NonNull ImageView triangleImg, @NonNull TextView tvCity, @NonNull TextView tvGather,
      @NonNull TextView tvMenu, @NonNull TextView tvProperty, @NonNull TextView tvShop,
      @NonNull TextView tvSurvey, @NonNull View vCenterLine) {
    // rootView and mapParentLayout receive the same object from bind, but they are kept as
    // separate fields with separate types in the signature.
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.backgroundView = backgroundView;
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
    this.ivDistanceMeasure = ivDistanceMeasure;
    this.ivGather = ivGather;
    this.ivLocation = ivLocation;
    this.ivMenu = ivMenu;
    this.ivPointer = ivPointer;
    this.ivRefresh = ivRefresh;
    this.ivShop = ivShop;
    this.ivSurvey = ivSurvey;
    this.layoutAssess = layoutAssess;
    this.layoutGather = layoutGather;
    this.layoutMapNavigation = layoutMapNavigation;
    this.layoutMenu = layoutMenu;
    this.layoutProperty = layoutProperty;
    this.layoutShop = layoutShop;
    this.layoutSurvey = layoutSurvey;
    this.lineView = lineView;
    this.mapNumberTv = mapNumberTv;
    this.mapParentLayout = mapParentLayout;
    this.mvMap = mvMap;
    this.poiAddressTv = poiAddressTv;
    this.poiCollectTv = poiCollectTv;
    this.poiInquireTv = poiInquireTv;
    this.poiLayout = poiLayout;
    this.poiNameTv = poiNameTv;
    this.poiNavigationTv = poiNavigationTv;
    this.popLayout = popLayout;
    this.popRecycleView = popRecycleView;
    this.rvGather = rvGather;
    this.rvMenu = rvMenu;
    this.rvShop = rvShop;
    this.rvSurvey = rvSurvey;
    this.searchNameTv = searchNameTv;
    this.taskAddressTv = taskAddressTv;
    this.taskCloseImg = taskCloseImg;
    this.taskDetailsTv = taskDetailsTv;
    this.taskInquireTv = taskInquireTv;
    this.taskNameTv = taskNameTv;
    this.taskNavigationTv = taskNavigationTv;
    this.taskStatusTv = taskStatusTv;
    this.triangleImg = triangleImg;
    this.tvCity = tvCity;
    this.tvGather = tvGather;
    this.tvMenu = tvMenu;
    this.tvProperty = tvProperty;
    this.tvShop = tvShop;
    this.tvSurvey = tvSurvey;
    this.vCenterLine = vCenterLine;
  }

  /**
   * Returns the exact view passed to bind. When the binding came from inflate, that is the
   * inflated top view, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request. With no container, LayoutInflater has nothing from
   * which to build layout params for the top view, so the caller must add it to a parent itself.
   */
  @NonNull
  public static HomeFragmentMapHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null: the addView call below would throw
   * NullPointerException. With false, parent is only used to build layout params for the inflated
   * root.
   */
  @NonNull
  public static HomeFragmentMapHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated view, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.home_fragment_map_home_layout, parent, false);
    // Attaching is done by hand after inflation, so the returned binding still wraps the inflated
    // root, and that root keeps the layout params built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw. The exception reaches the caller of inflate, and if
    // attachToParent was true the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * The caller must pass the layout's top view, and it must be a ConstraintLayout. The 58 children
   * are searched for under rootView, and the binding is returned only if every one is found.
   */
  @NonNull
  public static HomeFragmentMapHomeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The normal path returns from inside this labeled block, so reaching the lines after it means
    // a break happened, and id still holds the lookup that failed. For example, if iv_menu is
    // absent, the first fifteen lookups succeed, the sixteenth breaks with id set to R.id.iv_menu,
    // and no later view is searched for.
    missingId: {
      // id is assigned before each lookup, not after, so at any break it names the view that was
      // being searched for.
      id = R.id.address_layout;
      // findChildViewById is generic, and the result is cast to the declared type on assignment. A
      // view that has this id but is of an incompatible class throws ClassCastException here
      // instead of reaching the missing-view error.
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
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

      // The lookups run in alphabetical order of their ids, which decides which view is reported
      // when more than one is absent.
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

      id = R.id.iv_distance_measure;
      ImageView ivDistanceMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivDistanceMeasure == null) {
        break missingId;
      }

      id = R.id.iv_gather;
      ImageView ivGather = ViewBindings.findChildViewById(rootView, id);
      if (ivGather == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.iv_survey;
      ImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      id = R.id.layout_assess;
      ConstraintLayout layoutAssess = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssess == null) {
        break missingId;
      }

      id = R.id.layout_gather;
      ConstraintLayout layoutGather = ViewBindings.findChildViewById(rootView, id);
      if (layoutGather == null) {
        break missingId;
      }

      id = R.id.layout_map_navigation;
      ConstraintLayout layoutMapNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapNavigation == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      ConstraintLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layout_property;
      ConstraintLayout layoutProperty = ViewBindings.findChildViewById(rootView, id);
      if (layoutProperty == null) {
        break missingId;
      }

      id = R.id.layout_shop;
      ConstraintLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.layout_survey;
      ConstraintLayout layoutSurvey = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurvey == null) {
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

      // The root is not searched for by id. The cast needs no null check and leaves id unchanged.
      // A root that is not a ConstraintLayout throws ClassCastException here, after the 29 lookups
      // above have all succeeded.
      ConstraintLayout mapParentLayout = (ConstraintLayout) rootView;

      // Lookups continue after the root cast. A missing mv_map is reported normally, because id is
      // set again before the search.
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

      id = R.id.poi_collect_tv;
      TextView poiCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (poiCollectTv == null) {
        break missingId;
      }

      id = R.id.poi_inquire_tv;
      TextView poiInquireTv = ViewBindings.findChildViewById(rootView, id);
      if (poiInquireTv == null) {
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

      id = R.id.poi_navigation_tv;
      TextView poiNavigationTv = ViewBindings.findChildViewById(rootView, id);
      if (poiNavigationTv == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      ConstraintLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // The declared type here is RecyclerView, so this lookup accepts any RecyclerView subclass.
      // The four rv lookups below accept only a MaxHeightRecyclerView or its subclasses.
      id = R.id.pop_recycle_view;
      RecyclerView popRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (popRecycleView == null) {
        break missingId;
      }

      id = R.id.rv_gather;
      MaxHeightRecyclerView rvGather = ViewBindings.findChildViewById(rootView, id);
      if (rvGather == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      MaxHeightRecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      MaxHeightRecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.rv_survey;
      MaxHeightRecyclerView rvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rvSurvey == null) {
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

      id = R.id.task_close_img;
      ImageView taskCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (taskCloseImg == null) {
        break missingId;
      }

      id = R.id.task_details_tv;
      TextView taskDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsTv == null) {
        break missingId;
      }

      id = R.id.task_inquire_tv;
      TextView taskInquireTv = ViewBindings.findChildViewById(rootView, id);
      if (taskInquireTv == null) {
        break missingId;
      }

      id = R.id.task_name_tv;
      TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTv == null) {
        break missingId;
      }

      id = R.id.task_navigation_tv;
      TextView taskNavigationTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNavigationTv == null) {
        break missingId;
      }

      id = R.id.task_status_tv;
      TextView taskStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusTv == null) {
        break missingId;
      }

      // Views of every type are checked the same way. An ImageView, a TextView and a plain View
      // each only need to exist under their id with a compatible class.
      id = R.id.triangle_img;
      ImageView triangleImg = ViewBindings.findChildViewById(rootView, id);
      if (triangleImg == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_gather;
      TextView tvGather = ViewBindings.findChildViewById(rootView, id);
      if (tvGather == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_property;
      TextView tvProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_survey;
      TextView tvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSurvey == null) {
        break missingId;
      }

      // This is the 58th and last id lookup. Passing it means every required view was found, so
      // none of the constructor arguments can be null.
      id = R.id.v_center_line;
      View vCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and the same object is also passed as
      // mapParentLayout. The argument order must match the constructor exactly, because many
      // neighbouring parameters share a type and a swap would still compile.
      return new HomeFragmentMapHomeLayoutBinding((ConstraintLayout) rootView, addressLayout,
          backgroundView, baseLineView, cityLayout, clBottom, clCenterContent, clLayout, clMap,
          clTask, gatLabelsView, imgIcon, imgLocation, ivDistanceMeasure, ivGather, ivLocation,
          ivMenu, ivPointer, ivRefresh, ivShop, ivSurvey, layoutAssess, layoutGather,
          layoutMapNavigation, layoutMenu, layoutProperty, layoutShop, layoutSurvey, lineView,
          mapNumberTv, mapParentLayout, mvMap, poiAddressTv, poiCollectTv, poiInquireTv, poiLayout,
          poiNameTv, poiNavigationTv, popLayout, popRecycleView, rvGather, rvMenu, rvShop, rvSurvey,
          searchNameTv, taskAddressTv, taskCloseImg, taskDetailsTv, taskInquireTv, taskNameTv,
          taskNavigationTv, taskStatusTv, triangleImg, tvCity, tvGather, tvMenu, tvProperty, tvShop,
          tvSurvey, vCenterLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved name appended. bind does not catch it, so
    // it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
