/*
 * Shows a paged, location-aware list of inspection records with a sort bar and a right-side filter
 * drawer, and opens a tapped record as an H5 link page. Pull-to-refresh, resume, sort change and
 * filter submit all go through onRefresh, which first asks for a location fix and then loads page
 * 1 with the current sort, filter conditions and coordinates, while LoadMoreHelper requests later
 * pages. Filter state lives in three lists: defaultScreenList holds the stored copy from the view
 * model, mCustomScreenWidgetList is the working set that is sent to the server and counted, and
 * the drawer adapter's rows are a deep clone that is edited until Submit copies them back. The
 * lateinit keys set in initScreenKeys are used by every later load or save of stored filter and
 * sort data.
 */
package com.rendazo.android.saas.workbench.ui.inspection

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.CloneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.R as CommonR
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.AppLogUtils
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.MMKVUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleCustomAdapter
import com.rendazo.android.saas.common.utils.BusinessScreenUtils
import com.rendazo.android.saas.common.views.BusinessFilterScreenLayout
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.workbench.R
import com.rendazo.android.saas.workbench.data.InspectionRecord
import com.rendazo.android.saas.workbench.data.MyInspectionData
import com.rendazo.android.saas.workbench.databinding.WorkActivityInspectionLayoutBinding
import com.rendazo.android.saas.workbench.ui.adapter.MyInspectionAdapter
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Registered under this router path so Router navigation can open the page by name.
 */
@RouterAnno(path = "MY_INSPECTION_LIST_PAGE")
class MyInspectionListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener, BusinessFilterScreenLayout.onFilterScreenListener {
    /**
     * Assigned only in getViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: WorkActivityInspectionLayoutBinding
    private val viewModel by viewModels<MyInspectionViewModel>()
    private val listAdapter by lazy { MyInspectionAdapter() }
    /**
     * Wraps listAdapter; its page counter also decides whether loadInspectionList shows the swipe
     * spinner.
     */
    private val loadMoreHelper by lazy { LoadMoreHelper<InspectionRecord>(listAdapter) }
    private var headerView: View? = null
    /**
     * Null when no fix is available; JSONObject.put with a null value removes the key, so lon and
     * lat are then left out of the request.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    private var sortData: SortTypeData? = null
    /**
     * Read and written only in onResume, so refreshes started elsewhere do not reset the 500 ms
     * window.
     */
    private var lastRefreshTime = 0L //最后刷新时间
    private lateinit var mScreenKey: String
    private lateinit var mSortKey: String
    /**
     * Working filter set: conditions are built from it, the badge count comes from it, and Submit
     * writes drawer edits back into it.
     */
    private var mCustomScreenWidgetList = mutableListOf<ScreenModuleCustomEntity>()
    /**
     * The same value is passed to the drawer adapter, the custom-screen config page and the server
     * request for filter configuration.
     */
    private var bizType = 1
    private lateinit var mScreenAdapter: ScreenModuleCustomAdapter
    /**
     * Shared with the drawer adapter and the keyboard-hiding touch check; it is cleared whenever
     * the adapter rows are replaced.
     */
    private val mTouchViews = mutableListOf<View>()
    /**
     * Last stored list received from screenCustomLiveData; handleScreenData merges server
     * configuration onto it.
     */
    private var defaultScreenList = mutableListOf<ScreenModuleCustomEntity>()

