/*
 * Binds the work_item_relevance_layout resource, exposing its ConstraintLayout root, a plain View
 * and a TextView found by id. The inflate overloads delegate to bind, which requires both children
 * and throws naming the first one missing.
 */
package com.rendazo.android.saas.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.workbench.R;

public final class WorkItemRelevanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Held as a plain View, so any view class at the line_view id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView relevanceTitleTv;

  private WorkItemRelevanceLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View lineView, @NonNull TextView relevanceTitleTv) {
    this.rootLayout = rootLayout;
    this.lineView = lineView;
    this.relevanceTitleTv = relevanceTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WorkItemRelevanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemRelevanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the new root; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.work_item_relevance_layout, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemRelevanceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Reached only after line_view is found; if this lookup fails, id names relevance_title_tv
      // for the message.
      id = R.id.relevance_title_tv;
      TextView relevanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (relevanceTitleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new WorkItemRelevanceLayoutBinding((ConstraintLayout) rootView, lineView,
          relevanceTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
