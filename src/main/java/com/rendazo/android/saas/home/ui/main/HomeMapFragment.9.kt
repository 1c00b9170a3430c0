package com.rendazo.android.saas.home.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.amap.api.maps.AMap
import com.amap.api.services.core.PoiItem
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.databinding.HomeFragmentMapBinding
import com.xiaojinzi.component.anno.FragmentAnno
import com.rendazo.android.saas.base.R as BaseR

@FragmentAnno("HomeFragment")
class HomeMapFragment : BaseFragment(), AMap.OnMapLoadedListener, AMap.OnCameraChangeListener,
    AMap.OnMyLocationChangeListener, OnAntiShakeClickListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener {

    private var mCurrentPoi: PoiItem? = null
    private lateinit var mHomeFragmentMapBinding: HomeFragmentMapBinding
    private lateinit var mHomeMapViewModel: HomeMapViewModel

    private val STATE_EXPANDED = 2
    private var mSurveyState: Int = 0

    /**
     * 展开拜访人气
     */
    private fun setSurveyPopupExpanded() {
        // Returns early when already expanded, so the other popups are not collapsed again and the
        // animation is not restarted.
        if (mSurveyState == STATE_EXPANDED) return

        // Collapses the other popups first so only one popup stays expanded.
        setShopPopupCollapsed()
        setMenuPopupCollapsed()
        setGatherPopupCollapsed()

        mSurveyState = STATE_EXPANDED
        mHomeFragmentMapBinding.homeLayout.ivSurvey.setImageResource(BaseR.drawable.lib_base_map_icon_select_survey)
        mHomeFragmentMapBinding.homeLayout.tvSurvey.setTextColor(ContextCompat.getColor(requireContext(), BaseR.color.lib_base_sure_tv))
        mHomeFragmentMapBinding.homeLayout.rvSurvey.animate().scaleY(1f)
    }

    /**
     * 勘察范围提示框
     */
    private fun showDialogLoginOut() {
        val view = LayoutInflater.from(activity).inflate(BaseR.layout.lib_base_dialog_base_hint, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "当前点位不在勘察范围内,请重新选择勘察位置(有效勘察位置以当前位置为圆心,半径为${ConfigManager.range}米的圆区域内)"
        // No dialog is built or shown when the fragment has no activity.
        val dialog = activity?.let { DialogHelper.getSingleBtDialog(it, view, "确定", DialogOkClickListener()) }
        // Touching outside does not close the dialog, so it must be closed with the button.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    @SuppressLint("SetTextI18n")
    override fun onCallCreateData(bundle: Bundle?) {
        mHomeMapViewModel = ViewModelProviders.of(this).get(HomeMapViewModel::class.java)

        mHomeMapViewModel.searchPoiLiveData.observe(this) {
            // A null or empty result keeps the previous POI and bottom card unchanged. Only the
            // first result is shown.
            if (it.isNullOrEmpty()) return@observe
            mCurrentPoi = it[0]
            mHomeFragmentMapBinding.homeLayout.clBottom.visibility = View.VISIBLE
            mHomeFragmentMapBinding.homeLayout.poiNameTv.text = mCurrentPoi?.title
            // The snippet is appended with no separator, e.g. "120m | " + adName + snippet.
            mHomeFragmentMapBinding.homeLayout.poiAddressTv.text = "${mCurrentPoi?.distance}m | ${mCurrentPoi?.adName}" + mCurrentPoi?.snippet
            // Deferred with post so clCenterContent has been measured after clBottom turns
            // visible; before layout its measured size is 0. A 1080×1200 content area centres the
            // map at (540, 600).
            mHomeFragmentMapBinding.homeLayout.clLayout.post {
                aMap.setPointToCenter(
                    mHomeFragmentMapBinding.homeLayout.clCenterContent.measuredWidth / 2,
                    mHomeFragmentMapBinding.homeLayout.clCenterContent.measuredHeight / 2
                )
            }
        }
        mHomeMapViewModel.queryDataLiveData.observe(this) {
            onSuccess(OnAssetsQueryLoaded(this@HomeMapFragment))
            onFailed(OnAssetsQueryFailed(this@HomeMapFragment))
        }

        mHomeMapViewModel.mapResultLiveData.observe(this) {
            onSuccess(OnSurveyMapLoaded(this@HomeMapFragment))
            onFailed(OnSurveyMapFailed(this@HomeMapFragment))
        }
        mHomeMapViewModel.templateLiveData.observe(this) {
            onSuccess(OnShopTemplateLoaded(this@HomeMapFragment))
            onFailed(OnShopTemplateFailed(this@HomeMapFragment))
        }
        mHomeMapViewModel.homeMapDataHttpLiveData.observe(this) {
            onSuccess(OnMapDataLoaded(this@HomeMapFragment))
            onFailed(OnMapDataError(this@HomeMapFragment))
        }
        mHomeMapViewModel.configDataHttpLiveData.observe(this) {
            onSuccess(OnConfigDataLoaded(this@HomeMapFragment))
            onFailed(ConfigDataErrorListener)
        }

        mHomeMapViewModel.surplusBenefitLiveData.observe(this) {
            onSuccess(OnEquityNumberLoaded(this@HomeMapFragment))
            onFailed(OnEquityNumberError(this@HomeMapFragment))
        }
        mHomeMapViewModel.polygonLiveData.observe(this) {
            onSuccess(OnElectronicDataLoaded(this@HomeMapFragment))
            onFailed(ElectronicDataErrorListener)
        }
        // Retrying from the loading page runs the same query as the first load.
        initLoadingPage {
            getQueryData()
        }
        getQueryData()
    }

}
