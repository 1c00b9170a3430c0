/*
 * Binds the business_layout_contract_file_item layout: a ConstraintLayout root with nine required
 * children. These are two nested ConstraintLayouts, a ProgressBar, two ImageViews and four
 * TextViews. inflate creates the tree and hands it to bind, and bind alone resolves the children,
 * checking them in declaration order and throwing on the first one absent. The resulting binding
 * exposes each child as a public final field, so callers can use them without further lookups.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.business.R;

public final class BusinessLayoutContractFileItemBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, unlike the child fields, which are public.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView delFileImg;

    @NonNull
    public final TextView fileNameTv;

    @NonNull
    public final TextView fileSizeTv;

    @NonNull
    public final TextView fileTimeTv;

    @NonNull
    public final ImageView iconImg;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * progressLayout and uploadFailLayout are nested ConstraintLayouts found by ID, separate from
     * the root ConstraintLayout that bind casts directly.
     */
    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final TextView uploadAgainTv;

    @NonNull
    public final ConstraintLayout uploadFailLayout;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private BusinessLayoutContractFileItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView delFileImg, @NonNull TextView fileNameTv,
            @NonNull TextView fileSizeTv, @NonNull TextView fileTimeTv, @NonNull ImageView iconImg,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressLayout,
            @NonNull TextView uploadAgainTv, @NonNull ConstraintLayout uploadFailLayout) {
        this.rootView = rootView;
        this.delFileImg = delFileImg;
        this.fileNameTv = fileNameTv;
        this.fileSizeTv = fileSizeTv;
        this.fileTimeTv = fileTimeTv;
        this.iconImg = iconImg;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.uploadAgainTv = uploadAgainTv;
        this.uploadFailLayout = uploadFailLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessLayoutContractFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout params
        // and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessLayoutContractFileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only. Attaching happens below, so that inflate returns
        // the new root rather than the parent.
        View root = inflater.inflate(R.layout.business_layout_contract_file_item, parent, false);
        if (attachToParent) {
            // A non-null parent is needed whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessLayoutContractFileItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // The nine lookups run in order, from del_file_img through upload_fail_layout. If, say,
        // file_size_tv and progress_bar were both missing, the break happens at file_size_tv with
        // id = R.id.file_size_tv. progress_bar is then never checked, and only file_size_tv is
        // reported.
        missingId: {
            id = R.id.del_file_img;
            // findChildViewById searches below rootView, so an ID carried only by the root itself
            // counts as missing.
            ImageView delFileImg = ViewBindings.findChildViewById(rootView, id);
            if (delFileImg == null) {
                break missingId;
            }

            id = R.id.file_name_tv;
            TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTv == null) {
                break missingId;
            }

            id = R.id.file_size_tv;
            TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeTv == null) {
                break missingId;
            }

            id = R.id.file_time_tv;
            TextView fileTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (fileTimeTv == null) {
                break missingId;
            }

            id = R.id.icon_img;
            ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
            if (iconImg == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.upload_again_tv;
            TextView uploadAgainTv = ViewBindings.findChildViewById(rootView, id);
            if (uploadAgainTv == null) {
                break missingId;
            }

            id = R.id.upload_fail_layout;
            ConstraintLayout uploadFailLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadFailLayout == null) {
                break missingId;
            }

            // The root cast runs only after all nine children are found. A wrong root type that
            // also lacks a child therefore reports the missing ID rather than a
            // ClassCastException.
            return new BusinessLayoutContractFileItemBinding((ConstraintLayout) rootView, delFileImg,
                    fileNameTv, fileSizeTv, fileTimeTv, iconImg, progressBar, progressLayout,
                    uploadAgainTv, uploadFailLayout);
        }
        // id still holds the ID of the failed lookup, and getResourceName turns it into the
        // package:id/name form, for example ending in id/upload_again_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
