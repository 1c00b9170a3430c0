/*
 * Binds the views of a message-item layout: inflate builds the view tree from the layout resource
 * and passes its root to bind. Bind finds five required child views by id and stores them, with
 * the root, in one holder whose fields never change. Callers read the public final fields to fill
 * in the row and use getRoot to attach or return it. If any id is absent, bind throws instead of
 * returning a partial holder, so every field is non-null once an instance exists.
 */
package com.rendazo.android.saas.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.me.R;

/**
 * A view binding class for the layout resource <code>me_item_message_layout.xml</code>.
 */
public final class MeItemMessageLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts the inflated root to this type, so
   * the layout's top element must be a ConstraintLayout or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentValueTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView unreadTv;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private MeItemMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentValueTv, @NonNull ImageView imageView, @NonNull TextView nameTv,
      @NonNull TextView timeTv, @NonNull TextView unreadTv) {
    this.rootView = rootView;
    this.contentValueTv = contentValueTv;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.unreadTv = unreadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, so no parent layout parameters apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; attaching
    // happens below on request, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.me_item_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeItemMessageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the id that was missing.
    int id;
    missingId: {
      id = R.id.content_value_tv;
      TextView contentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (contentValueTv == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unread_tv;
      TextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new MeItemMessageLayoutBinding((ConstraintLayout) rootView, contentValueTv, imageView,
          nameTv, timeTv, unreadTv);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so a missing
    // unread_tv is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
