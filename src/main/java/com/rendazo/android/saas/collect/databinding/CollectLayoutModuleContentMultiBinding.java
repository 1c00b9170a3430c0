/*
 * Binds the views of a layout whose ConstraintLayout root holds an image, a remark image, title,
 * required and standard TextViews and a value TextView. bind finds the six children by ID and
 * builds the binding only when all are present; otherwise it throws, naming the first missing one.
 * The inflate overloads inflate the multi layout and pass its root to bind.
 */
package com.rendazo.android.saas.collect.databinding;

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

import com.rendazo.android.saas.collect.R;

public final class CollectLayoutModuleContentMultiBinding implements ViewBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView remarkImg;
    /**
     * Returned by getRoot for the ViewBinding interface; the other fields are public.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvRequired;
    @NonNull
    public final TextView tvStandard;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView valueTv;

    private CollectLayoutModuleContentMultiBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView image, @NonNull ImageView remarkImg, @NonNull TextView tvRequired, @NonNull TextView tvStandard, @NonNull TextView tvTitle, @NonNull TextView valueTv) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.remarkImg = remarkImg;
        this.tvRequired = tvRequired;
        this.tvStandard = tvStandard;
        this.tvTitle = tvTitle;
        this.valueTv = valueTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CollectLayoutModuleContentMultiBinding bind(@NonNull View view) {
        // The lookup order is image, remark_img, tv_required, tv_standard, tv_title, value_tv. id
        // is updated before each lookup, so a null result leaves it pointing at the missing view;
        // if value_tv is absent, the message names value_tv after five successful lookups.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.remark_img;
            ImageView remarkImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (remarkImg != null) {
                id = R.id.tv_required;
                TextView tvRequired = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvRequired != null) {
                    id = R.id.tv_standard;
                    TextView tvStandard = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvStandard != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            id = R.id.value_tv;
                            TextView valueTv = (TextView) ViewBindings.findChildViewById(view, id);
                            if (valueTv != null) {
                                // The cast requires the passed view itself to be a
                                // ConstraintLayout.
                                return new CollectLayoutModuleContentMultiBinding((ConstraintLayout) view, image, remarkImg, tvRequired, tvStandard, tvTitle, valueTv);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CollectLayoutModuleContentMultiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent the root gets no parent-derived layout parameters and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CollectLayoutModuleContentMultiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and adding the root by hand makes inflate return the layout's root,
        // which bind needs, instead of the parent. attachToParent true with a null viewGroup
        // throws on addView.
        View root = layoutInflater.inflate(R.layout.collect_layout_module_content_multi, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
