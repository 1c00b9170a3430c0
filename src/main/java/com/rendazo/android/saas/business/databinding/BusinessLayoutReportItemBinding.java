/*
 * Holds typed references to the ten child views of one inflated report item layout. Both inflate
 * overloads inflate R.layout.business_layout_report_item and then call bind, which a caller can
 * also use on a view it has already inflated. bind requires every listed id to exist under the
 * root and throws otherwise, so each public field of a returned instance is a live, non-null view
 * that belongs to that one root.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.business.R;

public final class BusinessLayoutReportItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it has the ConstraintLayout type because of the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final TextView presonalNameTv;

  @NonNull
  public final TextView presonalValueTv;

  @NonNull
  public final TextView reportNameTv;

  @NonNull
  public final ImageView reportStatusImg;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeNameTv;

  @NonNull
  public final TextView timeValueTv;

  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final TextView typeValueTv;

  /**
   * Reached only from bind, once all ten lookups have succeeded.
   */
  private BusinessLayoutReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTv, @NonNull TextView presonalNameTv,
      @NonNull TextView presonalValueTv, @NonNull TextView reportNameTv,
      @NonNull ImageView reportStatusImg, @NonNull TextView statusTv,
      @NonNull TextView timeNameTv, @NonNull TextView timeValueTv, @NonNull TextView typeNameTv,
      @NonNull TextView typeValueTv) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.presonalNameTv = presonalNameTv;
    this.presonalValueTv = presonalValueTv;
    this.reportNameTv = reportNameTv;
    this.reportStatusImg = reportStatusImg;
    this.statusTv = statusTv;
    this.timeNameTv = timeNameTv;
    this.timeValueTv = timeValueTv;
    this.typeNameTv = typeNameTv;
    this.typeValueTv = typeValueTv;
  }

  /**
   * The view to add to a container or hand back as the item's root; each field below refers to a
   * view inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, which leaves the root without container layout params and
   * unattached.
   */
  @NonNull
  public static BusinessLayoutReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at parent.addView, so it needs a real
   * container.
   */
  @NonNull
  public static BusinessLayoutReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params while attachment is deferred to the addView call
    // below, which keeps bind working on the item root itself rather than on the parent.
    View root = inflater.inflate(R.layout.business_layout_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids from agreement_tv through type_value_tv in order. id always holds the id
   * currently being looked up, so the first null result leaves it pointing at the missing view,
   * and the lookups after it are skipped.
   */
  @NonNull
  public static BusinessLayoutReportItemBinding bind(@NonNull View rootView) {
    // On leaving the labeled block, id holds the view id that was not found.
    int id;
    missingId: {
      id = R.id.agreement_tv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.presonal_name_tv;
      TextView presonalNameTv = ViewBindings.findChildViewById(rootView, id);
      if (presonalNameTv == null) {
        break missingId;
      }

      id = R.id.presonal_value_tv;
      TextView presonalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (presonalValueTv == null) {
        break missingId;
      }

      id = R.id.report_name_tv;
      TextView reportNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reportNameTv == null) {
        break missingId;
      }

      id = R.id.report_status_img;
      ImageView reportStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (reportStatusImg == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_name_tv;
      TextView timeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (timeNameTv == null) {
        break missingId;
      }

      id = R.id.time_value_tv;
      TextView timeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (timeValueTv == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      id = R.id.type_value_tv;
      TextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException even
      // though every child was found.
      return new BusinessLayoutReportItemBinding((ConstraintLayout) rootView, agreementTv,
          presonalNameTv, presonalValueTv, reportNameTv, reportStatusImg, statusTv, timeNameTv,
          timeValueTv, typeNameTv, typeValueTv);
    }
    // getResourceName gives a readable package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