    override fun getViewBinding(): ViewBinding {
        viewBinding = WorkActivityInspectionLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.sideLayout.resetTv.setOnClickListener(this@MyInspectionListActivity)
        viewBinding.sideLayout.submitTv.setOnClickListener(this@MyInspectionListActivity)
        viewBinding.sideLayout.customScreenTv.setOnClickListener(this@MyInspectionListActivity)
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)

        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Converts 16 dp to pixels, e.g. density 3 gives 48 px on the left, top and right,
                // with no bottom gap.
                val space = (16 * view.resources.displayMetrics.density).toInt()
                outRect.set(space, space, space, 0)
            }
        })
        viewBinding.homeLayout.recycleView.adapter = listAdapter
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                CommonR.color.lib_base_colorPrimary
            )
        )
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        // LoadMoreHelper supplies the page number to fetch when the user scrolls to the end.
        loadMoreHelper.setLoadMoreListener { _page ->
            loadInspectionList(_page)
        }

        listAdapter.setEmptyView(CommonR.layout.lib_base_view_no_content)
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                val dataObj = listAdapter.data[position] as InspectionRecord
                // Builds the detail page URL from the record id with the INSPECT business type,
                // then opens it through LinkUtils.
                val h5Url = AppLocalConfig.AppH5Url.getBusinessH5url(
                    dataObj.id, AppLocalConfig.AppH5Url.BusinessType.INSPECT.type
                )
                val linkData = AppLocalConfig.BusinessLinkData.getH5LinkData(pageUrl = h5Url)
                LinkUtils.go(this@MyInspectionListActivity, linkData)
            }
        })

        // Stored filter and sort data are requested here; the results arrive through the observers
        // registered in onCallCreateData.
        initScreenKeys()
        setupScreenView()
    }

    /**
     * 设置filter布局的 本地保存key
     */
    private fun initScreenKeys() {
        // Keys combine the user id and business type, so each account keeps its own stored filters
        // and sort.
        mScreenKey = MMKVUtils.doCreateBusinessScreenKey(
            SaasUserManager.getUser()?.id, AppLocalConfig.AppH5Url.BusinessType.INSPECT.type, 2
        )
        mSortKey = MMKVUtils.doCreateBusinessSortKey(
            SaasUserManager.getUser()?.id, AppLocalConfig.AppH5Url.BusinessType.INSPECT.type, 2
        )
        Log.v("MMKVUtils", " --- mScreenKey = ${mScreenKey} --- mSortKey = $mSortKey")

        viewModel.getScreenCustomData(mScreenKey)
        viewModel.getSortData(mSortKey)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupScreenView() {
        mScreenAdapter = ScreenModuleCustomAdapter(bizType, mTouchViews)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                val space = (16 * view.resources.displayMetrics.density).toInt()
                // The first drawer row only gets bottom spacing; every other row is spaced like
                // the main list.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.bottom = space
                } else {
                    outRect.set(space, space, space, 0)
                }
            }
        })
        viewBinding.sideLayout.screenRecycleView.adapter = mScreenAdapter
        mScreenAdapter.setEmptyView(CommonR.layout.lib_base_view_no_content)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.apply {
            setTitle("我的考察")
            back(this@MyInspectionListActivity)
        }

        // Both lists are replaced by the stored data; a null list counts as empty.
        viewModel.screenCustomLiveData.observe(this) { _screenList ->
            defaultScreenList.clear()
            defaultScreenList.addAll(_screenList ?: mutableListOf())

            mCustomScreenWidgetList.clear()
            mCustomScreenWidgetList.addAll(_screenList ?: mutableListOf())

            refreshScreenCount()
            AppLogUtils.onPrintLog("页面第一次拉取的List=${mCustomScreenWidgetList.toString()}")

            Log.v("OwnBunkActivity", "isDrawerOpen=${viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)}")
            // Only when the drawer is open, e.g. after the config page returned RESULT_OK: a deep
            // copy is merged with the rows on screen so the drawer does not share objects with the
            // working list, and the list is reloaded.
            if (viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                CloneUtils.deepClone<MutableList<ScreenModuleCustomEntity>>(
                    mCustomScreenWidgetList,
                    object : TypeToken<List<ScreenModuleCustomEntity>>() {}.type
                )?.let {
                    val mergeData =
                        BusinessScreenUtils.doMergeAdapterScreenData(it, mScreenAdapter.data)
                    mTouchViews.clear()
                    mScreenAdapter.data.clear()
                    mScreenAdapter.data.addAll(mergeData)
                    mScreenAdapter.notifyDataSetChanged()
                }
                onRefresh()
            }
        }

        // A null value is ignored, so the previous sort stays in effect.
        viewModel.sortLiveData.observe(this) {
            if (it != null) {
                sortData = it
            }
        }

        viewModel.inspectionCustomLiveData.observe(this) {
            onSuccess { _success ->
                handleInspectionData(_success)
            }
            // On failure the spinner stops and a toast shows the message; LoadMoreHelper is not
            // told about the failure.
            onFailed { _, msg ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                Toast.makeText(this@MyInspectionListActivity, msg?.toString().orEmpty(), Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.customScreenLiveData.observe(this) {
            onSuccess { _success ->
                handleScreenData(_success)
            }
            onFailed { _, msg ->
                dismissLoadingDialog()
                Toast.makeText(this@MyInspectionListActivity, msg?.toString().orEmpty(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.custom_screen_tv -> { //点击自定义
                // Opens the filter configuration page with the storage key and bizType; on
                // RESULT_OK the stored filters are fetched again, which reaches the
                // screenCustomLiveData observer.
                Router.with(this).host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.ScreenConfigPage.value).putString("mmkvKey", mScreenKey)
                    .putInt("bizType", bizType).requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            viewModel.getScreenCustomData(mScreenKey)
                        }
                    }
            }

            R.id.reset_tv -> { //点击重置按钮
                // Reset clears only the drawer rows; the working list and the query stay unchanged
                // until Submit.
                mScreenAdapter.data.forEach {
                    it.itemData.value = null
                    it.itemData.showUiValue = null
                }
                mScreenAdapter.notifyDataSetChanged()
            }

            R.id.submit_tv -> { //点击确定按钮
                // Each drawer row replaces every working entry with the same dataKey; working
                // entries with no matching row keep their old values.
                mScreenAdapter.data.forEach { element ->
                    for (j in mCustomScreenWidgetList.indices) {
                        val customScreen: ScreenModuleCustomEntity = mCustomScreenWidgetList[j]
                        if (element.itemData.dataKey == customScreen.dataKey) {
                            mCustomScreenWidgetList[j] = element.itemData
                        }
                    }
                }
                Log.v(
                    "OwnBunkActivity",
                    " --- mScreenAdapter=${mScreenAdapter.data.size} --- mCustomScreenWidgetList=${mCustomScreenWidgetList.size}"
                )
                // Persists the merged set, closes the drawer, updates the badge and reloads from
                // page 1.
                viewModel.saveScreenCustomData(mScreenKey, mCustomScreenWidgetList)
                mScreenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()

                refreshScreenCount()
                onRefresh()
            }
        }
    }

    private fun loadInspectionList(page: Int) {
        // Uses the helper's own page counter rather than the argument, so the spinner shows only
        // for first-page loads.
        if (loadMoreHelper.page <= 1) viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        val dataMap = JSONObject().apply {
            put("sortType", sortData?.sortType)
            put("sortPattern", sortData?.sortPattern)
            put("titlePullDownKey", 2) //排序/筛选标题编码
            // Only entries that have a value become conditions.
            put("conditionList", getScreenSelectData())
            put("lon", longitude)
            put("lat", latitude)
            put("current", page)
            // Page size is fixed at 10 records.
            put("size", 10)
        }.toString()
        viewModel.getCustomInspectionList(dataMap)
    }

    private fun handleInspectionData(success: MyInspectionData?) {
        viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
        // A null response or null records is passed on as an empty list.
        loadMoreHelper.loadMore(success?.data?.records ?: arrayListOf())
        // A null total is shown as 0.
        updateTotalHeader(success?.data?.total)
        success?.let {
            viewBinding.homeLayout.topLayout.bindFilterData(it.sortTypeList)
        }
    }

    /**
     * Only a non-empty server list is merged onto the stored defaults, saved and shown in the
     * drawer; a null or empty result leaves the drawer closed.
     */
    private fun handleScreenData(_screenList: List<ScreenModuleCustomEntity>?) {
        dismissLoadingDialog()
        _screenList?.let {
            if (it.isNotEmpty()) {
                mCustomScreenWidgetList.clear()
                mCustomScreenWidgetList.addAll(
                    BusinessScreenUtils.doMergeScreenData(
                        defaultScreenList, it
                    )
                )
                viewModel.saveScreenCustomData(mScreenKey, mCustomScreenWidgetList)

                openScreenDrawer()
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTotalHeader(total: Int?) {
        // The header is inflated and added once; later calls only update its text, e.g. a total of
        // 25 gives "共计 25 条数据".
        if (headerView == null) {
            headerView = LayoutInflater.from(this)
                .inflate(CommonR.layout.lib_base_recycle_view_count_header_layout, null)
            headerView?.let { listAdapter.addHeaderView(it) }
        }
        headerView?.findViewById<TextView>(CommonR.id.total_tv)?.text =
            "共计 ${total ?: 0} 条数据"
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // 顶部筛选布局给出的处理结果，为空时交由默认分发
        var result: Boolean? = null
        // Only ACTION_DOWN is offered to the top filter layout; a value it reports through the
        // callback before returning is used as the result and super is skipped.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(event) {
                result = it
            }
        }
        // 点击输入区域外时收起键盘
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(
            currentFocus, event, mTouchViews
        )
        // The keyboard check runs for every event, whatever the top layout decided.
        return result ?: super.dispatchTouchEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // Skips the reload if less than 500 ms have passed since the last resume refresh, or while
        // the filter drawer is open.
        if (System.currentTimeMillis() - lastRefreshTime > 500) {
            if (!viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                lastRefreshTime = System.currentTimeMillis()
                onRefresh()
            }
        }
    }

    override fun onRefresh() {
        // Every reload waits for a location request; both outcomes reset paging and load page 1,
        // and a failure clears the coordinates so lon and lat are left out.
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(location: AMapLocation?) {
                dismissLoadingDialog()
                this@MyInspectionListActivity.longitude = location?.longitude
                this@MyInspectionListActivity.latitude = location?.latitude
                loadMoreHelper.resetStatus()
                loadInspectionList(1)
            }

            override fun onLocationFailed(failReason: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                loadInspectionList(1)
            }
        })
    }

    /**
     * A new sort is saved under mSortKey and applied at once.
     */
    override fun doFilterRefreshData(data: SortTypeData) {
        viewModel.saveSortData(mSortKey, data)
        this.sortData = data
        onRefresh()
    }

    override fun doOpenScreenView() { //打开筛选的抽屉
        // With no drawer rows yet, the configuration is fetched from the server first; otherwise
        // the drawer is rebuilt from the working list.
        if (mScreenAdapter.data.isEmpty()) {
            loadCustomScreening()
        } else openScreenDrawer()
    }

    /**
     * 获取自定义列表的数据
     */
    private fun loadCustomScreening() {
        showLoadingDialog("")
        val param = JSONObject().apply {
            put("bizType", bizType)
        }.toString()
        viewModel.getCustomScreening(param)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        // Rebuilding from a fresh deep clone throws away drawer edits that were not submitted.
        mTouchViews.clear()
        mScreenAdapter.data.clear()
        val cloneCustomFilter = CloneUtils.deepClone<List<ScreenModuleCustomEntity>>(
            mCustomScreenWidgetList, object : TypeToken<List<ScreenModuleCustomEntity>>() {}.type
        )
        // Only entries marked IS_OPEN become drawer rows; hidden entries stay in the working list
        // and still send a condition if they hold a value.
        cloneCustomFilter?.forEach { screenModel ->
            if (screenModel.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                mScreenAdapter.addData(ScreenModuleCustomMultiEntity(screenModel))
            }
        }
        mScreenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(GravityCompat.END, true)
    }

    /**
     * E.g. a working list with one entry valued "A" and one with an empty value yields an array
     * with one condition object.
     */
    private fun getScreenSelectData(): JSONArray {
        val screenArray = JSONArray()
        mCustomScreenWidgetList.forEach {
            if (!it.value.isNullOrEmpty()) {
                val jsonObject = JSONObject()
                jsonObject.put("conditionValue", it.value)
                jsonObject.put("dictType", it.dictType)
                jsonObject.put("filedKey", it.dataKey)
                jsonObject.put("inputType", it.inputType)
                jsonObject.put("isSystem", it.isSystem)
                jsonObject.put("rule", it.ruleType)
                jsonObject.put("searchType", it.searchType)
                screenArray.put(jsonObject)
                Log.v("OwnBunkActivity", "--- jsonObject=${jsonObject.toString()}")
            }
        }
        return screenArray
    }

    /*设置筛选数量*/
    private fun refreshScreenCount() {
        // Counts entries that both hold a value and are marked IS_OPEN, so hidden filters with
        // values are not counted in the badge.
        var count = 0
        mCustomScreenWidgetList.forEach {
            if (!it.value.isNullOrEmpty() && it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                count += 1
            }
        }
        viewBinding.homeLayout.topLayout.upDateScreenViews(count)
    }

}
