/*
 * Binds the views of the interval input layout. Its ConstraintLayout root holds minimum and
 * maximum EditText fields with unit labels, title, required and standard TextViews, a remark image
 * and a LinearLayoutCompat. Callers either use an inflate method, which ends in bind, or call bind
 * on a view they already inflated. bind looks up the nine children by ID in a fixed order and
 * builds the binding only when all are found, so every public field is non-null once an instance
 * exists.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

/**
 * Holds final references to the children so callers reach them without repeated lookups; the
 * private constructor leaves bind as the only way to get an instance.
 */
public final class CollectLayoutModuleContentInputIntervalBinding implements ViewBinding {
    @NonNull
    public final EditText etMaxInput;
    @NonNull
    public final EditText etMinInput;
    @NonNull
    public final LinearLayoutCompat lyLayout;
    @NonNull
    public final ImageView remarkImg;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvMaxUnit;
    @NonNull
    public final TextView tvMinUnit;
    @NonNull
    public final TextView tvRequired;
    @NonNull
    public final TextView tvStandard;
    @NonNull
    public final TextView tvTitle;

    private CollectLayoutModuleContentInputIntervalBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText etMaxInput, @NonNull EditText etMinInput, @NonNull LinearLayoutCompat lyLayout, @NonNull ImageView remarkImg, @NonNull TextView tvMaxUnit, @NonNull TextView tvMinUnit, @NonNull TextView tvRequired, @NonNull TextView tvStandard, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.etMaxInput = etMaxInput;
        this.etMinInput = etMinInput;
        this.lyLayout = lyLayout;
        this.remarkImg = remarkImg;
        this.tvMaxUnit = tvMaxUnit;
        this.tvMinUnit = tvMinUnit;
        this.tvRequired = tvRequired;
        this.tvStandard = tvStandard;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CollectLayoutModuleContentInputIntervalBinding bind(@NonNull View view) {
        // id always holds the ID most recently looked up, so when a lookup returns null and
        // control falls through to the throw, the message names the first missing view. For
        // example, if tv_min_unit is absent, the first four checks pass, id is R.id.tv_min_unit,
        // and the message ends with its resource name.
        int id = R.id.et_max_input;
        EditText etMaxInput = (EditText) ViewBindings.findChildViewById(view, id);
        if (etMaxInput != null) {
            id = R.id.et_min_input;
            EditText etMinInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (etMinInput != null) {
                id = R.id.ly_layout;
                LinearLayoutCompat lyLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (lyLayout != null) {
                    id = R.id.remark_img;
                    ImageView remarkImg = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (remarkImg != null) {
                        id = R.id.tv_max_unit;
                        TextView tvMaxUnit = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvMaxUnit != null) {
                            id = R.id.tv_min_unit;
                            TextView tvMinUnit = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvMinUnit != null) {
                                id = R.id.tv_required;
                                TextView tvRequired = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvRequired != null) {
                                    id = R.id.tv_standard;
                                    TextView tvStandard = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvStandard != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvTitle != null) {
                                            // The root itself is cast to ConstraintLayout, so a
                                            // root of any other type fails here with
                                            // ClassCastException even when all children exist.
                                            return new CollectLayoutModuleContentInputIntervalBinding((ConstraintLayout) view, etMaxInput, etMinInput, lyLayout, remarkImg, tvMaxUnit, tvMinUnit, tvRequired, tvStandard, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CollectLayoutModuleContentInputIntervalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CollectLayoutModuleContentInputIntervalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent,
        // which is the view bind needs; a given parent still supplies layout parameters for the
        // root.
        View root = layoutInflater.inflate(R.layout.collect_layout_module_content_input_interval, viewGroup, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation; attachToParent true needs a non-null
            // viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
