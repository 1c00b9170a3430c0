/*
 * Shows a paged customer flow list with a title drop-down of options, a sort and filter bar, and a
 * filter drawer at the end edge. onRefresh asks for a location fix and then loadFlowPage(1) sends
 * one JSON request built from the sort choice, the checked title option, the committed filter
 * conditions, the permission stage and the coordinates. The view model's flowLiveData and
 * screenLiveData are observed and their results are routed to the success and failure handlers
 * below. screenModuleList holds the committed filters, while the drawer edits a deep copy that
 * only the submit button writes back. getViewBinding must run before any view access, and the
 * params must be parsed before initRecyclerViews, which reads sourceType.
 */
package com.rendazo.android.saas.business.ui.flow

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.TouchEvent
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.CustomerFlowData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.business.databinding.BusinessActivityCustomerFlowLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.CustomerFlowAdapter
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleEntity
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleAdapter
import com.rendazo.android.saas.common.views.BusinessFilterScreenLayout
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

@RouterAnno(path = "CUSTOMER_FLOW_MANAGER")
class CustomerFlowActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener, BusinessFilterScreenLayout.onFilterScreenListener {
    private lateinit var viewBinding: BusinessActivityCustomerFlowLayoutBinding

    /**
     * Counts the filter modules that hold a non-empty value, so three modules with two filled in
     * show a badge count of 2.
     */
    private fun updateScreenCount() {
        val count = screenModuleList.filter {
            !it.value.isNullOrEmpty()
        }.size
        viewBinding.homeLayout.topLayout.upDateScreenViews(count)
    }

    private val viewModel: CustomerFlowViewModel by viewModels()

    private val flowAdapter by lazy {
        CustomerFlowAdapter()
    }

    private val loadMoreHelper by lazy {
        LoadMoreHelper(flowAdapter)
    }
    private val titleSortAdapter by lazy {
        SortAdapter<TitlePullDownData>()
    }
    private lateinit var screenAdapter: ScreenModuleAdapter
    private val screenModuleList = mutableListOf<ScreenModuleEntity>()
    private val menuChildPermissions = mutableListOf<AppMenuPermissionsDataItem>()
    /**
     * Picks the arrow icon from the drop-down's current visibility, then installs a click listener
     * that toggles the drop-down and calls this method again, so the icon always matches the new
     * state.
     */
    private fun updateTitleScreenView() {
        val icon = with(viewBinding.homeLayout.titleSortLayout) {
            if (visibility == View.GONE) {
                ContextCompat.getDrawable(
                    this@CustomerFlowActivity,
                    com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_close
                )
            } else {
                ContextCompat.getDrawable(
                    this@CustomerFlowActivity,
                    com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_open
                )
            }
        }
        // singleOrNull gives null when no option is checked or when several are, and the title
        // then shows no selected name. loadFlowPage, by contrast, takes the first checked option.
        val checked = titleSortAdapter.data.singleOrNull {
            it.isCheckedOption
        }
        val selectName = checked?.value
        viewBinding.homeLayout.titleView.upoDateTitleScreen(selectName, icon, object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                with(viewBinding.homeLayout.titleSortLayout) {
                    visibility = if (visibility == View.GONE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                updateTitleScreenView()
            }
        })
    }

    /**
     * Builds [{"key": id, "value": value}, ...] from the committed filters only, skipping modules
     * with a null or empty value. With nothing filled in, the result is an empty array.
     */
    private fun getScreenSelectData(): JSONArray {
        val dataJson = JSONArray()
        for (item in screenModuleList) {
            if (!item.value.isNullOrEmpty()) {
                val json = JSONObject()
                json.put("key", item.id)
                json.put("value", item.value)
                dataJson.put(json)
            }
        }
        return dataJson
    }

    /**
     * Read from the "params" extra. While it is null, requestScreening and the search button do
     * nothing.
     */
    private var sourceType: Int? = null
    /**
     * Set by onRefresh from the location fix and left null when locating fails. JSONObject.put
     * with a null value removes the key, so missing coordinates are simply left out of the
     * request.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    private var menuPermission: AppMenuPermissionsDataItem? = null

    private var sortTypeData: SortTypeData? = null
    /**
     * Time of the last refresh started from onResume, used to skip a second refresh that comes
     * within 500 ms.
     */
    private var lastRefreshTime: Long = 0

