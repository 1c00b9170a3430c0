/*
 * Holds the views of the assess_item_empty_provider_layout tree: the root ConstraintLayout plus an
 * input field, a required-marker text and a title text, each as a final field. Both inflate
 * overloads build the tree and pass it to bind. Code that already has the tree can call bind on it
 * directly. bind looks up every child once, so later code reads these fields instead of searching
 * the hierarchy again.
 */
package com.rendazo.android.saas.assess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.assess.R;

public final class AssessItemEmptyProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView requiredTv;

  @NonNull
  public final TextView tvTitle;

  private AssessItemEmptyProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull TextView requiredTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.requiredTv = requiredTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessItemEmptyProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessItemEmptyProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while
    // attachToRoot stays false. Attaching is done by hand below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.assess_item_empty_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessItemEmptyProviderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // child not found. For example, if et_input is present but required_tv is absent, the
    // exception names required_tv.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.required_tv;
      TextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new AssessItemEmptyProviderLayoutBinding((ConstraintLayout) rootView, etInput,
          requiredTv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
