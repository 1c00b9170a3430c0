/*
 * Gives typed access to the ten child views of one inflated layout built around a RecyclerView and
 * several text views. inflate creates the view tree from the layout resource and passes its root
 * to bind. bind resolves every id in a fixed order and throws on the first one that is absent;
 * otherwise it calls the private constructor. Callers use the final fields and show getRoot().
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectDialogCheckCollectLayoutBinding implements ViewBinding {
  /**
   * Private, with getRoot() as its only accessor; bind casts the root view to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTips;

  /**
   * The AppCompat widget types here mean each matching view in the layout must be that AppCompat
   * class or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final AppCompatImageView imgTips;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCollectTips;

  @NonNull
  public final AppCompatTextView tvListTips;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so any view class carrying view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that each instance is created by bind after all ten views were found; the parameter
   * order matches the call in bind.
   */
  private CollectDialogCheckCollectLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTips,
      @NonNull AppCompatImageView imgTips, @NonNull RecyclerView rvView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCollectTips,
      @NonNull AppCompatTextView tvListTips, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.root = root;
    this.clBottom = clBottom;
    this.clTips = clTips;
    this.imgTips = imgTips;
    this.rvView = rvView;
    this.tvCancel = tvCancel;
    this.tvCollectTips = tvCollectTips;
    this.tvListTips = tvListTips;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so no container layout params reach the root and nothing is attached.
   */
  @NonNull
  public static CollectDialogCheckCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectDialogCheckCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's own root; parent, if
    // given, only shapes the root's layout params until addView runs below.
    View root = inflater.inflate(R.layout.collect_dialog_check_collect_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectDialogCheckCollectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is assigned before each lookup, so breaking out leaves it holding the first
    // id that returned null, which the code after the block reports.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.img_tips;
      AppCompatImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_collect_tips;
      AppCompatTextView tvCollectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTips == null) {
        break missingId;
      }

      id = R.id.tv_list_tips;
      AppCompatTextView tvListTips = ViewBindings.findChildViewById(rootView, id);
      if (tvListTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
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

      return new CollectDialogCheckCollectLayoutBinding((ConstraintLayout) rootView, clBottom,
          clTips, imgTips, rvView, tvCancel, tvCollectTips, tvListTips, tvSubmit, tvTitle, viewLine);
    }
    // The resource name from getResourceName makes the message name the missing view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
