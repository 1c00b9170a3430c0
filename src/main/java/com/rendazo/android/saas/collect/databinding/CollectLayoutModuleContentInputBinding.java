/*
 * Binds collect_layout_module_content_input under a ConstraintLayout root. It exposes eight typed
 * children: an EditText, two ImageViews and five TextViews. Both inflate overloads create the tree
 * and pass its root to bind. bind resolves the eight ids in a fixed order and returns a holder
 * only when all exist, otherwise throwing, naming the first absent id. It is the widest binding
 * among these layouts and the only one with the tv_operator and tv_standard views.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectLayoutModuleContentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed EditText here, so callers can use editing methods directly, unlike the TextView field of
   * the same name in the day-range binding.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView refreshImg;

  @NonNull
  public final ImageView remarkImg;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private; only bind calls it, after all eight lookups succeed.
   */
  private CollectLayoutModuleContentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView refreshImg, @NonNull ImageView remarkImg,
      @NonNull TextView tvOperator, @NonNull TextView tvRequired, @NonNull TextView tvStandard,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.refreshImg = refreshImg;
    this.remarkImg = remarkImg;
    this.tvOperator = tvOperator;
    this.tvRequired = tvRequired;
    this.tvStandard = tvStandard;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectLayoutModuleContentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLayoutModuleContentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind then casts and
    // searches.
    View root = inflater.inflate(R.layout.collect_layout_module_content_input, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLayoutModuleContentInputBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      // Eight checks run in this order. If tv_operator and tv_unit are both missing, the exception
      // names tv_operator, the earlier one.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageView refreshImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshImg == null) {
        break missingId;
      }

      id = R.id.remark_img;
      ImageView remarkImg = ViewBindings.findChildViewById(rootView, id);
      if (remarkImg == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or a ClassCastException is thrown instead of
      // the missing-view error.
      return new CollectLayoutModuleContentInputBinding((ConstraintLayout) rootView, etInput,
          refreshImg, remarkImg, tvOperator, tvRequired, tvStandard, tvTitle, tvUnit);
    }
    // Converts the failing id to its full resource name, such as one ending in id/tv_standard, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
