/*
 * Binds business_layout_preparation_item: a ConstraintLayout root with six required children,
 * which are four TextViews, an ImageView and a nested ConstraintLayout. Both inflate methods route
 * the new tree through bind. bind resolves the children in declaration order and stops at the
 * first absent one with a NullPointerException naming its ID. On success, each child is held in a
 * public final field for the binding's lifetime.
 */
package com.rendazo.android.saas.business.databinding;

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

import com.rendazo.android.saas.business.R;

public final class BusinessLayoutPreparationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView approveView;

    @NonNull
    public final TextView bodyTv;

    /**
     * A nested ConstraintLayout, distinct from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout conLayout;

    @NonNull
    public final ImageView ovalImg;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after all six lookups have succeeded.
     */
    private BusinessLayoutPreparationItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView approveView, @NonNull TextView bodyTv,
            @NonNull ConstraintLayout conLayout, @NonNull ImageView ovalImg,
            @NonNull TextView timeTv, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.approveView = approveView;
        this.bodyTv = bodyTv;
        this.conLayout = conLayout;
        this.ovalImg = ovalImg;
        this.timeTv = timeTv;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessLayoutPreparationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessLayoutPreparationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater. With true, inflate would return the
        // parent instead of the new root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.business_layout_preparation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessLayoutPreparationItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // approve_view is checked first and tv_title last. A root missing only oval_img and
        // time_tv breaks with id = R.id.oval_img, leaving time_tv unchecked.
        missingId: {
            id = R.id.approve_view;
            TextView approveView = ViewBindings.findChildViewById(rootView, id);
            if (approveView == null) {
                break missingId;
            }

            id = R.id.body_tv;
            TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
            if (bodyTv == null) {
                break missingId;
            }

            id = R.id.con_layout;
            ConstraintLayout conLayout = ViewBindings.findChildViewById(rootView, id);
            if (conLayout == null) {
                break missingId;
            }

            id = R.id.oval_img;
            ImageView ovalImg = ViewBindings.findChildViewById(rootView, id);
            if (ovalImg == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // tv_title is also used by BusinessLayoutModuleListBinding. The search stays within
            // this rootView, so another layout's title view never fills this field.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new BusinessLayoutPreparationItemBinding((ConstraintLayout) rootView, approveView,
                    bodyTv, conLayout, ovalImg, timeTv, tvTitle);
        }
        // id is the value assigned just before the failed search, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
