/*
 * View binding for activity_main that holds the root ConstraintLayout, the bottom NormalTabLayout
 * and the FrameLayout container. Both inflate overloads end in bind, which looks up each child by
 * id. bind either builds the binding or throws, naming the first id it could not find.
 */
package com.rendazo.android.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.R;
import com.rendazo.android.saas.common.views.NormalTabLayout;

/**
 * Binding for activity_main: the fragment container above the bottom tab bar. bind returns an
 * instance only when both are found.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NormalTabLayout bottomTab;

  @NonNull
  public final FrameLayout flContain;

  private ActivityMainBinding(@NonNull ConstraintLayout root, @NonNull NormalTabLayout bottomTab,
      @NonNull FrameLayout flContain) {
    this.root = root;
    this.bottomTab = bottomTab;
    this.flContain = flContain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A labelled block: any failed lookup breaks out with id still set to that view and skips the
    // constructor call.
    missingId: {
      id = R.id.bottom_tab;
      NormalTabLayout bottomTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab == null) {
        break missingId;
      }

      id = R.id.fl_contain;
      FrameLayout flContain = ViewBindings.findChildViewById(rootView, id);
      if (flContain == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomTab, flContain);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; a
    // missing container, for example, is reported as fl_contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
