/*
 * Binds business_layout_project_item, a ConstraintLayout root holding an ImageView and a TextView,
 * both required. inflate creates the tree and passes it to bind. bind finds image_view and then
 * title_tv, and returns a binding only when both exist.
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

public final class BusinessLayoutProjectItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; bind is the only caller and passes non-null views.
     */
    private BusinessLayoutProjectItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessLayoutProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessLayoutProjectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. false keeps inflate returning the new root,
        // which is what bind must receive.
        View root = inflater.inflate(R.layout.business_layout_project_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessLayoutProjectItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // With only image_view present, the block breaks at the title_tv lookup with id =
        // R.id.title_tv. With neither present, image_view alone is reported.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast runs only on the success path, so a non-ConstraintLayout root with a
            // missing child reports the missing ID instead.
            return new BusinessLayoutProjectItemBinding((ConstraintLayout) rootView, imageView,
                    titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message carries the resource name found for id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
