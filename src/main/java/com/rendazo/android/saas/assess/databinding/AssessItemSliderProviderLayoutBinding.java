/*
 * Binds the assess_item_slider_provider_layout resource: a SeekBar plus TextViews named for
 * minimum, maximum, value, title and a required marker, all inside a root ConstraintLayout.
 * inflate produces the view and passes it to bind, which checks the six children in alphabetical
 * order of their IDs. The binding is built only once every child is present. Nothing here links
 * the SeekBar to the text views, so keeping valueTv in step with seekBar is left to the caller.
 */
package com.rendazo.android.saas.assess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.assess.R;

public final class AssessItemSliderProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final TextView requiredTv;

  /**
   * The fields are final and set only in the private constructor, so after bind they always point
   * at the views found at that moment.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView valueTv;

  private AssessItemSliderProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maxTv, @NonNull TextView minTv, @NonNull TextView requiredTv,
      @NonNull SeekBar seekBar, @NonNull TextView tvTitle, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.maxTv = maxTv;
    this.minTv = minTv;
    this.requiredTv = requiredTv;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static AssessItemSliderProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. When attachToParent is true,
   * addView attaches the root afterwards.
   */
  @NonNull
  public static AssessItemSliderProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assess_item_slider_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching. When one fails, the break leaves id at exactly
   * that failing ID.
   */
  @NonNull
  public static AssessItemSliderProviderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.max_tv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.min_tv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.required_tv;
      TextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new AssessItemSliderProviderLayoutBinding((ConstraintLayout) rootView, maxTv, minTv,
          requiredTv, seekBar, tvTitle, valueTv);
    }
    // Example: if max_tv, min_tv and required_tv are found but seek_bar is not, id equals
    // R.id.seek_bar here. The NullPointerException message then ends with the seek_bar entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
