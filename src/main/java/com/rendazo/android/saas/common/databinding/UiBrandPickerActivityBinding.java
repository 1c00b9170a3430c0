/*
 * Binds the ui_brand_picker_activity layout, which holds two AppCompatTextViews, two inner
 * ConstraintLayouts, an EditText, two RecyclerViews, a TabLayout, a TitleView, a plain View and a
 * ViewPager. inflate builds the tree, and bind collects twelve views: eleven by id lookup and one,
 * container, by reusing the root. Lookups run in alphabetical order of field name, and the first
 * miss aborts with that id's resource name, so every public field is non-null once an instance
 * exists.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.common.R;

public final class UiBrandPickerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Not found by id: bind sets it to the root view itself, so container and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final RecyclerView rvSelectedTags;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView tlTitle;

  /**
   * Typed as a plain View, so bind accepts any view class under view_bottom_line.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * The androidx ViewPager rather than ViewPager2, so it takes a PagerAdapter, not a RecyclerView
   * adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller, after it has checked every looked-up argument for null.
   */
  private UiBrandPickerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView btnReset,
      @NonNull ConstraintLayout clConfirm, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout container, @NonNull EditText etInput,
      @NonNull RecyclerView recyclerViewSearch, @NonNull RecyclerView rvSelectedTags,
      @NonNull TabLayout tabLayout, @NonNull TitleView tlTitle, @NonNull View viewBottomLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clConfirm = clConfirm;
    this.clTitle = clTitle;
    this.container = container;
    this.etInput = etInput;
    this.recyclerViewSearch = recyclerViewSearch;
    this.rvSelectedTags = rvSelectedTags;
    this.tabLayout = tabLayout;
    this.tlTitle = tlTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBrandPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBrandPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent, and bind gets that root. Attaching is done below with addView, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.ui_brand_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBrandPickerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with btn_confirm and btn_reset present but cl_confirm absent, id holds
    // R.id.cl_confirm on the break and the message names cl_confirm; later views such as et_input
    // are never looked up.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The cast sits between lookups: a wrong root type throws ClassCastException only once
      // btn_confirm through cl_title have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.rv_selected_tags;
      RecyclerView rvSelectedTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedTags == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as container.
      return new UiBrandPickerActivityBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          clConfirm, clTitle, container, etInput, recyclerViewSearch, rvSelectedTags, tabLayout,
          tlTitle, viewBottomLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
