/*
 * Binds the views of the lib_base_dialog_share_with_business_layout resource to typed fields. Both
 * inflate overloads end in bind, and callers can also pass an already inflated root straight to
 * bind. bind looks up eight child views by id in a fixed order and throws on the first one that is
 * absent. The result holds the root ConstraintLayout and a final reference to each child, so
 * callers read views from fields instead of repeating id lookups.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;
import com.rendazo.android.saas.base.ui.views.MaxHeightNestedScrollView;

public final class LibBaseDialogShareWithBusinessLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * A ConstraintLayout Group takes no space of its own, but it is still a view with an id, so bind
   * resolves it the same way as the visible children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View lineView;

  @NonNull
  public final MaxHeightNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvFieldTl;

  @NonNull
  public final TextView tvFieldValue;

  @NonNull
  public final TextView tvShareTl;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LibBaseDialogShareWithBusinessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull Group group, @NonNull View lineView,
      @NonNull MaxHeightNestedScrollView nestedScrollView, @NonNull RecyclerView recycleView,
      @NonNull TextView tvFieldTl, @NonNull TextView tvFieldValue, @NonNull TextView tvShareTl) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.group = group;
    this.lineView = lineView;
    this.nestedScrollView = nestedScrollView;
    this.recycleView = recycleView;
    this.tvFieldTl = tvFieldTl;
    this.tvFieldValue = tvFieldValue;
    this.tvShareTl = tvShareTl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseDialogShareWithBusinessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseDialogShareWithBusinessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout parameters that suit
    // the parent's type and leaves the add to the next step. If attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.lib_base_dialog_share_with_business_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout missing any required id fails here just as
    // a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static LibBaseDialogShareWithBusinessLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      // ViewBindings.findChildViewById searches the views below the root and returns null when no
      // view has the id; every check below relies on that null.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      MaxHeightNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_field_tl;
      TextView tvFieldTl = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldTl == null) {
        break missingId;
      }

      id = R.id.tv_field_value;
      TextView tvFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldValue == null) {
        break missingId;
      }

      id = R.id.tv_share_tl;
      TextView tvShareTl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTl == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LibBaseDialogShareWithBusinessLayoutBinding((ConstraintLayout) rootView, cancelTv,
          group, lineView, nestedScrollView, recycleView, tvFieldTl, tvFieldValue, tvShareTl);
    }
    // Reached only through a break, so id holds the first lookup that came back null. For example,
    // if recycle_view is missing, the five earlier lookups succeeded, tv_field_tl and later ids
    // are never looked up, and the message carries recycle_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
