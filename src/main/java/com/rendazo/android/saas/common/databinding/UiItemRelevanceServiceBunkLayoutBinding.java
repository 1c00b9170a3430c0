/*
 * Wraps an inflated ui_item_relevance_service_bunk_layout tree and exposes its root
 * ConstraintLayout, three TextViews and one ImageView as final fields. Both inflate overloads
 * inflate the layout and then call bind, and bind can also be called directly on a view that is
 * already inflated. bind looks up the children in a fixed order and builds the object only when
 * all four are found. If any is missing, it throws with the resource name of the first ID that was
 * not found.
 */
package com.rendazo.android.saas.common.databinding;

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

import com.rendazo.android.saas.common.R;

public final class UiItemRelevanceServiceBunkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  private UiItemRelevanceServiceBunkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageView selectImg, @NonNull TextView statusTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.selectImg = selectImg;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemRelevanceServiceBunkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemRelevanceServiceBunkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view, which the explicit addView below then does. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ui_item_relevance_service_bunk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemRelevanceServiceBunkLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID for the error message below.
    int id;
    missingId: {
      id = R.id.address_tv;
      // ViewBindings.findChildViewById searches only the descendants of rootView and returns null
      // when no child has the ID, which sends control to the throw below.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UiItemRelevanceServiceBunkLayoutBinding((ConstraintLayout) rootView, addressTv,
          selectImg, statusTv, titleTv);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // if address_tv is found but select_img is not, the message ends with the resource name of
    // select_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
