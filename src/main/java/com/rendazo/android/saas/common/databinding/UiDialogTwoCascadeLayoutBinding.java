/*
 * Binds ui_dialog_two_cascade_layout, which holds four TextViews, three RecyclerViews, a plain
 * View and a nested ConstraintLayout. inflate builds the tree, and bind looks up these nine
 * children by id in alphabetical order of field name, throwing with the first missing id's
 * resource name. The root is cast to ConstraintLayout only after all nine lookups succeed, so a
 * missing child is reported before a wrong root type.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

public final class UiDialogTwoCascadeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RecyclerView firstRecycleView;

  /**
   * Plain View type, so any view class with id line_view satisfies bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView secondRecycleView;

  /**
   * Looked up and required like the other two lists; bind fails if three_recycle_view is absent.
   */
  @NonNull
  public final RecyclerView threeRecycleView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Arguments follow the field order; only bind calls this, after every lookup returned non-null.
   */
  private UiDialogTwoCascadeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView clearTv, @NonNull TextView confirmTv,
      @NonNull RecyclerView firstRecycleView, @NonNull View lineView,
      @NonNull RecyclerView secondRecycleView, @NonNull RecyclerView threeRecycleView,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clearTv = clearTv;
    this.confirmTv = confirmTv;
    this.firstRecycleView = firstRecycleView;
    this.lineView = lineView;
    this.secondRecycleView = secondRecycleView;
    this.threeRecycleView = threeRecycleView;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static UiDialogTwoCascadeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, after inflation
   * has already happened.
   */
  @NonNull
  public static UiDialogTwoCascadeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_dialog_two_cascade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogTwoCascadeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if every view up to second_recycle_view exists but three_recycle_view does not, the
    // break leaves id as R.id.three_recycle_view, title_tv and top_layout are never looked up, and
    // the message names three_recycle_view.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.first_recycle_view;
      RecyclerView firstRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycleView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.second_recycle_view;
      RecyclerView secondRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycleView == null) {
        break missingId;
      }

      id = R.id.three_recycle_view;
      RecyclerView threeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (threeRecycleView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new UiDialogTwoCascadeLayoutBinding((ConstraintLayout) rootView, cancelTv, clearTv,
          confirmTv, firstRecycleView, lineView, secondRecycleView, threeRecycleView, titleTv,
          topLayout);
    }
    // The thrown type is NullPointerException even though the message reports a missing view, so
    // callers catching the failure must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
