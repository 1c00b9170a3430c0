/*
 * Binds the customer map screen layout, holding 25 public view references, one of which is the
 * root itself. inflate builds the tree from the layout resource and passes the root to bind. bind
 * looks up 24 children by id in a fixed order and reuses the root as mapParentLayout. Only when
 * every lookup succeeds does the private constructor run, so each public field of a returned
 * instance is non-null. The first absent child stops binding with a NullPointerException naming
 * its id, and a root that is not a ConstraintLayout fails on the cast.
 */
package com.rendazo.android.saas.collect.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.CommonMapView;
import com.rendazo.android.saas.collect.R;

public final class CollectActivityCustomerMapLayoutBinding implements ViewBinding {
  /**
   * Same object as mapParentLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final View baseLineView;

  @NonNull
  public final ConstraintLayout cityLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCenterContent;

  /**
   * Declared as FrameLayout, so the view under this id must be a FrameLayout or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout clLayout;

  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView mapNumberTv;

  /**
   * Not a separate child: bind fills this with the root view, so it and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout mapParentLayout;

  /**
   * The binding only finds this view and does no further setup on it.
   */
  @NonNull
  public final CommonMapView mvMap;

  @NonNull
  public final TextView poiAddressTv;

  @NonNull
  public final ConstraintLayout poiLayout;

  @NonNull
  public final ConstraintLayout poiNameLayout;

  /**
   * Typed as EditText, so callers can read and change entered text through it.
   */
  @NonNull
  public final EditText poiNameTv;

  @NonNull
  public final TextView poiPlanningTv;

  @NonNull
  public final TextView searchNameTv;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final View vCenterLine;

  /**
   * Private, so instances come only from bind, which passes the root twice: as rootView and as
   * mapParentLayout.
   */
  private CollectActivityCustomerMapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull ConstraintLayout backLayout,
      @NonNull View baseLineView, @NonNull ConstraintLayout cityLayout,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCenterContent,
      @NonNull FrameLayout clLayout, @NonNull ConstraintLayout clMap, @NonNull ImageView editImg,
      @NonNull ImageView imgIcon, @NonNull ImageView imgLocation, @NonNull ImageView ivLocation,
      @NonNull ImageView ivPointer, @NonNull View lineView, @NonNull TextView mapNumberTv,
      @NonNull ConstraintLayout mapParentLayout, @NonNull CommonMapView mvMap,
      @NonNull TextView poiAddressTv, @NonNull ConstraintLayout poiLayout,
      @NonNull ConstraintLayout poiNameLayout, @NonNull EditText poiNameTv,
      @NonNull TextView poiPlanningTv, @NonNull TextView searchNameTv, @NonNull TextView tvCity,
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
    this.editImg = editImg;
    this.imgIcon = imgIcon;
    this.imgLocation = imgLocation;
    this.ivLocation = ivLocation;
    this.ivPointer = ivPointer;
    this.lineView = lineView;
    this.mapNumberTv = mapNumberTv;
    this.mapParentLayout = mapParentLayout;
    this.mvMap = mvMap;
    this.poiAddressTv = poiAddressTv;
    this.poiLayout = poiLayout;
    this.poiNameLayout = poiNameLayout;
    this.poiNameTv = poiNameTv;
    this.poiPlanningTv = poiPlanningTv;
    this.searchNameTv = searchNameTv;
    this.tvCity = tvCity;
    this.vCenterLine = vCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectActivityCustomerMapLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach; the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectActivityCustomerMapLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params, and attaching
    // happens through addView below, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.collect_activity_customer_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static CollectActivityCustomerMapLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves id on the view that was absent. For
      // example, a layout without city_layout stops after address_layout, back_layout and
      // base_line_view were found, with id equal to R.id.city_layout. Each result is also assigned
      // to a local of its declared type, so a view of another class under the id throws
      // ClassCastException instead of breaking.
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

      id = R.id.edit_img;
      ImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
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

      // The root is taken as is, with no lookup and no change to id. This cast throws
      // ClassCastException for a non-ConstraintLayout root only after the first 15 lookups
      // succeed; an earlier missing view raises the NullPointerException instead.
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

      id = R.id.poi_layout;
      ConstraintLayout poiLayout = ViewBindings.findChildViewById(rootView, id);
      if (poiLayout == null) {
        break missingId;
      }

      id = R.id.poi_name_layout;
      ConstraintLayout poiNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (poiNameLayout == null) {
        break missingId;
      }

      id = R.id.poi_name_tv;
      EditText poiNameTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.v_center_line;
      View vCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view. mapParentLayout goes in both as rootView
      // and as its own field.
      return new CollectActivityCustomerMapLayoutBinding(mapParentLayout, addressLayout, backLayout,
          baseLineView, cityLayout, clBottom, clCenterContent, clLayout, clMap, editImg, imgIcon,
          imgLocation, ivLocation, ivPointer, lineView, mapNumberTv, mapParentLayout, mvMap,
          poiAddressTv, poiLayout, poiNameLayout, poiNameTv, poiPlanningTv, searchNameTv, tvCity,
          vCenterLine);
    }
    // Resolves the failing numeric id to a name of the form package:id/entry, so the message shows
    // the entry, for example poi_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
