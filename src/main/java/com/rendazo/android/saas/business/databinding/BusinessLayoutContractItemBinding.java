/*
 * Binds business_layout_contract_item, a ConstraintLayout root with four required children: an
 * ImageView and three TextViews. inflate builds the view tree and passes it to bind. bind looks up
 * each child once and either returns a binding holding all four or throws, naming the first one
 * absent.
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

public final class BusinessLayoutContractItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fileNameTv;

    @NonNull
    public final TextView fileSizeTv;

    @NonNull
    public final TextView fileTimeTv;

    @NonNull
    public final ImageView iconImg;

    /**
     * Reachable only from bind, after each child has been found.
     */
    private BusinessLayoutContractItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fileNameTv, @NonNull TextView fileSizeTv, @NonNull TextView fileTimeTv,
            @NonNull ImageView iconImg) {
        this.rootView = rootView;
        this.fileNameTv = fileNameTv;
        this.fileSizeTv = fileSizeTv;
        this.fileTimeTv = fileTimeTv;
        this.iconImg = iconImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessLayoutContractItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessLayoutContractItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so the returned view is always the
        // layout root, which bind needs.
        View root = inflater.inflate(R.layout.business_layout_contract_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessLayoutContractItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // The four IDs here are also looked up by BusinessLayoutContractFileItemBinding. Each
        // search is confined to the given rootView, so the same ID in another inflated layout does
        // not satisfy it.
        missingId: {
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

            // For example, a root holding all four children but built as a FrameLayout gets past
            // every check and fails here with ClassCastException.
            return new BusinessLayoutContractItemBinding((ConstraintLayout) rootView, fileNameTv,
                    fileSizeTv, fileTimeTv, iconImg);
        }
        // Reached only through a break. id names the first of file_name_tv, file_size_tv,
        // file_time_tv and icon_img that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
