/*
 * Binds the collect_layout_collect_detail_group resource, whose root is a LinearLayout, and
 * exposes one text view, tv_group_title. inflate creates the tree detached, optionally adds it to
 * the parent, and hands it to bind. bind looks the text view up once and throws with its resource
 * name if it is absent.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectLayoutCollectDetailGroupBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupTitle;

  private CollectLayoutCollectDetailGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectLayoutCollectDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLayoutCollectDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The view is added by hand afterwards, so bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.collect_layout_collect_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLayoutCollectDetailGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the layout's root element is not a
      // LinearLayout, even when tv_group_title was found.
      return new CollectLayoutCollectDetailGroupBinding((LinearLayout) rootView, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
