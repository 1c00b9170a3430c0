/*
 * Wraps one inflated business_item_gather_layout item and holds typed references to eight of its
 * child views, one of them gatherTypeTv. Both inflate overloads end in bind. bind checks each
 * child by id in a fixed order and then calls the private constructor. If any child is missing, it
 * throws a NullPointerException naming that id instead, so each binding that exists has every
 * field filled.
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

public final class BusinessItemGatherLayoutBinding implements ViewBinding {
    /**
     * The root passed to bind, kept by cast rather than by id and returned from getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView addressValueTv;

    @NonNull
    public final ImageView coverImg;

    @NonNull
    public final ConstraintLayout coverLayout;

    @NonNull
    public final TextView distanceTv;

    @NonNull
    public final TextView gatherTypeTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView personValueTv;

    @NonNull
    public final TextView timeValueTv;

    /**
     * Only bind calls this, and only after every view is non-null. The TextView arguments are
     * positional, so reordering them here means reordering them in bind too.
     */
    private BusinessItemGatherLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView addressValueTv, @NonNull ImageView coverImg,
            @NonNull ConstraintLayout coverLayout, @NonNull TextView distanceTv,
            @NonNull TextView gatherTypeTv, @NonNull TextView nameTv,
            @NonNull TextView personValueTv, @NonNull TextView timeValueTv) {
        this.rootLayout = rootLayout;
        this.addressValueTv = addressValueTv;
        this.coverImg = coverImg;
        this.coverLayout = coverLayout;
        this.distanceTv = distanceTv;
        this.gatherTypeTv = gatherTypeTv;
        this.nameTv = nameTv;
        this.personValueTv = personValueTv;
        this.timeValueTv = timeValueTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BusinessItemGatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessItemGatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is never delegated to the inflater; parent only shapes layout params, and addView
        // attaches it on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.business_item_gather_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessItemGatherLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Ids such as name_tv are single R.id constants shared by every layout that uses them.
            // The search covers only the views under the rootView given, so it stays inside this
            // item. id is updated before each step; for example, a missing gather_type_tv is
            // reported after the four earlier lookups pass.
            id = R.id.address_value_tv;
            TextView addressValueTv = ViewBindings.findChildViewById(rootView, id);
            if (addressValueTv == null) {
                break missingId;
            }

            id = R.id.cover_img;
            ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
            if (coverImg == null) {
                break missingId;
            }

            id = R.id.cover_layout;
            ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverLayout == null) {
                break missingId;
            }

            id = R.id.distance_tv;
            TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
            if (distanceTv == null) {
                break missingId;
            }

            id = R.id.gather_type_tv;
            TextView gatherTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (gatherTypeTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.person_value_tv;
            TextView personValueTv = ViewBindings.findChildViewById(rootView, id);
            if (personValueTv == null) {
                break missingId;
            }

            id = R.id.time_value_tv;
            TextView timeValueTv = ViewBindings.findChildViewById(rootView, id);
            if (timeValueTv == null) {
                break missingId;
            }

            // Casting the root requires a ConstraintLayout top element; otherwise
            // ClassCastException is thrown despite every child being present.
            return new BusinessItemGatherLayoutBinding((ConstraintLayout) rootView, addressValueTv,
                    coverImg, coverLayout, distanceTv, gatherTypeTv, nameTv, personValueTv,
                    timeValueTv);
        }
        // Entered only by a break. getResourceName gives the failing id's package:type/name string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
