/*
 * Binds the views of the multi tile layout: a ConstraintLayout root with a RecyclerView, a remark
 * image and title, required and standard TextViews. bind resolves the five children in order and
 * throws, naming the first missing one. The inflate overloads inflate the layout resource and call
 * bind, so any returned binding has all fields non-null. The RecyclerView is only looked up here;
 * this class sets no adapter or layout manager on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectLayoutModuleContentMultiTileBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final ImageView remarkImg;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvRequired;
    @NonNull
    public final TextView tvStandard;
    @NonNull
    public final TextView tvTitle;

    private CollectLayoutModuleContentMultiTileBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recycleView, @NonNull ImageView remarkImg, @NonNull TextView tvRequired, @NonNull TextView tvStandard, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.recycleView = recycleView;
        this.remarkImg = remarkImg;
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
    public static CollectLayoutModuleContentMultiTileBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. For example, a layout lacking tv_standard produces
        // a message naming tv_standard after recycle_view, remark_img and tv_required were found.
        int id = R.id.recycle_view;
        RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recycleView != null) {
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
                            // Casting view to ConstraintLayout throws ClassCastException if the
                            // root is any other type.
                            return new CollectLayoutModuleContentMultiTileBinding((ConstraintLayout) view, recycleView, remarkImg, tvRequired, tvStandard, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CollectLayoutModuleContentMultiTileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CollectLayoutModuleContentMultiTileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false here keeps the returned view as the layout's root for bind. When attachToParent is
        // true the root is added to viewGroup, which must then be non-null.
        View root = layoutInflater.inflate(R.layout.collect_layout_module_content_multi_tile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
