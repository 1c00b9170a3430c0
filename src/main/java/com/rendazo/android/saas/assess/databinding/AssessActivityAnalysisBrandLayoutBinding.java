/*
 * Binds the brand-analysis layout to typed fields: the two inflate methods inflate the layout and
 * hand the root to bind. bind looks up six required child views by id and fails on the first one
 * it cannot find. A successful bind keeps the root ConstraintLayout and all six children as final
 * fields.
 */
package com.rendazo.android.saas.assess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.assess.R;
import com.rendazo.android.saas.base.ui.views.TitleView;

public final class AssessActivityAnalysisBrandLayoutBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView rvBrand;

   @NonNull
   public final RecyclerView rvView;

   @NonNull
   public final TitleView tlView;

   @NonNull
   public final AppCompatTextView tvLastStep;

   @NonNull
   public final AppCompatTextView tvStart;

   @NonNull
   public final View viewLine;

   private AssessActivityAnalysisBrandLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBrand, @NonNull RecyclerView rvView, @NonNull TitleView tlView, @NonNull AppCompatTextView tvLastStep, @NonNull AppCompatTextView tvStart, @NonNull View viewLine) {
      this.rootView = rootView;
      this.rvBrand = rvBrand;
      this.rvView = rvView;
      this.tlView = tlView;
      this.tvLastStep = tvLastStep;
      this.tvStart = tvStart;
      this.viewLine = viewLine;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Lookups run in a fixed order: rv_brand, rv_view, tl_view, tv_last_step, tv_start, then
    * view_line. The id variable is reassigned before each lookup, so it always holds the id of the
    * last view tried.
    */
   @NonNull
   public static AssessActivityAnalysisBrandLayoutBinding bind(@NonNull View rootView) {
      int id;
      id = R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand != null) {
         id = R.id.rv_view;
         RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
         if (rvView != null) {
            id = R.id.tl_view;
            TitleView tlView = ViewBindings.findChildViewById(rootView, id);
            if (tlView != null) {
               id = R.id.tv_last_step;
               AppCompatTextView tvLastStep = ViewBindings.findChildViewById(rootView, id);
               if (tvLastStep != null) {
                  id = R.id.tv_start;
                  AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
                  if (tvStart != null) {
                     id = R.id.view_line;
                     View viewLine = ViewBindings.findChildViewById(rootView, id);
                     if (viewLine != null) {
                        // Casts the root to ConstraintLayout, so a root of any other view type
                        // throws ClassCastException even when all six children are present.
                        return new AssessActivityAnalysisBrandLayoutBinding((ConstraintLayout) rootView, rvBrand, rvView, tlView, tvLastStep, tvStart, viewLine);
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null; id then names the first missing view, for
      // example tv_start when the first four were found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static AssessActivityAnalysisBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses no parent, so LayoutInflater creates no layout params for the root; the caller must
      // supply them when adding the view.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AssessActivityAnalysisBrandLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attachToParent false, so layout params come from the parent without
      // adding the view. Attaching is done separately below.
      View root = inflater.inflate(R.layout.assess_activity_analysis_brand_layout, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      // The root is bound after any attach, so a missing child fails only after the view has
      // already been added to the parent.
      return bind(root);
   }
}
