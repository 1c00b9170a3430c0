/*
 * Binds the alliance screen, whose root is a DrawerLayout holding two included layouts. bind
 * locates the home and side containers by ID and hands each to its own binding class, so the
 * resulting object nests two child bindings under the drawer.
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

public final class BusinessActivityAllianceLayoutBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Same instance as rootView; bind passes the cast root twice, so either field reaches the
     * drawer.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final BusinessItemSideHomeLayoutBinding homeLayout;

    @NonNull
    public final BusinessItemSideScreenLayoutBinding sideLayout;

    private BusinessActivityAllianceLayoutBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull BusinessItemSideHomeLayoutBinding homeLayout, @NonNull BusinessItemSideScreenLayoutBinding sideLayout) {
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
    public static BusinessActivityAllianceLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BusinessActivityAllianceLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.business_activity_alliance_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessActivityAllianceLayoutBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a DrawerLayout throws
        // ClassCastException before any missing-view check.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        int id = R.id.home_layout;
        View homeLayoutView = ViewBindings.findChildViewById(view, id);
        if (homeLayoutView != null) {
            // Bound at once, before side_layout is searched; a missing view inside the home layout
            // throws from that nested bind with its own message, not from this method.
            BusinessItemSideHomeLayoutBinding homeLayoutBinding = BusinessItemSideHomeLayoutBinding.bind(homeLayoutView);
            id = R.id.side_layout;
            View sideLayoutView = ViewBindings.findChildViewById(view, id);
            if (sideLayoutView != null) {
                // The side layout is bound inline here; a failure inside it also surfaces from the
                // nested bind.
                return new BusinessActivityAllianceLayoutBinding(drawerLayout, drawerLayout, homeLayoutBinding, BusinessItemSideScreenLayoutBinding.bind(sideLayoutView));
            }
        }
        // Only the absence of home_layout or side_layout itself reaches this line; id names
        // whichever of the two was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
