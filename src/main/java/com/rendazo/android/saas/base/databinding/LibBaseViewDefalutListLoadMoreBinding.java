/*
 * Binds the lib_base_view_defalut_list_load_more layout to typed fields. inflate builds the tree
 * and hands the root to bind. bind looks up nine child views by id and stores them in final fields
 * alongside the FrameLayout root. The root is stored twice: as the private rootView and as the
 * public frameLoadLoadmore. frameLoadLoadmore is taken straight from the root rather than found by
 * id. A layout missing any of the nine ids makes bind throw a NullPointerException naming the
 * first id it could not find.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;

public final class LibBaseViewDefalutListLoadMoreBinding implements ViewBinding {
  /**
   * After bind this is the same object as frameLoadLoadmore. getRoot exposes it under the
   * ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never looked up by id, so it can never be the view reported as missing. It is only as valid as
   * the FrameLayout cast of the root.
   */
  @NonNull
  public final FrameLayout frameLoadLoadmore;

  @NonNull
  public final FrameLayout loadMoreLoadCompleteView;

  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvLoadMoreComplete;

  @NonNull
  public final TextView tvLoadMoreEmpty;

  @NonNull
  public final TextView tvLoadMoreFailed;

  @NonNull
  public final TextView tvLoadMoreLoading;

  private LibBaseViewDefalutListLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLoadLoadmore, @NonNull FrameLayout loadMoreLoadCompleteView,
      @NonNull FrameLayout loadMoreLoadEndView, @NonNull FrameLayout loadMoreLoadFailView,
      @NonNull LinearLayout loadMoreLoadingView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView tvLoadMoreComplete, @NonNull TextView tvLoadMoreEmpty,
      @NonNull TextView tvLoadMoreFailed, @NonNull TextView tvLoadMoreLoading) {
    this.rootView = rootView;
    this.frameLoadLoadmore = frameLoadLoadmore;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.tvLoadMoreComplete = tvLoadMoreComplete;
    this.tvLoadMoreEmpty = tvLoadMoreEmpty;
    this.tvLoadMoreFailed = tvLoadMoreFailed;
    this.tvLoadMoreLoading = tvLoadMoreLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBaseViewDefalutListLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseViewDefalutListLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the value returned is the layout root and not the parent.
    // The parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.lib_base_view_defalut_list_load_more, parent, false);
    // addView is called on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseViewDefalutListLoadMoreBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken directly from the root. findChildViewById searches only the views below the root and
      // would not return the root itself. Both this cast and the one in the return require the
      // layout's top element to be a FrameLayout, or a ClassCastException is thrown.
      FrameLayout frameLoadLoadmore = (FrameLayout) rootView;

      // The lookups run in this fixed order and stop at the first miss. For example, if
      // load_more_load_end_view is absent, id still holds that value when the block is left, and
      // the seven lookups after it are skipped.
      id = R.id.load_more_load_complete_view;
      FrameLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      // Unlike the three state containers above, this one is typed as LinearLayout. The view at
      // load_more_loading_view must be a LinearLayout or a subclass, or the assignment throws
      // ClassCastException.
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_load_more_complete;
      TextView tvLoadMoreComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreComplete == null) {
        break missingId;
      }

      id = R.id.tv_load_more_empty;
      TextView tvLoadMoreEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreEmpty == null) {
        break missingId;
      }

      id = R.id.tv_load_more_failed;
      TextView tvLoadMoreFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreFailed == null) {
        break missingId;
      }

      id = R.id.tv_load_more_loading;
      TextView tvLoadMoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreLoading == null) {
        break missingId;
      }

      return new LibBaseViewDefalutListLoadMoreBinding((FrameLayout) rootView, frameLoadLoadmore,
          loadMoreLoadCompleteView, loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView,
          loadingProgress, tvLoadMoreComplete, tvLoadMoreEmpty, tvLoadMoreFailed,
          tvLoadMoreLoading);
    }
    // getResourceName turns the numeric id into its full "package:id/name" string for the message.
    // If these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
