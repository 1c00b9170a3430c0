/*
 * Binds an inflated work_item_business_relevance_layout, exposing its ConstraintLayout root, a
 * RecyclerView and a title TextView. The inflate overloads inflate the layout and delegate to
 * bind, which looks up both children by id and throws NullPointerException naming whichever is
 * absent first, so a returned binding always holds both views.
 */
package com.rendazo.android.saas.workbench.databinding;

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

import com.rendazo.android.saas.workbench.R;

public final class WorkItemBusinessRelevanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView relevanceRecycleView;

  @NonNull
  public final TextView relevanceTitleTv;

  private WorkItemBusinessRelevanceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView relevanceRecycleView, @NonNull TextView relevanceTitleTv) {
    this.rootView = rootView;
    this.relevanceRecycleView = relevanceRecycleView;
    this.relevanceTitleTv = relevanceTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemBusinessRelevanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemBusinessRelevanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; only the addView below attaches the root, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.work_item_business_relevance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemBusinessRelevanceLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // relevance_recycle_view is checked first, so when both children are absent the message names
    // that id and not relevance_title_tv.
    missingId: {
      id = R.id.relevance_recycle_view;
      RecyclerView relevanceRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (relevanceRecycleView == null) {
        break missingId;
      }

      id = R.id.relevance_title_tv;
      TextView relevanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (relevanceTitleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, but only
      // after both child lookups have passed.
      return new WorkItemBusinessRelevanceLayoutBinding((ConstraintLayout) rootView,
          relevanceRecycleView, relevanceTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
