/*
 * Runs the inspection task list screen: a paged, pull-to-refresh list whose requests combine a
 * chosen title sort option, a filter-bar sort and custom filter conditions edited in an end-side
 * drawer. Saved filter and sort settings are read from local storage under keys built from the
 * user id, and the view model returns them through LiveData observers that fill screenWidgetList,
 * originalScreenList and sortTypeData. Each refresh first requests a location, then resets paging
 * and asks for page 1. Results come back through inspectionCustomLiveData into the load-more
 * helper, the count header and the title sort list. The drawer edits deep copies held in
 * screenAdapter, and they reach screenWidgetList, storage and the next request only when the
 * submit button is pressed.
 */
package com.rendazo.android.saas.business.ui.task

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.CloneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.data.EventData
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.AppLogUtils
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.MMKVUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.TouchEvent
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.data.TaskData
import com.rendazo.android.saas.business.data.TaskItemData
import com.rendazo.android.saas.business.databinding.BusinessActivityTaskListBinding
import com.rendazo.android.saas.business.ui.adapter.TaskListAdapter
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleCustomAdapter
import com.rendazo.android.saas.common.utils.BusinessScreenUtils
import com.rendazo.android.saas.common.views.BusinessFilterScreenLayout
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

// dp 转 px
private val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Unlike the Int version, this one does not round, and both use system display metrics. With
 * density 2.75, 16.dp is (44.0 + 0.5) truncated to 44, while 10f.dp stays 27.5.
 */
private val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * 巡检列表
 */
@RouterAnno(path = "TASK_MANAGER_PAGE")
class BusinessTaskActivity : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener, BusinessFilterScreenLayout.onFilterScreenListener {

    /**
     * Assigned only in getViewBinding, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: BusinessActivityTaskListBinding
    private val viewModel by viewModels<TaskViewModel>()

    /**
     * Stays null when the "params" extra is missing or is not valid JSON. optInt yields 0 when the
     * key is absent. When null, loadCustomScreening does nothing and the adapter and config page
     * get -1.
     */
    private var sourceType: Int? = null
    /**
     * The longitude and latitude are written by the location callbacks in onRefresh and cleared to
     * null when location fails. They are sent as lon and lat.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    /**
     * The time of the last refresh started from onResume, used to skip resumes that come within
     * 500 ms of it.
     */
    private var lastResumeTime: Long = 0
    /**
     * Both keys are built in loadScreenData, and later save and load calls, plus the config page,
     * must use the same keys.
     */
    private lateinit var screenKey: String
    private lateinit var sortKey: String
    /**
     * Comes from storage through sortLiveData or from the filter bar. A null value is never
     * written over an earlier one.
     */
    private var sortTypeData: SortTypeData? = null

    private val listAdapter by lazy { TaskListAdapter() }
    /**
     * Tracks the current page and appends or replaces list data. onRefresh resets it before
     * loading page 1.
     */
    val loadMoreHelper by lazy { LoadMoreHelper<TaskItemData>(listAdapter) }
    private val titleSortAdapter by lazy { SortAdapter<TitlePullDownData>() }
    /**
     * Created in initSortScreenView. Its rows are the drawer's working copy of the filters,
     * separate from screenWidgetList until submit.
     */
    private lateinit var screenAdapter: ScreenModuleCustomAdapter
    /**
     * The applied filter list. It feeds the request conditions, the filter count and saving.
     */
    private val screenWidgetList = arrayListOf<ScreenModuleCustomEntity>()
    /**
     * Shared with the screen adapter and cleared whenever the drawer rows are rebuilt.
     */
    private val screenViewList = arrayListOf<View>()
    /**
     * Snapshot of the stored list, used as the merge base when a freshly fetched configuration
     * arrives.
     */
    private var originalScreenList = arrayListOf<ScreenModuleCustomEntity>() // 记录原始的筛选数据

    /**
     * Builds the conditionList payload from widgets with a non-empty value, whatever their
     * isSelected state. Some JSON names differ from the properties: dataKey goes out as "filedKey"
     * and ruleType as "rule". Three widgets with only one value set give a one-element array.
     */
    private fun getScreenSelectData(): JSONArray {
        val jsonArray = JSONArray()
        for (widget in screenWidgetList) {
            val conditionValue = widget.value
            if (!conditionValue.isNullOrEmpty()) {
                val jsonObject = JSONObject()
                jsonObject.put("conditionValue", widget.value)
                jsonObject.put("dictType", widget.dictType)
                jsonObject.put("filedKey", widget.dataKey)
                jsonObject.put("inputType", widget.inputType)
                jsonObject.put("isSystem", widget.isSystem)
                jsonObject.put("rule", widget.ruleType)
                jsonObject.put("searchType", widget.searchType)
                jsonArray.put(jsonObject)
                Log.v("OwnBunkActivity", "--- jsonObject=$jsonObject")
            }
        }
        return jsonArray
    }

