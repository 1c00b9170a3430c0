/*
 * Wraps the business_layout_contract_add_item layout, whose root has no child views looked up by
 * ID, so the binding holds only the root ConstraintLayout. Both inflate methods end in bind, which
 * does no child lookups.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendazo.android.saas.business.R;

public final class BusinessLayoutContractAddItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private BusinessLayoutContractAddItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessLayoutContractAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessLayoutContractAddItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Passing true here would return the parent
        // instead of the new root.
        View root = inflater.inflate(R.layout.business_layout_contract_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessLayoutContractAddItemBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only validation: a null root
        // throws NullPointerException with the message "rootView" before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root type other than ConstraintLayout throws ClassCastException.
        return new BusinessLayoutContractAddItemBinding((ConstraintLayout) rootView);
    }
}
