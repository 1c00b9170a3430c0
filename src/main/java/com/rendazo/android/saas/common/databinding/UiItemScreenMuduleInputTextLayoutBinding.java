/*
 * Wraps an inflated ui_item_screen_mudule_input_text_layout tree and exposes its root
 * ConstraintLayout, an ImageView, a nested ConstraintLayout, an EditText and a TextView as final
 * fields. Both inflate overloads inflate the layout and delegate to bind. bind looks up clear_img,
 * edit_layout, et_input and title_tv in that order and constructs the binding only when all four
 * are found. Otherwise it throws a NullPointerException with the resource name of the first
 * missing ID.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiItemScreenMuduleInputTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearImg;

  /**
   * A ConstraintLayout found as a descendant of the root, not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView titleTv;

  private UiItemScreenMuduleInputTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearImg, @NonNull ConstraintLayout editLayout,
      @NonNull EditText etInput, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clearImg = clearImg;
    this.editLayout = editLayout;
    this.etInput = etInput;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemScreenMuduleInputTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemScreenMuduleInputTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_item_screen_mudule_input_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemScreenMuduleInputTextLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID for the error message below.
    int id;
    missingId: {
      id = R.id.clear_img;
      // A null result skips the remaining three lookups and goes straight to the throw.
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // A view with this ID that is not an EditText causes a ClassCastException on assignment, not
      // a null.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout.
      return new UiItemScreenMuduleInputTextLayoutBinding((ConstraintLayout) rootView, clearImg,
          editLayout, etInput, titleTv);
    }
    // id names the lookup that broke out. For example, with clear_img present and edit_layout
    // absent, the message ends with the resource name of edit_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
