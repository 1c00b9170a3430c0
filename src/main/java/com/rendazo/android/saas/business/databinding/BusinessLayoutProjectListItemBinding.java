/*
 * Holds typed references to the twelve child views of one inflated project list item layout, so
 * callers can fill in text and images without repeated lookups. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or pass an already inflated
 * view straight to bind. bind looks up every child id in a fixed order. It either builds the
 * object or throws at the first id it cannot find, so a returned instance never holds a null
 * field. All references are final and are set once in the private constructor.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.business.R;

public final class BusinessLayoutProjectListItemBinding implements ViewBinding {
  /**
   * Root of the bound layout. It is private and exposed only through getRoot, and it is typed as
   * ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final TextView personalTitleTv;

  @NonNull
  public final TextView personalValueTv;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final FrameLayout projectStatusLayout;

  @NonNull
  public final TextView projectStatusTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeValueTv;

  /**
   * Only bind calls this, and only after checking each view for null; that check is what backs the
   * NonNull annotations on the public fields.
   */
  private BusinessLayoutProjectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTitleTv, @NonNull TextView addressValueTv,
      @NonNull ImageView imageView, @NonNull ImageView imgIcon,
      @NonNull LinearLayoutCompat linear, @NonNull TextView personalTitleTv,
      @NonNull TextView personalValueTv, @NonNull TextView projectNameTv,
      @NonNull FrameLayout projectStatusLayout, @NonNull TextView projectStatusTv,
      @NonNull TextView timeTitleTv, @NonNull TextView timeValueTv) {
    this.rootView = rootView;
    this.addressTitleTv = addressTitleTv;
    this.addressValueTv = addressValueTv;
    this.imageView = imageView;
    this.imgIcon = imgIcon;
    this.linear = linear;
    this.personalTitleTv = personalTitleTv;
    this.personalValueTv = personalValueTv;
    this.projectNameTv = projectNameTv;
    this.projectStatusLayout = projectStatusLayout;
    this.projectStatusTv = projectStatusTv;
    this.timeTitleTv = timeTitleTv;
    this.timeValueTv = timeValueTv;
  }

  /**
   * Returns the same view object that was passed to bind, which is the view a caller places in its
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BusinessLayoutProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is then called on it directly.
   */
  @NonNull
  public static BusinessLayoutProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but attaching
    // is always false here. If attaching was requested, it happens next through addView, and bind
    // runs on the inflated root in both cases.
    View root = inflater.inflate(R.layout.business_layout_project_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child id under rootView in declaration order and stops at the first
   * miss. For example, if address_title_tv is found but address_value_tv is not, id is left as
   * R.id.address_value_tv, the exception names that entry, and the ten ids after it are never
   * checked.
   */
  @NonNull
  public static BusinessLayoutProjectListItemBinding bind(@NonNull View rootView) {
    // On leaving the labeled block, id holds the view id that was not found.
    int id;
    missingId: {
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

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.personal_title_tv;
      TextView personalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (personalTitleTv == null) {
        break missingId;
      }

      id = R.id.personal_value_tv;
      TextView personalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (personalValueTv == null) {
        break missingId;
      }

      id = R.id.project_name_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.project_status_layout;
      FrameLayout projectStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectStatusLayout == null) {
        break missingId;
      }

      id = R.id.project_status_tv;
      TextView projectStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (projectStatusTv == null) {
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BusinessLayoutProjectListItemBinding((ConstraintLayout) rootView, addressTitleTv,
          addressValueTv, imageView, imgIcon, linear, personalTitleTv, personalValueTv,
          projectNameTv, projectStatusLayout, projectStatusTv, timeTitleTv, timeValueTv);
    }
    // Turns the numeric id into its full resource name (package:type/entry), so the error names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