    /**
     * Counts only widgets that have a value and are marked IS_OPEN. For example, two filled
     * widgets, one of them not open, show a count of 1.
     */
    private fun updateScreenFilterCount() { // 重新计算打开的筛选个数
        val checkCount = screenWidgetList.count {
            !it.value.isNullOrEmpty() && it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type
        }
        viewBinding.homeLayout.topLayout.upDateScreenViews(checkCount)
    }

    /**
     * The icon reflects whether the sort panel is hidden. The text is the value of the single
     * checked option, or null when none or several are checked. The click listener toggles the
     * panel and calls this method again, so the icon stays in step.
     */
    private fun refreshTitleScreen() { // 标题条件刷新
        val titleSortLayout = viewBinding.homeLayout.titleSortLayout
        val icon = if (titleSortLayout.isGone) {
            ContextCompat.getDrawable(this, R.drawable.lib_base_icon_sort_unselect_close)
        } else {
            ContextCompat.getDrawable(this, R.drawable.lib_base_icon_sort_unselect_open)
        }
        val string = titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.value
        viewBinding.homeLayout.titleView.upoDateTitleScreen(string, icon, object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                viewBinding.homeLayout.titleSortLayout.isGone =
                    !viewBinding.homeLayout.titleSortLayout.isGone
                refreshTitleScreen()
            }
        })
    }

    /**
     * Only sends a request when sourceType is known. The loading dialog shown here is dismissed by
     * the customScreenLiveData observer on both success and failure.
     */
    private fun loadCustomScreening() { // 加载自定义筛选条件
        sourceType?.let {
            showLoadingDialog("")
            val jsonObject = JSONObject().apply {
                put("bizType", it)
            }
            viewModel.getCustomScreening(jsonObject.toString())
        }
    }

    /**
     * The header is inflated once, added to the adapter and cached in countHeaderView, so later
     * calls only change its text. A null total shows 0, and a total of 37 reads "共计 37 条数据".
     */
    private fun updateTotalCount(total: Int?) { // 更新列表头
        var countHeaderView = this.countHeaderView
        if (countHeaderView == null) {
            countHeaderView = LayoutInflater.from(this)
                .inflate(R.layout.lib_base_recycle_view_count_header_layout, null)
            this.countHeaderView = countHeaderView
            listAdapter.addHeaderView(countHeaderView)
        }
        val totalTv = countHeaderView?.findViewById<TextView>(R.id.total_tv)
        totalTv?.text = ("共计 " + (total ?: 0) + " 条数据")
    }

    private var countHeaderView: View? = null

    /**
     * Both keys combine the current user id with the INSPECT business type. The stored data comes
     * back through screenCustomLiveData and sortLiveData.
     */
    private fun loadScreenData() {
        screenKey = MMKVUtils.doCreateBusinessScreenKey(
            SaasUserManager.getUser()?.id,
            AppLocalConfig.AppH5Url.BusinessType.INSPECT.type,
            null
        )
        sortKey = MMKVUtils.doCreateBusinessSortKey(
            SaasUserManager.getUser()?.id,
            AppLocalConfig.AppH5Url.BusinessType.INSPECT.type,
            null
        )
        Log.v("MMKVUtils", " --- mScreenKey = $screenKey --- mSortKey = $sortKey")
        viewModel.getScreenCustomData(screenKey)
        viewModel.getSortData(sortKey)
    }

    private fun initSortScreenView() {
        // 排序筛选
        viewBinding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        // Keeps exactly one option checked by clearing all before checking the tapped one. It then
        // hides the panel, updates the title and reloads from page 1.
        titleSortAdapter.setOnItemClickListener { _, _, position ->
            titleSortAdapter.data.forEach { it.isCheckedOption = false }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            viewBinding.homeLayout.titleSortLayout.isGone = true
            refreshTitleScreen()
            onRefresh()
        }

        // 自定义筛选
        screenAdapter = ScreenModuleCustomAdapter(sourceType ?: -1, screenViewList)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        // Draws a rounded background behind each visible drawer row, inset 16dp at the sides. Each
        // background's top moves up 10 px per child index, so the third visible child (i = 2)
        // starts 20 px above its top.
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val padding = 16.dp
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val size = parent.adapter?.itemCount ?: 0
                    // Skips children whose adapter position is beyond the adapter's current item
                    // count.
                    if (params.absoluteAdapterPosition <= size - 1) {
                        c.drawRoundRect(
                            child.left.toFloat() + padding,
                            child.top.toFloat() - 10f * i,
                            child.right.toFloat() - padding,
                            child.bottom.toFloat(),
                            10f.dp,
                            10f.dp,
                            Paint().apply {
                                color = -0x151820
                            })
                    }
                }
                super.onDraw(c, parent, state)
            }

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val size = parent.adapter?.itemCount ?: 0
                // Every row but the last gets a 10dp gap below it. With 4 items, position 3 gets
                // 0.
                outRect.bottom = if (position == size - 1) {
                    0
                } else {
                    10.dp
                }
            }
        })
        viewBinding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(R.layout.lib_base_view_no_content)
    }

    /**
     * Reads sourceType from the JSON "params" extra, wires clicks, the list, refresh and paging,
     * then loads saved settings and builds the sort and drawer views.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        intent?.let {
            val params = it.getStringExtra("params")
            if (params != null) {
                try {
                    val jsonObject =
                        JSONObject(params)
                    sourceType = jsonObject.optInt("sourceType")
                } catch (e: Throwable) {
                    // A parse failure is reported to the crash service and leaves sourceType null.
                    CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
                }
            }
        }

        // These three buttons route to onViewClick by view id.
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.sideLayout.customScreenTv.setOnClickListener(this)
        // The filter bar calls back into doFilterRefreshData and doOpenScreenView.
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)
        // 列表适配器初始化
        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        // Each task card gets a rounded background inset 16dp at the sides and shifted 2dp down,
        // plus a 10dp gap below every item.
        viewBinding.homeLayout.recycleView.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                for (i in 0 until parent.childCount) {
                    val childAt = parent.getChildAt(i)
                    c.drawRoundRect(
                        childAt.left.toFloat() + 16.dp,
                        childAt.top.toFloat() + 2.dp,
                        childAt.right.toFloat() - 16.dp,
                        childAt.bottom.toFloat() + 2.dp,
                        10f.dp,
                        10f.dp,
                        Paint().apply {
                            color = 0xFFE3E4E8.toInt()
                        }
                    )
                }
                super.onDraw(c, parent, state)
            }

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = 10.dp
            }
        })
        viewBinding.homeLayout.recycleView.adapter = listAdapter
        // 下拉刷新
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                R.color.lib_base_colorPrimary
            )
        )
        // A pull-down gesture calls onRefresh, which fetches a location before loading page 1.
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        // 加载更多
        loadMoreHelper.setLoadMoreListener { page ->
            loadTaskList(page)
        }
        listAdapter.setEmptyView(R.layout.lib_base_view_no_content)
        // item点击跳转h5页面
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Opens the inspection H5 detail page built from the tapped item's id.
                val data = listAdapter.data[position]
                LinkUtils.go(
                    this@BusinessTaskActivity,
                    AppLocalConfig.BusinessLinkData.getH5LinkData(
                        pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                            data.id,
                            AppLocalConfig.AppH5Url.BusinessType.INSPECT.type
                        )
                    )
                )
            }
        })
        // 其他初始化
        loadScreenData()
        // Must come after sourceType is read above, because the drawer adapter takes it at
        // construction.
        initSortScreenView()
    }

    @SuppressLint("SetTextI18n")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // The page title comes from the "title" extra.
        viewBinding.homeLayout.titleView.apply {
            setTitle(intent?.getStringExtra("title"))
            back(this@BusinessTaskActivity)
        }
        // Replaces both the original and the applied filter lists with the stored list, with null
        // treated as empty. This also fires after the config page returns RESULT_OK. If the drawer
        // is open at that moment, its rows are rebuilt by merging the new list with the current
        // rows, and the list reloads.
        viewModel.screenCustomLiveData.observe(this) {
            originalScreenList.clear()
            originalScreenList.addAll(it ?: arrayListOf())
            screenWidgetList.clear()
            screenWidgetList.addAll(it ?: arrayListOf())
            updateScreenFilterCount()
            AppLogUtils.onPrintLog("页面第一次拉取的List=$screenWidgetList")
            Log.v("OwnBunkActivity", "isDrawerOpen=${viewBinding.drawerLayout.isDrawerOpen(Gravity.END)}")
            if (viewBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
                // A deep copy keeps edits in the drawer rows from changing screenWidgetList before
                // submit.
                val screenCustomList =
                    CloneUtils.deepClone(
                        screenWidgetList,
                        object : TypeToken<ArrayList<ScreenModuleCustomEntity>>() {}.type
                    )
                screenCustomList?.let { it1 ->
                    val customList = BusinessScreenUtils.doMergeAdapterScreenData(
                        it1, screenAdapter.data
                    )
                    screenViewList.clear()
                    screenAdapter.data.clear()
                    screenAdapter.data.addAll(customList)
                    screenAdapter.notifyDataSetChanged()
                }
                onRefresh()
            }
        }
        // A null emission keeps the previous sort settings.
        viewModel.sortLiveData.observe(this) {
            if (it != null) {
                sortTypeData = it
            }
        }
        // On success this stops the spinner, hands the records (empty when absent) to the paging
        // helper, and updates the header, title sort and add button. On failure it marks the
        // load-more as failed.
        viewModel.inspectionCustomLiveData.observe(this) {
            onSuccess {
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.loadMore(it?.data?.records ?: mutableListOf())
                showTaskData(it)
            }
            onFailed { _, _ ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.isLoadMoreFail()
            }
        }
        // Either result closes the loading dialog from loadCustomScreening. Only success can open
        // the drawer.
        viewModel.customScreenLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                onCustomScreenLoaded(it)
            }
            onFailed { _, _ ->
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Runs after every successful page load, so the sort options, filter bar data and add button
     * are set again each time.
     */
    internal fun showTaskData(data: TaskData?) {
        // 更新总数
        val total = data?.data?.total
        updateTotalCount(total)
        data?.let {
            // 排序
            titleSortAdapter.addAllData(it.titlePullDown)
            refreshTitleScreen()

            // 设置筛选数据
            viewBinding.homeLayout.topLayout.bindFilterData(it.sortTypeList)

            // 设置添加按钮
            viewBinding.homeLayout.titleView.initRightImageView(
                R.drawable.lib_base_add_collect_cion,
                0,
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        openDataMap()
                    }
                }
            )
        }
    }

    /**
     * A null or empty list returns without opening the drawer. Otherwise the fetched list is
     * merged with the stored original, saved under screenKey and shown in the drawer.
     */
    internal fun onCustomScreenLoaded(list: List<ScreenModuleCustomEntity>?) {
        list?.let {
            if (it.isEmpty()) {
                return
            }

            screenWidgetList.clear()
            screenWidgetList.addAll(
                BusinessScreenUtils.doMergeScreenData(
                    originalScreenList, it
                )
            )
            viewModel.saveScreenCustomData(
                screenKey, screenWidgetList
            )
            openScreenDrawer()
        }
    }

    /**
     * The spinner is shown when the helper's page is 1 or less, not from the page argument. With
     * org.json, putting a null value leaves that key out, so missing sort, location or title key
     * values are simply not sent.
     */
    private fun loadTaskList(page: Int) {
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val jsonObject = JSONObject().apply {
            put("sortType", sortTypeData?.sortType)
            put("sortPattern", sortTypeData?.sortPattern)
            put("titlePullDownKey",
                if (titleSortAdapter.data.isNotEmpty()) {
                    // The one checked option gives the key; with zero or several checked,
                    // singleOrNull gives null. The item click handler above keeps one checked by
                    // clearing all options before checking one.
                    titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key
                } else {
                    null
                })
            put("conditionList", getScreenSelectData())
            put("lon", longitude)
            put("lat", latitude)
            put("current", page)
            // Fixed page size of 10 records per request.
            put("size", 10)
        }
        viewModel.getCustomInspectionList(jsonObject.toString())
    }

    /**
     * Needs the data map module among the bottom navigation entries, and shows an error toast
     * otherwise. A sticky event carries the request, so a receiver that registers after navigation
     * still gets it.
     */
    private fun openDataMap() {
        val checkCount = ConfigManager.mBottomNavigationDataList.any {
            it.code == MenuPermissionsConfig.AppModule.H5_MAP_HOME_MODULE.code
        }
        if (!checkCount) {
            CommonToast.toastError("请联系管理员开启数据地图功能权限！")
            return
        }

        val jsonObject = JSONObject().apply {
            put("type", "addCanvasSurveyObject")
        }
        EventBusUtils.sendStickyEvent(
            EventData(
                EventBusUtils.Code.InspectListOpenDataMap.value,
                jsonObject.toString()
            )
        )

        Router.with(this).host(ModuleConfig.App.Host.value).path(ModuleConfig.App.Main.value).forward()
    }

    /**
     * Rebuilds the drawer rows from a deep copy of the applied list. Only IS_OPEN widgets get a
     * row, and then the end drawer opens.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        screenViewList.clear()
        screenAdapter.data.clear()
        val screenCustomList = CloneUtils.deepClone(
            screenWidgetList,
            object : TypeToken<ArrayList<ScreenModuleCustomEntity>>() {}.type
        )
        screenCustomList?.forEach {
            if (it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                screenAdapter.addData(
                    ScreenModuleCustomMultiEntity(it)
                )
            }
        }
        screenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(Gravity.END, true)
    }

    /**
     * Only ACTION_DOWN is inspected. The filter bar may set intercept, and a non-null value is
     * returned without calling super, so the event is not dispatched further. A touch outside both
     * the title view and the title sort list hides the sort panel, whatever intercept is.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        var intercept: Boolean? = null
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(event) {
                    intercept = it
                }

                if (!TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleView, event.rawX.toInt(), event.rawY.toInt())
                    && !TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleRecycleView, event.rawX.toInt(), event.rawY.toInt())) {
                    viewBinding.homeLayout.titleSortLayout.isGone = true
                    refreshTitleScreen()
                }
            }
        }
        return intercept ?: super.dispatchTouchEvent(event)
    }

    /**
     * The filter bar's sort choice is saved under sortKey before reloading, so it is restored on
     * the next visit.
     */
    override fun doFilterRefreshData(data: SortTypeData) { // 筛选排序
        viewModel.saveSortData(sortKey, data)
        sortTypeData = data
        onRefresh()
    }

    /**
     * Empty rows trigger an async config fetch that ends in onCustomScreenLoaded. If sourceType is
     * null, nothing opens.
     */
    override fun doOpenScreenView() { // 打开筛选
        if (screenAdapter.data.isEmpty()) { // 异步获取配置
            loadCustomScreening()
        } else { // 直接使用缓存配置
            openScreenDrawer()
        }
    }

    /**
     * Both location outcomes reset paging and load page 1. On failure the coordinates are cleared,
     * so lon and lat are left out of the request.
     */
    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(item: AMapLocation?) {
                dismissLoadingDialog()
                longitude = item?.longitude
                latitude = item?.latitude

                loadMoreHelper.resetStatus()
                loadTaskList(1)
            }

            override fun onLocationFailed(msg: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null

                loadMoreHelper.resetStatus()
                loadTaskList(1)
            }
        })

    }

    /**
     * lastResumeTime changes only when a refresh actually starts. The first resume always passes
     * because the field starts at 0. While the drawer is open, a resume does not reload.
     */
    override fun onResume() {
        super.onResume()
        if (System.currentTimeMillis() - lastResumeTime > 500) {
            if (!viewBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
                lastResumeTime = System.currentTimeMillis()
                onRefresh()
            }
        }
    }

    /**
     * The config page gets the storage key and bizType. The request code is the current time in
     * milliseconds truncated to Int. On RESULT_OK the stored filters are read again and reach the
     * screenCustomLiveData observer.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            com.rendazo.android.saas.business.R.id.custom_screen_tv -> {
                Router.with(this).host(ModuleConfig.Common.Host.value).path(ModuleConfig.Common.ScreenConfigPage.value)
                    .putString("mmkvKey", screenKey)
                    .putInt("bizType", sourceType ?: -1)
                    .requestCode(System.currentTimeMillis().toInt()).forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            viewModel.getScreenCustomData(screenKey)
                        }
                    }
            }
            // Reset clears only the drawer rows. The applied list, the count and the request stay
            // as they were until submit.
            com.rendazo.android.saas.business.R.id.reset_tv -> {
                for (ss in screenAdapter.data) {
                    ss.itemData.value = null
                    ss.itemData.showUiValue = null
                }
                screenAdapter.notifyDataSetChanged()
            }
            // Copies each drawer row back over the applied widget with the same dataKey. Widgets
            // without a row, because they are not IS_OPEN, are left unchanged. It then saves,
            // closes the drawer, recounts and reloads.
            com.rendazo.android.saas.business.R.id.submit_tv -> {
                screenAdapter.data.forEach { outer ->
                    screenWidgetList.forEachIndexed { index, inner ->
                        if (outer.itemData.dataKey == inner.dataKey) {
                            screenWidgetList[index] = outer.itemData
                        }
                    }
                }
                Log.v(
                    "OwnBunkActivity",
                    " --- mScreenAdapter=${screenAdapter.data.size} --- mCustomScreenWidgetList=${screenWidgetList.size}"
                )
                viewModel.saveScreenCustomData(
                    screenKey, screenWidgetList
                )
                screenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                updateScreenFilterCount()
                onRefresh()
            }
        }
    }

    /**
     * This is the only place viewBinding is assigned.
     */
    override fun getViewBinding(): BusinessActivityTaskListBinding {
        viewBinding = BusinessActivityTaskListBinding.inflate(layoutInflater)
        return viewBinding
    }
}
