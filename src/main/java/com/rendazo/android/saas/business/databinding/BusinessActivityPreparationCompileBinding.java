/*
 * Holds typed references into layout business_activity_preparation_compile, whose root is a
 * ConstraintLayout: an EditText, a FrameLayout and a TitleView. inflate creates the tree and
 * passes it to bind, which finds the three children in that order and either builds the holder or
 * throws naming the first absent id.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessActivityPreparationCompileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText approveMarkEdit;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TitleView titleView;

  private BusinessActivityPreparationCompileBinding(@NonNull ConstraintLayout root,
      @NonNull EditText approveMarkEdit, @NonNull FrameLayout frameLayout,
      @NonNull TitleView titleView) {
    this.root = root;
    this.approveMarkEdit = approveMarkEdit;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessActivityPreparationCompileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityPreparationCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.business_activity_preparation_compile, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityPreparationCompileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Unlike the drawer-rooted holders, the root is only cast at the constructor call, so a root
    // that is not a ConstraintLayout fails with ClassCastException only after all three children
    // were found.
    missingId: {
      id = R.id.approve_mark_edit;
      // The generic lookup casts on assignment; a view under this id that is not an EditText
      // throws ClassCastException rather than taking the missing-id path.
      EditText approveMarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (approveMarkEdit == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new BusinessActivityPreparationCompileBinding((ConstraintLayout) rootView,
          approveMarkEdit, frameLayout, titleView);
    }
    // Example: if approve_mark_edit and frame_layout exist but title_view does not, id is
    // R.id.title_view and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
