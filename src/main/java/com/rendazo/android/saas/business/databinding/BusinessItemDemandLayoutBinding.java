/*
 * Wraps one inflated business_item_demand_layout item and holds typed references to seventeen of
 * its child views, among them two nested ConstraintLayouts, two AppCompatImageViews and a
 * LinearLayoutCompat. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and passes the views, together with the root, to the private constructor. If any
 * lookup returns null, bind stops and throws a NullPointerException that names that id, so no
 * instance exists with an unset field. Callers place the item on screen through getRoot.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.business.R;

public final class BusinessItemDemandLayoutBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot. It is separate from topLayout and clSscd,
     * which are ConstraintLayouts found by their own ids beneath it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clSscd;

    @NonNull
    public final TextView demandTitleTv;

    @NonNull
    public final TextView demandValueTv;

    @NonNull
    public final TextView flowTitleTv;

    @NonNull
    public final TextView flowValueTv;

    @NonNull
    public final AppCompatImageView ivSscd;

    @NonNull
    public final AppCompatImageView ivSscdBack;

    @NonNull
    public final LinearLayoutCompat llContent;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView receptionTitleTv;

    @NonNull
    public final TextView receptionValueTv;

    @NonNull
    public final TextView relevanceTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView submitTitleTv;

    @NonNull
    public final TextView submitValueTv;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView tvSscd;

    /**
     * Private, so bind is the only caller. The argument order must match the order of the local
     * variables bind passes, because many parameters share the TextView type and a swap would
     * still compile.
     */
    private BusinessItemDemandLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clSscd, @NonNull TextView demandTitleTv,
            @NonNull TextView demandValueTv, @NonNull TextView flowTitleTv,
            @NonNull TextView flowValueTv, @NonNull AppCompatImageView ivSscd,
            @NonNull AppCompatImageView ivSscdBack, @NonNull LinearLayoutCompat llContent,
            @NonNull TextView nameTv, @NonNull TextView receptionTitleTv,
            @NonNull TextView receptionValueTv, @NonNull TextView relevanceTv,
            @NonNull TextView statusTv, @NonNull TextView submitTitleTv,
            @NonNull TextView submitValueTv, @NonNull ConstraintLayout topLayout,
            @NonNull TextView tvSscd) {
        this.rootLayout = rootLayout;
        this.clSscd = clSscd;
        this.demandTitleTv = demandTitleTv;
        this.demandValueTv = demandValueTv;
        this.flowTitleTv = flowTitleTv;
        this.flowValueTv = flowValueTv;
        this.ivSscd = ivSscd;
        this.ivSscdBack = ivSscdBack;
        this.llContent = llContent;
        this.nameTv = nameTv;
        this.receptionTitleTv = receptionTitleTv;
        this.receptionValueTv = receptionValueTv;
        this.relevanceTv = relevanceTv;
        this.statusTv = statusTv;
        this.submitTitleTv = submitTitleTv;
        this.submitValueTv = submitValueTv;
        this.topLayout = topLayout;
        this.tvSscd = tvSscd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BusinessItemDemandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root's layout_ attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessItemDemandLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the inflater's caller path below, never to inflate itself;
        // the parent only supplies layout params. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.business_item_demand_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessItemDemandLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups follow the alphabetical order of the id names, and id is overwritten before
            // each one. That order decides which id is reported when several are absent. For
            // example, if both status_tv and top_layout are missing, the break happens at
            // status_tv, so only status_tv appears in the message.
            id = R.id.cl_sscd;
            ConstraintLayout clSscd = ViewBindings.findChildViewById(rootView, id);
            if (clSscd == null) {
                break missingId;
            }

            id = R.id.demand_title_tv;
            TextView demandTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (demandTitleTv == null) {
                break missingId;
            }

            id = R.id.demand_value_tv;
            TextView demandValueTv = ViewBindings.findChildViewById(rootView, id);
            if (demandValueTv == null) {
                break missingId;
            }

            id = R.id.flow_title_tv;
            TextView flowTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (flowTitleTv == null) {
                break missingId;
            }

            id = R.id.flow_value_tv;
            TextView flowValueTv = ViewBindings.findChildViewById(rootView, id);
            if (flowValueTv == null) {
                break missingId;
            }

            id = R.id.iv_sscd;
            AppCompatImageView ivSscd = ViewBindings.findChildViewById(rootView, id);
            if (ivSscd == null) {
                break missingId;
            }

            id = R.id.iv_sscd_back;
            AppCompatImageView ivSscdBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSscdBack == null) {
                break missingId;
            }

            id = R.id.ll_content;
            // The generic return is cast to the declared type at this assignment. A view with this
            // id that is not a LinearLayoutCompat therefore throws ClassCastException here rather
            // than returning null.
            LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.reception_title_tv;
            TextView receptionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (receptionTitleTv == null) {
                break missingId;
            }

            id = R.id.reception_value_tv;
            TextView receptionValueTv = ViewBindings.findChildViewById(rootView, id);
            if (receptionValueTv == null) {
                break missingId;
            }

            id = R.id.relevance_tv;
            TextView relevanceTv = ViewBindings.findChildViewById(rootView, id);
            if (relevanceTv == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.submit_title_tv;
            TextView submitTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (submitTitleTv == null) {
                break missingId;
            }

            id = R.id.submit_value_tv;
            TextView submitValueTv = ViewBindings.findChildViewById(rootView, id);
            if (submitValueTv == null) {
                break missingId;
            }

            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_sscd;
            TextView tvSscd = ViewBindings.findChildViewById(rootView, id);
            if (tvSscd == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout; otherwise this
            // throws ClassCastException even though all seventeen children were found.
            return new BusinessItemDemandLayoutBinding((ConstraintLayout) rootView, clSscd,
                    demandTitleTv, demandValueTv, flowTitleTv, flowValueTv, ivSscd, ivSscdBack,
                    llContent, nameTv, receptionTitleTv, receptionValueTv, relevanceTv, statusTv,
                    submitTitleTv, submitValueTv, topLayout, tvSscd);
        }
        // Runs only after a break; getResourceName converts the failing numeric id into its
        // package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
