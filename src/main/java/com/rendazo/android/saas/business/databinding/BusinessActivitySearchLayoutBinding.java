/*
 * Binds the business_activity_search_layout view: a search field with its icon and clear button,
 * two ConstraintLayout containers, a FrameLayout and a cancel label. inflate builds the tree from
 * that resource and passes its root to bind. bind resolves the seven child views in field order,
 * and the first id it cannot find ends the lookup with an exception naming that id. A returned
 * instance therefore has every public field set, which lets callers wire the search text, clear
 * icon and cancel label directly.
 */
package com.rendazo.android.saas.business.databinding;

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

import com.rendazo.android.saas.business.R;

public final class BusinessActivitySearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * editLayout and searchLayout are both ConstraintLayouts found under different ids, and neither
   * is the root. The root stays reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout editLayout;

  /**
   * frameLayout is an empty-named container here. What it holds is decided by the layout and by
   * the code that uses it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView searchClearImg;

  /**
   * searchEdit is an EditText, so callers read the query from its text and can attach listeners to
   * it directly.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * tvCancel is a plain TextView. Any click handling is attached by the caller, not by this
   * binding.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * The constructor is private and only bind calls it, with values it has already checked for
   * null.
   */
  private BusinessActivitySearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView searchClearImg, @NonNull EditText searchEdit,
      @NonNull ImageView searchImg, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.frameLayout = frameLayout;
    this.searchClearImg = searchClearImg;
    this.searchEdit = searchEdit;
    this.searchImg = searchImg;
    this.searchLayout = searchLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false. Attaching is done
    // by addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.business_activity_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivitySearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Each lookup first sets id, so a break leaves the missing view's id in place. For example, if
    // search_edit is absent, search_img, search_layout and tv_cancel are never looked up, and the
    // error names search_edit.
    missingId: {
      // findChildViewById looks only below rootView. If edit_layout is set on the root element
      // itself, this lookup returns null and the bind fails.
      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.search_clear_img;
      ImageView searchClearImg = ViewBindings.findChildViewById(rootView, id);
      if (searchClearImg == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      // search_layout is looked up as a descendant, so it is a separate view from the
      // ConstraintLayout root even though both are the same type.
      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException here, after
      // all seven lookups have passed.
      return new BusinessActivitySearchLayoutBinding((ConstraintLayout) rootView, editLayout,
          frameLayout, searchClearImg, searchEdit, searchImg, searchLayout, tvCancel);
    }
    // getResourceName gives the id as package:type/entry, which appears at the end of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
