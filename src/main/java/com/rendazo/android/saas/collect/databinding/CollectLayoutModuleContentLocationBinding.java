/*
 * Binds the views of the location layout, whose ConstraintLayout root holds region and address
 * rows with their title and required TextViews, an editable address field, a locate FrameLayout, a
 * TextView held in ivLocate and a divider View. bind resolves the eleven children by ID in a fixed
 * order and throws on the first one it cannot find, so a returned binding has every field set. The
 * inflate overloads inflate the matching layout resource and then call bind, so all entry points
 * share the same checks.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

/**
 * Instances exist only through bind because the constructor is private.
 */
public final class CollectLayoutModuleContentLocationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout addressLayout;
    @NonNull
    public final FrameLayout flLocate;
    @NonNull
    public final TextView ivLocate;
    /**
     * Typed as plain View because bind stores it without a cast, so any widget type with this ID
     * is accepted.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final ConstraintLayout regionLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final EditText tvAddress;
    @NonNull
    public final TextView tvAddressRequired;
    @NonNull
    public final TextView tvAddressTitle;
    @NonNull
    public final TextView tvRegion;
    @NonNull
    public final TextView tvRequired;
    @NonNull
    public final TextView tvTitle;

    private CollectLayoutModuleContentLocationBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout addressLayout, @NonNull FrameLayout flLocate, @NonNull TextView ivLocate, @NonNull View lineView, @NonNull ConstraintLayout regionLayout, @NonNull EditText tvAddress, @NonNull TextView tvAddressRequired, @NonNull TextView tvAddressTitle, @NonNull TextView tvRegion, @NonNull TextView tvRequired, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.addressLayout = addressLayout;
        this.flLocate = flLocate;
        this.ivLocate = ivLocate;
        this.lineView = lineView;
        this.regionLayout = regionLayout;
        this.tvAddress = tvAddress;
        this.tvAddressRequired = tvAddressRequired;
        this.tvAddressTitle = tvAddressTitle;
        this.tvRegion = tvRegion;
        this.tvRequired = tvRequired;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CollectLayoutModuleContentLocationBinding bind(@NonNull View view) {
        // Declared before the chain so it can be assigned inside the combined condition below.
        View lineView;
        int id = R.id.address_layout;
        // ViewBindings.findChildViewById returns null rather than throwing when the ID is absent;
        // the nested null checks turn that null into the single exception at the end.
        ConstraintLayout addressLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (addressLayout != null) {
            id = R.id.fl_locate;
            FrameLayout flLocate = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flLocate != null) {
                id = R.id.iv_locate;
                TextView ivLocate = (TextView) ViewBindings.findChildViewById(view, id);
                // The line_view lookup is folded into this condition and id is reassigned inside
                // it, so a missing divider still leaves id at R.id.line_view and the error names
                // it. Because of short-circuit evaluation, line_view is searched only once
                // iv_locate has been found.
                if (ivLocate != null && (lineView = ViewBindings.findChildViewById(view, (id = R.id.line_view))) != null) {
                    id = R.id.region_layout;
                    ConstraintLayout regionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (regionLayout != null) {
                        id = R.id.tv_address;
                        EditText tvAddress = (EditText) ViewBindings.findChildViewById(view, id);
                        if (tvAddress != null) {
                            id = R.id.tv_address_required;
                            TextView tvAddressRequired = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvAddressRequired != null) {
                                id = R.id.tv_address_title;
                                TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvAddressTitle != null) {
                                    id = R.id.tv_region;
                                    TextView tvRegion = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvRegion != null) {
                                        id = R.id.tv_required;
                                        TextView tvRequired = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvRequired != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvTitle != null) {
                                                // Casts the root to ConstraintLayout; a root of a
                                                // different type ends in ClassCastException instead
                                                // of the missing-view message.
                                                return new CollectLayoutModuleContentLocationBinding((ConstraintLayout) view, addressLayout, flLocate, ivLocate, lineView, regionLayout, tvAddress, tvAddressRequired, tvAddressTitle, tvRegion, tvRequired, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, with address_layout, fl_locate
        // and iv_locate present but line_view absent, id is R.id.line_view and getResourceName
        // turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CollectLayoutModuleContentLocationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CollectLayoutModuleContentLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this layout's root, the view
        // bind expects, while a given parent still supplies layout parameters.
        View root = layoutInflater.inflate(R.layout.collect_layout_module_content_location, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires viewGroup to be non-null.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
