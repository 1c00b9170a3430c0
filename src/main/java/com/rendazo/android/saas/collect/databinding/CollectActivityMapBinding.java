/*
 * Binds the views of the collect_activity_map layout to typed, final fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated root to bind. Both routes end in bind, which looks up all
 * 44 child views by ID in a fixed order and only then calls the private constructor. A binding
 * either holds every view or is never created, because the first missing ID aborts with an
 * exception. The object keeps no other state, and getRoot hands back the root ConstraintLayout.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.ui.views.CommonMapView;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.collect.R;

public final class CollectActivityMapBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the view passed to it to
     * ConstraintLayout only after all child lookups succeed, so a root of another type fails with
     * ClassCastException at that point rather than reaching this field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field below is final and assigned once from bind. None can be null on a
     * binding that was successfully built, so callers need no null checks before using them.
     */
    @NonNull
    public final ConstraintLayout addressLayout;

    @NonNull
    public final View addressLineView;

    @NonNull
    public final TextView addressTitleTv;

    @NonNull
    public final EditText addressValueEdit;

    @NonNull
    public final QMUIRoundButton btConfirm;

    @NonNull
    public final ConstraintLayout cityLayout;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clConfirm;

    @NonNull
    public final ConstraintLayout clMap;

    @NonNull
    public final CoordinatorLayout clMapRoot;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout hintLy;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgLocation;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivPointer;

    @NonNull
    public final View lineView;

    @NonNull
    public final ImageView locationIcImg;

    @NonNull
    public final TextView mapNumberTv;

    @NonNull
    public final CommonMapView mvMap;

    @NonNull
    public final ConstraintLayout poiLayout;

    @NonNull
    public final ConstraintLayout regionLayout;

    @NonNull
    public final View regionLineView;

    @NonNull
    public final TextView regionTitleTv;

    @NonNull
    public final TextView regionValueTv;

    @NonNull
    public final RecyclerView rvPoi;

    @NonNull
    public final TextView searchCancelTv;

    @NonNull
    public final TextView searchNameTv;

    @NonNull
    public final ConstraintLayout searchPoiLayout;

    @NonNull
    public final TitleView tlTitle;

    @NonNull
    public final ConstraintLayout topCityLayout;

    @NonNull
    public final ImageView topImgIcon;

    @NonNull
    public final ImageView topImgLocation;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final View topLineView;

    @NonNull
    public final ConstraintLayout topPoiLayout;

    @NonNull
    public final TextView topTvCity;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final View vCenterLine;

    @NonNull
    public final View vLine;

    /**
     * Private so that bindings come only from bind, which passes views it has already checked for
     * null. The argument order must match the field list exactly: many parameters share a type
     * such as View, TextView or ConstraintLayout, so swapping two of them would still compile but
     * bind the wrong views.
     */
    private CollectActivityMapBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout addressLayout, @NonNull View addressLineView,
                                      @NonNull TextView addressTitleTv, @NonNull EditText addressValueEdit,
                                      @NonNull QMUIRoundButton btConfirm, @NonNull ConstraintLayout cityLayout,
                                      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clConfirm,
                                      @NonNull ConstraintLayout clMap, @NonNull CoordinatorLayout clMapRoot,
                                      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch,
                                      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout hintLy,
                                      @NonNull ImageView imgIcon, @NonNull ImageView imgLocation,
                                      @NonNull ImageView ivCancel, @NonNull ImageView ivLocation,
                                      @NonNull ImageView ivPointer, @NonNull View lineView,
                                      @NonNull ImageView locationIcImg, @NonNull TextView mapNumberTv,
                                      @NonNull CommonMapView mvMap, @NonNull ConstraintLayout poiLayout,
                                      @NonNull ConstraintLayout regionLayout, @NonNull View regionLineView,
                                      @NonNull TextView regionTitleTv, @NonNull TextView regionValueTv,
                                      @NonNull RecyclerView rvPoi, @NonNull TextView searchCancelTv,
                                      @NonNull TextView searchNameTv, @NonNull ConstraintLayout searchPoiLayout,
                                      @NonNull TitleView tlTitle, @NonNull ConstraintLayout topCityLayout,
                                      @NonNull ImageView topImgIcon, @NonNull ImageView topImgLocation,
                                      @NonNull ConstraintLayout topLayout, @NonNull View topLineView,
                                      @NonNull ConstraintLayout topPoiLayout, @NonNull TextView topTvCity,
                                      @NonNull TextView tvCancel, @NonNull TextView tvCity,
                                      @NonNull View vCenterLine, @NonNull View vLine) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.addressLineView = addressLineView;
        this.addressTitleTv = addressTitleTv;
        this.addressValueEdit = addressValueEdit;
        this.btConfirm = btConfirm;
        this.cityLayout = cityLayout;
        this.clBottom = clBottom;
        this.clConfirm = clConfirm;
        this.clMap = clMap;
        this.clMapRoot = clMapRoot;
        this.clSearch = clSearch;
        this.etSearch = etSearch;
        this.frameLayout = frameLayout;
        this.hintLy = hintLy;
        this.imgIcon = imgIcon;
        this.imgLocation = imgLocation;
        this.ivCancel = ivCancel;
        this.ivLocation = ivLocation;
        this.ivPointer = ivPointer;
        this.lineView = lineView;
        this.locationIcImg = locationIcImg;
        this.mapNumberTv = mapNumberTv;
        this.mvMap = mvMap;
        this.poiLayout = poiLayout;
        this.regionLayout = regionLayout;
        this.regionLineView = regionLineView;
        this.regionTitleTv = regionTitleTv;
        this.regionValueTv = regionValueTv;
        this.rvPoi = rvPoi;
        this.searchCancelTv = searchCancelTv;
        this.searchNameTv = searchNameTv;
        this.searchPoiLayout = searchPoiLayout;
        this.tlTitle = tlTitle;
        this.topCityLayout = topCityLayout;
        this.topImgIcon = topImgIcon;
        this.topImgLocation = topImgLocation;
        this.topLayout = topLayout;
        this.topLineView = topLineView;
        this.topPoiLayout = topPoiLayout;
        this.topTvCity = topTvCity;
        this.tvCancel = tvCancel;
        this.tvCity = tvCity;
        this.vCenterLine = vCenterLine;
        this.vLine = vLine;
    }

    /**
     * Returns the same root that was given to bind. The narrower ConstraintLayout return type
     * still meets ViewBinding's View contract, and callers that need layout-specific methods avoid
     * a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and its own layout_ attributes are not
     * turned into layout params by a container. The caller must place the returned root itself.
     */
    @NonNull
    public static CollectActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always asks LayoutInflater not to attach and then adds the root manually. With attachToRoot
     * true, LayoutInflater would return the parent instead of the inflated root, which bind needs.
     * A non-null parent still supplies layout params during inflation. If attachToParent is true,
     * parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static CollectActivityMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collect_activity_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind validates the freshly inflated tree, so a layout lacking any required ID throws
        // from this call instead of returning a binding.
        return bind(root);
    }

    /**
     * Resolves each required child ID in a fixed order and builds the binding only when all of
     * them are found. id is reassigned before every lookup, so when a lookup returns null and
     * breaks out of the labeled block, it still holds the ID of the view that was missing. The
     * code after the block runs only on that failure path, because success returns from inside the
     * block. The label and the later String share a name without clashing, since Java keeps labels
     * in a separate namespace.
     */
    @NonNull
    public static CollectActivityMapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if the layout lacked address_layout, id stays R.id.address_layout, the
            // break skips the remaining 43 lookups, and the exception names that ID. Only the
            // first missing view in this order is reported, even when several are absent.
            id = R.id.address_layout;
            // findChildViewById searches the descendants of rootView rather than rootView itself,
            // and returns null when rootView has no children to search. Every lookup therefore
            // fails on a non-ViewGroup root.
            ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.address_line_view;
            View addressLineView = ViewBindings.findChildViewById(rootView, id);
            if (addressLineView == null) {
                break missingId;
            }

            id = R.id.address_title_tv;
            TextView addressTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTitleTv == null) {
                break missingId;
            }

            id = R.id.address_value_edit;
            EditText addressValueEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressValueEdit == null) {
                break missingId;
            }

            id = R.id.bt_confirm;
            QMUIRoundButton btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.city_layout;
            ConstraintLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityLayout == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cl_confirm;
            ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
            if (clConfirm == null) {
                break missingId;
            }

            id = R.id.cl_map;
            ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
            if (clMap == null) {
                break missingId;
            }

            id = R.id.cl_map_root;
            // The generic result is stored in a typed local. A view registered under cl_map_root
            // that is not a CoordinatorLayout therefore raises ClassCastException here rather than
            // the missing-view error.
            CoordinatorLayout clMapRoot = ViewBindings.findChildViewById(rootView, id);
            if (clMapRoot == null) {
                break missingId;
            }

            id = R.id.cl_search;
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.hint_ly;
            ConstraintLayout hintLy = ViewBindings.findChildViewById(rootView, id);
            if (hintLy == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_location;
            ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
            if (imgLocation == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_pointer;
            ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
            if (ivPointer == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.location_ic_img;
            ImageView locationIcImg = ViewBindings.findChildViewById(rootView, id);
            if (locationIcImg == null) {
                break missingId;
            }

            id = R.id.map_number_tv;
            TextView mapNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (mapNumberTv == null) {
                break missingId;
            }

            id = R.id.mv_map;
            // The same type rule applies to project view classes: whatever is found under mv_map
            // must be a CommonMapView, or this assignment throws ClassCastException.
            CommonMapView mvMap = ViewBindings.findChildViewById(rootView, id);
            if (mvMap == null) {
                break missingId;
            }

            id = R.id.poi_layout;
            ConstraintLayout poiLayout = ViewBindings.findChildViewById(rootView, id);
            if (poiLayout == null) {
                break missingId;
            }

            id = R.id.region_layout;
            ConstraintLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
            if (regionLayout == null) {
                break missingId;
            }

            id = R.id.region_line_view;
            View regionLineView = ViewBindings.findChildViewById(rootView, id);
            if (regionLineView == null) {
                break missingId;
            }

            id = R.id.region_title_tv;
            TextView regionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (regionTitleTv == null) {
                break missingId;
            }

            id = R.id.region_value_tv;
            TextView regionValueTv = ViewBindings.findChildViewById(rootView, id);
            if (regionValueTv == null) {
                break missingId;
            }

            id = R.id.rv_poi;
            // A RecyclerView found here is handed over as is. Adapters and layout managers are
            // left for the caller to attach.
            RecyclerView rvPoi = ViewBindings.findChildViewById(rootView, id);
            if (rvPoi == null) {
                break missingId;
            }

            id = R.id.search_cancel_tv;
            TextView searchCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (searchCancelTv == null) {
                break missingId;
            }

            id = R.id.search_name_tv;
            TextView searchNameTv = ViewBindings.findChildViewById(rootView, id);
            if (searchNameTv == null) {
                break missingId;
            }

            id = R.id.search_poi_layout;
            ConstraintLayout searchPoiLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchPoiLayout == null) {
                break missingId;
            }

            id = R.id.tl_title;
            TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tlTitle == null) {
                break missingId;
            }

            id = R.id.top_city_layout;
            ConstraintLayout topCityLayout = ViewBindings.findChildViewById(rootView, id);
            if (topCityLayout == null) {
                break missingId;
            }

            id = R.id.top_img_icon;
            ImageView topImgIcon = ViewBindings.findChildViewById(rootView, id);
            if (topImgIcon == null) {
                break missingId;
            }

            id = R.id.top_img_location;
            ImageView topImgLocation = ViewBindings.findChildViewById(rootView, id);
            if (topImgLocation == null) {
                break missingId;
            }

            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.top_line_view;
            View topLineView = ViewBindings.findChildViewById(rootView, id);
            if (topLineView == null) {
                break missingId;
            }

            id = R.id.top_poi_layout;
            ConstraintLayout topPoiLayout = ViewBindings.findChildViewById(rootView, id);
            if (topPoiLayout == null) {
                break missingId;
            }

            id = R.id.top_tv_city;
            TextView topTvCity = ViewBindings.findChildViewById(rootView, id);
            if (topTvCity == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.v_center_line;
            View vCenterLine = ViewBindings.findChildViewById(rootView, id);
            if (vCenterLine == null) {
                break missingId;
            }

            // This is the last required lookup. Passing this check means all 44 views were found,
            // so the constructor below never receives null.
            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only now, after every child lookup has
            // succeeded. A root of another type therefore throws ClassCastException here, and only
            // when all IDs are present.
            return new CollectActivityMapBinding((ConstraintLayout) rootView, addressLayout,
                    addressLineView, addressTitleTv, addressValueEdit, btConfirm, cityLayout, clBottom,
                    clConfirm, clMap, clMapRoot, clSearch, etSearch, frameLayout, hintLy, imgIcon,
                    imgLocation, ivCancel, ivLocation, ivPointer, lineView, locationIcImg,
                    mapNumberTv, mvMap, poiLayout, regionLayout, regionLineView, regionTitleTv,
                    regionValueTv, rvPoi, searchCancelTv, searchNameTv, searchPoiLayout, tlTitle,
                    topCityLayout, topImgIcon, topImgLocation, topLayout, topLineView, topPoiLayout,
                    topTvCity, tvCancel, tvCity, vCenterLine, vLine);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry form, such as a name ending in id/v_line, so the message shows which
        // view is missing instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception means the layout lacks a required view, and it leaves callers no partially
        // bound object to use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
