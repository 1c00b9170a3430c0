/*
 * Gives typed access to the seventeen required child views of the
 * business_activity_contract_compile layout, among them a RecyclerView, two EditText inputs and a
 * NestedScrollView. inflate builds the tree and passes it to bind. bind looks up each id in
 * alphabetical order and returns a binding only when every view is non-null; otherwise it throws,
 * naming the first id it could not find. After construction, callers work with the views only
 * through the public final fields and getRoot.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessActivityContractCompileBinding implements ViewBinding {
  /**
   * This holds the object passed to bind, cast to ConstraintLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contractRecycleView;

  @NonNull
  public final TextView contractTv;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView endTitleTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final EditText markEdit;

  /**
   * Declared as an EditText despite the Tv suffix. The view with id money_date_tv must therefore
   * be an EditText or a subclass of it, or binding fails.
   */
  @NonNull
  public final EditText moneyDateTv;

  @NonNull
  public final TextView moneyTitleTv;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView singeDateTv;

  @NonNull
  public final TextView singeTitleTv;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final TextView startTitleTv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so instances exist only through bind, after all seventeen lookups have succeeded.
   */
  private BusinessActivityContractCompileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contractRecycleView, @NonNull TextView contractTv,
      @NonNull TextView endDateTv, @NonNull TextView endTitleTv, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout layoutBottom, @NonNull EditText markEdit,
      @NonNull EditText moneyDateTv, @NonNull TextView moneyTitleTv,
      @NonNull TextView remarkTitleTv, @NonNull NestedScrollView scrollView,
      @NonNull TextView singeDateTv, @NonNull TextView singeTitleTv, @NonNull TextView startDateTv,
      @NonNull TextView startTitleTv, @NonNull TextView sureTv, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.contractRecycleView = contractRecycleView;
    this.contractTv = contractTv;
    this.endDateTv = endDateTv;
    this.endTitleTv = endTitleTv;
    this.frameLayout = frameLayout;
    this.layoutBottom = layoutBottom;
    this.markEdit = markEdit;
    this.moneyDateTv = moneyDateTv;
    this.moneyTitleTv = moneyTitleTv;
    this.remarkTitleTv = remarkTitleTv;
    this.scrollView = scrollView;
    this.singeDateTv = singeDateTv;
    this.singeTitleTv = singeTitleTv;
    this.startDateTv = startDateTv;
    this.startTitleTv = startTitleTv;
    this.sureTv = sureTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityContractCompileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityContractCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build the root's layout params; attaching is decided
    // separately below.
    View root = inflater.inflate(R.layout.business_activity_contract_compile, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityContractCompileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below, reporting its id.
    int id;
    // id is reassigned before each lookup, so after any break it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.contract_recycle_view;
      RecyclerView contractRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (contractRecycleView == null) {
        break missingId;
      }

      id = R.id.contract_tv;
      TextView contractTv = ViewBindings.findChildViewById(rootView, id);
      if (contractTv == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.end_title_tv;
      TextView endTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (endTitleTv == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.mark_edit;
      EditText markEdit = ViewBindings.findChildViewById(rootView, id);
      if (markEdit == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to EditText happens at this assignment. A view
      // of another type under this id throws ClassCastException rather than the missing-view
      // error.
      id = R.id.money_date_tv;
      EditText moneyDateTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyDateTv == null) {
        break missingId;
      }

      id = R.id.money_title_tv;
      TextView moneyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTitleTv == null) {
        break missingId;
      }

      id = R.id.remark_title_tv;
      TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.singe_date_tv;
      TextView singeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (singeDateTv == null) {
        break missingId;
      }

      id = R.id.singe_title_tv;
      TextView singeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (singeTitleTv == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.start_title_tv;
      TextView startTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (startTitleTv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed, so a wrong root type is reported
      // only when all children exist.
      return new BusinessActivityContractCompileBinding((ConstraintLayout) rootView,
          contractRecycleView, contractTv, endDateTv, endTitleTv, frameLayout, layoutBottom,
          markEdit, moneyDateTv, moneyTitleTv, remarkTitleTv, scrollView, singeDateTv,
          singeTitleTv, startDateTv, startTitleTv, sureTv, titleView);
    }
    // Only the first missing id in the order above is reported. If both sure_tv and title_view
    // were absent, the message would name sure_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
