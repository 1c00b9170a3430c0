/*
 * Binds the views of the province variant of the location layout: a ConstraintLayout root with
 * region and address rows, their titles and required markers, a divider, and arrow and location
 * images. Compared with the location binding, tvAddress here is a TextView, not an EditText, and
 * arrowImg and locationImg take the place of flLocate and ivLocate. bind checks the eleven
 * children in order and throws on the first missing one. The inflate overloads load the province
 * layout resource and hand its root to bind.
 */
package com.rendazo.android.saas.collect.databinding;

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

import com.rendazo.android.saas.collect.R;

/**
 * The private constructor leaves bind as the only way to get an instance, and bind builds one only
 * with all fields set.
 */
public final class CollectLayoutModuleContentLocationProvinceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout addressLayout;
    @NonNull
    public final ImageView arrowImg;
    /**
     * Plain View with no cast in bind, so the view with this ID may be of any widget type.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final ImageView locationImg;
    @NonNull
    public final ConstraintLayout regionLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Declared as TextView here, unlike the EditText of the same name in the location binding.
     */
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressRequired;
    @NonNull
    public final TextView tvAddressTitle;
    @NonNull
    public final TextView tvRegion;
    @NonNull
    public final TextView tvRequired;
    @NonNull
    public final TextView tvTitle;

    private CollectLayoutModuleContentLocationProvinceBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout addressLayout, @NonNull ImageView arrowImg, @NonNull View lineView, @NonNull ImageView locationImg, @NonNull ConstraintLayout regionLayout, @NonNull TextView tvAddress, @NonNull TextView tvAddressRequired, @NonNull TextView tvAddressTitle, @NonNull TextView tvRegion, @NonNull TextView tvRequired, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.addressLayout = addressLayout;
        this.arrowImg = arrowImg;
        this.lineView = lineView;
        this.locationImg = locationImg;
        this.regionLayout = regionLayout;
        this.tvAddress = tvAddress;
        this.tvAddressRequired = tvAddressRequired;
        this.tvAddressTitle = tvAddressTitle;
        this.tvRegion = tvRegion;
        this.tvRequired = tvRequired;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CollectLayoutModuleContentLocationProvinceBinding bind(@NonNull View view) {
        // Declared up front so the lookup can be assigned inside the condition that also checks
        // arrowImg.
        View lineView;
        // id tracks the ID being looked up at each step, so the exception after the chain names
        // the first view that came back null.
        int id = R.id.address_layout;
        ConstraintLayout addressLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (addressLayout != null) {
            id = R.id.arrow_img;
            ImageView arrowImg = (ImageView) ViewBindings.findChildViewById(view, id);
            // Both checks share one condition. Short-circuit evaluation means line_view is
            // searched only after arrow_img is found, and the inline assignment to id keeps the
            // error message correct when the divider is the missing view.
            if (arrowImg != null && (lineView = ViewBindings.findChildViewById(view, (id = R.id.line_view))) != null) {
                id = R.id.location_img;
                ImageView locationImg = (ImageView) ViewBindings.findChildViewById(view, id);
                if (locationImg != null) {
                    id = R.id.region_layout;
                    ConstraintLayout regionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (regionLayout != null) {
                        id = R.id.tv_address;
                        TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvAddress != null) {
                            id = R.id.tv_address_required;
                            TextView tvAddressRequired = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvAddressRequired != null) {
                                id = R.id.tv_address_title;
                                TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvAddressTitle != null) {
                                    id = R.id.tv_region;
                                    TextView tvRegion = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvRegion != null) {
                                        id = R.id.tv_required;
                                        TextView tvRequired = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvRequired != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvTitle != null) {
                                                // The root must be a ConstraintLayout or this cast
                                                // throws ClassCastException before any binding is
                                                // returned.
                                                return new CollectLayoutModuleContentLocationProvinceBinding((ConstraintLayout) view, addressLayout, arrowImg, lineView, locationImg, regionLayout, tvAddress, tvAddressRequired, tvAddressTitle, tvRegion, tvRequired, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If only tv_title is missing, all ten earlier checks pass, id equals R.id.tv_title, and
        // the message is the fixed prefix followed by that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CollectLayoutModuleContentLocationProvinceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CollectLayoutModuleContentLocationProvinceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the province layout's root, not viewGroup.
        // Attaching, when asked for, happens on the next lines and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.collect_layout_module_content_location_province, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
