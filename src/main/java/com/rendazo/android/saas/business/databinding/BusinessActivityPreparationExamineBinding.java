/*
 * Binds the business_activity_preparation_examine layout to typed fields. inflate builds the view
 * tree from that resource, adds it to a parent if asked, and passes the root to bind. bind looks
 * up the list and title views by id and stores them in a new instance, which is the only way one
 * is created. Callers then reach the list as recycleView, the title bar as titleView, and the
 * whole tree through getRoot.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessActivityPreparationExamineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TitleView titleView;

  private BusinessActivityPreparationExamineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityPreparationExamineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityPreparationExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and attach
    // is always false. Adding the view is a separate step, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.business_activity_preparation_examine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityPreparationExamineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw. For
    // example, if recycle_view is found but title_view is not, id still holds R.id.title_view at
    // the break, so the message names title_view.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast needs the root view to be a ConstraintLayout. Any other root type fails here with
      // ClassCastException, after both lookups have succeeded.
      return new BusinessActivityPreparationExamineBinding((ConstraintLayout) rootView, recycleView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
