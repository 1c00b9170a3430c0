/*
 * Gives typed access to a city-selection screen layout: a title bar, an input field, a list, a
 * side bar, a divider view, and an included search layout that is exposed as its own nested
 * binding. inflate inflates the layout resource and passes the root to bind. bind checks each id
 * in order and wraps the included view by calling UiLayoutOpenCitySearchBinding.bind on it. The
 * object is constructed only when every lookup succeeds; the first missing id is reported in a
 * NullPointerException.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.common.R;
import com.rendazo.android.saas.common.views.SideBar;

public final class UiActivitySelectOpenCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etInput;

  /**
   * Holds a nested binding rather than a raw View, so the views inside the included layout are
   * reached through this field.
   */
  @NonNull
  public final UiLayoutOpenCitySearchBinding layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances only come from bind after every lookup has returned a view.
   */
  private UiActivitySelectOpenCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull EditText etInput,
      @NonNull UiLayoutOpenCitySearchBinding layoutSearch, @NonNull RecyclerView recyclerView,
      @NonNull SideBar sideBar, @NonNull TitleView tlTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etInput = etInput;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.tlTitle = tlTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivitySelectOpenCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivitySelectOpenCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false; attaching, if requested, is done by
    // the explicit addView below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_activity_select_open_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivitySelectOpenCityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of the labeled block with id still set to the id that failed. If
    // cl_title and et_input exist but layout_search does not, id is left as R.id.layout_search.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, so its own checks happen
      // before recycler_view is looked up, and any exception it throws leaves this bind at that
      // point.
      UiLayoutOpenCitySearchBinding binding_layoutSearch = UiLayoutOpenCitySearchBinding.bind(layoutSearch);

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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all seven lookups, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new UiActivitySelectOpenCityBinding((ConstraintLayout) rootView, clTitle, etInput,
          binding_layoutSearch, recyclerView, sideBar, tlTitle, viewLine);
    }
    // The resource name, in package:type/entry form, replaces the numeric id so the message
    // identifies which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
