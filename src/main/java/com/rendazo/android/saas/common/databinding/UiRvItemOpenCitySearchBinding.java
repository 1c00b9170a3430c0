/*
 * Wraps the open-city search list item so callers get its root container and its name text as
 * typed fields. Both inflate overloads build the view tree and pass it to bind, which checks the
 * single required child and builds the instance. bind also works on a view inflated elsewhere.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.common.R;

/**
 * bind is the only path to the private constructor, so an instance always has all its fields set.
 */
public final class UiRvItemOpenCitySearchBinding implements ViewBinding {
  /**
   * The same object as clRoot; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvName;

  private UiRvItemOpenCitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRvItemOpenCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRvItemOpenCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout parameters, and the add is done just
    // below.
    View root = inflater.inflate(R.layout.ui_rv_item_open_city_search, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRvItemOpenCitySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root doubles as clRoot, so a root that is not a ConstraintLayout fails this cast
      // before the lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new UiRvItemOpenCitySearchBinding((ConstraintLayout) rootView, clRoot, tvName);
    }
    // Converts the failing ID to its package:id/name form, for example one ending in id/tv_name,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
