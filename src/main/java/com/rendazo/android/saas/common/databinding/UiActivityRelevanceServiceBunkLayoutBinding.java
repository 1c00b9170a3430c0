/*
 * Gives typed access to the twelve named child views of one inflated screen layout, plus its root
 * ConstraintLayout. A caller either passes a LayoutInflater to inflate, which inflates the layout
 * resource and hands the result to bind, or passes a view it already inflated straight to bind.
 * bind resolves every id before it constructs anything, so an instance exists only when all twelve
 * children were found. Otherwise bind throws a NullPointerException that names the first id it
 * failed to find. The fields are final, so each reference stays fixed for the life of the binding.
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

public final class UiActivityRelevanceServiceBunkLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private UiActivityRelevanceServiceBunkLayoutBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; this is the same object bind received
   * as its root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params for, so the caller must
   * add the returned root to a hierarchy itself.
   */
  @NonNull
  public static UiActivityRelevanceServiceBunkLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false lets the inflater size the root's layout
   * params for that parent without attaching it; addView then attaches only when asked. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static UiActivityRelevanceServiceBunkLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_relevance_service_bunk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after all twelve lookups succeed, so a
   * root of another type that has every child fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static UiActivityRelevanceServiceBunkLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out past the constructor call, and id still holds the id just
    // tried. If bottom_layout and cl_title are found but clear_img is not, id is left equal to
    // R.id.clear_img.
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

      // Arguments are positional, so their order must match the constructor's parameters. Swapping
      // two views of the same type, such as the three choose TextViews, would still compile but
      // would wire the wrong view to a field.
      return new UiActivityRelevanceServiceBunkLayoutBinding((ConstraintLayout) rootView,
          bottomLayout, clTitle, clearImg, editLayout, etInput, recyclerView, swipeRefreshLayout,
          tlTitle, tvChooseBt, tvChooseTitle, tvChooseValue, viewLine);
    }
    // getResourceName gives the package:type/entry form, so a missing clear_img is reported as
    // something like package:id/clear_img rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
