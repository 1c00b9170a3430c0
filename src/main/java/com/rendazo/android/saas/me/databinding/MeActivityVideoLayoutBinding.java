/*
 * Connects the me_activity_video_layout views to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up four required children under that
 * root and gives them, with the root cast to ConstraintLayout, to the private constructor, which
 * stores them in final fields. A missing child ends in a NullPointerException that names its id,
 * so every binding that is returned has all of its fields set.
 */
package com.rendazo.android.saas.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.me.R;

public final class MeActivityVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstVideoIng;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView startVideoIng;

  @NonNull
  public final TextView timeTv;

  private MeActivityVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstVideoIng, @NonNull PreviewView previewView,
      @NonNull ImageView startVideoIng, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.firstVideoIng = firstVideoIng;
    this.previewView = previewView;
    this.startVideoIng = startVideoIng;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the inflated root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added by hand below, so the returned root is the
    // inflated view and not the parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.me_activity_video_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeActivityVideoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.first_video_ing;
      ImageView firstVideoIng = ViewBindings.findChildViewById(rootView, id);
      if (firstVideoIng == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.start_video_ing;
      ImageView startVideoIng = ViewBindings.findChildViewById(rootView, id);
      if (startVideoIng == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new MeActivityVideoLayoutBinding((ConstraintLayout) rootView, firstVideoIng,
          previewView, startVideoIng, timeTv);
    }
    // This point is reached only through a break, so id still holds the id whose lookup failed.
    // For example, if previewView is absent, id is R.id.previewView and getResourceName gives a
    // name of the form package:id/previewView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
