/*
 * Shows one inspection's detail screen: summary cards in a three-column grid, one tabbed page of
 * points per group, project info, and buttons to report selected points or open the main map at
 * the project's centre. Page data is fetched through the view model on every resume and on retry;
 * its observer rebuilds the cards, tab pages and project fields. Selections from all tab pages are
 * collected into selectedIds, which drives the report button's look and the submit body. A
 * successful submit clears the selection and fetches the page data again.
 */
package com.rendazo.android.saas.collect.ui.inspection

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.noober.background.drawable.DrawableCreator
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.data.EventData
import com.rendazo.android.saas.base.data.PointAreaTaskData
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.ui.views.ViewPagerAdapter
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.InspectionDetailGroupData
import com.rendazo.android.saas.collect.data.InspectionDetailPageData
import com.rendazo.android.saas.collect.databinding.CollectActivityInspectionDetailsBinding
import com.rendazo.android.saas.collect.ui.adapter.InspectionDetailTopAdapter
import com.rendazo.android.saas.collect.ui.views.InspectionDetailListView
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

@RouterAnno(path = "INSPECTION_PAGE")
class InspectionDetailActivity : BaseActivity(), OnAntiShakeClickListener {

    private lateinit var binding: CollectActivityInspectionDetailsBinding
    private lateinit var viewModel: InspectionDetailViewModel
    /**
     * Stays null when the "id" extra is missing or not numeric, and requests then fall back to 0.
     */
    private var inspectionId: Long? = null
    private lateinit var topAdapter: InspectionDetailTopAdapter

    private var centerLatLng: LatLng? = null
    private var projectId: Int? = null

    /**
     * Parallel to viewItems: index i of both lists belongs to the same tab, which the tab listener
     * relies on to read a group's type.
     */
    private var groupList: List<InspectionDetailGroupData>? = ArrayList()
    private var viewItems: ArrayList<ViewPagerAdapter.ViewItem> = ArrayList()
    private val selectedIds: MutableSet<Long> = mutableSetOf()

    /**
     * False until the first bind, so only later reloads re-expand the app bar.
     */
    private var hasLoaded = false

    /**
     * Only groups whose type is 0 show the report button when their tab is selected; other groups
     * hide it.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            updateTabStatus(tab, true)
            groupList?.let {
                binding.btnReport.visibility =
                    if (it[tab.position].type == 0) View.VISIBLE else View.GONE
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            updateTabStatus(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * Recomputes the whole selection from every tab page, not just the page that fired, so
     * selectedIds always reflects all groups.
     */
    private val reportClickListener = object : InspectionDetailListView.OnInspectionReportClickListener {
        override fun onClick(inspectionDetailListView: InspectionDetailListView) {
            selectedIds.clear()
            viewItems.forEach {
                // Each pageView is built as an InspectionDetailListView in bindPageData, so this
                // cast holds for every item.
                val listView = it.pageView as InspectionDetailListView
                listView.getSelectedItems()?.forEach {
                    it.id?.apply {
                        selectedIds.add(this)
                    }
                }
            }
            updateReportButton()
        }
    }

