package com.rendazo.android.saas.home.ui.main

import android.util.Log
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.utils.ViewLocationUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.home.databinding.HomeFragmentMapBinding
import com.xiaojinzi.component.anno.FragmentAnno

/**
 * At most one of the shop, menu, survey and gather lists is expanded at a time, because each
 * expand method collapses the other three first.
 */
@FragmentAnno("HomeFragment")
class HomeMapFragment : BaseFragment(),
    AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener,
    OnAntiShakeClickListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener {

    private lateinit var mHomeFragmentMapBinding: HomeFragmentMapBinding

    private val STATE_COLLAPSED = 0
    private val STATE_EXPANDED = 1

    private var mShopState = STATE_COLLAPSED
    private var mMenuState = STATE_COLLAPSED
    private var mSurveyState = STATE_COLLAPSED
    private var mGatherState = STATE_COLLAPSED

    private fun setShopPopupCollapsed() {
        // Returning early when already collapsed makes this idempotent, so the expand methods can
        // call it freely without restarting the icon, colour and scale changes.
        if (mShopState == STATE_COLLAPSED) return
        mShopState = STATE_COLLAPSED
        mHomeFragmentMapBinding.homeLayout.ivShop.setImageResource(R.drawable.lib_base_map_icon_home_shop)
        mHomeFragmentMapBinding.homeLayout.tvShop.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.lib_base_title_text
            )
        )
        // scaleY only changes how the list is drawn. The view keeps its layout size.
        mHomeFragmentMapBinding.homeLayout.rvShop.animate().scaleY(0f)
    }

    private fun setGatherPopupExpanded() {
        if (mGatherState == STATE_EXPANDED) return
        // The other lists are collapsed before this state is set, which keeps the
        // at-most-one-expanded rule.
        setShopPopupCollapsed()
        setMenuPopupCollapsed()
        setSurveyPopupCollapsed()
        mGatherState = STATE_EXPANDED
        mHomeFragmentMapBinding.homeLayout.ivGather.setImageResource(R.drawable.lib_base_map_icon_home_select_gather)
        mHomeFragmentMapBinding.homeLayout.tvGather.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.lib_base_sure_tv
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvGather.animate().scaleY(1f)
    }

    private fun alignPopLayout() {
        val popLayout = mHomeFragmentMapBinding.homeLayout.popLayout
        // 与三角对齐
        val viewYTopLocation = ViewLocationUtils.getViewYTopLocation(
            mHomeFragmentMapBinding.homeLayout.triangleImg,
            popLayout
        )
        // The y position is the triangle's top position returned by ViewLocationUtils, plus 3.
        popLayout.y = viewYTopLocation + 3
        // 与poi对齐
        val poiViewXLeftLocation = ViewLocationUtils.getViewXLeftLocation(
            mHomeFragmentMapBinding.homeLayout.poiInquireTv,
            mHomeFragmentMapBinding.homeLayout.triangleImg
        )
        // This centres popLayout on the x position found for poiInquireTv. For example, x 200 and
        // width 120 give 140. measuredWidth is 0 until a measure pass has run, so this must be
        // called after layout.
        popLayout.x = poiViewXLeftLocation - popLayout.measuredWidth / 2
    }

    private fun setMenuPopupCollapsed() {
        if (mMenuState == STATE_COLLAPSED) return
        mMenuState = STATE_COLLAPSED
        mHomeFragmentMapBinding.homeLayout.ivMenu.setImageResource(R.drawable.lib_base_map_icon_home_menu)
        mHomeFragmentMapBinding.homeLayout.tvMenu.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.lib_base_title_text
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvMenu.animate().scaleY(0f)
    }

    private fun setMenuPopupExpanded() {
        if (mMenuState == STATE_EXPANDED) return
        setShopPopupCollapsed()
        setSurveyPopupCollapsed()
        setGatherPopupCollapsed()
        mMenuState = STATE_EXPANDED
        mHomeFragmentMapBinding.homeLayout.ivMenu.setImageResource(R.drawable.lib_base_map_icon_home_select_menu)
        mHomeFragmentMapBinding.homeLayout.tvMenu.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.lib_base_sure_tv
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvMenu.animate().scaleY(1f)
    }

    private fun setGatherPopupCollapsed() {
        if (mGatherState == STATE_COLLAPSED) return
        mGatherState = STATE_COLLAPSED
        mHomeFragmentMapBinding.homeLayout.ivGather.setImageResource(R.drawable.lib_base_map_icon_home_gather)
        mHomeFragmentMapBinding.homeLayout.tvGather.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.lib_base_title_text
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvGather.animate().scaleY(0f)
    }

    private fun setShopPopupExpanded() {
        if (mShopState == STATE_EXPANDED) return
        setMenuPopupCollapsed()
        setSurveyPopupCollapsed()
        setGatherPopupCollapsed()
        mShopState = STATE_EXPANDED
        mHomeFragmentMapBinding.homeLayout.ivShop.setImageResource(R.drawable.lib_base_map_icon_home_select_shop)
        mHomeFragmentMapBinding.homeLayout.tvShop.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.lib_base_sure_tv
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvShop.animate().scaleY(1f)
    }

    private fun setSurveyPopupCollapsed() {
        if (mSurveyState == STATE_COLLAPSED) return
        mSurveyState = STATE_COLLAPSED
        mHomeFragmentMapBinding.homeLayout.ivSurvey.setImageResource(R.drawable.lib_base_map_icon_survey)
        mHomeFragmentMapBinding.homeLayout.tvSurvey.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.lib_base_title_text
            )
        )
        mHomeFragmentMapBinding.homeLayout.rvSurvey.animate().scaleY(0f)
    }

    /**
     * Both widths read 0 if this runs before the views are measured. alignPopLayout depends on the
     * same measurement.
     */
    private fun logMeasuredWidthsAndAlignPopLayout() {
        val popRecycleViewWidth = mHomeFragmentMapBinding.homeLayout.popRecycleView.measuredWidth
        Log.d("measuredWidth - ", popRecycleViewWidth.toString())
        val popLayoutWidth = mHomeFragmentMapBinding.homeLayout.popLayout.measuredWidth
        Log.d("measuredWidth - ", popLayoutWidth.toString())
        alignPopLayout()
    }

}
