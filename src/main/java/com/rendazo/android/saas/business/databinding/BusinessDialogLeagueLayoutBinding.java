/*
 * Binds the league dialog layout, whose root is a LinearLayoutCompat. inflate builds the view tree
 * from the layout resource and passes the root to bind, which resolves twelve required children by
 * id in a fixed order and constructs the holder only when none is missing. Callers then read the
 * image, text and container views straight from the public final fields.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.business.R;

public final class BusinessDialogLeagueLayoutBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayoutCompat; getRoot returns it with that narrower type instead of
   * plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView clientImgIcon;

  @NonNull
  public final ConstraintLayout clientLayout;

  @NonNull
  public final TextView clientTv;

  @NonNull
  public final ConstraintLayout sideBottomLayout;

  @NonNull
  public final ImageView statusImgIcon;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final TextView tvStatusTvTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every argument has already been checked non-null.
   */
  private BusinessDialogLeagueLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView clientImgIcon, @NonNull ConstraintLayout clientLayout,
      @NonNull TextView clientTv, @NonNull ConstraintLayout sideBottomLayout,
      @NonNull ImageView statusImgIcon, @NonNull ConstraintLayout statusLayout,
      @NonNull TextView statusTv, @NonNull TextView submitTv, @NonNull TextView tvHint,
      @NonNull TextView tvStatusHint, @NonNull TextView tvStatusTvTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clientImgIcon = clientImgIcon;
    this.clientLayout = clientLayout;
    this.clientTv = clientTv;
    this.sideBottomLayout = sideBottomLayout;
    this.statusImgIcon = statusImgIcon;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
    this.submitTv = submitTv;
    this.tvHint = tvHint;
    this.tvStatusHint = tvStatusHint;
    this.tvStatusTvTitle = tvStatusTvTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent layout params, for callers that attach the view
   * themselves.
   */
  @NonNull
  public static BusinessDialogLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can create matching layout params; attach stays false
    // and the add happens below, so the view is never attached twice.
    View root = inflater.inflate(R.layout.business_dialog_league_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so when attachToParent is true a missing child is reported only
    // after the root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayoutCompat and which contains every listed id
   * somewhere below the root.
   */
  @NonNull
  public static BusinessDialogLeagueLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id before looking it up, so after a break id still names the absent
      // view; with client_tv missing, for instance, client_img_icon and client_layout pass and
      // client_tv is reported.
      id = R.id.client_img_icon;
      ImageView clientImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (clientImgIcon == null) {
        break missingId;
      }

      id = R.id.client_layout;
      ConstraintLayout clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
        break missingId;
      }

      id = R.id.client_tv;
      TextView clientTv = ViewBindings.findChildViewById(rootView, id);
      if (clientTv == null) {
        break missingId;
      }

      id = R.id.side_bottom_layout;
      ConstraintLayout sideBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideBottomLayout == null) {
        break missingId;
      }

      id = R.id.status_img_icon;
      ImageView statusImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusImgIcon == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_status_hint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.tv_status_tv_title;
      TextView tvStatusTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups succeed, so a root of the wrong type raises
      // ClassCastException rather than the missing-view error.
      return new BusinessDialogLeagueLayoutBinding((LinearLayoutCompat) rootView, clientImgIcon,
          clientLayout, clientTv, sideBottomLayout, statusImgIcon, statusLayout, statusTv, submitTv,
          tvHint, tvStatusHint, tvStatusTvTitle, tvTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