    override fun getViewBinding(): ViewBinding {
        binding = CollectActivityInspectionDetailsBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        try {
            // A non-numeric extra makes toLong throw; the error is reported and inspectionId keeps
            // its null.
            inspectionId = intent?.getStringExtra("id")?.toLong()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("to long error", e))
        }
        // The retry action of the loading page runs the same fetch as onResume.
        initLoadingPage(true) {
            loadPageData()
        }
        viewModel = ViewModelProviders.of(this)[InspectionDetailViewModel::class.java]
        viewModel.inspectionDetailPageDataHttpLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                showLoadingPage(false)
                bindPageData(data)
            }
            // A code of -9999 shows the no-network state; any other failure shows the generic
            // load-failed state.
            onFailed { _, code, msg, _ ->
                dismissLoadingDialog()
                showLoadingPage(false)
                CommonToast.toastError(msg)
                if (code != null && code == -9999) {
                    showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                } else {
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }
        viewModel.submitInspectionPointsHttpLiveData.observe(this) {
            onSuccess { success ->
                dismissLoadingDialog()
                // A null or false result goes to the else branch just like an explicit false.
                if (success == true) {
                    setResult(Activity.RESULT_OK)
                    selectedIds.clear()
                    updateReportButton()
                    CommonToast.toastSuccess("提报成功")

                    // Refreshes with a dialog rather than the full loading page, so the current
                    // content stays visible while the new data loads.
                    showLoadingDialog(com.rendazo.android.saas.base.R.string.lib_base_loading)
                    viewModel.getPageData(inspectionId ?: 0)
                } else {
                    CommonToast.toastSuccess("提报失败")
                }
            }
            onFailed { _, _, msg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        binding.btnReport.setOnClickListener(this)
        binding.btnInvestigate.setOnClickListener(this)
        binding.tlTitle.back(this)
        topAdapter = InspectionDetailTopAdapter()
        topAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // Top items have no click action
            }
        })
        binding.rvTop.adapter = topAdapter
        val spacingDp = QMUIDisplayHelper.dp2px(this, 10)
        // Three columns, matched by the spacing decoration's span count of 3 and 10 dp gaps.
        val layoutManager = GridLayoutManager(applicationContext, 3)
        binding.rvTop.layoutManager = layoutManager
        binding.rvTop.addItemDecoration(GridSpacingItemDecoration(3, spacingDp))
        // The adapter holds the viewItems list itself, so bindPageData can refill that list and
        // then notify the adapter.
        binding.viewPager.adapter = ViewPagerAdapter(viewItems)
        // Tabs are generated from the pager's pages, so they change whenever viewItems is rebuilt.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the tab listener so it no longer calls back into this activity after
        // destruction.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Shows the full loading page; the page-data observer hides it on both success and failure.
     */
    private fun loadPageData() {
        showLoadingPage(true)
        viewModel.getPageData(inspectionId ?: 0)
    }

    /**
     * A null result changes nothing on screen, though the loading page is already hidden by the
     * observer.
     */
    private fun bindPageData(data: InspectionDetailPageData?) {
        data?.let {
            if (hasLoaded) {
                binding.appBar.setExpanded(true, true)
            }
            binding.tlTitle.setTitle(it.pageTitle)
            topAdapter.data.clear()
            it.itemList?.apply {
                topAdapter.data.addAll(this)
            }
            topAdapter.notifyDataSetChanged()

            // Old list views are dropped along with their selections, so selectedIds is cleared
            // and the button reset to its grey state before new pages exist.
            viewItems.clear()
            selectedIds.clear()
            updateReportButton()
            it.detailItemList?.apply {
                groupList = this
                // Lets the pager keep every group page alive, so checked items on distant tabs are
                // not lost when swiping.
                binding.viewPager.offscreenPageLimit = this.size
                for (groupData in this) {
                    viewItems.add(
                        ViewPagerAdapter.ViewItem(
                            groupData.title,
                            InspectionDetailListView(
                                this@InspectionDetailActivity,
                                groupData.surveyShopDetailRespList
                            ).apply {
                                setOnInspectionReportClickListener(reportClickListener)
                            }
                        )
                    )
                }
            }
            // Runs even when detailItemList is null, leaving the pager with no pages.
            binding.viewPager.adapter?.notifyDataSetChanged()
            if (!hasLoaded) {
                hasLoaded = true
            }

            val surveyProjectDetail = it.surveyProjectDetail
            binding.projectNameTv.text = surveyProjectDetail?.projectName
            binding.wayTitleTv.text = surveyProjectDetail?.routeTextPre
            binding.wayValueTv.text = surveyProjectDetail?.routeText
            binding.dataTitleTv.text = surveyProjectDetail?.finishTimePre
            binding.dataValueTv.text = surveyProjectDetail?.finishTime
            binding.addressTv.text = surveyProjectDetail?.address
            projectId = surveyProjectDetail?.projectId
            val lat = surveyProjectDetail?.latitude
            val lng = surveyProjectDetail?.longitude
            // A zero latitude or longitude counts as missing, e.g. (0.0, 116.4) gives null and the
            // investigate button shows an error toast.
            centerLatLng = if (lat == null || lng == null || lat == 0.0 || lng == 0.0) {
                null
            } else {
                LatLng(lat, lng)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start as well as on every return, so the page is always refetched when the
        // activity becomes visible.
        loadPageData()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btn_report -> {
                // Nothing is sent when no point is checked.
                if (selectedIds.isEmpty()) return
                val body = JSONObject()
                val array = JSONArray()
                // The set keeps insertion order, so ids {5, 9} with inspectionId 12 give
                // {"ids":[5,9],"projectId":12}.
                for (id in selectedIds) {
                    array.put(id)
                }
                body.put("ids", array)
                body.put("projectId", inspectionId)
                showLoadingDialog("提报中...")
                viewModel.submitInspectionPoints(body.toString())
            }

            R.id.btn_investigate -> {
                centerLatLng?.let {
                    // Sent as a sticky event before routing, so the screen opened next can still
                    // read the centre point and projectId after it starts listening.
                    EventBusUtils.sendStickyEvent(
                        EventData(
                            code = EventBusUtils.Code.InspectionCenterLatLng.value,
                            data = PointAreaTaskData(it, projectId, null)
                        )
                    )
                    Router.with(this)
                        .host(ModuleConfig.App.Host.value)
                        .path(ModuleConfig.App.Main.value)
                        .forward()
                } ?: let {
                    CommonToast.toastError("未找到中心点位")
                }
            }
        }
    }

    /**
     * Marks the page view selected and scales the tab to 115% or back to 100%; an index mismatch
     * between tabs and viewItems is caught and reported instead of crashing.
     */
    private fun updateTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        try {
            val view = viewItems[tab.position].pageView
            view.isSelected = selected
            val size = if (selected) 1.15f else 1.0f
            tab.view.animate().scaleX(size).scaleY(size).start()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "InspectionListActivity onTabStatusChanged error",
                    e
                )
            )
        }
    }

    /**
     * Empty selection gives a grey filled button with white text; any selection gives a white
     * button with a 1 dp border and text in the lib_base_sure_tv colour.
     */
    private fun updateReportButton() {
        val background = if (selectedIds.isEmpty()) {
            DrawableCreator.Builder()
                .setCornersRadius(dip(5f).toFloat())
                .setStrokeWidth(0f)
                .setSolidColor(Color.parseColor("#C0C4CC"))
                .build()
        } else {
            DrawableCreator.Builder()
                .setCornersRadius(dip(5f).toFloat())
                .setStrokeWidth(dip(1f).toFloat())
                .setStrokeColor(
                    ContextCompat.getColor(applicationContext, com.rendazo.android.saas.base.R.color.lib_base_sure_tv)
                )
                .setSolidColor(
                    ContextCompat.getColor(applicationContext, com.qmuiteam.qmui.R.color.qmui_config_color_white)
                )
                .build()
        }
        binding.btnReport.setTextColor(
            ContextCompat.getColor(
                application,
                if (selectedIds.isEmpty()) com.qmuiteam.qmui.R.color.qmui_config_color_white
                else com.rendazo.android.saas.base.R.color.lib_base_sure_tv
            )
        )
        binding.btnReport.background = background
    }
}
