package com.rendazo.android.saas.home.ui.main

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BaseOverlay
import com.amap.api.maps.model.LatLng
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.home.data.Button
import com.rendazo.android.saas.home.data.PoiMapValueData
import com.rendazo.android.saas.home.databinding.HomeFragmentMapBinding
import com.xiaojinzi.component.anno.FragmentAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

@FragmentAnno("HomeFragment")
class HomeMapFragment : BaseFragment(),
    AMap.OnMapLoadedListener,
    AMap.OnCameraChangeListener,
    AMap.OnMyLocationChangeListener,
    OnAntiShakeClickListener,
    AMap.OnMarkerClickListener,
    AMap.OnMapClickListener {

    private lateinit var mHomeFragmentMapBinding: HomeFragmentMapBinding
    private lateinit var mHomeMapViewModel: HomeMapViewModel

    private var mStageType: Int? = null
    private var mTempleTitle: String? = null
    private var mDataSelectAndAssessPermissionData: AppMenuPermissionsDataItem? = null
    private var mCollectShopAndStorePermissionData: AppMenuPermissionsDataItem? = null
    private var mLocation: LatLng? = null
    private var mMapNavigationButton: Button? = null

    private fun onInitMapPoiPermission() {
        // Navigation is always shown; inquire and collect appear only when their permission item
        // exists, labelled with its menuName.
        mHomeFragmentMapBinding.homeLayout.poiNavigationTv.isVisible = true
        if (mDataSelectAndAssessPermissionData != null) {
            mHomeFragmentMapBinding.homeLayout.poiInquireTv.isVisible = true
            mHomeFragmentMapBinding.homeLayout.poiInquireTv.text = mDataSelectAndAssessPermissionData?.menuName
        } else {
            mHomeFragmentMapBinding.homeLayout.poiInquireTv.isVisible = false
        }
        if (mCollectShopAndStorePermissionData != null) {
            mHomeFragmentMapBinding.homeLayout.poiCollectTv.isVisible = true
            mHomeFragmentMapBinding.homeLayout.poiCollectTv.text = mCollectShopAndStorePermissionData?.menuName
        } else {
            mHomeFragmentMapBinding.homeLayout.poiCollectTv.isVisible = false
        }
    }

    private fun onInitPopView() {
        // 10dp converted to pixels for the gap between grid items.
        val p = QMUIDisplayHelper.dp2px(context, 10)
        // Horizontal orientation makes the span count the number of rows, so items fill 4 rows and
        // scroll sideways; the decoration is given the same 4 spans.
        mHomeFragmentMapBinding.homeLayout.popRecycleView.layoutManager = GridLayoutManager(context, 4, RecyclerView.HORIZONTAL, false)
        mHomeFragmentMapBinding.homeLayout.popRecycleView.addItemDecoration(GridSpacingItemDecoration(4, p))
        mHomeFragmentMapBinding.homeLayout.popRecycleView.adapter = mPopAdapter
        mPopAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        mPopAdapter.setOnItemClickListener { _, _, position ->
            mStageType = mPopAdapter.data[position].stageType
            mTempleTitle = mPopAdapter.data[position].menuName
            when {
                // A shop-type item with menu type 1 always opens the shop template and is never
                // checked against the button codes.
                mPopAdapter.data[position].menuType == 1 &&
                        mPopAdapter.data[position].bizType == "shop" -> {
                    getShopTemplate(JSONArray(mutableListOf(1)), 1)
                }
                else -> {
                    val code = mPopAdapter.data[position].code
                    // An unmatched code does nothing beyond recording stage type and title.
                    when {
                        code == MenuPermissionsConfig.DataSelectAndAssess.LOCATION_EVALUATION_BTN.code -> getAppGetSurplusBenefit()
                        code == MenuPermissionsConfig.DataSelectAndAssess.LOCATION_FIVE_A_REPORT_BTN.code -> onBindFiveAReportButton()
                        code == MenuPermissionsConfig.DataSelectAndAssess.LOCATION_NEAR_BY_QUERY_BTN.code -> onBindRimInquireButton()
                        code == MenuPermissionsConfig.DataSelectAndAssessModule.LARGE_FLOW_PEOPLE_POINT_BTN.code -> getShopTemplate(JSONArray(mutableListOf(5)), 5)
                        // Types 2 and 3 are requested together, with 2 passed as the second
                        // argument.
                        code == MenuPermissionsConfig.DataSelectAndAssessModule.COMPETITIVE_AND_COORDINATION_SHOP_BTN.code -> getShopTemplate(JSONArray(mutableListOf(2, 3)), 2)
                    }
                }
            }
        }
    }

    private fun onLocationFailure() {
        mLocation = null
    }

    private fun onMapNavigationButtonManage() {
        if (mMapNavigationButton == null) {
            mHomeFragmentMapBinding.homeLayout.layoutMapNavigation.isGone = true
        } else {
            // The navigation entry is only shown while the task panel is hidden and the button is flagged for display
            if (mHomeFragmentMapBinding.homeLayout.clTask.isGone) {
                mHomeFragmentMapBinding.homeLayout.layoutMapNavigation.isVisible = mMapNavigationButton?.displayFlag == 1
            } else {
                mHomeFragmentMapBinding.homeLayout.layoutMapNavigation.isGone = true
            }
        }

    }

    fun onRemoveSureyPoi(baseOverlay: BaseOverlay?) {
        if (baseOverlay == null) return
        // A null overlay is ignored; removal runs on the IO dispatcher inside lifecycleScope, so
        // it is cancelled if the lifecycle ends first.
        lifecycleScope.launch(Dispatchers.IO) {
            baseOverlay.remove()
        }
    }

    fun onRemoveSureyPois(list: List<PoiMapValueData>) {
        lifecycleScope.launch(Dispatchers.IO) { removeSureyPoisTask(list, this@HomeMapFragment) }
    }

    private fun onSearchPoi() {
        // The confirm button is disabled before the search is started.
        onEnableConfirmButton(false)
        // Searches around the current camera target with an empty keyword.
        mHomeMapViewModel.searchPoi(aMap.cameraPosition.target, "", 1, 500)
    }

}
