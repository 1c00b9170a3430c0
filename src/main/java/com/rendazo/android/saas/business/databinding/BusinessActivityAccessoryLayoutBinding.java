/*
 * Binds the accessory screen layout to typed view references: inflate builds the view tree from
 * R.layout.business_activity_accessory_layout and hands it to bind, which looks up six required
 * children by ID and wraps them with the root. All fields are final and set only by the private
 * constructor, so an instance exists only after every required view was found. A missing view
 * stops construction with a NullPointerException naming the resource.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessActivityAccessoryLayoutBinding implements ViewBinding {
    /**
     * The same object as the inflated or given root view, cast to ConstraintLayout in bind;
     * getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView contractRecycleView;

    @NonNull
    public final TextView contractTv;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView sureTv;

    @NonNull
    public final TitleView titleView;

    private BusinessActivityAccessoryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView contractRecycleView, @NonNull TextView contractTv, @NonNull ConstraintLayout layoutBottom, @NonNull NestedScrollView scrollView, @NonNull TextView sureTv, @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.contractRecycleView = contractRecycleView;
        this.contractTv = contractTv;
        this.layoutBottom = layoutBottom;
        this.scrollView = scrollView;
        this.sureTv = sureTv;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static BusinessActivityAccessoryLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to inflate only to resolve the root's layout params, and attach is left
     * false; if attaching is asked for, addView does it afterwards. A null viewGroup with
     * attachToParent true throws a NullPointerException at addView.
     */
    @NonNull
    public static BusinessActivityAccessoryLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.business_activity_accessory_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order and reassigns id before each lookup, so when the nested
     * chain falls through, id holds the first missing view. If contract_tv is absent, the message
     * ends with its resource name, such as "<package>:id/contract_tv".
     */
    @NonNull
    public static BusinessActivityAccessoryLayoutBinding bind(@NonNull View view) {
        int id = R.id.contract_recycle_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.contract_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.layout_bottom;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = R.id.scroll_view;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                    if (nestedScrollView != null) {
                        id = R.id.sure_tv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.title_view;
                            TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                // The root is cast only after all six children are found, so a
                                // view that is not a ConstraintLayout fails here with
                                // ClassCastException rather than with the missing-view message.
                                return new BusinessActivityAccessoryLayoutBinding((ConstraintLayout) view, recyclerView, textView, constraintLayout, nestedScrollView, textView2, titleView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its "package:type/entry" name for the message;
        // Resources throws NotFoundException if the id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
