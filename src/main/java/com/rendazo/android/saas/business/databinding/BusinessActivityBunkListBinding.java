/*
 * Binds the bunk list screen: a DrawerLayout root with an included home layout and an included
 * side layout, each wrapped by its own binding. It follows the alliance binding, except that the
 * side container is bound with BusinessItemSideCustomScreenLayoutBinding, so the side layout must
 * contain the views that class requires.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.business.R;

public final class BusinessActivityBunkListBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Same object as rootView; the constructor gets the cast root for both.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final BusinessItemSideHomeLayoutBinding homeLayout;

    @NonNull
    public final BusinessItemSideCustomScreenLayoutBinding sideLayout;

    private BusinessActivityBunkListBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull BusinessItemSideHomeLayoutBinding homeLayout, @NonNull BusinessItemSideCustomScreenLayoutBinding sideLayout) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.homeLayout = homeLayout;
        this.sideLayout = sideLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BusinessActivityBunkListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching is done by hand with addView after an inflate that passed attach false; viewGroup
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static BusinessActivityBunkListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.business_activity_bunk_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessActivityBunkListBinding bind(@NonNull View view) {
        // The root is cast before the lookups, so the wrong root type fails with
        // ClassCastException before any ID is checked.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        int id = R.id.home_layout;
        View homeLayoutView = ViewBindings.findChildViewById(view, id);
        if (homeLayoutView != null) {
            // The home layout is bound before side_layout is searched, so an error inside it stops
            // bind early with the nested binding's own exception.
            BusinessItemSideHomeLayoutBinding homeLayoutBinding = BusinessItemSideHomeLayoutBinding.bind(homeLayoutView);
            id = R.id.side_layout;
            View sideLayoutView = ViewBindings.findChildViewById(view, id);
            if (sideLayoutView != null) {
                return new BusinessActivityBunkListBinding(drawerLayout, drawerLayout, homeLayoutBinding, BusinessItemSideCustomScreenLayoutBinding.bind(sideLayoutView));
            }
        }
        // Reached only when home_layout or side_layout is itself absent; id holds the one that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
