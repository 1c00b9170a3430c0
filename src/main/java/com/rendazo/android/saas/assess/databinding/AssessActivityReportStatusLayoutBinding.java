/*
 * Inflates or wraps the report status layout and keeps direct references to its nine required
 * child views, so callers can reach them without repeated lookups. Both inflate overloads end in
 * bind. bind finds each child by ID under the root and fails on the first one absent. Only after
 * every child is found does it call the private constructor. So an instance exists only when every
 * listed view was found with its declared type, and its fields never change afterwards.
 */
package com.rendazo.android.saas.assess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.rendazo.android.saas.assess.R;
import com.rendazo.android.saas.base.ui.views.TitleView;

public final class AssessActivityReportStatusLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgFail;

  @NonNull
  public final TextView reportManageTv;

  /**
   * Held as a ShimmerFrameLayout, so the view with ID sfl_root must be one. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout sflRoot;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvLoading;

  /**
   * Private so that bind is the only caller, which means every argument has already been checked
   * for null.
   */
  private AssessActivityReportStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backTv, @NonNull TextView contentTv, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgFail, @NonNull TextView reportManageTv,
      @NonNull ShimmerFrameLayout sflRoot, @NonNull TextView titleTv, @NonNull TitleView tlTitle,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.contentTv = contentTv;
    this.frameLayout = frameLayout;
    this.imgFail = imgFail;
    this.reportManageTv = reportManageTv;
    this.sflRoot = sflRoot;
    this.titleTv = titleTv;
    this.tlTitle = tlTitle;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessActivityReportStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams. Callers
    // that need those attributes should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessActivityReportStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. attachToRoot
    // stays false because with true the inflater returns the parent, not the inflated root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.assess_activity_report_status_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since a null one makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessActivityReportStatusLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the ID that was checked last.
    missingId: {
      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = ViewBindings.findChildViewById(rootView, id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.report_manage_tv;
      TextView reportManageTv = ViewBindings.findChildViewById(rootView, id);
      if (reportManageTv == null) {
        break missingId;
      }

      id = R.id.sfl_root;
      ShimmerFrameLayout sflRoot = ViewBindings.findChildViewById(rootView, id);
      if (sflRoot == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new AssessActivityReportStatusLayoutBinding((ConstraintLayout) rootView, backTv,
          contentTv, frameLayout, imgFail, reportManageTv, sflRoot, titleTv, tlTitle, tvLoading);
    }
    // getResourceName gives the full package:type/name form. For example, if back_tv is found but
    // content_tv is not, id is R.id.content_tv and the message ends in ":id/content_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
