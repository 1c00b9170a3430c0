/*
 * Wraps the views of the ui_activity_poi_search_layout resource in one object whose public fields
 * hold each required child, so callers reach them without repeated lookups. Both inflate methods
 * end in bind, and callers holding an already inflated root can call bind directly. bind looks up
 * eleven child ids in a fixed order and builds the instance through the private constructor only
 * when every one is found. An absent id stops construction with a NullPointerException naming that
 * id, so a returned object never holds a null view.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class UiActivityPoiSearchLayoutBinding implements ViewBinding {
  /**
   * Root as passed to bind after the cast to ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cityLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout poiLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TitleView viewTitle;

  /**
   * Private so that bind is the only creator, which means each argument was checked non-null
   * before it is stored.
   */
  private UiActivityPoiSearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cityLayout, @NonNull EditText etInput,
      @NonNull ImageView imgClear, @NonNull ImageView imgIcon, @NonNull ImageView imgLocation,
      @NonNull View lineView, @NonNull ConstraintLayout poiLayout,
      @NonNull RecyclerView recycleView, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView tvCity, @NonNull TitleView viewTitle) {
    this.rootView = rootView;
    this.cityLayout = cityLayout;
    this.etInput = etInput;
    this.imgClear = imgClear;
    this.imgIcon = imgIcon;
    this.imgLocation = imgLocation;
    this.lineView = lineView;
    this.poiLayout = poiLayout;
    this.recycleView = recycleView;
    this.searchLayout = searchLayout;
    this.tvCity = tvCity;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static UiActivityPoiSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityPoiSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking for no attachment lets the inflater build the root's layout
    // params from the parent, and keeps the returned view the inflated root itself, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.ui_activity_poi_search_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityPoiSearchLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports the id that was last looked up.
    int id;
    // The labeled block sends any failed lookup past the return to the shared error path; id lives
    // outside the block and is set before each lookup, so after a break it holds the failing id.
    // Lookups run in this order, so if both et_input and tv_city are absent, the message names
    // et_input.
    missingId: {
      id = R.id.city_layout;
      ConstraintLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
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

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.poi_layout;
      ConstraintLayout poiLayout = ViewBindings.findChildViewById(rootView, id);
      if (poiLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.view_title;
      TitleView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast needs rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new UiActivityPoiSearchLayoutBinding((ConstraintLayout) rootView, cityLayout, etInput,
          imgClear, imgIcon, imgLocation, lineView, poiLayout, recycleView, searchLayout, tvCity,
          viewTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
