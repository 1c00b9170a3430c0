/*
 * Shows one point's inspection groups as tabbed pages and lets the user report collected points.
 * Each resume calls loadPointPageData, which asks the view model for page data; its LiveData
 * observer hands the result to bindPageData, which rebuilds pageItems, the list the
 * ViewPagerAdapter reads. Collected pages wrap an InspectionDetailListView whose selection changes
 * refill selectedIds. The report button sends those ids, and the submit observer then clears each
 * list's reported items. Tapping an item on a not-collected page posts a sticky event with its
 * coordinates and opens the main page.
 */
package com.rendazo.android.saas.collect.ui.inspection

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.data.EventData
import com.rendazo.android.saas.base.data.PointAreaTaskData
import com.rendazo.android.saas.base.data.TemPlateData
import com.rendazo.android.saas.base.data.TemPlateDataItem
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.dialog.DataYearDialog
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.ui.views.ViewPagerAdapter
import com.rendazo.android.saas.base.ui.views.ViewPagerAdapter.ViewItem
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.InspectionDetailData
import com.rendazo.android.saas.collect.data.InspectionPointGroupData
import com.rendazo.android.saas.collect.data.InspectionPointGroupData.Companion.PointType
import com.rendazo.android.saas.collect.data.InspectionPointPageData
import com.rendazo.android.saas.collect.databinding.CollectActivityInspectionPointBinding
import com.rendazo.android.saas.collect.ui.adapter.InspectionPointNotCollectedAdapter
import com.rendazo.android.saas.collect.ui.views.InspectionDetailListView
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

@RouterAnno(
    path = "INSPECTION_POINT_PAGE"
)
class InspectionPointActivity : BaseActivity() {

    /**
     * Parsed from the "id" string extra; stays null when the extra is missing or not numeric, and
     * requests then send 0 instead.
     */
    private var pointId: Long? = null
    /**
     * Becomes true on the first successful bind, after which a failed reload only toasts and keeps
     * the current pages instead of showing a failure page.
     */
    private var dataLoaded: Boolean = false

    private lateinit var binding: CollectActivityInspectionPointBinding
    private lateinit var viewModel: InspectionPointViewModel
    /**
     * Holds the latest fix from requestLocation and stays null until a location callback delivers
     * a non-null result.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Item last tapped on a not-collected page; the template dialog needs it to be non-null before
     * gotoCollect is called.
     */
    private var selectedDetail: InspectionDetailData? = null
    /**
     * Same list instance the ViewPagerAdapter wraps, so an index here matches a tab position;
     * bindPageData clears and refills it in place.
     */
    private val pageItems = mutableListOf<ViewItem>()
    /**
     * Ids selected across all collected pages together, sent by submitSelectedPoints and cleared
     * after a successful report or a rebind.
     */
    private val selectedIds = mutableSetOf<Long>()

    // Collects the ids selected in every "collected" page whenever a selection changes
    private val reportClickListener = object : InspectionDetailListView.OnInspectionReportClickListener {
        override fun onClick(inspectionDetailListView: InspectionDetailListView) {
            // Rebuilt from scratch so deselections drop out; for example, pages holding selections
            // {1, 2} and {3} give {1, 2, 3}.
            selectedIds.clear()
            pageItems.forEach { item ->
                val tag = item.pageView.tag
                if (tag != null && tag is InspectionPointGroupData && tag.type == PointType.Collected.value) {
                    val container = item.pageView.findViewById<ViewGroup>(R.id.fl_content)
                    if (container != null && container.childCount > 0) {
                        // The cast relies on createCollectedView adding the list view as the only
                        // child of fl_content.
                        val listView = container.getChildAt(0) as InspectionDetailListView
                        listView.getSelectedItems()?.forEach { data ->
                            data.id?.let { selectedIds.add(it) }
                        }
                    }
                }
            }
            refreshReportButtons()
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabStatusChanged(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            onTabStatusChanged(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    override fun getViewBinding(): ViewBinding {
        // Assigned here, so every later use of the lateinit binding depends on this running first.
        binding = CollectActivityInspectionPointBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        try {
            // A non-numeric id makes toLong throw; the error goes to the crash reporter and
            // pointId stays null.
            pointId = intent?.getStringExtra("id")?.toLong()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("to long error", e))
        }
        // The loading page's retry action reloads the same point.
        initLoadingPage {
            loadPointPageData()
        }
        viewModel = ViewModelProviders.of(this).get(InspectionPointViewModel::class.java)
        viewModel.inspectionPointPageDataHttpLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                showLoadingPage(false)
                bindPageData(it)
            }
            onFailed { _, code, msg, _ ->
                dismissLoadingDialog()
                showLoadingPage(false)
                CommonToast.toastError(msg)
                if (!dataLoaded) {
                    // Code -9999 shows the no-network state; any other code shows the generic
                    // load-failed state.
                    if (code == -9999) {
                        showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                    } else {
                        showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                    }
                }
            }
        }
        viewModel.submitInspectionPointsHttpLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                // Only a true result counts as success; false or null falls through to the error
                // toast.
                if (it == true) {
                    pageItems.forEach { item ->
                        val tag = item.pageView.tag
                        if (tag != null && tag is InspectionPointGroupData && tag.type == PointType.Collected.value) {
                            val container = item.pageView.findViewById<ViewGroup>(R.id.fl_content)
                            if (container != null && container.childCount > 0) {
                                val listView = container.getChildAt(0) as InspectionDetailListView
                                // Every collected list gets the full id set, including ids chosen
                                // on other pages.
                                listView.submitSuccess(selectedIds)
                            }
                        }
                    }
                    selectedIds.clear()
                    refreshReportButtons()
                    CommonToast.toastSuccess("提报成功")
                    // RESULT_OK tells the screen that opened this one that a report happened.
                    setResult(Activity.RESULT_OK)
                } else {
                    CommonToast.toastError("提报失败")
                }
            }
            onFailed { _, _, msg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }
        viewModel.temPlateDataLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                showTemplateDialog(it)
            }
            onFailed { _, _, msg, _ ->
                dismissLoadingDialog()
                ToastUtils.showLong(msg)
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        binding.tlTitle.back(this)
        // bindPageData mutates pageItems and notifies this adapter rather than creating a new one.
        binding.viewPager.adapter = ViewPagerAdapter(pageItems)
        // Tabs are built from the adapter's page titles, so they follow each notifyDataSetChanged.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        requestLocation()
    }

