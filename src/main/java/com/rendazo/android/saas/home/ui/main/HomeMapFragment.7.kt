package com.rendazo.android.saas.home.ui.main

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.home.data.MapBusinessType
import com.rendazo.android.saas.home.data.PoiMapValueData
import com.rendazo.android.saas.home.data.PoiResult
import com.rendazo.android.saas.home.data.PoiSourceType
import com.rendazo.android.saas.home.databinding.HomeFragmentMapBinding
import com.xiaojinzi.component.anno.FragmentAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.amap.api.maps.AMap

@FragmentAnno("HomeFragment")
class HomeMapFragment : BaseFragment(), AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMap.OnMyLocationChangeListener, OnAntiShakeClickListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener {
    private var mSelectMarkerResultData: PoiResult? = null
    private var mSelectMarkerValueData: PoiMapValueData? = null
    private lateinit var mHomeFragmentMapBinding: HomeFragmentMapBinding
    /**
     * A null item means the menu permission is absent, which hides the inquire button.
     */
    private var mDataSelectAndAssessPermissionData: AppMenuPermissionsDataItem? = null
    /**
     * A null item means the menu permission is absent, which hides the details button.
     */
    private var mCollectShopAndStorePermissionData: AppMenuPermissionsDataItem? = null

    /**
     * 显示Poi标注点的详情View
     */
    private fun onShowPoiTaskDetailsView() {
        // Runs on the main dispatcher because it touches views; lifecycleScope cancels it once the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // The panel only updates when both the result and its value data are set; if either is
            // null, nothing changes and whatever was shown stays.
            if (mSelectMarkerResultData != null && mSelectMarkerValueData != null) {
                mHomeFragmentMapBinding.homeLayout.clTask.visibility = View.VISIBLE
                onMapNavigationButtonManage()
                //待办任务名字、地址
                mHomeFragmentMapBinding.homeLayout.taskNameTv.text = mSelectMarkerResultData?.name
                mHomeFragmentMapBinding.homeLayout.taskAddressTv.text = mSelectMarkerResultData?.address

                //切换文字颜色、状态描述视图的背景、状态描述视图的显示和隐藏
                val textRed =
                    ContextCompat.getColor(requireContext(), R.color.lib_base_colorWhite)
                val bacColor =
                    ContextCompat.getColor(requireContext(), R.color.lib_base_sure_tv)
                //创建描述视图的背景
                val taskStatusBackground = DrawableCreator.Builder()  //创建圆角+填充色背景
                    .setCornersRadius(ConvertUtils.dp2px(5f)) //圆角度数
                    .setSolidColor(bacColor) //背景色
                    .build()
                // A null or empty status clears both text and background, so the previous marker's
                // badge does not linger.
                if (mSelectMarkerResultData?.statusDesc.isNullOrEmpty()) {
                    mHomeFragmentMapBinding.homeLayout.taskStatusTv.text = null
                    mHomeFragmentMapBinding.homeLayout.taskStatusTv.background = null
                } else {
                    mHomeFragmentMapBinding.homeLayout.taskStatusTv.text =
                        mSelectMarkerResultData?.statusDesc
                    mHomeFragmentMapBinding.homeLayout.taskStatusTv.setTextColor(textRed)
                    mHomeFragmentMapBinding.homeLayout.taskStatusTv.background =
                        taskStatusBackground
                }

                //标志导航按钮、查看详情按钮、去调查按钮是否显示
                mHomeFragmentMapBinding.homeLayout.taskNavigationTv.visibility = View.GONE
                mHomeFragmentMapBinding.homeLayout.taskDetailsTv.visibility = View.GONE
                mHomeFragmentMapBinding.homeLayout.taskInquireTv.visibility = View.GONE

                //底部标签控件显示tags数据
                if (mSelectMarkerResultData?.tags.isNullOrEmpty()) {
                    mHomeFragmentMapBinding.homeLayout.gatLabelsView.visibility = View.GONE
                } else {
                    mHomeFragmentMapBinding.homeLayout.gatLabelsView.visibility = View.VISIBLE
                    // Blank entries are dropped here. If every tag is blank, the view stays
                    // visible with an empty list.
                    mHomeFragmentMapBinding.homeLayout.gatLabelsView.setLabels(
                        mSelectMarkerResultData?.tags?.filter { !it.isNullOrEmpty() })//过滤空的tags数据
                }

                // Navigation is shown for every marker that reaches this point.
                mHomeFragmentMapBinding.homeLayout.taskNavigationTv.visibility = View.VISIBLE

                // The inquire button needs the data-select permission item and a business type of
                // bunk, shop or gather. Its label comes from that item's menuName.
                if (mDataSelectAndAssessPermissionData != null && (mSelectMarkerResultData?.businessType == MapBusinessType.TYPE_BUNK.value || mSelectMarkerResultData?.businessType == MapBusinessType.TYPE_SHOP.value || mSelectMarkerResultData?.businessType == MapBusinessType.TYPE_GATHER.value)
                ) {
                    mHomeFragmentMapBinding.homeLayout.taskInquireTv.visibility = View.VISIBLE
                    mHomeFragmentMapBinding.homeLayout.taskInquireTv.text =
                        mDataSelectAndAssessPermissionData?.menuName
                } else {
                    mHomeFragmentMapBinding.homeLayout.taskInquireTv.visibility = View.GONE
                }
                // The details button needs the collect permission item and a source type of ASSA.
                if (mCollectShopAndStorePermissionData != null && mSelectMarkerResultData?.sourceType == PoiSourceType.TYPE_ASSA.type) {
                    mHomeFragmentMapBinding.homeLayout.taskDetailsTv.visibility = View.VISIBLE
                    mHomeFragmentMapBinding.homeLayout.taskDetailsTv.text = "查看详情"
                } else {
                    mHomeFragmentMapBinding.homeLayout.taskDetailsTv.visibility = View.GONE
                }
            }
        }
    }


    /**
     * 自定义坐标覆盖物跳跃动画
     */
    private fun onStartPointerJumpAnimation() {
        // Skips start() while the animation runs, so a repeat trigger does not restart it
        // mid-jump.
        if (!mPointerAnimator.isRunning) {
            mPointerAnimator.start()
        }
    }

    /**
     * 触发gather弹窗面板控件
     */
    private fun onTriggerGatherPopup() {
        // Any state other than STATE_EXPANDED counts as collapsed, so the popup expands.
        if (mGatherState == STATE_EXPANDED) {
            setGatherPopupCollapsed()
        } else {
            setGatherPopupExpanded()
        }
    }

    /**
     * 触发菜单弹窗面板控件
     */
    private fun onTriggerMenuPopup() {
        if (mMenuState == STATE_EXPANDED) {
            setMenuPopupCollapsed()
        } else {
            setMenuPopupExpanded()
        }
    }

    /**
     * 触发店铺弹窗面板控件
     */
    private fun onTriggerShopPopup() {
        if (mShopState == STATE_EXPANDED) {
            setShopPopupCollapsed()
        } else {
            setShopPopupExpanded()
        }
    }

    /**
     * 触发调查弹窗面板控件
     */
    private fun onTriggerSurveyPopup() {
        if (mSurveyState == STATE_EXPANDED) {
            setSurveyPopupCollapsed()
        } else {
            setSurveyPopupExpanded()
        }
    }
    private val STATE_EXPANDED: Int
    private var mMenuState: Int = 0
    private var mShopState: Int = 0
    private var mSurveyState: Int = 0
    private var mGatherState: Int = 0
}