    /** 筛选回调 */
    override fun doFilterRefreshData(data: SortTypeData) {
        // The stored sort type and pattern are read by every later loadFlowPage call, including
        // load-more pages.
        this.sortTypeData = data
        onRefresh()
    }

    override fun doOpenScreenView() {
        // The first open has no filter config yet, so it is fetched and screenSuccessHandler opens
        // the drawer. Later opens rebuild the drawer from screenModuleList. If the server returned
        // no widgets, the adapter stays empty and each tap fetches again.
        if (screenAdapter.data.isEmpty()) {
            requestScreening()
        } else {
            openScreenDrawer()
        }
    }

    override fun getViewBinding(): ViewBinding {
        // Assigns the lateinit viewBinding as a side effect, and every other method depends on
        // that.
        return BusinessActivityCustomerFlowLayoutBinding.inflate(layoutInflater)
            .also { viewBinding = it }
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        with(viewBinding.homeLayout) {
            titleView.setTitle(intent?.getStringExtra("title"))
            titleView.back(this@CustomerFlowActivity)
        }
        // Each emitted result gets the success and failure handlers, and the result's onSuccess
        // and onFailed choose which one runs.
        viewModel.flowLiveData.observe(this) {
            onSuccess(flowSuccessHandler())
            onFailed(flowFailedHandler())
        }
        viewModel.screenLiveData.observe(this) {
            onSuccess(screenSuccessHandler())
            onFailed(screenFailedHandler())
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // optInt returns 0 when "sourceType" is missing, so once params exist sourceType becomes 0
        // rather than staying null.
        intent?.getStringExtra("params")?.let {
            try {
                val jsonObject = JSONObject(it)
                sourceType = jsonObject.optInt("sourceType")
                val permission = jsonObject.opt("menuButtonPermissionData")?.toString()
                menuPermission = GsonUtils.fromJson(
                    permission,
                    object : TypeToken<AppMenuPermissionsDataItem>() {}.type
                )
                val permissionsDataItems = menuPermission?.child
                // Only a non-empty child list is copied. menuChildPermissions later decides
                // whether the add button appears.
                if (permissionsDataItems != null && permissionsDataItems.isNotEmpty()) {
                    menuChildPermissions.addAll(menuPermission!!.child!!.toMutableList())
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
            }
        }
        with(viewBinding.sideLayout) {
            resetTv.setOnClickListener(this@CustomerFlowActivity)
            submitTv.setOnClickListener(this@CustomerFlowActivity)
        }

        with(viewBinding.homeLayout) {
            topLayout.setOnFilterScreenListener(this@CustomerFlowActivity)
            recycleView.layoutManager = LinearLayoutManager(this@CustomerFlowActivity)
            recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            recycleView.adapter = flowAdapter
            swipeRefreshLayout.setColorSchemeColors(
                DrawableHelper.getColor(
                    this@CustomerFlowActivity,
                    com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
                )
            )
            swipeRefreshLayout.setOnRefreshListener(this@CustomerFlowActivity)
            // The helper passes the page index to load, and loadFlowPage sends it as "current".
            loadMoreHelper.setLoadMoreListener {
                loadFlowPage(it)
            }
        }

        flowAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        flowAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // Opens the H5 detail page built from the tapped record's id and the FLOW business
                // type.
                LinkUtils.go(
                    this@CustomerFlowActivity,
                    AppLocalConfig.BusinessLinkData.getH5LinkData(
                        pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                            flowAdapter.data[position].id,
                            AppLocalConfig.AppH5Url.BusinessType.FLOW.type
                        )
                    ),
                )
            }
        })
        initRecyclerViews()
    }

    private fun requestScreening() {
        sourceType?.let {
            // The loading dialog is shown only when a request is actually sent, and either screen
            // handler dismisses it.
            showLoadingDialog("")
            viewModel.getScreening(it, menuPermission?.stageType)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerViews() {

        with(viewBinding.homeLayout) {
            titleRecycleView.layoutManager = LinearLayoutManager(this@CustomerFlowActivity)
            titleRecycleView.adapter = titleSortAdapter
            // Unchecks every option and then checks the tapped one, so exactly one option is
            // checked. It then collapses the drop-down and reloads the list from page 1.
            titleSortAdapter.setOnItemClickListener { _, _, index ->
                titleSortAdapter.data.forEach {
                    it.isCheckedOption = false
                }
                titleSortAdapter.data[index].isCheckedOption = true
                titleSortAdapter.notifyDataSetChanged()
                viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                updateTitleScreenView()
                onRefresh()
            }
        }

        // Falls back to -1 when the params gave no sourceType.
        screenAdapter = ScreenModuleAdapter(sourceType ?: -1).apply {
            viewBinding.sideLayout.screenRecycleView.layoutManager =
                LinearLayoutManager(this@CustomerFlowActivity)
            viewBinding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            viewBinding.sideLayout.screenRecycleView.adapter = this
            setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        }
    }

    /**
     * Runs for every page response, load-more pages included, so the title options, filter bar and
     * title icons are applied again on each page.
     */
    private fun flowSuccessHandler(): (CustomerFlowData?) -> Unit = { resp: CustomerFlowData? ->
        viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
        loadMoreHelper.loadMore(resp?.data?.records ?: mutableListOf())
        resp?.let {
            titleSortAdapter.addAllData(it.titlePullDown)
            updateTitleScreenView()
            viewBinding.homeLayout.topLayout.bindFilterData(it.sortTypeList)
            viewBinding.homeLayout.titleView.initRightSecImageView(
                com.rendazo.android.saas.base.R.drawable.lib_base_search_blue_ic,
                0,
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        sourceType?.let { type ->
                            Router.with()
                                .host(ModuleConfig.Business.Host.value)
                                .path(ModuleConfig.Business.BusinessSearchPage.value)
                                .putInt("sourceType", type)
                                .putParcelable(
                                    "menuButtonPermissionData",
                                    menuPermission
                                )
                                .forward()
                        }
                    }
                }
            )

            // The add icon appears only if some child permission code contains the passenger flow
            // add button code. Otherwise the right icon is left untouched.
            val passengerFlowAddBtn =
                menuChildPermissions.any { permission ->
                    permission.code.contains(AppLocalConfig.BusinessButtonData.passengerFlowAddBtn.code)
                }
            if (passengerFlowAddBtn) {
                viewBinding.homeLayout.titleView.initRightImageView(
                    com.rendazo.android.saas.base.R.drawable.lib_base_add_collect_cion,
                    0,
                    object : OnAntiShakeClickListener {
                        override fun onViewClick(v: View) {
                            Router.with(this@CustomerFlowActivity)
                                .host(ModuleConfig.Collect.Host.value)
                                .path(ModuleConfig.Collect.CollectCustomerFlowMapPage.value)
                                .forward()
                        }
                    })
            }
        }
    }

    private fun screenSuccessHandler(): (ScreenData?) -> Unit = { data: ScreenData? ->
        dismissLoadingDialog()
        data?.let {
            // An empty widget list leaves screenModuleList as it was and the drawer closed.
            if (it.screeningWidgetList.isEmpty()) return@let
            val model = it.screeningWidgetList
            screenModuleList.clear()
            screenModuleList.addAll(model)
            openScreenDrawer()
        }
    }

    /**
     * Stops the refresh spinner and tells the load-more helper that the page failed.
     */
    private fun flowFailedHandler() = { _: CustomerFlowData?, code: Int?, msg: String?, _: Throwable? ->
        viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
        loadMoreHelper.isLoadMoreFail()

    }

    private fun screenFailedHandler() = { _: ScreenData?, code: Int?, msg: String?, _: Throwable? ->
        dismissLoadingDialog()

    }

    private fun loadFlowPage(index: Int) {
        // The pull-to-refresh spinner is shown only for the first page, and load-more pages rely
        // on the helper's own footer.
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val json = JSONObject()
        json.put("sortType", sortTypeData?.sortType)
        json.put("sortPattern", sortTypeData?.sortPattern)
        // With options present but none checked, selectKey is null and "titlePullDownKey" is
        // dropped from the JSON.
        val selectKey: Int? = if (titleSortAdapter.data.isNotEmpty()) {
            // When title options exist, the first checked one supplies the key. If none is
            // checked, no key is sent.
            titleSortAdapter.data.firstOrNull {
                it.isCheckedOption
            }?.key
        } else null

        json.put("titlePullDownKey", selectKey)
        json.put("conditionList", getScreenSelectData())
        json.put("status", menuPermission?.stageType)
        json.put("lon", longitude)
        json.put("lat", latitude)
        json.put("current", index)
        // Pages hold 10 records, so index 3 asks for records 21 to 30 under the server's paging.
        json.put("size", 10)
        viewModel.getFlowList(json.toString())
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        // The adapter is cleared first, so reopening never adds duplicate rows.
        screenAdapter.data.clear()
        // The drawer works on a deep copy, so edits and resets there leave screenModuleList alone
        // until submit. Closing the drawer without submitting discards them. If the clone is null,
        // the drawer opens showing the empty view.
        val sourceData: MutableList<ScreenModuleEntity>? =
            CloneUtils.deepClone(screenModuleList, object : TypeToken<MutableList<ScreenModuleEntity>>() {}.type)
        sourceData?.let {
            for (item in it) {
                screenAdapter.addData(ScreenModuleMultiEntity(item))
            }
        }
        screenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(Gravity.END, true)
    }

    /**
     * Only ACTION_DOWN is examined here, and every other action goes straight to the default
     * dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var returnBoolean: Boolean? = null
        ev?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                //筛选排序布局安全触摸区间
                viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(it) { result ->
                    returnBoolean = result
                }
                // A press outside both the title view and the option list collapses the drop-down.
                // This check runs even when the filter bar supplied the result.
                if (!TouchEvent.isTouchPointInView(
                        viewBinding.homeLayout.titleView, it.rawX.toInt(), it.rawY.toInt()
                    ) && !TouchEvent.isTouchPointInView(
                        viewBinding.homeLayout.titleRecycleView, it.rawX.toInt(), it.rawY.toInt()
                    )
                ) {
                    viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                    updateTitleScreenView()
                }
            }
        }
        return returnBoolean ?: super.dispatchTouchEvent(ev)
    }

    override fun onRefresh() {
        // Both location outcomes reset paging and load page 1. Only the coordinates differ:
        // failure clears them so the request goes without a position.
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(amapLocation: AMapLocation?) {
                dismissLoadingDialog()
                longitude = amapLocation?.longitude
                latitude = amapLocation?.latitude
                loadMoreHelper.resetStatus()
                loadFlowPage(1)
            }

            override fun onLocationFailed(errorMsg: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                loadFlowPage(1)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Skips the refresh when the last onResume refresh was under 500 ms ago, or when the
        // filter drawer is open, so uncommitted drawer edits are not paired with a reloaded list.
        if (System.currentTimeMillis() - lastRefreshTime > 500) {
            if (!viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                lastRefreshTime = System.currentTimeMillis()
                onRefresh()
            }
        }
    }

    /** 筛选侧栏重置与确定按钮点击 */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        val viewId = v.id
        when (viewId) {
            R.id.reset_tv -> {
                // 重置筛选项信息
                for (item in screenAdapter.data) {
                    // Reset clears only the drawer's copy. Person-type items also drop their
                    // sourceData, and nothing is applied until submit.
                    item.itemData.value = null
                    if (item.itemType == ScreenModuleChildDataType.TYPE_PERSON.value) {
                        item.itemData.sourceData = null
                    }
                }
                screenAdapter.notifyDataSetChanged()
            }
            R.id.submit_tv -> {
                // 点击确定 将筛选项信息写回筛选列表
                screenModuleList.clear()
                for (item in screenAdapter.data) {
                    screenModuleList.add(item.itemData)
                }
                screenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                updateScreenCount()
                onRefresh()
            }
        }
    }
}
