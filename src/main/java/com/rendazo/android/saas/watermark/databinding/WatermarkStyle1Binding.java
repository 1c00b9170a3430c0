/*
 * Binds the watermark_style_1 layout, whose ten required children are TextViews arranged as
 * title/value pairs for address, latitude, longitude, name and time. inflate builds a detached
 * tree and passes it to bind. bind checks each child in declaration order, address first and time
 * last, and either returns a fully populated holder or throws naming the first absent id. Fields
 * are final and set once, so a holder always refers to the views of the tree it was bound to.
 */
package com.rendazo.android.saas.watermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.watermark.R;

public final class WatermarkStyle1Binding implements ViewBinding {
  /**
   * The root is stored privately and exposed only through getRoot, unlike the children, which are
   * public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final TextView latitudeTitleTv;

  @NonNull
  public final TextView latitudeValueTv;

  @NonNull
  public final TextView longitudeTitleTv;

  @NonNull
  public final TextView longitudeValueTv;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final TextView nameValueTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeValueTv;

  /**
   * Takes eleven parameters: the root plus the ten TextViews, in the order bind passes them. All
   * ten share one type, so swapping two arguments would still compile and would mis-wire the
   * fields without any error.
   */
  private WatermarkStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTitleTv, @NonNull TextView addressValueTv,
      @NonNull TextView latitudeTitleTv, @NonNull TextView latitudeValueTv,
      @NonNull TextView longitudeTitleTv, @NonNull TextView longitudeValueTv,
      @NonNull TextView nameTitleTv, @NonNull TextView nameValueTv,
      @NonNull TextView timeTitleTv, @NonNull TextView timeValueTv) {
    this.rootView = rootView;
    this.addressTitleTv = addressTitleTv;
    this.addressValueTv = addressValueTv;
    this.latitudeTitleTv = latitudeTitleTv;
    this.latitudeValueTv = latitudeValueTv;
    this.longitudeTitleTv = longitudeTitleTv;
    this.longitudeValueTv = longitudeValueTv;
    this.nameTitleTv = nameTitleTv;
    this.nameValueTv = nameValueTv;
    this.timeTitleTv = timeTitleTv;
    this.timeValueTv = timeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and has
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView does it afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.watermark_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkStyle1Binding bind(@NonNull View rootView) {
    // Any missing child breaks out so that its resource id can be reported.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the labeled block report the right
      // resource; if only time_value_tv is missing, all nine earlier checks pass and id ends as
      // R.id.time_value_tv.
      id = R.id.address_title_tv;
      TextView addressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTv == null) {
        break missingId;
      }

      id = R.id.address_value_tv;
      TextView addressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTv == null) {
        break missingId;
      }

      id = R.id.latitude_title_tv;
      TextView latitudeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (latitudeTitleTv == null) {
        break missingId;
      }

      id = R.id.latitude_value_tv;
      TextView latitudeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (latitudeValueTv == null) {
        break missingId;
      }

      id = R.id.longitude_title_tv;
      TextView longitudeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (longitudeTitleTv == null) {
        break missingId;
      }

      id = R.id.longitude_value_tv;
      TextView longitudeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (longitudeValueTv == null) {
        break missingId;
      }

      id = R.id.name_title_tv;
      TextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.name_value_tv;
      TextView nameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nameValueTv == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.time_value_tv;
      TextView timeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (timeValueTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new WatermarkStyle1Binding((ConstraintLayout) rootView, addressTitleTv, addressValueTv,
          latitudeTitleTv, latitudeValueTv, longitudeTitleTv, longitudeValueTv, nameTitleTv,
          nameValueTv, timeTitleTv, timeValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, for example ending in
    // id/name_title_tv when that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
