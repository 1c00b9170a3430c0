/*
 * Binds collect_layout_module_content_day_range under a ConstraintLayout root: four TextViews and
 * two ImageViews, one of them named etInput. The inflate overloads produce the view tree and pass
 * its root to bind. bind checks six ids in order and builds the holder only if every one resolves.
 * Unlike the area and input bindings, etInput here is a plain TextView.
 */
package com.rendazo.android.saas.collect.databinding;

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

import com.rendazo.android.saas.collect.R;

public final class CollectLayoutModuleContentDayRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not EditText, so callers get only TextView methods through this field
   * despite the et_input id shared with the input layouts.
   */
  @NonNull
  public final TextView etInput;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView remarkImg;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Called only from bind, once all six children are found.
   */
  private CollectLayoutModuleContentDayRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etInput, @NonNull ImageView image, @NonNull ImageView remarkImg,
      @NonNull TextView tvRequired, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.image = image;
    this.remarkImg = remarkImg;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectLayoutModuleContentDayRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLayoutModuleContentDayRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching, when asked, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.collect_layout_module_content_day_range, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLayoutModuleContentDayRangeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      // The et_input view is only required to be some TextView subtype. An EditText in the layout
      // would also bind here.
      id = R.id.et_input;
      TextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.remark_img;
      ImageView remarkImg = ViewBindings.findChildViewById(rootView, id);
      if (remarkImg == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new CollectLayoutModuleContentDayRangeBinding((ConstraintLayout) rootView, etInput,
          image, remarkImg, tvRequired, tvTitle, tvUnit);
    }
    // Example: if image is the first absent child, id holds R.id.image and the message ends in the
    // resource name id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
