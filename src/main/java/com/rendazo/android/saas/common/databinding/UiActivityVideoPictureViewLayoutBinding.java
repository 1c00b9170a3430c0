/*
 * Binds ui_activity_video_picture_view_layout. inflate turns the layout into a view tree, and bind
 * fetches its ViewPager2 and TitleView by id, failing at once with the id's resource name if
 * either is absent. The root is cast to ConstraintLayout and returned by getRoot.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.common.R;

public final class UiActivityVideoPictureViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final TitleView titleView;

  private UiActivityVideoPictureViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pagerView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.pagerView = pagerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityVideoPictureViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityVideoPictureViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand afterwards, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.ui_activity_video_picture_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityVideoPictureViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // pager_view is looked up before title_view, so if both are missing the exception names
    // pager_view.
    missingId: {
      id = R.id.pager_view;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; it runs
      // only after both lookups succeed.
      return new UiActivityVideoPictureViewLayoutBinding((ConstraintLayout) rootView, pagerView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
