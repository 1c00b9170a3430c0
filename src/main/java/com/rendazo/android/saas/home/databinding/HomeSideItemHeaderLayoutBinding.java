/*
 * Binds the side item header layout, which holds a nested ConstraintLayout, two image views, a
 * title text view and a plain View, all under a ConstraintLayout root. The inflate overloads build
 * the hierarchy and delegate to bind. bind resolves every child by id in declaration order, and
 * one absent id stops the lookup. The private constructor is reached only after all five lookups
 * succeed, so every public field of a returned binding is non-null.
 */
package com.rendazo.android.saas.home.databinding;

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

import com.rendazo.android.saas.home.R;

public final class HomeSideItemHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final ImageView foldImg;

  @NonNull
  public final ImageView headerChooseImg;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed only as View, so callers get no widget-specific methods from this reference and must
   * cast if the layout uses a subclass.
   */
  @NonNull
  public final View topView;

  private HomeSideItemHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expandLayout, @NonNull ImageView foldImg,
      @NonNull ImageView headerChooseImg, @NonNull TextView titleTv, @NonNull View topView) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.foldImg = foldImg;
    this.headerChooseImg = headerChooseImg;
    this.titleTv = titleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSideItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSideItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; it receives the view at addView
    // only when attachToParent is set, and then a null parent would fail there.
    View root = inflater.inflate(R.layout.home_side_item_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSideItemHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.expand_layout;
      // The lookup is generic, so a view of a different class under expand_layout compiles but
      // throws ClassCastException on this assignment rather than breaking out.
      ConstraintLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.fold_img;
      ImageView foldImg = ViewBindings.findChildViewById(rootView, id);
      if (foldImg == null) {
        break missingId;
      }

      id = R.id.header_choose_img;
      ImageView headerChooseImg = ViewBindings.findChildViewById(rootView, id);
      if (headerChooseImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView must itself be the ConstraintLayout root of this layout; passing a child view
      // makes the cast fail.
      return new HomeSideItemHeaderLayoutBinding((ConstraintLayout) rootView, expandLayout,
          foldImg, headerChooseImg, titleTv, topView);
    }
    // Resolving the name through the root's resources turns the int id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
