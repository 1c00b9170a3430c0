/*
 * Gives typed access to the children of business_item_side_custom_screen_layout, including a
 * RecyclerView and two ConstraintLayout sections. Inflation hands the top view to bind, which
 * looks up five children by id and checks each one. sideLayout, by contrast, is taken straight
 * from the root. Only when every lookup succeeds does the private constructor build the instance.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.business.R;

public final class BusinessItemSideCustomScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customScreenTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final RecyclerView screenRecycleView;

  @NonNull
  public final ConstraintLayout sideBottomLayout;

  /**
   * The same object as rootView and getRoot(); it has its own field but no separate lookup.
   */
  @NonNull
  public final ConstraintLayout sideLayout;

  @NonNull
  public final TextView submitTv;

  private BusinessItemSideCustomScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customScreenTv, @NonNull TextView resetTv,
      @NonNull RecyclerView screenRecycleView, @NonNull ConstraintLayout sideBottomLayout,
      @NonNull ConstraintLayout sideLayout, @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.customScreenTv = customScreenTv;
    this.resetTv = resetTv;
    this.screenRecycleView = screenRecycleView;
    this.sideBottomLayout = sideBottomLayout;
    this.sideLayout = sideLayout;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemSideCustomScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemSideCustomScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_item_side_custom_screen_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemSideCustomScreenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.custom_screen_tv;
      TextView customScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (customScreenTv == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.screen_recycle_view;
      RecyclerView screenRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (screenRecycleView == null) {
        break missingId;
      }

      id = R.id.side_bottom_layout;
      ConstraintLayout sideBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideBottomLayout == null) {
        break missingId;
      }

      // No lookup here: findChildViewById only searches below the root, so the root is cast
      // directly. This step can never report a missing view, and it leaves id unchanged.
      ConstraintLayout sideLayout = (ConstraintLayout) rootView;

      // Example: if only submit_tv is missing, the four earlier lookups and the sideLayout step
      // pass, and the message ends in id/submit_tv.
      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and sideLayout refer to one
      // view. A root that is not a ConstraintLayout has already failed at the earlier cast.
      return new BusinessItemSideCustomScreenLayoutBinding((ConstraintLayout) rootView,
          customScreenTv, resetTv, screenRecycleView, sideBottomLayout, sideLayout, submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
