/*
 * Shows a paged list of stores filtered by the store types passed in the launch intent, with a
 * sort bar, a pull-down title filter and a side drawer of custom filter conditions.
 * onCallCreateView parses the intent's JSON params, wires the views and starts loading the cached
 * filter and sort configuration, while onCallCreateData registers the LiveData observers that
 * receive every ShopViewModel result. Each refresh first asks for the device location and then
 * requests page 1 as a JSON body built from the sort choice, the checked title option, the filter
 * values in screenWidgets and the coordinates. Later pages come through LoadMoreHelper, which
 * appends records to listAdapter. The drawer edits deep clones of screenWidgets and only writes
 * them back on submit; screenAdapter, screenKey and sortKey are lateinit and set in
 * onCallCreateView, so nothing reading them may run before it.
 */
package com.rendazo.android.saas.business.ui.shop

import android.annotation.SuppressLint
import android.app.Activity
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
import com.rendazo.android.saas.base.data.StoreStatusType
import com.rendazo.android.saas.base.module.AppLocalConfig.AppH5Url
import com.rendazo.android.saas.base.module.AppLocalConfig.BusinessButtonData
import com.rendazo.android.saas.base.module.AppLocalConfig.BusinessLinkData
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
import com.rendazo.android.saas.business.data.ShopData
import com.rendazo.android.saas.business.data.ShopItemData
import com.rendazo.android.saas.business.databinding.BusinessActivityRivalListBinding
import com.rendazo.android.saas.business.ui.adapter.RivalListAdapter
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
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

/**
 * Registers the screen with the router under this path; the caller supplies a "title" extra and a
 * JSON "params" extra, read in onCallCreateData and onCallCreateView.
 */
