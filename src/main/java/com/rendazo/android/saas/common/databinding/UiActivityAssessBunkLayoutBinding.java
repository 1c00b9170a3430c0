/*
 * Connects the views of the ui_activity_assess_bunk_layout resource to typed fields so callers
 * reach them without their own lookups. Callers get an instance from inflate, which builds the
 * view tree and hands it to bind, or by calling bind directly on a tree that already exists. bind
 * looks up twelve child ids in a fixed order and either returns a fully filled binding or throws,
 * so every public field is non-null once an instance exists.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.common.R;

public final class UiActivityAssessBunkLayoutBinding implements ViewBinding {
  /**
   * The top-level view is kept private and reached only through getRoot, while the child views are
   * public final fields.
   */
  @NonNull
  private final ConstraintLayout root;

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
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private UiActivityAssessBunkLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView clearImg, @NonNull ConstraintLayout editLayout, @NonNull EditText etInput,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TitleView tlTitle, @NonNull TextView tvChooseBt, @NonNull TextView tvChooseTitle,
      @NonNull TextView tvChooseValue, @NonNull View viewLine) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static UiActivityAssessBunkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityAssessBunkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attaching
    // is left false here and done by the addView below, so the returned view is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.ui_activity_assess_bunk_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityAssessBunkLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the children of rootView, so an id matches anywhere beneath the
      // root but never the root itself.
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with ClassCastException, not with the missing-view error.
      return new UiActivityAssessBunkLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          clTitle, clearImg, editLayout, etInput, recyclerView, swipeRefreshLayout, tlTitle,
          tvChooseBt, tvChooseTitle, tvChooseValue, viewLine);
    }
    // id still holds the id that was not found. Because lookups run in field order, if both
    // clear_img and et_input are absent, only clear_img is named, and the message ends in
    // something like ":id/clear_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
