/*
 * Gives typed access to the fourteen named child views of a personnel-selection screen layout,
 * plus its root ConstraintLayout. One of those children is an included search layout, which is
 * exposed as a UiLayoutOpenCitySearchBinding. inflate inflates the layout resource and hands the
 * root to bind. bind resolves each id in a fixed order, binds the included layout as soon as its
 * root is found, and constructs the object only after all lookups succeed. A missing id ends the
 * process with a NullPointerException that names it.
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
import com.rendazo.android.saas.common.views.SideBar;

public final class UiActivitySelectPersonnelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ConstraintLayout etLayout;

  /**
   * A nested binding wrapping the included search layout; its child views are reached through this
   * object, not through fields on this class.
   */
  @NonNull
  public final UiLayoutOpenCitySearchBinding layoutSearch;

  @NonNull
  public final ConstraintLayout organLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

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
   * Private, so bind is the only source of instances; every argument it passes has already been
   * checked for null.
   */
  private UiActivitySelectPersonnelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView closeImg, @NonNull EditText etInput, @NonNull ConstraintLayout etLayout,
      @NonNull UiLayoutOpenCitySearchBinding layoutSearch, @NonNull ConstraintLayout organLayout,
      @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar, @NonNull TitleView tlTitle,
      @NonNull TextView tvChooseBt, @NonNull TextView tvChooseTitle, @NonNull TextView tvChooseValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clTitle = clTitle;
    this.closeImg = closeImg;
    this.etInput = etInput;
    this.etLayout = etLayout;
    this.layoutSearch = layoutSearch;
    this.organLayout = organLayout;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.tlTitle = tlTitle;
    this.tvChooseBt = tvChooseBt;
    this.tvChooseTitle = tvChooseTitle;
    this.tvChooseValue = tvChooseValue;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller decides where the returned root goes in
   * the hierarchy.
   */
  @NonNull
  public static UiActivitySelectPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; the explicit addView does so only when
   * attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static UiActivitySelectPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_select_personnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast is reached only after all fourteen lookups
   * succeed, so a root of the wrong type surfaces as ClassCastException, not as the missing-view
   * error.
   */
  @NonNull
  public static UiActivitySelectPersonnelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed check breaks past the return, and id keeps the id that was just tried. If
    // bottom_layout, cl_title and close_img exist but et_input does not, id stays R.id.et_input
    // for the message.
    missingId: {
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

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_layout;
      ConstraintLayout etLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Binding the included layout here means any failure inside it stops bind before
      // organ_layout and the later ids are checked.
      UiLayoutOpenCitySearchBinding binding_layoutSearch = UiLayoutOpenCitySearchBinding.bind(layoutSearch);

      id = R.id.organ_layout;
      ConstraintLayout organLayout = ViewBindings.findChildViewById(rootView, id);
      if (organLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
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

      // Arguments go in by position, so their order must follow the constructor. The four
      // ConstraintLayouts and three TextViews share types, so a swap among them would compile but
      // attach views to the wrong fields.
      return new UiActivitySelectPersonnelBinding((ConstraintLayout) rootView, bottomLayout,
          clTitle, closeImg, etInput, etLayout, binding_layoutSearch, organLayout, recyclerView,
          sideBar, tlTitle, tvChooseBt, tvChooseTitle, tvChooseValue, viewLine);
    }
    // Converts the failed id into its package:type/entry resource name so the message names the
    // view, for example et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
