/*
 * Binds the assess_item_location_provider_layout tree and keeps direct references to its root and
 * nine descendants. These are two nested ConstraintLayouts, two ImageViews, a plain View and four
 * TextViews. inflate builds the tree from the layout resource, attaching it to a parent only when
 * asked, and then delegates to bind. bind resolves every descendant by ID and either returns a
 * fully populated instance or throws a NullPointerException naming the first ID it could not find.
 * Because all fields are final and checked in bind, callers can use any of them without a null
 * check.
 */
package com.rendazo.android.saas.assess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.assess.R;

public final class AssessItemLocationProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cityLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLocation;

  /**
   * Typed as a plain View because it is only looked up by ID and never cast to a narrower widget
   * class.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout poiLayout;

  @NonNull
  public final TextView poiNameTv;

  @NonNull
  public final TextView requiredTv;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTitle;

  private AssessItemLocationProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cityLayout, @NonNull ImageView imgIcon,
      @NonNull ImageView imgLocation, @NonNull View lineView,
      @NonNull ConstraintLayout poiLayout, @NonNull TextView poiNameTv,
      @NonNull TextView requiredTv, @NonNull TextView tvCity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cityLayout = cityLayout;
    this.imgIcon = imgIcon;
    this.imgLocation = imgLocation;
    this.lineView = lineView;
    this.poiLayout = poiLayout;
    this.poiNameTv = poiNameTv;
    this.requiredTv = requiredTv;
    this.tvCity = tvCity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessItemLocationProviderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessItemLocationProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params for that
    // parent but leaves the adding to the code below. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.assess_item_location_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessItemLocationProviderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Any absent child breaks out with id still
    // set to that child's ID. The nine searches run in the order written, so if both img_location
    // and tv_city were absent, the exception would name img_location.
    missingId: {
      id = R.id.city_layout;
      // findChildViewById searches the descendants of rootView, so these nested ConstraintLayouts
      // can sit at any depth below the root.
      ConstraintLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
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

      id = R.id.poi_name_tv;
      TextView poiNameTv = ViewBindings.findChildViewById(rootView, id);
      if (poiNameTv == null) {
        break missingId;
      }

      id = R.id.required_tv;
      TextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast also requires the root view itself to
      // be a ConstraintLayout.
      return new AssessItemLocationProviderLayoutBinding((ConstraintLayout) rootView, cityLayout,
          imgIcon, imgLocation, lineView, poiLayout, poiNameTv, requiredTv, tvCity, tvTitle);
    }
    // The ID name is fetched only on the failure path, so the resource lookup costs nothing when
    // binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