@RouterAnno(
    path = "RIVAL_SYNERGY_PAGE"
)
class RivalSynergyListActivity : BaseActivity(),
        SwipeRefreshLayout.OnRefreshListener,
        OnAntiShakeClickListener,
        BusinessFilterScreenLayout.onFilterScreenListener {
    /**
     * The JVM name keeps this property's getter from clashing with the getViewBinding() override,
     * which would otherwise compile to the same JVM method signature.
     */
    @get:JvmName("viewBindingField")
    lateinit var viewBinding: BusinessActivityRivalListBinding

    private val shopViewModel: ShopViewModel by viewModels()

    private val listAdapter: RivalListAdapter by lazy {
        RivalListAdapter()
    }
    private lateinit var screenAdapter: ScreenModuleCustomAdapter
    private var headerView: View? = null
    /**
     * Pages through listAdapter: its listener asks for a page number, loadMore appends a page of
     * records, and resetStatus is called before every page-1 request so a refresh starts over.
     */
    private val loadMoreHelper: LoadMoreHelper<ShopItemData> by lazy {
        LoadMoreHelper(listAdapter)
    }
    /**
     * Options of the pull-down title filter; the click handler in initSortScreenView keeps at most
     * one of them checked.
     */
    private val titleSortAdapter:SortAdapter<TitlePullDownData> by lazy {
        SortAdapter<TitlePullDownData>()
    }
    /**
     * Current filter configuration and values; it feeds the request's conditionList and the badge
     * count, and the drawer only changes it on submit.
     */
    private var screenWidgets: MutableList<ScreenModuleCustomEntity> = mutableListOf()
    private var storeTypes: MutableList<String> = mutableListOf()
    /**
     * Stays null when the intent has no params; then the filter config is never requested, the
     * search icon does nothing and the screen adapter gets -1.
     */
    private var bizType: Int? = null
    /**
     * Set by the map picker just before the template request and forwarded to the data collection
     * page.
     */
    var poiItem: PoiItem? = null
    /**
     * Longitude and latitude are null after a failed location; JSONObject.put with a null value
     * drops the key, so the request then has no lon or lat at all.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    /**
     * Child permissions of menuPermission; their codes decide whether the add icon is shown.
     */
    private val buttonPermissions:MutableList<AppMenuPermissionsDataItem> = mutableListOf()
    private var menuPermission:AppMenuPermissionsDataItem? = null

    /**
     * Shared with the screen adapter and with the keyboard helper in dispatchTouchEvent; cleared
     * whenever the drawer rows are rebuilt.
     */
    private val screenViews: MutableList<View> = mutableListOf()
    private var sortTypeData: SortTypeData? = null
    private lateinit var screenKey: String
    private lateinit var sortKey: String
    /**
     * The header is inflated and added once, on the first call; later calls only rewrite its text,
     * and a null total prints 0, so a total of 25 reads as 25 records.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTotalCount(integer: Int?) {
        if (headerView == null) {
            val inflate = LayoutInflater.from(this)
                .inflate(com.rendazo.android.saas.base.R.layout.lib_base_recycle_view_count_header_layout, null)
            headerView = inflate
            listAdapter.addHeaderView(inflate)
        }
        headerView?.findViewById<TextView>(com.rendazo.android.saas.base.R.id.total_tv)?.text =
            "共计 ${integer ?: 0} 条数据"
    }

    /**
     * Refreshes at most once per 500 ms and never while the end drawer is open, so returning to
     * the page does not reload under a half-edited filter. lastResumeTime starts at 0, so the
     * first resume always refreshes, and it is only updated when a refresh really starts.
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

    @SuppressLint("NotifyDataSetChanged")
    private fun initSortScreenView() {
        viewBinding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        // Clears every option before checking the tapped one so exactly one stays checked, then
        // collapses the pull-down, redraws the title and reloads.
        titleSortAdapter.setOnItemClickListener { _, _, position ->
            for(titleSortDataItem in titleSortAdapter.data){
                titleSortDataItem.isCheckedOption = false
            }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            upDateTitleFilter()
            onRefresh()
        }
        // Built with bizType, or -1 when it is missing, and with the shared screenViews list;
        // bizType must already be parsed at this point.
        screenAdapter = ScreenModuleCustomAdapter(bizType ?: -1,screenViews)
        viewBinding.sideLayout.screenRecycleView.layoutManager =
            LinearLayoutManager(this)
        // Zero offsets for every row, so the drawer rows sit directly against each other.
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.setEmpty()
            }
        })
        viewBinding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
    }

    /**
     * Registers the observers; each ShopViewModel result reaches the page only through these
     * callbacks.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        val titleView = viewBinding.homeLayout.titleView
        titleView.setTitle(intent?.getStringExtra("title"))
        titleView.back(this)

        // The cached config becomes both the merge baseline in defaultScreenData and the live list
        // in screenWidgets; the two lists hold the same entries. A null value is treated as an
        // empty list.
        shopViewModel.screenCustomLiveData.observe(this) {
            defaultScreenData.clear()
            defaultScreenData.addAll(it ?: mutableListOf())
            screenWidgets.clear()
            screenWidgets.addAll(it ?: mutableListOf())
            updateFilterCount()
            AppLogUtils.onPrintLog("页面第一次拉取的List=$screenWidgets")
            Log.v(
                "OwnBunkActivity", "isDrawerOpen=${viewBinding.drawerLayout.isDrawerOpen(
                    Gravity.END
                )}"
            )
            // This branch runs when the config is fetched again while the drawer is open, such as
            // after the config page returns RESULT_OK. The rows are rebuilt from a deep clone
            // merged with the rows on screen, so drawer edits never write into screenWidgets
            // entries. The list is then refreshed here because onResume skips refreshing while the
            // drawer is open.
            if (viewBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
                val deepClone: List<ScreenModuleCustomEntity>? = CloneUtils.deepClone(
                    screenWidgets,
                    object : TypeToken<List<ScreenModuleCustomEntity>?>() {}.type
                )
                deepClone?.let {
                    val list = BusinessScreenUtils.doMergeAdapterScreenData(
                        it,
                        screenAdapter.data
                    )
                    screenViews.clear()
                    screenAdapter.data.clear()
                    screenAdapter.data.addAll(list)
                    screenAdapter.notifyDataSetChanged()
                }
                onRefresh()
            }
        }

        // A null sort result is ignored and keeps the previous choice.
        shopViewModel.sortLiveData.observe(this) {
            it?.let {
                sortTypeData = it
            }
        }

        // A successful page stops both loading indicators, appends its records (null becomes an
        // empty page) and rebinds the header and title buttons; a failure lets the helper mark the
        // load as failed.
        shopViewModel.rivalLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.loadMore(it?.data?.records ?: mutableListOf())
                onBindButtonListData(it)
            }
            onFailed {
                dismissLoadingDialog()
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.isLoadMoreFail()
            }
        }

        // A successful filter config reply goes to updateCustomScreenData, which can open the
        // drawer.
        shopViewModel.customScreenLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                updateCustomScreenData(it)
            }
            onFailed {
                dismissLoadingDialog()
            }
        }

        // A successful template reply decides which collection page opens for a new store.
        shopViewModel.templateLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                navigateToTemplate(it)
            }
            onFailed {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Reads the launch params. A parse error is reported to the crash reporter and leaves whatever
     * was set before the failing step, with the defaults for the rest.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        intent?.also {
            it.getStringExtra("params")?.let { params ->
                try {
                    val jsonObject = JSONObject(params)
                    // optInt gives 0 when the key is missing, so a params object without
                    // sourceType still sets bizType to 0 rather than null.
                    bizType = jsonObject.optInt("sourceType")
                    storeTypes = GsonUtils.fromJson(
                        jsonObject.optString("storeTypeList"),
                        object : TypeToken<MutableList<String>>() {}.type
                    )
                    menuPermission = GsonUtils.fromJson(jsonObject.opt("menuButtonPermissionData")?.toString(),
                        object : TypeToken<AppMenuPermissionsDataItem>(){}.type)
                    // Only a non-empty child list is copied into buttonPermissions.
                    if(!menuPermission?.child.isNullOrEmpty()){
                        menuPermission?.child?.let { data ->
                            buttonPermissions.addAll(data.toMutableList())
                        }
                    }
                } catch (throwable: Throwable) {
                    CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()",throwable))
                }
            }
        }
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.sideLayout.customScreenTv.setOnClickListener(this)
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)
        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.recycleView.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.setEmpty()
            }
        })
        viewBinding.homeLayout.recycleView.adapter = listAdapter
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        // Later pages are requested through the same body builder as page 1.
        loadMoreHelper.setLoadMoreListener { page ->
            requestRivalList(page)
        }
        listAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // The anti-shake listener ignores repeated taps. The store's storeType picks the H5
        // business type: a contend store opens the competition page, a synergy store opens the
        // join page and every other value opens the plain store page, all keyed by the store id.
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item = listAdapter.data[position]
                val bizType = when (item.storeType) {
                    StoreStatusType.TYPE_CONTEND.value -> {
                        AppH5Url.BusinessType.COMPETITION_STORE.type
                    }

                    StoreStatusType.TYPE_SYNERGY.value -> {
                        AppH5Url.BusinessType.JOIN_STORE.type
                    }

                    else -> {
                        AppH5Url.BusinessType.STORE.type
                    }
                }
                LinkUtils.go(
                    this@RivalSynergyListActivity,
                    BusinessLinkData.getH5LinkData(
                        pageUrl = AppH5Url.getBusinessH5url(
                            listAdapter.data[position].id,
                            bizType
                        )
                    )
                )
            }
        })
        // loadScreenData needs menuPermission and storeTypes from the params, and
        // initSortScreenView needs bizType, so both must run after the parsing above.
        loadScreenData()
        initSortScreenView()
    }

    /**
     * The config as first loaded from the cache; server filter lists are merged onto it in
     * updateCustomScreenData.
     */
    private var defaultScreenData:MutableList<ScreenModuleCustomEntity> = mutableListOf()
    /**
     * Both keys combine the user id, the shop business type, the stage type and the store types,
     * so pages with the same user, stage and store types share cached filters and sort. The view
     * model is then asked for both cached values.
     */
    private fun loadScreenData() {
        screenKey = MMKVUtils.doCreateBusinessScreenKey(
            SaasUserManager.getUser()?.id,
            AppH5Url.BusinessType.SHOP.type,
            menuPermission?.stageType,
            storeTypes
        )
        sortKey = MMKVUtils.doCreateBusinessSortKey(
            SaasUserManager.getUser()?.id,
            AppH5Url.BusinessType.SHOP.type,
            menuPermission?.stageType,
            storeTypes
        )
        Log.v("MMKVUtils"," --- mScreenKey = $screenKey --- mSortKey = $sortKey")
        shopViewModel.getScreenCustomData(screenKey)
        shopViewModel.getSortData(sortKey)
    }

    private var lastResumeTime: Long = 0
    /**
     * Every refresh gets a fresh location first. Both outcomes reset the pager and request page 1;
     * a failure also clears the old coordinates so they are not sent again.
     */
    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationFailed(err: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                requestRivalList(1)
            }
            override fun onLocationSuc(aMapLocation: AMapLocation?) {
                dismissLoadingDialog()
                longitude = aMapLocation?.longitude
                latitude = aMapLocation?.latitude
                loadMoreHelper.resetStatus()
                requestRivalList(1)
            }
        })
    }

    /**
     * The body carries sort fields, the checked title key, the filter conditions, the coordinates,
     * the page number as current and a fixed page size of 10, so page 3 asks for records 21 to 30.
     */
    private fun requestRivalList(page: Int) {
        // The pull-to-refresh spinner is shown only when the helper is on its first page, not
        // while appending.
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val json = JSONObject()
        json.put("sortType",sortTypeData?.sortType)
        json.put("sortPattern",sortTypeData?.sortPattern)
        // When the title pull-down list is not empty, the one checked item gives the key;
        // singleOrNull gives null otherwise. The item click handler keeps one checked by
        // clearing every item before checking one.
        json.put("titlePullDownKey", if(titleSortAdapter.data.isEmpty()) null else titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key)
        json.put("conditionList", getScreenSelectData())
        json.put("lon",longitude)
        json.put("lat",latitude)
        json.put("current",page)
        json.put("size",10)
        json.put("storeTypeList", JSONArray(storeTypes))
        shopViewModel.getRivalList(json.toString())
    }

    /**
     * Fills the drawer from a deep clone of screenWidgets and keeps only entries whose isSelected
     * marks them open, so edits in the drawer leave screenWidgets alone until submit.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        screenViews.clear()
        screenAdapter.data.clear()
        val deepClone: List<ScreenModuleCustomEntity>? = CloneUtils.deepClone(
            screenWidgets,
            object : TypeToken<List<ScreenModuleCustomEntity>?>() {}.type
        )
        deepClone?.forEach { entity ->
            if (entity.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                screenAdapter.addData(ScreenModuleCustomMultiEntity(entity))
            }
        }
        screenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(Gravity.END, true)
    }

    //合并服务端返回的筛选项并缓存,然后打开筛选抽屉
    private fun updateCustomScreenData(list: List<ScreenModuleCustomEntity>?) {
        // A null list does nothing, and an empty list returns before screenWidgets is touched, so
        // the drawer does not open either.
        if (list != null) {
            if (list.isEmpty()) {
                return
            }
            screenWidgets.clear()
            // The merged result replaces the live list, is saved under screenKey and is shown at
            // once in the drawer.
            screenWidgets.addAll(BusinessScreenUtils.doMergeScreenData(defaultScreenData, list))
            shopViewModel.saveScreenCustomData(screenKey, screenWidgets)
            openScreenDrawer()
        }
    }

    /**
     * On ACTION_DOWN the top filter bar may claim the event through its callback, whose result
     * becomes the return value. A down outside both the title view and the title list collapses
     * the pull-down. When the bar gives no result, the event takes the normal dispatch path.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        //顶部筛选布局可能消费该事件
        var handled: Boolean? = null
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(it) { result ->
                    handled = result
                }
                if (!TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleView,it.rawX.toInt(),it.rawY.toInt())
                 && !TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleRecycleView,it.rawX.toInt(),it.rawY.toInt())) {
                    viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                    upDateTitleFilter()
                }
            }
        }
        // screenViews is handed to the keyboard helper for every event, not only ACTION_DOWN.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(this.currentFocus, event, screenViews)
        return handled ?: super.dispatchTouchEvent(event)
    }

    /**
     * Saves the chosen sort under sortKey before refreshing, so the next launch with the same key
     * starts from it.
     */
    override fun doFilterRefreshData(data: SortTypeData) {
        shopViewModel.saveSortData(sortKey,data)
        sortTypeData = data
        onRefresh()
    }

    /**
     * An empty drawer means the config has not been fetched yet, so it is requested from the
     * server first. Reset only clears values, so once rows exist they are reused.
     */
    override fun doOpenScreenView() {
        if (screenAdapter.data.isEmpty()) {
            requestScreenConfig()
        } else {
            openScreenDrawer()
        }
    }

    /**
     * Dismisses any open dialog before showing a new one, then asks for the templates of this
     * page's store types.
     */
    private fun requestShopTemplate() {
        dismissLoadingDialog()
        showLoadingDialog("")
        val json = JSONObject()
        json.put("subType",JSONArray(storeTypes))
        json.put("templateType",2)
        shopViewModel.getShopTemplate(json.toString())
    }

    /**
     * Runs after every successful page, not only the first. It updates the total, adds the title
     * options, binds the sort list and sets up the search and add icons.
     */
    private fun onBindButtonListData(data: ShopData?) {
        updateTotalCount(data?.data?.total)
        data?.also {
            //设置排序字段并展示筛选视图
            titleSortAdapter.addAllData(it.titlePullDown)
            upDateTitleFilter()
            viewBinding.homeLayout.topLayout.bindFilterData(it.sortTypeList)
            viewBinding.homeLayout.titleView.initRightSecImageView(com.rendazo.android.saas.base.R.drawable.lib_base_search_blue_ic,0,object :OnAntiShakeClickListener{
                override fun onViewClick(v: View) {
                    // The search page opens only when bizType is known, and it gets the same
                    // source type and store types as this page.
                    bizType?.let {
                        Router.with().host(ModuleConfig.Business.Host.value)
                            .path(ModuleConfig.Business.BusinessSearchPage.value)
                            .putInt("sourceType",it)
                            .putStringArrayList("storeTypeList", storeTypes as ArrayList<String>)
                            .forward()
                    }
                }
            })

            // The add icon needs both codes of one pair: the contend-and-synergy add and list
            // codes, or the synergy add and list codes. Holding only the add code of a pair shows
            // nothing.
            val buttonCodes = mutableListOf<String?>()
            buttonPermissions.forEach { item ->
                buttonCodes.add(item.code)
            }
            //验证是否有新建权限
            if(buttonCodes.containsAll(mutableListOf(BusinessButtonData.competitiveAndCoordinationShopAddBtn.code,BusinessButtonData.competitiveAndCoordinationShopList.code))
                || buttonCodes.containsAll(mutableListOf(BusinessButtonData.synergyShopAddBtn.code,BusinessButtonData.synergyShopList.code))) {
                viewBinding.homeLayout.titleView.initRightImageView(com.rendazo.android.saas.base.R.drawable.lib_base_add_collect_cion, 0, object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        // A place is picked on the map first; the template request starts only
                        // after the picker returns a POI.
                        GAMapUtils.getMapLocationPoiItem(this@RivalSynergyListActivity) { item ->
                            poiItem = item
                            requestShopTemplate()
                        }
                    }
                })
            }
        }
    }

    /**
     * A null reply opens nothing.
     */
    private fun navigateToTemplate(data: ShopTemplateData?) {
        if (data == null) {
            return
        }
        // With a single template the first item of the first group gives the template id and the
        // group code gives the route, so groupList and its items must not be empty here. Otherwise
        // the whole group list, the POI and the flags are serialized into JSON for a template
        // picker page.
        if (data.signleTemplate) {
            val itemList = data.groupList[0].items
            val templateId = itemList[0].value
            val templateType = data.groupList[0].groupCode
            Router.with(this)
                .host(ModuleConfig.Collect.Host.value)
                .path(BusinessLinkData.getLinkUrlForTemplateType(templateType.toIntOrNull()))
                .putInt("templateId", templateId)
                .putInt("stageType", menuPermission?.stageType ?: -1)
                .putBoolean("isAntiCheatFlag", data.isAntiCheatFlag)
                .putInt(
                    ModuleConfig.Collect.CollectDataStatusValues.value,
                    CollectDataStatus.CREATE_COLLECT_DATA.value
                )
                .putParcelable(
                    ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, poiItem
                ).forward()
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("stageType", menuPermission?.stageType)
            jsonObject.put("isAntiCheatFlag", data.isAntiCheatFlag)
            jsonObject.put(
                ModuleConfig.Collect.CollectDataStatusValues.value,
                CollectDataStatus.CREATE_COLLECT_DATA.value
            )
            jsonObject.put(
                ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                GsonUtils.toJson(poiItem)
            )
            jsonObject.put(
                "template_list_data", GsonUtils.toJson(data.groupList)
            )
            LinkUtils.go(
                ActivityUtils.getTopActivity(),
                BusinessLinkData.getTemPlatePageLinkData(
                    menuPermission?.menuName, jsonObject.toString()
                )
            )
        }
    }

    /**
     * Handles the three drawer buttons: custom configuration, reset and submit.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when(v.id){
            R.id.custom_screen_tv -> {
                // The request code comes from the current time cut to an Int. On RESULT_OK the
                // cached config is fetched again, which rebuilds the drawer through the observer
                // in onCallCreateData.
                Router.with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.ScreenConfigPage.value)
                    .putString("mmkvKey", screenKey)
                    .putInt("bizType",bizType ?: -1)
                    .putInt("phaseState", menuPermission?.stageType ?: -1)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            //重新获取筛选项
                            shopViewModel.getScreenCustomData(screenKey)
                        }
                    }
            }

            // Clears the value and its displayed text in the drawer rows only; screenWidgets keeps
            // its values until submit.
            R.id.reset_tv -> {
                //清空上次的筛选条件
                screenAdapter.data.forEach { entity ->
                    entity.itemData.run {
                        value = null
                        showUiValue = null
                    }
                }
                screenAdapter.notifyDataSetChanged()
            }

            // Copies each edited row back over the screenWidgets entry with the same dataKey.
            // Entries with no row in the drawer keep their old values. The result is saved, the
            // drawer closes, the badge is recounted and the list reloads.
            R.id.submit_tv -> {
                //保存配置数据
                screenAdapter.data.forEach { entity->
                    screenWidgets.forEachIndexed { index, customScreenWidget ->
                        if (entity.itemData.dataKey == customScreenWidget.dataKey) {
                            screenWidgets[index] = entity.itemData
                        }
                    }
                }
                Log.v("OwnBunkActivity"," --- mScreenAdapter=${screenAdapter.data.size} --- mCustomScreenWidgetList=${screenWidgets.size}")
                //更新本地缓存
                shopViewModel.saveScreenCustomData(screenKey, screenWidgets)
                screenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                updateFilterCount()
                onRefresh()
            }
        }
    }

    /**
     * Counts only entries that both have a value and are marked open, so three filled entries of
     * which one is hidden give a badge of 2.
     */
    private fun updateFilterCount() {
        val selectCount = screenWidgets.count {
            !it.value.isNullOrEmpty() && it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type
        }
        viewBinding.homeLayout.topLayout.upDateScreenViews(selectCount)
    }

    /**
     * Sends every entry with a non-empty value as one condition object; unlike the badge count it
     * does not check isSelected.
     */
    private fun getScreenSelectData(): JSONArray {
        val array = JSONArray()
        screenWidgets.forEach {
            if (!it.value.isNullOrEmpty()) {
                val jsonObject = JSONObject()
                jsonObject.put("conditionValue", it.value)
                jsonObject.put("dictType", it.dictType)
                jsonObject.put("filedKey", it.dataKey)
                jsonObject.put("inputType", it.inputType)
                jsonObject.put("isSystem", it.isSystem)
                jsonObject.put("rule", it.ruleType)
                jsonObject.put("searchType", it.searchType)
                array.put(jsonObject)
                Log.v("OwnBunkActivity", "--- jsonObject=$jsonObject")
            }
        }
        return array
    }

    /**
     * The loading dialog is shown before the bizType check, and the request body carries only
     * bizType.
     */
    private fun requestScreenConfig(){
        showLoadingDialog("")
        bizType?.let {
            val json = JSONObject()
            json.put("bizType",it)
            shopViewModel.getCustomScreening(json.toString())
        }
    }

    /**
     * The arrow icon follows the pull-down's visibility, and the title shows the checked option's
     * value, or none when no single option is checked. Tapping it toggles the pull-down and calls
     * this method again so the icon matches.
     */
    private fun upDateTitleFilter() {
        val drawable = if(viewBinding.homeLayout.titleSortLayout.visibility == View.GONE){
            ContextCompat.getDrawable(this@RivalSynergyListActivity,com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_close)
        }else{
            ContextCompat.getDrawable(this@RivalSynergyListActivity,com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_open)
        }
        val titleName = titleSortAdapter.data.singleOrNull { it.isCheckedOption }
        viewBinding.homeLayout.titleView.upoDateTitleScreen(titleName?.value,drawable,object : OnAntiShakeClickListener{
            override fun onViewClick(v: View) {
                viewBinding.homeLayout.titleSortLayout.visibility = if(viewBinding.homeLayout.titleSortLayout.visibility == View.GONE){
                    View.VISIBLE
                }else{
                    View.GONE
                }
                upDateTitleFilter()
            }
        })
    }

    /**
     * Inflates the layout and stores it in viewBinding, which every other method reads.
     */
    override fun getViewBinding(): BusinessActivityRivalListBinding {
        viewBinding = BusinessActivityRivalListBinding.inflate(layoutInflater)
        return viewBinding
    }
}
