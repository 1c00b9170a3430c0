/*
 * Binds the views of the lib_base_dialog_time_rang resource to typed fields. The inflate overloads
 * inflate the layout detached, add it to a parent only on request, and pass the root to bind. bind
 * looks up sixteen children by id in a fixed order and constructs the binding only when every
 * lookup succeeds. A missing id ends the lookups at once, and the error names that id. Views
 * nested deeper in the layout are still found from the root, so nesting can change without
 * changing this class, but the root itself must stay a ConstraintLayout.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;

public final class LibBaseDialogTimeRangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; it is bound here
   * like any other child so callers can change it at run time.
   */
  @NonNull
  public final Flow flowCheck;

  @NonNull
  public final Flow flowTop;

  @NonNull
  public final AppCompatImageView imgEnd;

  @NonNull
  public final AppCompatImageView imgStart;

  /**
   * A ConstraintLayout child distinct from the root; findChildViewById also reaches views nested
   * inside it, so its own children appear as separate fields.
   */
  @NonNull
  public final ConstraintLayout layoutEnd;

  @NonNull
  public final ConstraintLayout layoutStart;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEnd;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast, whatever
   * its name suggests.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * All seventeen arguments are positional and many share a type, such as AppCompatTextView or
   * View. Swapping two of the same type would compile and bind the wrong views, so the order must
   * match the field assignments below.
   */
  private LibBaseDialogTimeRangBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull Flow flowCheck, @NonNull Flow flowTop,
      @NonNull AppCompatImageView imgEnd, @NonNull AppCompatImageView imgStart,
      @NonNull ConstraintLayout layoutEnd, @NonNull ConstraintLayout layoutStart,
      @NonNull View leftView, @NonNull View rightView, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvEnd, @NonNull View tvLine, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.flowCheck = flowCheck;
    this.flowTop = flowTop;
    this.imgEnd = imgEnd;
    this.imgStart = imgStart;
    this.layoutEnd = layoutEnd;
    this.layoutStart = layoutStart;
    this.leftView = leftView;
    this.rightView = rightView;
    this.tvCancel = tvCancel;
    this.tvEnd = tvEnd;
    this.tvLine = tvLine;
    this.tvStart = tvStart;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseDialogTimeRangBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root keeps no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseDialogTimeRangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout parameters
    // here and the optional add happens in the next step.
    View root = inflater.inflate(R.layout.lib_base_dialog_time_rang, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked to attach, and parent must be non-null then, or addView
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseDialogTimeRangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order, so the reported id is the earliest missing one in this
      // sequence, not necessarily the first in the layout file.
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.flow_check;
      Flow flowCheck = ViewBindings.findChildViewById(rootView, id);
      if (flowCheck == null) {
        break missingId;
      }

      id = R.id.flow_top;
      Flow flowTop = ViewBindings.findChildViewById(rootView, id);
      if (flowTop == null) {
        break missingId;
      }

      id = R.id.img_end;
      AppCompatImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.img_start;
      AppCompatImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.layout_end;
      ConstraintLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layout_start;
      ConstraintLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      // tv_line is resolved as a View, so any view type under that id satisfies the lookup.
      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast of the root throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new LibBaseDialogTimeRangBinding((ConstraintLayout) rootView, flLayout, flowCheck,
          flowTop, imgEnd, imgStart, layoutEnd, layoutStart, leftView, rightView, tvCancel, tvEnd,
          tvLine, tvStart, tvSure, tvTitle, viewLine);
    }
    // id still holds the value set just before the failed lookup, for example tv_end if every id
    // up to tv_cancel was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
