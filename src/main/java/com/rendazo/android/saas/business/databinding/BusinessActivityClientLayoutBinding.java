/*
 * Holds typed references to the twelve required child views of the business_activity_client_layout
 * layout, so callers reach them through fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every id in a fixed
 * alphabetical order. It builds the instance only when all of them are found; otherwise it throws,
 * naming the first id it could not find.
 */
package com.rendazo.android.saas.business.databinding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessActivityClientLayoutBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, cast to ConstraintLayout; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvChooseBt;

  @NonNull
  public final TextView tvChooseTitle;

  @NonNull
  public final TextView tvChooseValue;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * argument was found non-null.
   */
  private BusinessActivityClientLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView clearImg, @NonNull ConstraintLayout editLayout, @NonNull EditText etInput,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TitleView tlTitle, @NonNull TextView tvChooseBt, @NonNull TextView tvChooseTitle,
      @NonNull TextView tvChooseValue, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clTitle = clTitle;
    this.clearImg = clearImg;
    this.editLayout = editLayout;
    this.etInput = etInput;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tlTitle = tlTitle;
    this.tvChooseBt = tvChooseBt;
    this.tvChooseTitle = tvChooseTitle;
    this.tvChooseValue = tvChooseValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityClientLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes get no container to resolve against, and
    // nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityClientLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater derive the root's
    // layout params from parent, while the attach step stays under this method's control below.
    View root = inflater.inflate(R.layout.business_activity_client_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated tree gets the same lookups and
    // missing-view check as a tree passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static BusinessActivityClientLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in this order and the block is left at the first failure. If both clear_img
      // and et_input were absent, the error would name clear_img, because it is checked first.
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.clear_img;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_bt;
      TextView tvChooseBt = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBt == null) {
        break missingId;
      }

      id = R.id.tv_choose_title;
      TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_value;
      TextView tvChooseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A root of another
      // type that holds all the ids fails here with ClassCastException, not with the missing-view
      // error.
      return new BusinessActivityClientLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          clTitle, clearImg, editLayout, etInput, recyclerView, swipeRefreshLayout, tlTitle,
          tvChooseBt, tvChooseTitle, tvChooseValue, viewLine);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" name, for
    // example one ending in "id/view_line" when view_line is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes from inflate, so a layout whose ids no longer match these lookups
    // fails when it is bound, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
