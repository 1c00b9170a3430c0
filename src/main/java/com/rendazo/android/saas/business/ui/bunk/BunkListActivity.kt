/*
 * Shows a paged list of bunk records from BunkViewModel, with a title dropdown, a sort header and
 * a side drawer of custom filter widgets whose choices are cached per user and stage.
 * onCallCreateView reads the launch parameters, wires the views and asks the view model for cached
 * filter and sort data, while onCallCreateData observes the LiveData streams that answer every
 * request. Each refresh first requests a location, then asks for page 1 with a JSON body built
 * from the sort, the dropdown key, the filter conditions, the stage and the coordinates.
 * screenList holds the committed filters, and screenAdapter holds a deep-cloned working copy that
 * the drawer edits until submit copies it back.
 */
package com.rendazo.android.saas.business.ui.bunk

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.data.CollectDataStatus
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
import com.rendazo.android.saas.base.utils.anti.TouchEvent
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.base.utils.map.GAMapUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.BunkItemData
import com.rendazo.android.saas.business.databinding.BusinessActivityBunkListBinding
import com.rendazo.android.saas.business.ui.adapter.BunkListAdapter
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

@RouterAnno(path = "BUNK_MANAGER_PAGE")
class BunkListActivity : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener,
    BusinessFilterScreenLayout.onFilterScreenListener {

    /**
     * Assigned only in getViewBinding; every view access in this class goes through it.
     */
    private lateinit var viewBinding: BusinessActivityBunkListBinding
    /**
     * Time of the last refresh started by onResume, so that resumes within 500 ms of it do not
     * reload again.
     */
    private var lastResumeTime = 0L

    /**
     * Created in initScreenRecyclerViews; the screen-data observer and the drawer handlers use it,
     * so that method must have run before they fire.
     */
    private lateinit var screenAdapter: ScreenModuleCustomAdapter

    /**
     * Inflated on the first updateTotalCount call and reused afterwards, so the count header is
     * added to listAdapter only once.
     */
    private var headerView: View? = null

    private var bizType: Int? = null //用于传递每个页面的Code

    /**
     * Set by the map picker behind the add button and passed on to the collect page opened from
     * templateLiveData.
     */
    var poiItem: PoiItem? = null

    /**
     * Coordinates from the last location request; both are reset to null when location fails, so
     * the list request then carries no lon or lat.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null

    /**
     * The child permissions of this menu decide whether the add button appears, and its stageType
     * is sent as the list status and used in both cache keys.
     */
    private var menuPermission: AppMenuPermissionsDataItem? = null //用于传递父菜单权限，刷新列表按钮的权限。

    /**
     * Both keys are lateinit and set in loadCachedScreenData; the save calls and the custom screen
     * route read them, so that method must run first.
     */
    private lateinit var screenKey: String
    private lateinit var sortKey: String

    //---ViewModel-----------------
    private val viewModel: BunkViewModel by viewModels()

    //---Adapter-----------------
    private val listAdapter: BunkListAdapter by lazy { BunkListAdapter() }
    /**
     * Wraps listAdapter and keeps the page counter that requestBunkList reads to decide whether to
     * show the refresh spinner.
     */
    private val loadMoreHelper: LoadMoreHelper<BunkItemData> by lazy { LoadMoreHelper(listAdapter) }
    /**
     * Options for the title dropdown; the click handler keeps at most one of them checked.
     */
    private val titleSortAdapter: SortAdapter<TitlePullDownData> by lazy { SortAdapter() }

    //---数据集合-----------------
    private var screenList: MutableList<ScreenModuleCustomEntity> = mutableListOf()
    /**
     * Filled from the child permissions in the launch parameters; an entry whose code contains the
     * bunk add code enables the add button.
     */
    private val permissionList = mutableListOf<AppMenuPermissionsDataItem>()
    /**
     * Comes from the sort cache or from the sort header; a null value leaves sortType and
     * sortPattern out of the request.
     */
    private var sortTypeData: SortTypeData? = null
    /**
     * Shared with ScreenModuleCustomAdapter and passed to KeyboardUtils on every touch; it is
     * cleared whenever the drawer items are rebuilt.
     */
    private val touchViews = mutableListOf<View>()
    /**
     * The last list read from the cache, used as the base when server widget config is merged in
     * updateCustomScreenData.
     */
    private var originalScreenList = mutableListOf<ScreenModuleCustomEntity>()

    /**
     * Registers one observer per view model stream; each success or failure branch closes the
     * loading dialog or spinner that its request opened.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(bundle: Bundle?) {
        //---设置标题栏-----------------
        viewBinding.homeLayout.titleView.apply {
            // The page title comes from the intent extra "title"; it can be null.
            setTitle(intent?.getStringExtra("title"))
            back(this@BunkListActivity)
        }
        //---观察数据-----------------
        viewModel.screenCustomLiveData.observe(this) {
            // Each cached emission replaces both the base list and the committed list; a null
            // emission leaves both empty.
            originalScreenList.clear()
            originalScreenList.addAll(it ?: mutableListOf())

            screenList.clear()
            screenList.addAll(it ?: mutableListOf())

            // The filter badge is recomputed from screenList alone, so it reflects the newly
            // loaded cache at once.
            updateScreenCountView()

            AppLogUtils.onPrintLog("页面第一次拉取的List=${screenList.toString()}")
            Log.v("OwnBunkActivity", "isDrawerOpen=${viewBinding.drawerLayout.isDrawerOpen(Gravity.END)}")

            // If the drawer is open when new cached data arrives, its items are rebuilt from a
            // deep clone merged with what it shows now, so the drawer never edits screenList
            // directly, and the list is reloaded.
            if (viewBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
                CloneUtils.deepClone(screenList, object : TypeToken<MutableList<ScreenModuleCustomEntity>>() {}.type)?.let {
                    val mergeData = BusinessScreenUtils.doMergeAdapterScreenData(it, screenAdapter.data)
                    touchViews.clear()
                    screenAdapter.data.clear()
                    screenAdapter.data.addAll(mergeData)
                    screenAdapter.notifyDataSetChanged()
                }
                onRefresh()
            }
        }
        // A null emission is ignored, so the previous sort choice stays in use.
        viewModel.sortLiveData.observe(this) {
            it?.let {
                sortTypeData = it
            }
        }
        viewModel.bunkCustomLiveData.observe(this) {
            // A success stops the spinner and passes the records, or an empty list when none came
            // back, to loadMoreHelper before it updates the header, dropdown, sort header and
            // title buttons.
            onSuccess { data ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.loadMore(data?.data?.records ?: mutableListOf())
                //更新总数
                updateTotalCount(data?.data?.total)
                //刷新数据
                data?.let {
                    titleSortAdapter.addAllData(it.titlePullDown)
                    updateTitleSortView()
                    //传递数据给排序头
                    viewBinding.homeLayout.topLayout.bindFilterData(it.sortTypeList)

                    //添加搜索按钮
                    viewBinding.homeLayout.titleView.initRightSecImageView(com.rendazo.android.saas.base.R.drawable.lib_base_search_blue_ic, 0, object : OnAntiShakeClickListener {
                        // Opens the search page only when bizType is set, passing it as sourceType
                        // together with the menu permission.
                        override fun onViewClick(v: View) {
                            bizType?.let {
                                Router.with()
                                    .host(ModuleConfig.Business.Host.value)
                                    .path(ModuleConfig.Business.BusinessSearchPage.value)
                                    .putInt("sourceType", it)
                                    .putParcelable("menuButtonPermissionData", menuPermission)
                                    .forward()
                            }
                        }
                    })

                    //添加按钮
                    if (permissionList.any { it.code.contains(AppLocalConfig.BusinessButtonData.bunkAddBtn.code) }) {
                        // The add button is shown only when some child permission code contains
                        // the bunk add code; contains is a substring test, so a longer code that
                        // includes it also matches.
                        viewBinding.homeLayout.titleView.initRightImageView(com.rendazo.android.saas.base.R.drawable.lib_base_add_collect_cion, 0, object : OnAntiShakeClickListener {
                            override fun onViewClick(v: View) {
                                // A location is picked first; the chosen POI is stored and then
                                // used when the template response opens the collect page.
                                GAMapUtils.getMapLocationPoiItem(this@BunkListActivity) { item ->
                                    poiItem = item
                                    requestShopTemplate()
                                }
                            }
                        })
                    }
                }
            }
            // A failure stops the spinner, marks the load as failed in the helper and shows the
            // error message when one exists.
            onFailed { error ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.isLoadMoreFail()
                error.msg?.let { message -> com.blankj.utilcode.util.ToastUtils.showLong(message) }
            }
        }
        viewModel.customScreenLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                // Passes the server widget config on to be merged with the cache, stored, and then
                // shown in the drawer.
                updateCustomScreenData(data)
            }
            onFailed { error ->
                dismissLoadingDialog()
                error.msg?.let { message -> com.blankj.utilcode.util.ToastUtils.showLong(message) }
            }
        }
        viewModel.templateLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                data?.let {
                    // With signleTemplate set, the collect route opens straight away with the
                    // first group and its first item, so both must be non-empty. If groupCode is
                    // not a number, null is passed to getLinkUrlForTemplateType, and a missing
                    // stageType becomes -1.
                    if (it.signleTemplate) {
                        //随手记模式打开
                        Router.with(this@BunkListActivity)
                            .host(ModuleConfig.Collect.Host.value)
                            .path(AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(it.groupList[0].groupCode.toIntOrNull()))
                            .putInt("templateId", it.groupList[0].items[0].value)
                            .putInt("stageType", menuPermission?.stageType ?: -1)
                            .putBoolean("isAntiCheatFlag", it.isAntiCheatFlag)
                            .putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                            .putParcelable(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, poiItem)
                            .forward()
                    } else {
                        //常规模式打开
                        val bizTemplateData = JSONObject()
                        // In the normal branch the POI and group list are sent as JSON strings
                        // inside one JSON payload, and a null stageType is left out of it.
                        bizTemplateData.put("stageType", menuPermission?.stageType)
                        bizTemplateData.put("isAntiCheatFlag", it.isAntiCheatFlag)
                        bizTemplateData.put(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                        bizTemplateData.put(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, GsonUtils.toJson(poiItem))
                        bizTemplateData.put("template_list_data", GsonUtils.toJson(it.groupList))
                        LinkUtils.go(
                            ActivityUtils.getTopActivity(),
                            AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(menuPermission?.menuName, bizTemplateData.toString())
                        )
                    }
                }
            }
            onFailed { error ->
                dismissLoadingDialog()
                error.msg?.let { message -> com.blankj.utilcode.util.ToastUtils.showLong(message) }
            }
        }
    }

    override fun onCallCreateView(bundle: Bundle?) {
        //---获取上个页面传递的值。-----------------
        intent?.getStringExtra("params")?.let {
            try {
                JSONObject(it).let {
                    bizType = it.optInt("sourceType")
                    // The nested permission value is turned back into text and parsed with Gson;
                    // it stays null when the key is absent.
                    menuPermission = GsonUtils.fromJson(it.opt("menuButtonPermissionData")?.toString(), object : TypeToken<AppMenuPermissionsDataItem>() {}.type)
                    // Child permissions are copied only when the list exists and is not empty.
                    menuPermission?.child.let { p ->
                        if (p?.isNotEmpty() == true) {
                            permissionList.addAll(menuPermission?.child!!)
                        }
                    }
                }
            } catch (e: Throwable) {
                // A parse failure is reported and the page carries on. bizType then stays null,
                // which hides the search route and makes requestCustomScreening return early.
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
            }
        }

        //---点击监听-----------------
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        // The drawer buttons go to onViewClick, and the sort header calls doFilterRefreshData and
        // doOpenScreenView.
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.sideLayout.customScreenTv.setOnClickListener(this)
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)

        //---初始化RecyclerView-----------------
        viewBinding.homeLayout.recycleView.apply {
            layoutManager = LinearLayoutManager(this@BunkListActivity)
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
            adapter = listAdapter
        }
        viewBinding.homeLayout.swipeRefreshLayout.apply {
            setColorSchemeColors(DrawableHelper.getColor(this@BunkListActivity, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary))
            // A pull-to-refresh goes through onRefresh, so the location is requested again before
            // the reload.
            setOnRefreshListener(this@BunkListActivity)
        }
        // The helper supplies the next page number when the list is scrolled to its end.
        loadMoreHelper.setLoadMoreListener { page -> requestBunkList(page) }
        listAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A tap opens the H5 detail page built from the record id with the SHOP business
                // type.
                val url = AppLocalConfig.AppH5Url.getBusinessH5url(listAdapter.data[position].id, AppLocalConfig.AppH5Url.BusinessType.SHOP.type)
                LinkUtils.go(this@BunkListActivity, AppLocalConfig.BusinessLinkData.getH5LinkData(null, url))
            }
        })

        //---加载缓存的动态筛选数据-----------------
        loadCachedScreenData()

        //---初始化滑动选择两个recyclerView-----------------
        initScreenRecyclerViews()
    }

    /**
     * Every refresh shows a loading dialog while the location is fetched. Success and failure both
     * reset paging and load page 1; failure only clears the coordinates first.
     */
    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(location: AMapLocation?) {
                dismissLoadingDialog()
                longitude = location?.longitude
                latitude = location?.latitude
                // The reset comes before page 1 so that the helper treats the next response as a
                // new list.
                loadMoreHelper.resetStatus()
                requestBunkList(1)
            }

            override fun onLocationFailed(error: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                requestBunkList(1)
            }
        })
    }

    /**
     * The spinner is shown only while the helper is at page 1 or below, so loading later pages
     * does not show the pull-to-refresh indicator; this check reads the helper's page, not the
     * argument.
     */
    private fun requestBunkList(page: Int) {
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        // The body is sent to the view model as one JSON string, and the result arrives on
        // bunkCustomLiveData.
        viewModel.getCustomBunkList(JSONObject().apply {
            put("sortType", sortTypeData?.sortType)
            put("sortPattern", sortTypeData?.sortPattern)
            // When the dropdown has items, the one checked item gives the key; with zero or
            // several checked, singleOrNull gives null. The item click handler keeps one checked
            // by clearing every flag before setting one. With no items the key is null and, like
            // every null put into this JSONObject, it is left out of the request.
            put("titlePullDownKey", if (titleSortAdapter.data.isNotEmpty()) titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key else null)
            // Conditions come from the committed screenList only; drawer edits count only after
            // submit.
            put("conditionList", getScreenSelectData())
            put("status", menuPermission?.stageType)
            put("lon", longitude)
            put("lat", latitude)
            put("current", page)
            // Each page asks for 10 records.
            put("size", 10)
        }.toString())
    }

    /**
     * Builds one condition object for each screenList entry whose value is non-null and non-empty,
     * whether or not the entry is open, so a list of 3 entries with one value gives a one-element
     * array. No values give an empty array.
     */
    private fun getScreenSelectData(): JSONArray {
        val searchCondition = JSONArray()
        screenList.forEach {
            if (!it.value.isNullOrEmpty()) {
                val data = JSONObject()
                data.put("conditionValue", it.value)
                data.put("dictType", it.dictType)
                data.put("filedKey", it.dataKey)
                data.put("inputType", it.inputType)
                data.put("isSystem", it.isSystem)
                data.put("rule", it.ruleType)
                data.put("searchType", it.searchType)
                searchCondition.put(data)
                Log.v("OwnBunkActivity", "--- jsonObject=$data")
            }
        }
        return searchCondition
    }

    /**
     * The keys combine the user id, the SHOP type and the stage, so each user and stage has its
     * own cache. This needs menuPermission to be parsed already, and the results come back through
     * screenCustomLiveData and sortLiveData.
     */
    private fun loadCachedScreenData() {
        screenKey = MMKVUtils.doCreateBusinessScreenKey(SaasUserManager.getUser()?.id, AppLocalConfig.AppH5Url.BusinessType.SHOP.type, menuPermission?.stageType)
        sortKey = MMKVUtils.doCreateBusinessSortKey(SaasUserManager.getUser()?.id, AppLocalConfig.AppH5Url.BusinessType.SHOP.type, menuPermission?.stageType)

        Log.v("MMKVUtils", " --- mScreenKey = $screenKey --- mSortKey = $sortKey")

        viewModel.getScreenCustomData(screenKey)
        viewModel.getSortData(sortKey)
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTotalCount(total: Int?) {
        headerView?.let {
            it.findViewById<TextView>(com.rendazo.android.saas.base.R.id.total_tv)?.text = "共计 ${total ?: 0} 条数据"
        }?: also {
            headerView = LayoutInflater.from(this).inflate(com.rendazo.android.saas.base.R.layout.lib_base_recycle_view_count_header_layout, null)
            headerView?.let {
                listAdapter.addHeaderView(it)
                it.findViewById<TextView>(com.rendazo.android.saas.base.R.id.total_tv)?.text = "共计 ${total ?: 0} 条数据"
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initScreenRecyclerViews() {
        viewBinding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this@BunkListActivity)
        viewBinding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        titleSortAdapter.setOnItemClickListener { _, _, position ->
            titleSortAdapter.data.forEach {
                it.isCheckedOption = false
            }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            updateTitleSortView()
            this@BunkListActivity.onRefresh()
        }
        // touchViews is passed by reference, so the adapter and KeyboardUtils see the same list.
        screenAdapter = ScreenModuleCustomAdapter(bizType ?: -1, touchViews)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        viewBinding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            // Opens the filter config page with the screen cache key; a RESULT_OK reloads the
            // cache, and the screen-data observer then updates the badge and any open drawer.
            R.id.custom_screen_tv -> {
                Router.with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.ScreenConfigPage.value)
                    .putString("mmkvKey", screenKey)
                    .putInt("bizType", bizType ?: -1)
                    .putInt("phaseState", menuPermission?.stageType ?: -1)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            viewModel.getScreenCustomData(screenKey)
                        }
                    }
            }

            // Reset clears only the drawer copy; screenList and the request stay unchanged until
            // submit.
            R.id.reset_tv -> {
                screenAdapter.data.forEach {
                    it.itemData.value = null
                    it.itemData.showUiValue = null
                }
                screenAdapter.notifyDataSetChanged()
            }

            // Submit replaces each screenList entry whose dataKey matches a drawer item, leaving
            // unmatched entries as they are. With keys a, b and c and only a and c shown, b is
            // kept. The result is then saved, the drawer closed, the badge updated and the list
            // reloaded.
            R.id.submit_tv -> {
                screenAdapter.data.forEach { items ->
                    screenList.forEachIndexed { index, item ->
                        if (items.itemData.dataKey == item.dataKey) {
                            screenList[index] = items.itemData
                        }
                    }
                }
                Log.v("OwnBunkActivity", " --- mScreenAdapter=${screenAdapter.data.size} --- mCustomScreenWidgetList=${screenList.size}")
                viewModel.saveScreenCustomData(screenKey, screenList)
                screenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                updateScreenCountView()
                onRefresh()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateScreenCountView() {
        var screenCount = 0
        for (item in screenList) {
            if (item.value.isNullOrEmpty() || item.isSelected != ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) continue
            else screenCount++
        }
        viewBinding.homeLayout.topLayout.upDateScreenViews(screenCount)
    }

    /**
     * The arrow icon follows the dropdown visibility, and the title shows the checked option's
     * value or null when none or several are checked.
     */
    private fun updateTitleSortView() {
        val visible = viewBinding.homeLayout.titleSortLayout.visibility == View.GONE
        val rightIcon = if (visible) ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_close) else ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_open)
        val find = titleSortAdapter.data.singleOrNull { it.isCheckedOption }
        viewBinding.homeLayout.titleView.upoDateTitleScreen(
            find?.value,
            rightIcon,
            object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    // A tap toggles the dropdown and then calls this method again, so the icon and
                    // the listener are refreshed together.
                    viewBinding.homeLayout.titleSortLayout.visibility = if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) View.VISIBLE else View.GONE
                    updateTitleSortView()
                }
            }
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        touchViews.clear()
        screenAdapter.data.clear()
        CloneUtils.deepClone(screenList, object : TypeToken<MutableList<ScreenModuleCustomEntity>>() {}.type)?.forEach {
            if (it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) screenAdapter.addData(ScreenModuleCustomMultiEntity(it))
        }
        screenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(Gravity.END, true)
    }

    // Merges the fetched screen widgets with the cached ones, stores them and opens the drawer
    private fun updateCustomScreenData(list: List<ScreenModuleCustomEntity>?) {
        // A null or empty server list changes nothing and leaves the drawer closed.
        if (list.isNullOrEmpty()) return
        screenList.clear()
        screenList.addAll(BusinessScreenUtils.doMergeScreenData(originalScreenList, list))
        viewModel.saveScreenCustomData(screenKey, screenList)
        openScreenDrawer()
    }

    /**
     * On a press, the top layout may claim the event through its callback; isHandled then makes
     * this method return true without calling super. A press outside both the title view and the
     * dropdown list hides the dropdown.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var isHandled: Boolean? = null
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(ev) {
                isHandled = true
            }
            if (!TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleView, ev.rawX.toInt(), ev.rawY.toInt())) {
                if (!TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleRecycleView, ev.rawX.toInt(), ev.rawY.toInt())) {
                    viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                    updateTitleSortView()
                }
            }
        }
        // This runs for every event, press or not, to hide the keyboard when the touch lands
        // outside the tracked views.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev, touchViews)
        return isHandled ?: super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): BusinessActivityBunkListBinding {
        viewBinding = BusinessActivityBunkListBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * A refresh runs at most once per 500 ms and never while the drawer is open. The timestamp
     * changes only when a refresh runs, so resumes at 1000 and 1300 ms lead to one reload.
     */
    override fun onResume() {
        super.onResume()
        if (System.currentTimeMillis() - lastResumeTime > 500) {
            if (!viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                lastResumeTime = System.currentTimeMillis()
                onRefresh()
            }
        }
    }

    /**
     * The header's sort choice is saved under sortKey before the reload, so it is reloaded from
     * the cache on the next visit.
     */
    override fun doFilterRefreshData(data: SortTypeData) {
        viewModel.saveSortData(sortKey, data)
        sortTypeData = data
        this@BunkListActivity.onRefresh()
    }

    /**
     * An empty drawer fetches widget config from the server; otherwise the drawer is rebuilt from
     * screenList. If no entry is open, the drawer stays empty, so every opening fetches again.
     */
    override fun doOpenScreenView() {
        if (screenAdapter.data.isEmpty()) {
            requestCustomScreening()
        } else {
            openScreenDrawer()
        }
    }

    /**
     * Does nothing without bizType; otherwise the result arrives on customScreenLiveData, whose
     * observer closes this dialog.
     */
    private fun requestCustomScreening() {
        if (bizType == null) return
        showLoadingDialog("")
        viewModel.getCustomScreening(JSONObject().apply {
            put("bizType", bizType)
            put("phaseState", menuPermission?.stageType)
        }.toString())
    }

    /**
     * Sends fixed subType and templateType values; the templateLiveData observer closes the dialog
     * and opens the collect page for the reply.
     */
    private fun requestShopTemplate() {
        showLoadingDialog("加载数据中...")
        viewModel.getShopTemplate(JSONObject().apply {
            put("subType", JSONArray(mutableListOf(1)))
            put("templateType", 1)
        }.toString())
    }

}
