/*
 * Binds the approval screen layout, which holds a title container, a TabLayout, a TitleView and a
 * ViewPager2; bind resolves the four by ID in that order and wraps them with the root
 * ConstraintLayout. The binding only exposes the views; nothing here connects the tabs to the
 * pager or sets an adapter.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessActivityApproveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout child found by cl_title, separate from rootView even though both have the
     * same type.
     */
    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final ViewPager2 viewPager;

    private BusinessActivityApproveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitle, @NonNull TabLayout tabLayout, @NonNull TitleView titleView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BusinessActivityApproveBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout params; attaching happens through addView
     * afterwards, which needs a non-null viewGroup when attachToParent is true.
     */
    @NonNull
    public static BusinessActivityApproveBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.business_activity_approve, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Four nested checks, with id tracking the lookup in progress. If cl_title and tab_layout are
     * found but title_view is not, id stays R.id.title_view and the view_pager lookup is skipped.
     */
    @NonNull
    public static BusinessActivityApproveBinding bind(@NonNull View view) {
        int id = R.id.cl_title;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.title_view;
                TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                    if (viewPager2 != null) {
                        // The root is cast only at construction, after all four lookups succeed; a
                        // wrong root type throws ClassCastException here.
                        return new BusinessActivityApproveBinding((ConstraintLayout) view, constraintLayout, tabLayout, titleView, viewPager2);
                    }
                }
            }
        }
        // The message combines the fixed text with getResourceName(id) for the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
