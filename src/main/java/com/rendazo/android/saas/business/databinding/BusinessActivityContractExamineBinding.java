/*
 * Gives typed access to the fourteen required child views of the
 * business_activity_contract_examine layout: a TitleView, a RecyclerView, a FrameLayout, one
 * EditText and ten TextViews. Both inflate overloads end in bind. bind looks up each id in
 * alphabetical order and either builds the binding with all fields non-null or throws, naming the
 * first id not found. Unlike the compile binding, it has no bottom layout, scroll view or sure_tv,
 * and it types money_date_tv as a plain TextView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessActivityContractExamineBinding implements ViewBinding {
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

  /**
   * Only this field is typed as EditText here, so the view under mark_edit must be an EditText or
   * a subclass of it.
   */
  @NonNull
  public final EditText markEdit;

  /**
   * A plain TextView here. Because EditText extends TextView, an EditText under money_date_tv
   * would also satisfy this lookup.
   */
  @NonNull
  public final TextView moneyDateTv;

  @NonNull
  public final TextView moneyTitleTv;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final TextView singeDateTv;

  @NonNull
  public final TextView singeTitleTv;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final TextView startTitleTv;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so bind is the only way to create an instance, and only once all fourteen views were
   * found.
   */
  private BusinessActivityContractExamineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contractRecycleView, @NonNull TextView contractTv,
      @NonNull TextView endDateTv, @NonNull TextView endTitleTv, @NonNull FrameLayout frameLayout,
      @NonNull EditText markEdit, @NonNull TextView moneyDateTv, @NonNull TextView moneyTitleTv,
      @NonNull TextView remarkTitleTv, @NonNull TextView singeDateTv,
      @NonNull TextView singeTitleTv, @NonNull TextView startDateTv,
      @NonNull TextView startTitleTv, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.contractRecycleView = contractRecycleView;
    this.contractTv = contractTv;
    this.endDateTv = endDateTv;
    this.endTitleTv = endTitleTv;
    this.frameLayout = frameLayout;
    this.markEdit = markEdit;
    this.moneyDateTv = moneyDateTv;
    this.moneyTitleTv = moneyTitleTv;
    this.remarkTitleTv = remarkTitleTv;
    this.singeDateTv = singeDateTv;
    this.singeTitleTv = singeTitleTv;
    this.startDateTv = startDateTv;
    this.startTitleTv = startTitleTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityContractExamineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach step, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityContractExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params to the root; the inflater is never asked to attach it.
    View root = inflater.inflate(R.layout.business_activity_contract_examine, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityContractExamineBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below, reporting its id.
    int id;
    // Each step stores its id in id before the lookup, so the code after the block knows which
    // view was missing.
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

      id = R.id.mark_edit;
      EditText markEdit = ViewBindings.findChildViewById(rootView, id);
      if (markEdit == null) {
        break missingId;
      }

      // The lookup's generic result is cast to TextView at this assignment. A view of an unrelated
      // type under this id fails with ClassCastException, not the missing-view message.
      id = R.id.money_date_tv;
      TextView moneyDateTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded.
      return new BusinessActivityContractExamineBinding((ConstraintLayout) rootView,
          contractRecycleView, contractTv, endDateTv, endTitleTv, frameLayout, markEdit,
          moneyDateTv, moneyTitleTv, remarkTitleTv, singeDateTv, singeTitleTv, startDateTv,
          startTitleTv, titleView);
    }
    // Reports the first missing id in the order above. If end_date_tv and title_view were both
    // absent, the message would name end_date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
