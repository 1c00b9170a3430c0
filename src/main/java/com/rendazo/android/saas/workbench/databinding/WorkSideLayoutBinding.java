/*
 * Binds the views of work_side_layout. inflate creates the view tree and passes it to bind, which
 * looks up thirteen required children in a fixed order. The first missing child stops the lookup
 * with an exception naming it. When all are present, they go with the root to the private
 * constructor, so every public field of an instance is non-null. The root itself must be a
 * ConstraintLayout and is exposed through getRoot.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.workbench.R;

public final class WorkSideLayoutBinding implements ViewBinding {
  /**
   * Only the root is kept privately; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView choosePersonalTv;

  @NonNull
  public final ImageView endTimeCloseImg;

  @NonNull
  public final ConstraintLayout endTimeLayout;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final RecyclerView personalRecycleView;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final ConstraintLayout sideBottomLayout;

  /**
   * The start-time layout, text and close image mirror the end-time trio, but each is a separate
   * required lookup in bind.
   */
  @NonNull
  public final ImageView startTimeCloseImg;

  @NonNull
  public final ConstraintLayout startTimeLayout;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final RecyclerView typeRecycleView;

  /**
   * Private, so bind is the only caller, and it passes all thirteen children only after every
   * lookup has returned non-null.
   */
  private WorkSideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView choosePersonalTv, @NonNull ImageView endTimeCloseImg,
      @NonNull ConstraintLayout endTimeLayout, @NonNull TextView endTimeTv,
      @NonNull TextView lineTv, @NonNull RecyclerView personalRecycleView,
      @NonNull TextView resetTv, @NonNull ConstraintLayout sideBottomLayout,
      @NonNull ImageView startTimeCloseImg, @NonNull ConstraintLayout startTimeLayout,
      @NonNull TextView startTimeTv, @NonNull TextView submitTv,
      @NonNull RecyclerView typeRecycleView) {
    this.rootView = rootView;
    this.choosePersonalTv = choosePersonalTv;
    this.endTimeCloseImg = endTimeCloseImg;
    this.endTimeLayout = endTimeLayout;
    this.endTimeTv = endTimeTv;
    this.lineTv = lineTv;
    this.personalRecycleView = personalRecycleView;
    this.resetTv = resetTv;
    this.sideBottomLayout = sideBottomLayout;
    this.startTimeCloseImg = startTimeCloseImg;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTv = startTimeTv;
    this.submitTv = submitTv;
    this.typeRecycleView = typeRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkSideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is attached afterwards with addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.work_side_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so freshly inflated views go through the same required-view
    // check as existing ones.
    return bind(root);
  }

  @NonNull
  public static WorkSideLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, which decides the reported ID: if both start_time_tv
      // and submit_tv are absent, the exception names start_time_tv because it is tried first.
      id = R.id.choose_personal_tv;
      TextView choosePersonalTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePersonalTv == null) {
        break missingId;
      }

      id = R.id.end_time_close_img;
      ImageView endTimeCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (endTimeCloseImg == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      ConstraintLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.personal_recycle_view;
      RecyclerView personalRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (personalRecycleView == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.side_bottom_layout;
      ConstraintLayout sideBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideBottomLayout == null) {
        break missingId;
      }

      id = R.id.start_time_close_img;
      ImageView startTimeCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (startTimeCloseImg == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      ConstraintLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.type_recycle_view;
      RecyclerView typeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycleView == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new WorkSideLayoutBinding((ConstraintLayout) rootView, choosePersonalTv,
          endTimeCloseImg, endTimeLayout, endTimeTv, lineTv, personalRecycleView, resetTv,
          sideBottomLayout, startTimeCloseImg, startTimeLayout, startTimeTv, submitTv,
          typeRecycleView);
    }
    // Reached only through a break; id still holds the ID of the lookup that returned null, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
