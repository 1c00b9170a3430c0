/*
 * Gives typed access to one inspection-list row. inflate turns the row layout resource into a view
 * tree and passes its top view to bind. bind finds ten required children by ID and hands them,
 * with the root, to the private constructor. bind throws instead of returning when any child is
 * missing, so every field of an instance is non-null. An instance keeps nothing beyond these final
 * references.
 */
package com.rendazo.android.saas.collect.databinding;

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

import com.rendazo.android.saas.collect.R;

public final class CollectRvItemInspectionListBinding implements ViewBinding {
  /**
   * Top view of the row tree, returned by getRoot; all the other fields were found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final ImageView approveImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView overdueImg;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeValueTv;

  @NonNull
  public final TextView typeTitleTv;

  @NonNull
  public final TextView typeValueTv;

  /**
   * Private, so instances come only from bind, which has already found each argument.
   */
  private CollectRvItemInspectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTitleTv, @NonNull TextView addressValueTv,
      @NonNull ImageView approveImg, @NonNull TextView nameTv, @NonNull ImageView overdueImg,
      @NonNull TextView statusTv, @NonNull TextView timeTitleTv, @NonNull TextView timeValueTv,
      @NonNull TextView typeTitleTv, @NonNull TextView typeValueTv) {
    this.rootView = rootView;
    this.addressTitleTv = addressTitleTv;
    this.addressValueTv = addressValueTv;
    this.approveImg = approveImg;
    this.nameTv = nameTv;
    this.overdueImg = overdueImg;
    this.statusTv = statusTv;
    this.timeTitleTv = timeTitleTv;
    this.timeValueTv = timeValueTv;
    this.typeTitleTv = typeTitleTv;
    this.typeValueTv = typeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectRvItemInspectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectRvItemInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching. With true, inflate would return parent itself, and bind needs the row's own top
    // view.
    View root = inflater.inflate(R.layout.collect_rv_item_inspection_list, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectRvItemInspectionListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still holding the ID just tried. The lines after this
    // block therefore run only on failure, and success returns from inside.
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

      id = R.id.approve_img;
      ImageView approveImg = ViewBindings.findChildViewById(rootView, id);
      if (approveImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.overdue_img;
      ImageView overdueImg = ViewBindings.findChildViewById(rootView, id);
      if (overdueImg == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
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

      id = R.id.type_title_tv;
      TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTv == null) {
        break missingId;
      }

      id = R.id.type_value_tv;
      TextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new CollectRvItemInspectionListBinding((ConstraintLayout) rootView, addressTitleTv,
          addressValueTv, approveImg, nameTv, overdueImg, statusTv, timeTitleTv, timeValueTv,
          typeTitleTv, typeValueTv);
    }
    // Worked case: if address_title_tv and address_value_tv exist but approve_img does not, id is
    // R.id.approve_img. getResourceName then yields a package:id/approve_img string, and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
