/*
 * Inflates or wraps the collect_item_check_layout resource and exposes its ConstraintLayout root
 * and five text views as typed fields. Callers either go through inflate, which creates the view
 * tree and hands it to bind, or call bind directly on a tree they already hold. In both cases
 * every field is resolved once, when the binding is built, so the views are never looked up again.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

/**
 * Instances come only from bind, because the constructor is private, so each public view field is
 * non-null once a binding is returned.
 */
public final class CollectItemCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvBusinessType;

  @NonNull
  public final AppCompatTextView tvInstance;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  private CollectItemCheckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvBusinessType,
      @NonNull AppCompatTextView tvInstance, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvBusinessType = tvBusinessType;
    this.tvInstance = tvInstance;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // The view is added to it in the next step when attachToParent asks for that.
    View root = inflater.inflate(R.layout.collect_item_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemCheckLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        // Any lookup that comes back null ends the search at once, so the lookups after it never
        // run.
        break missingId;
      }

      id = R.id.tv_business_type;
      AppCompatTextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_instance;
      AppCompatTextView tvInstance = ViewBindings.findChildViewById(rootView, id);
      if (tvInstance == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. A root of any other
      // type fails here with a ClassCastException, after all five lookups have succeeded.
      return new CollectItemCheckLayoutBinding((ConstraintLayout) rootView, tvAddress,
          tvBusinessType, tvInstance, tvTitle, tvType);
    }
    // The numeric id is turned into its resource name so the message names the view. For example,
    // if tv_address and tv_business_type are found but tv_instance is not, id is still
    // R.id.tv_instance and only that name is reported, not tv_title or tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
