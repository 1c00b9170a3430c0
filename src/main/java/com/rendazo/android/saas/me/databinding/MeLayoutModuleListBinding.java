/*
 * Binds a titled list layout made of a RecyclerView and a title TextView inside a ConstraintLayout
 * root. Inflate builds the tree from the layout resource, and bind checks both ids in order,
 * recycler first and title second. If both are missing, the error names only the recycler id,
 * because the search stops at the first failure.
 */
package com.rendazo.android.saas.me.databinding;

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

import com.rendazo.android.saas.me.R;

/**
 * A view binding class for the layout resource <code>me_layout_module_list.xml</code>.
 */
public final class MeLayoutModuleListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it must be the layout's top element, since bind casts the root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once both views are non-null.
   */
  private MeLayoutModuleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeLayoutModuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeLayoutModuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent still sets layout parameters; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.me_layout_module_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeLayoutModuleListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the id that was missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MeLayoutModuleListBinding((ConstraintLayout) rootView, recyclerView, tvTitle);
    }
    // Looks up the name of whichever id was set last before the break, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
