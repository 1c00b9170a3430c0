/*
 * Binds the agreement dialog layout to typed fields. inflate builds lib_base_dialog_agreement and
 * passes its root to bind, which requires three TextViews under a ConstraintLayout root. bind can
 * also wrap a view inflated elsewhere if its ids and root type match. Fields are final, so an
 * instance always refers to the same views.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;

public final class LibBaseDialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  private LibBaseDialogAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTv, @NonNull TextView msgTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the XML root are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the new root for bind. Attaching is done
    // by hand below, and with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.lib_base_dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseDialogAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so agreement_tv is reported first if it and another id are
      // both missing.
      id = R.id.agreement_tv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LibBaseDialogAgreementBinding((ConstraintLayout) rootView, agreementTv, msgTv,
          titleTv);
    }
    // getResourceName returns the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