    private fun requestLocation() {
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(aMapLocation: AMapLocation?) {
                if (aMapLocation != null) {
                    currentLatLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                }
                BaseLog.e("on amap location success with aMapLocation=$aMapLocation")
            }

            override fun onLocationFailed(errInfo: String?) {
                BaseLog.e("on amap location failed with msg=$errInfo")
            }
        })
    }

    private fun bindPageData(data: InspectionPointPageData?) {
        dataLoaded = true
        selectedIds.clear()
        binding.tlTitle.setTitle(data?.pageTitle)
        pageItems.clear()
        data?.detailItemList?.forEach {
            // A group whose type is neither NotCollected nor Collected gets no page and no tab.
            val pageView = when (it.type) {
                PointType.NotCollected.value -> {
                    createNotCollectedView(it.surveyShopDetailRespList)
                }
                PointType.Collected.value -> {
                    createCollectedView(it.surveyShopDetailRespList)
                }
                else -> {
                    null
                }
            }
            if (pageView != null) {
                // The group is stored as the tag so other methods can find collected pages by
                // type.
                pageView.tag = it
                pageItems.add(
                    ViewItem(
                        it.title.toString(),
                        pageView
                    )
                )
            }
        }
        // Without this call the pager and tabs would keep showing pages that pageItems no longer
        // holds.
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    private fun createCollectedView(list: List<InspectionDetailData>?): View {
        BaseLog.e("onCreateCollectedPointListView with size=${list?.size}")
        val view = layoutInflater.inflate(R.layout.collect_layout_inspection_point_collected, null)
        // Each collected page's button reports the shared selectedIds, not just this page's
        // selection.
        view.findViewById<View>(R.id.btn_report).setOnClickListener(object :
            OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                submitSelectedPoints()
            }
        })
        val container = view.findViewById<FrameLayout>(R.id.fl_content)
        val detailListView = InspectionDetailListView(this, list)
        detailListView.setOnInspectionReportClickListener(reportClickListener)
        container.addView(
            detailListView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return view
    }

    private fun createNotCollectedView(list: List<InspectionDetailData>?): View {
        val view =
            layoutInflater.inflate(R.layout.collect_layout_inspection_point_not_collect, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        val adapter = InspectionPointNotCollectedAdapter()
        adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemClick(adapter, view, position)
            }

            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                selectedDetail = adapter.getItem(position) as InspectionDetailData?
                if (selectedDetail != null) {
                    // Both coordinates must be present and nonzero, so a point whose latitude or
                    // longitude is exactly 0 counts as having no centre.
                    val onLineLatLng: LatLng? =
                        if (selectedDetail!!.lat != null && selectedDetail!!.lng != null && selectedDetail!!.lat!!.toDouble() != 0.0 && selectedDetail!!.lng!!.toDouble() != 0.0) LatLng(
                            selectedDetail!!.lat!!.toDouble(),
                            selectedDetail!!.lng!!.toDouble()
                        ) else null
                    val targetLatLng = onLineLatLng
                    if (targetLatLng == null) {
                        CommonToast.toastError("未找到中心点位")
                    } else {
                        // Sent as a sticky event so the main page can read it after it starts.
                        EventBusUtils.sendStickyEvent(
                            EventData(
                                EventBusUtils.Code.InspectionCenterLatLng.value,
                                PointAreaTaskData(
                                    targetLatLng,
                                    selectedDetail!!.projectId,
                                    selectedDetail!!.surveyId
                                )
                            )
                        )
                        Router.with(this@InspectionPointActivity)
                            .host(ModuleConfig.App.Host.value)
                            .path(ModuleConfig.App.Main.value)
                            .forward()
                    }
                }
            }
        })
        // A null list leaves the adapter empty, but the page is still added.
        list?.let { adapter.addData(it) }
        recyclerView.adapter = adapter
        return view
    }

    private fun gotoCollect(data: InspectionDetailData, item: TemPlateDataItem) {
        BaseLog.e("onGotoCollect item=${GsonUtils.toJson(data)}")
        // Only links whose url equals the collect page path open the collect flow with a template
        // and map point; LinkUtils handles all other links.
        if (data.link?.url == ModuleConfig.Collect.CollectPage.value) {
            val poiItem = PoiItem(
                null,
                LatLonPoint(data.lat ?: 0.0, data.lng ?: 0.0),
                "",
                data.provinceInfo + data.address
            )
            poiItem.website = data.shopName
            Router.with(this@InspectionPointActivity)
                .host(ModuleConfig.Collect.Host.value)
                .path(ModuleConfig.Collect.CollectPage.value)
                .putInt("templateId", item.id)
                .putString("id", data.link?.id)
                .putString("params", data.link?.params)
                .putParcelable(
                    ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                    poiItem
                )
                .requestCode(System.currentTimeMillis().toInt())
                .forwardForResult { result ->
                    BaseLog.e("for result=$result")
                    // Any other result code leaves the current pages as they are.
                    if (result.resultCode == Activity.RESULT_OK) {
                        showLoadingDialog("加载中...")
                        viewModel.getPointPageData(pointId ?: 0)
                    }
                }
        } else {
            LinkUtils.go(this, data.link)
        }
    }

    private fun showTemplateDialog(data: TemPlateData?) {
        if (data != null) {
            // A null list does nothing, and an empty list only shows a toast.
            if (data.isEmpty()) {
                ToastUtils.showShort("暂无模板数据")
                return
            }
            val dataYearFragmentDialog = DataYearDialog.getInstance(
                null, "请选择新址店勘察模板", data
            )
            dataYearFragmentDialog.setOnItemSelectInter(object :
                DataYearDialog.OnItemSelectListener<TemPlateDataItem> {
                override fun onItemSelect(item: TemPlateDataItem?) {
                    // Nothing happens unless both a point was tapped earlier and a template was
                    // picked.
                    if (selectedDetail != null) {
                        if (item != null) {
                            gotoCollect(selectedDetail!!, item)
                        }
                    }
                }
            })
            dataYearFragmentDialog.show(supportFragmentManager, "")
        }
    }

    private fun loadPointPageData() {
        // A full-page loading state, unlike the loading dialog used for reloads after collecting.
        showLoadingPage(true)
        viewModel.getPointPageData(pointId ?: 0)
    }

    private fun submitSelectedPoints() {
        // With nothing selected, the request is never sent.
        if (selectedIds.isEmpty()) {
            CommonToast.toastError("请选择考察点")
            return
        }
        val requestParams = JSONObject().apply {
            // For example, ids {5, 7} with pointId 12 give {"ids":[5,7],"projectId":12}; when
            // pointId is null, org.json's put drops the projectId key.
            val ids = JSONArray().apply { selectedIds.forEach { put(it) } }
            put("ids", ids)
            put("projectId", pointId)
        }
        showLoadingDialog("提报中...")
        viewModel.submitInspectionPoints(requestParams.toString())
    }

    // Marks the page of the tab as selected and enlarges the selected tab
    private fun onTabStatusChanged(tab: TabLayout.Tab, selected: Boolean) {
        try {
            // The tab position indexes pageItems; an out-of-range index is caught and reported
            // below.
            pageItems[tab.position].pageView.isSelected = selected
            val scale = if (selected) 1.15f else 1.0f
            tab.view.animate().scaleX(scale).scaleY(scale).start()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("InspectionListActivity onTabStatusChanged error", e))
        }
    }

    // Greys out the report buttons while no point is selected
    private fun refreshReportButtons() {
        pageItems.forEach { item ->
            val tag = item.pageView.tag
            if (tag != null && tag is InspectionPointGroupData && tag.type == PointType.Collected.value) {
                // Assumes every collected page layout contains btn_report.
                item.pageView.findViewById<View>(R.id.btn_report).setBackgroundColor(
                    if (selectedIds.isEmpty()) Color.parseColor("#C0C4CC")
                    else resources.getColor(com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in onCallCreateView.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start as well as on every return, such as after the main page opened from
        // a not-collected item.
        loadPointPageData()
    }
}
