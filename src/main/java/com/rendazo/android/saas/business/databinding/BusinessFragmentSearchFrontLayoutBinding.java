/*
 * Binds the views of the search front layout so callers reach each child through a final field
 * instead of repeated lookups. The root is a ConstraintLayout holding four TextViews, an
 * ImageView, two nested ConstraintLayouts, a RecyclerView and a plain View. Both inflate overloads
 * end in bind, which looks up all nine children in a fixed order and builds the object only when
 * every one exists. Fields are set once in the private constructor and never reassigned, so one
 * instance stays tied to one inflated view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.business.R;

public final class BusinessFragmentSearchFrontLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearAllTv;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final ConstraintLayout delLayout;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final ConstraintLayout editLayout;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineTv;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final RecyclerView searchHistoryRv;

  @NonNull
  public final TextView searchHistoryTv;

  private BusinessFragmentSearchFrontLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearAllTv, @NonNull ImageView clearImg,
      @NonNull ConstraintLayout delLayout, @NonNull TextView doneTv,
      @NonNull ConstraintLayout editLayout, @NonNull View lineTv, @NonNull TextView noDataTv,
      @NonNull RecyclerView searchHistoryRv, @NonNull TextView searchHistoryTv) {
    this.rootView = rootView;
    this.clearAllTv = clearAllTv;
    this.clearImg = clearImg;
    this.delLayout = delLayout;
    this.doneTv = doneTv;
    this.editLayout = editLayout;
    this.lineTv = lineTv;
    this.noDataTv = noDataTv;
    this.searchHistoryRv = searchHistoryRv;
    this.searchHistoryTv = searchHistoryTv;
  }

  /**
   * Returns the view the binding was built from. When inflate was called without attaching, the
   * caller must add this view to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessFragmentSearchFrontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflater gives the root no LayoutParams from a parent
    // and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentSearchFrontLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so the result is the
    // layout's own root rather than parent. A non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.business_fragment_search_front_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentSearchFrontLayoutBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If clear_all_tv and clear_img exist but
      // del_layout does not, id still holds R.id.del_layout at the break, and the message ends in
      // id/del_layout.
      id = R.id.clear_all_tv;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no view carries this id.
      TextView clearAllTv = ViewBindings.findChildViewById(rootView, id);
      if (clearAllTv == null) {
        break missingId;
      }

      id = R.id.clear_img;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.del_layout;
      ConstraintLayout delLayout = ViewBindings.findChildViewById(rootView, id);
      if (delLayout == null) {
        break missingId;
      }

      id = R.id.done_tv;
      TextView doneTv = ViewBindings.findChildViewById(rootView, id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.line_tv;
      View lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.search_history_rv;
      RecyclerView searchHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRv == null) {
        break missingId;
      }

      id = R.id.search_history_tv;
      TextView searchHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTv == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast throws ClassCastException if the bound
      // root is not a ConstraintLayout.
      return new BusinessFragmentSearchFrontLayoutBinding((ConstraintLayout) rootView, clearAllTv,
          clearImg, delLayout, doneTv, editLayout, lineTv, noDataTv, searchHistoryRv,
          searchHistoryTv);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName turns it
    // into a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a binding with a null field, keeps every public field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
