/*
 * Holds the views of ui_item_bunk_layout: an address line, a selection image and a title under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the three children by id
 * in order and builds the holder, or throws naming the first id it could not find. The
 * single-argument overload inflates with no parent and never attaches.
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

public final class UiItemBunkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView titleTv;

  private UiItemBunkLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressTv,
      @NonNull ImageView selectImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.selectImg = selectImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemBunkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemBunkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given but false is passed, the inflater still uses the parent to build the
    // root's layout params, so the root's layout_width and layout_height take effect. Attachment
    // stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.ui_item_bunk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemBunkLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null. The root cast requires
      // the layout's top element to be a ConstraintLayout.
      return new UiItemBunkLayoutBinding((ConstraintLayout) rootView, addressTv, selectImg,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
