/*
 * Wraps the progress-download layout so callers reach its centre view, cancel image, progress text
 * and progress bar as typed fields. Both inflate overloads end in bind, which looks up the four
 * children by id in a fixed order and calls the private constructor only when all are found. The
 * first absent view stops the search and is reported as a NullPointerException naming its resource
 * id.
 */
package com.rendazo.android.saas.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.R;
import com.rendazo.android.saas.base.ui.views.SaasProgressBarView;

public final class LibBaseViewProgressDownLoadLayoutBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final AppCompatImageView tvCancel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final SaasProgressBarView viewProgress;

  private LibBaseViewProgressDownLoadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerView, @NonNull AppCompatImageView tvCancel, @NonNull TextView tvProgress,
      @NonNull SaasProgressBarView viewProgress) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static LibBaseViewProgressDownLoadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseViewProgressDownLoadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it without
    // attaching. Attaching is done by hand just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lib_base_view_progress_down_load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseViewProgressDownLoadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view_progress;
      SaasProgressBarView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-id message.
      return new LibBaseViewProgressDownLoadLayoutBinding((ConstraintLayout) rootView, centerView,
          tvCancel, tvProgress, viewProgress);
    }
    // Reached only by break, with id still holding the lookup that failed. For example, if
    // tv_progress is absent the message ends in id/tv_progress, and view_progress is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
