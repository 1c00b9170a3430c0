/*
 * Inflates or wraps a layout and keeps references to its ten required child views. Apart from
 * imgIcon, these form two parallel sets, one with a competitor prefix and one with a synergy
 * prefix. Each set has a layout, an icon or text views for a title, a required marker and a value.
 * Both inflate overloads pass the inflated root to bind. bind looks each child up by ID in a fixed
 * order, stops at the first one absent, and only then builds an instance through the private
 * constructor. So every field of an instance is non-null and never reassigned.
 */
package com.rendazo.android.saas.assess.databinding;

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

import com.rendazo.android.saas.assess.R;

public final class AssessItemBrandProviderLayoutBinding implements ViewBinding {
  /**
   * Outermost view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The competitor-prefixed fields and the synergy-prefixed fields further down are filled by the
   * same kinds of lookup, one by ID each.
   */
  @NonNull
  public final ImageView competitorImgIcon;

  @NonNull
  public final ConstraintLayout competitorLayout;

  @NonNull
  public final TextView competitorRequiredTv;

  @NonNull
  public final TextView competitorTitleTv;

  @NonNull
  public final TextView competitorTv;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout synergyLayout;

  @NonNull
  public final TextView synergyRequiredTv;

  @NonNull
  public final TextView synergyTitleTv;

  @NonNull
  public final TextView synergyTv;

  /**
   * Private so that only bind, after checking every lookup, can create an instance.
   */
  private AssessItemBrandProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView competitorImgIcon, @NonNull ConstraintLayout competitorLayout,
      @NonNull TextView competitorRequiredTv, @NonNull TextView competitorTitleTv,
      @NonNull TextView competitorTv, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout synergyLayout, @NonNull TextView synergyRequiredTv,
      @NonNull TextView synergyTitleTv, @NonNull TextView synergyTv) {
    this.rootView = rootView;
    this.competitorImgIcon = competitorImgIcon;
    this.competitorLayout = competitorLayout;
    this.competitorRequiredTv = competitorRequiredTv;
    this.competitorTitleTv = competitorTitleTv;
    this.competitorTv = competitorTv;
    this.imgIcon = imgIcon;
    this.synergyLayout = synergyLayout;
    this.synergyRequiredTv = synergyRequiredTv;
    this.synergyTitleTv = synergyTitleTv;
    this.synergyTv = synergyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessItemBrandProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessItemBrandProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, which bind needs. The
    // parent only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.assess_item_brand_provider_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since a null one makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessItemBrandProviderLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just checked, which
    // the code after the block turns into a name.
    missingId: {
      id = R.id.competitor_img_icon;
      ImageView competitorImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (competitorImgIcon == null) {
        break missingId;
      }

      id = R.id.competitor_layout;
      ConstraintLayout competitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (competitorLayout == null) {
        break missingId;
      }

      id = R.id.competitor_required_tv;
      TextView competitorRequiredTv = ViewBindings.findChildViewById(rootView, id);
      if (competitorRequiredTv == null) {
        break missingId;
      }

      id = R.id.competitor_title_tv;
      TextView competitorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (competitorTitleTv == null) {
        break missingId;
      }

      id = R.id.competitor_tv;
      TextView competitorTv = ViewBindings.findChildViewById(rootView, id);
      if (competitorTv == null) {
        break missingId;
      }

      // Checked between the two prefixed sets. Because of this order, if both img_icon and
      // synergy_tv are missing, only img_icon is reported.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.synergy_layout;
      ConstraintLayout synergyLayout = ViewBindings.findChildViewById(rootView, id);
      if (synergyLayout == null) {
        break missingId;
      }

      id = R.id.synergy_required_tv;
      TextView synergyRequiredTv = ViewBindings.findChildViewById(rootView, id);
      if (synergyRequiredTv == null) {
        break missingId;
      }

      id = R.id.synergy_title_tv;
      TextView synergyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (synergyTitleTv == null) {
        break missingId;
      }

      id = R.id.synergy_tv;
      TextView synergyTv = ViewBindings.findChildViewById(rootView, id);
      if (synergyTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. Seven of the arguments are TextViews or
      // ConstraintLayouts of matching type, so their order must follow the constructor's
      // parameters exactly, because a swapped pair would compile and bind the wrong views.
      return new AssessItemBrandProviderLayoutBinding((ConstraintLayout) rootView,
          competitorImgIcon, competitorLayout, competitorRequiredTv, competitorTitleTv,
          competitorTv, imgIcon, synergyLayout, synergyRequiredTv, synergyTitleTv, synergyTv);
    }
    // The message carries the full resource name. For example, if everything up to
    // competitor_title_tv is found but competitor_tv is not, the message ends in
    // ":id/competitor_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
