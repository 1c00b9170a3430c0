/*
 * Binds the collect detail screen layout to twenty-two typed child views, from the app bar and
 * tabs to the address, creator, price and usage-area text fields and the view pager. inflate loads
 * the layout resource and passes the root to bind, which resolves every child by id in a fixed
 * order and builds the holder only when none is missing. The root itself is held separately and
 * returned by getRoot. Because ids are searched only under the given root, id names also used by
 * the other screens here, such as tl_title, tab_layout or ll_action, resolve to this layout's
 * views.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.collect.R;

public final class CollectActivityCollectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appBar and coordinatorLayout are found independently by id; bind does not check that one sits
   * inside the other, only that both exist somewhere under the root.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnEdit;

  @NonNull
  public final ConstraintLayout clCreator;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The view found at labels_view must be a LabelsView, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final LinearLayoutCompat llAddress;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final LinearLayoutCompat llUsageArea;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCreatorTitle;

  @NonNull
  public final TextView tvHeadTitle;

  /**
   * bind sets no text or listeners; it only stores references, so these views show whatever the
   * layout defines until callers update them.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUsageArea;

  @NonNull
  public final TextView tvUsageAreaTitle;

  /**
   * Typed as the androidx.viewpager ViewPager from the import, so the element at view_pager must
   * be that class for the lookup to succeed.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes twenty-three views in the same order bind passes them; swapping two arguments of the
   * same type, such as two TextViews, would still compile but bind each field to the wrong view.
   */
  private CollectActivityCollectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull QMUIRoundButton btnCancel,
      @NonNull QMUIRoundButton btnEdit, @NonNull ConstraintLayout clCreator,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LabelsView labelsView,
      @NonNull LinearLayoutCompat llAction, @NonNull LinearLayoutCompat llAddress,
      @NonNull ConstraintLayout llHeader, @NonNull LinearLayoutCompat llUsageArea,
      @NonNull TabLayout tabLayout, @NonNull TitleView tlTitle, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreator, @NonNull TextView tvCreatorTitle,
      @NonNull TextView tvHeadTitle, @NonNull TextView tvPrice, @NonNull TextView tvUsageArea,
      @NonNull TextView tvUsageAreaTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.clCreator = clCreator;
    this.coordinatorLayout = coordinatorLayout;
    this.labelsView = labelsView;
    this.llAction = llAction;
    this.llAddress = llAddress;
    this.llHeader = llHeader;
    this.llUsageArea = llUsageArea;
    this.tabLayout = tabLayout;
    this.tlTitle = tlTitle;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCreateTime = tvCreateTime;
    this.tvCreator = tvCreator;
    this.tvCreatorTitle = tvCreatorTitle;
    this.tvHeadTitle = tvHeadTitle;
    this.tvPrice = tvPrice;
    this.tvUsageArea = tvUsageArea;
    this.tvUsageAreaTitle = tvUsageAreaTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach; the returned root has no parent yet.
   */
  @NonNull
  public static CollectActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root, not the parent, comes back from LayoutInflater; when
    // attachToParent is true the addView call then needs a non-null parent.
    View root = inflater.inflate(R.layout.collect_activity_collect_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectActivityCollectDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twenty-two lookups run top to bottom in alphabetical order of id names; for example, with
    // tv_price absent, every view up to tv_head_title is found, id equals R.id.tv_price at the
    // break, and tv_usage_area, tv_usage_area_title and view_pager are never looked up.
    missingId: {
      id = R.id.app_bar;
      // The typed local forces a cast of the found view, so an app_bar view of another class
      // throws ClassCastException here instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      QMUIRoundButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cl_creator;
      ConstraintLayout clCreator = ViewBindings.findChildViewById(rootView, id);
      if (clCreator == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.labels_view;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayoutCompat llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      // ll_header is looked up as a ConstraintLayout while ll_address and ll_usage_area are
      // LinearLayoutCompat; each lookup's type must match its element in the layout.
      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_usage_area;
      LinearLayoutCompat llUsageArea = ViewBindings.findChildViewById(rootView, id);
      if (llUsageArea == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_creator_title;
      TextView tvCreatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorTitle == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_usage_area;
      TextView tvUsageArea = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageArea == null) {
        break missingId;
      }

      id = R.id.tv_usage_area_title;
      TextView tvUsageAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageAreaTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens last, after all child lookups succeed, so a wrong root type surfaces
      // as ClassCastException only when every child exists.
      return new CollectActivityCollectDetailBinding((ConstraintLayout) rootView, appBar,
          btnCancel, btnEdit, clCreator, coordinatorLayout, labelsView, llAction, llAddress,
          llHeader, llUsageArea, tabLayout, tlTitle, tvAddress, tvAddressTitle, tvCreateTime,
          tvCreator, tvCreatorTitle, tvHeadTitle, tvPrice, tvUsageArea, tvUsageAreaTitle,
          viewPager);
    }
    // Runs only after a break; getResourceName maps the id left by the failed lookup to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
