/*
 * Builds a binding for the collect_item_formula_layout resource, holding its ConstraintLayout root
 * and one text view, tv_formula. The inflate overloads create the view tree and pass it to bind,
 * which looks the text view up once and throws if it is absent.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectItemFormulaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFormula;

  private CollectItemFormulaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFormula) {
    this.rootView = rootView;
    this.tvFormula = tvFormula;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemFormulaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the root without parent layout parameters. A caller that adds
    // it to a container later gets that container's default parameters instead of the layout's
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemFormulaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The view is inflated detached and then added by
    // hand, so bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.collect_item_formula_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemFormulaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_formula;
      TextView tvFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvFormula == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Because tv_formula is
      // checked first, a missing view is reported before a wrong root type would surface.
      return new CollectItemFormulaLayoutBinding((ConstraintLayout) rootView, tvFormula);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
