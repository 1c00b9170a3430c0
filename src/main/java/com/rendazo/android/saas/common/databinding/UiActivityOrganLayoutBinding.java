/*
 * Binds the ui_activity_organ_layout resource to fifteen typed fields under a ConstraintLayout
 * root; one of them is held as a nested binding object rather than as a view. inflate builds the
 * tree and passes it to bind. bind resolves the ids in field order, and for layout_search it runs
 * UiLayoutOpenCitySearchBinding.bind on the found view before it goes on. An instance exists only
 * when every lookup in bind succeeds.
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

public final class UiActivityOrganLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RecyclerView contentRecycleView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ConstraintLayout etLayout;

  @NonNull
  public final RecyclerView headerRecycleView;

  /**
   * Holds the binding built from the view with id layout_search, not the view itself, so the views
   * inside that part of the layout are reached through this object.
   */
  @NonNull
  public final UiLayoutOpenCitySearchBinding layoutSearch;

  /**
   * lineView and viewLine are separate views with ids line_view and view_line, and bind requires
   * both.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout organLayout;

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
   * Private; bind is the only caller, and every argument reaching it has passed its null check.
   */
  private UiActivityOrganLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView closeImg, @NonNull RecyclerView contentRecycleView,
      @NonNull EditText etInput, @NonNull ConstraintLayout etLayout,
      @NonNull RecyclerView headerRecycleView, @NonNull UiLayoutOpenCitySearchBinding layoutSearch,
      @NonNull View lineView, @NonNull ConstraintLayout organLayout, @NonNull TitleView tlTitle,
      @NonNull TextView tvChooseBt, @NonNull TextView tvChooseTitle, @NonNull TextView tvChooseValue,
      @NonNull View viewLine) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.clTitle = clTitle;
    this.closeImg = closeImg;
    this.contentRecycleView = contentRecycleView;
    this.etInput = etInput;
    this.etLayout = etLayout;
    this.headerRecycleView = headerRecycleView;
    this.layoutSearch = layoutSearch;
    this.lineView = lineView;
    this.organLayout = organLayout;
    this.tlTitle = tlTitle;
    this.tvChooseBt = tvChooseBt;
    this.tvChooseTitle = tvChooseTitle;
    this.tvChooseValue = tvChooseValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UiActivityOrganLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from its layout_ attributes, and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityOrganLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The addView below performs any attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_activity_organ_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityOrganLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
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

      id = R.id.content_recycle_view;
      RecyclerView contentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycleView == null) {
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

      id = R.id.header_recycle_view;
      RecyclerView headerRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (headerRecycleView == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // Kept as a plain View because it is only handed to the nested bind, and the result of that
      // call is what gets stored.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // This call runs before line_view and the later ids are looked up, so any exception it
      // throws leaves this method at this point. id still holds layout_search, but the error code
      // below is not reached in that case.
      UiLayoutOpenCitySearchBinding binding_layoutSearch = UiLayoutOpenCitySearchBinding.bind(layoutSearch);

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.organ_layout;
      ConstraintLayout organLayout = ViewBindings.findChildViewById(rootView, id);
      if (organLayout == null) {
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

      // The cast requires the layout root to be a ConstraintLayout, or it fails with
      // ClassCastException.
      return new UiActivityOrganLayoutBinding((ConstraintLayout) rootView, bottomLayout, clTitle,
          closeImg, contentRecycleView, etInput, etLayout, headerRecycleView, binding_layoutSearch,
          lineView, organLayout, tlTitle, tvChooseBt, tvChooseTitle, tvChooseValue, viewLine);
    }
    // Lookups follow field order, so if both close_img and et_input are absent, only close_img is
    // reported, with a message ending in something like ":id/close_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
