/*
 * Gives typed access to the child views of the business_item_rival_layout layout. Both inflate
 * overloads build the view tree and pass its top view to bind. bind resolves all ten required
 * children before calling the private constructor, so an instance exists only when every one of
 * them was found. The public fields are final, and getRoot returns the same top ConstraintLayout
 * that bind received.
 */
package com.rendazo.android.saas.business.databinding;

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

import com.rendazo.android.saas.business.R;

public final class BusinessItemRivalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final ConstraintLayout brandLayout;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView personValueTv;

  @NonNull
  public final TextView storeTypeTv;

  @NonNull
  public final TextView timeValueTv;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it actually
   * found.
   */
  private BusinessItemRivalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressValueTv, @NonNull ConstraintLayout brandLayout,
      @NonNull TextView brandNameTv, @NonNull ImageView coverImg,
      @NonNull ConstraintLayout coverLayout, @NonNull TextView distanceTv,
      @NonNull TextView nameTv, @NonNull TextView personValueTv, @NonNull TextView storeTypeTv,
      @NonNull TextView timeValueTv) {
    this.rootView = rootView;
    this.addressValueTv = addressValueTv;
    this.brandLayout = brandLayout;
    this.brandNameTv = brandNameTv;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.distanceTv = distanceTv;
    this.nameTv = nameTv;
    this.personValueTv = personValueTv;
    this.storeTypeTv = storeTypeTv;
    this.timeValueTv = timeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemRivalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the XML root, so that root's
    // layout_ attributes are not applied; use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemRivalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view rather
    // than the parent. The parent is still passed so that view gets layout params of the parent's
    // type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.business_item_rival_layout, parent, false);
    // Attaching needs a real parent: attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemRivalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block works as a forward jump: a failed lookup breaks out with id still naming
    // the view not found, and only a full pass reaches the return.
    missingId: {
      id = R.id.address_value_tv;
      TextView addressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTv == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      ConstraintLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      // Example: if only brand_name_tv is absent, the first two lookups succeed, id becomes
      // R.id.brand_name_tv, this check breaks, and the message ends in id/brand_name_tv. The order
      // of these steps decides which id is reported when several are missing.
      id = R.id.brand_name_tv;
      TextView brandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTv == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.person_value_tv;
      TextView personValueTv = ViewBindings.findChildViewById(rootView, id);
      if (personValueTv == null) {
        break missingId;
      }

      id = R.id.store_type_tv;
      TextView storeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeTv == null) {
        break missingId;
      }

      id = R.id.time_value_tv;
      TextView timeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (timeValueTv == null) {
        break missingId;
      }

      return new BusinessItemRivalLayoutBinding((ConstraintLayout) rootView, addressValueTv,
          brandLayout, brandNameTv, coverImg, coverLayout, distanceTv, nameTv, personValueTv,
          storeTypeTv, timeValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
