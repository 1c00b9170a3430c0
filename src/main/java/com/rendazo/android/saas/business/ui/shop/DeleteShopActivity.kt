/*
 * Shows a paged, pull-to-refresh list of stores with a title pull-down for sorting, a sort and
 * filter bar, and a right-side filter drawer, and opens store detail, search, filter-config and
 * template-collection pages. onCallCreateView parses the "params" extra, wires the lists, builds
 * per-user cache keys and asks ShopViewModel for the cached filter and sort choices;
 * onCallCreateData registers the LiveData observers that send every result to the handlers below.
 * Each refresh asks for a location first, and then loadShopList(1) builds the request from the
 * chosen sort, the title key, the filter conditions, the stage type and the coordinates. Filter
 * state lives in customScreenWidgets and is saved under screenKey, while the drawer edits deep
 * copies that are written back only on submit. screenKey, sortKey and screenAdapter are lateinit
 * and are set in onCallCreateView, so the code that reads them relies on that method having run
 * first.
 */
package com.rendazo.android.saas.business.ui.shop

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.ConvertUtils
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
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ShopData
import com.rendazo.android.saas.business.databinding.BusinessActivityShopListBinding
import com.rendazo.android.saas.business.ui.adapter.DeleteShopListAdapter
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
 * The route path lets other modules open this page by name. The class serves as the swipe-refresh
 * listener (onRefresh), the anti-shake click listener for the drawer buttons (onViewClick) and the
 * filter bar listener (doOpenScreenView, doFilterRefreshData).
 */
@RouterAnno(path = "DELETE_SHOP_MANAGER_PAGE")
class DeleteShopActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OnAntiShakeClickListener,
    BusinessFilterScreenLayout.onFilterScreenListener {

    /**
     * JvmName renames the generated getter so it does not clash in JVM signature with the
     * overridden getViewBinding() method, which returns the same type.
     */
    @get:JvmName("viewBindingField")
    lateinit var viewBinding: BusinessActivityShopListBinding

    /**
     * Built in initScreenViews from bizType, so it only exists once the params have been parsed in
     * onCallCreateView.
     */
    private lateinit var screenAdapter: ScreenModuleCustomAdapter

    /**
     * Taken from "sourceType" in the params through optInt, which gives 0 when the key is missing.
     * It stays null only if there are no params or the parse throws first, and then the filter
     * fetch and the search button do nothing.
     */
    private var bizType: Int? = null
    private var poiItem: PoiItem? = null

    //全局变量，代表当前定位的经纬度
    private var longitude: Double? = null
    /**
     * Both are set from the last location result and cleared when location fails. loadShopList
     * sends them as "lon"/"lat".
     */
    private var latitude: Double? = null

    /**
     * The total-count header, inflated once by updateTotalCount and reused after that.
     */
    private var headerView: View? = null

    /**
     * The sort sent as sortType/sortPattern. It is restored from the cache through sortLiveData
     * and replaced by doFilterRefreshData.
     */
    private var selectedSortType: SortTypeData? = null
    /**
     * Parsed from the params. Its stageType feeds the cache keys, the "status" and "phaseState"
     * request fields and the route extras.
     */
    private var menuPermission: AppMenuPermissionsDataItem? = null

    private val shopViewModel by viewModels<ShopViewModel>()
    private val shopListAdapter by lazy { DeleteShopListAdapter() }
    /**
     * Tracks the current page and appends results to shopListAdapter; resetStatus() is called
     * before each page-1 load.
     */
    private val loadMoreHelper by lazy { LoadMoreHelper(shopListAdapter) }
    private val titleSortAdapter by lazy { SortAdapter<TitlePullDownData>() }

    /**
     * Parsed from the params JSON string and passed to the search page.
     */
    private var storeTypeList = mutableListOf<String>()

    //自定义筛选视图数据
    private var customScreenWidgets: MutableList<ScreenModuleCustomEntity> = mutableListOf()

    //按钮权限( || 相同分组下 用于判断悬浮按钮事件 )
    private val buttonPermissions = mutableListOf<AppMenuPermissionsDataItem>()

    /**
     * Shared with ScreenModuleCustomAdapter and passed to KeyboardUtils in dispatchTouchEvent; it
     * is cleared whenever the drawer content is rebuilt.
     */
    private val screenViewList = mutableListOf<View>()

    // 用于判断缓存的标示Key
    private lateinit var screenKey: String

    /**
     * Built the same way as screenKey, but for the saved sort choice.
     */
    private lateinit var sortKey: String

    //初始的搜索选中筛选项
    private var originalScreenList: MutableList<ScreenModuleCustomEntity> = mutableListOf()

    /**
     * Builds the "conditionList" request array with one object per widget whose value is
     * non-empty, whether or not the widget is open. For example, three widgets where only one
     * holds "A" give an array of one object.
     */
    private fun getScreenSelectData(): JSONArray {
        val jsonArray = JSONArray()
        customScreenWidgets.forEach { itemLayout ->
            if (!itemLayout.value.isNullOrEmpty()) {
                val jsonObject = JSONObject()
                jsonObject.put("conditionValue", itemLayout.value)
                jsonObject.put("dictType", itemLayout.dictType)
                jsonObject.put("filedKey", itemLayout.dataKey)
                jsonObject.put("inputType", itemLayout.inputType)
                jsonObject.put("isSystem", itemLayout.isSystem)
                jsonObject.put("rule", itemLayout.ruleType)
                jsonObject.put("searchType", itemLayout.searchType)
                jsonArray.put(jsonObject)
                Log.v("OwnBunkActivity", "--- jsonObject=$jsonObject")
            }
        }
        return jsonArray
    }

    private fun updateScreenCount() {
        // The badge counts only widgets that have a value and are IS_OPEN. With two filled
        // widgets, one of them closed, the badge shows 1.
        val count = customScreenWidgets.count { (!it.value.isNullOrEmpty() && it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) }
        viewBinding.homeLayout.topLayout.upDateScreenViews(count)
    }

    /**
     * Sets the title icon to match whether the sort pull-down is shown and puts the checked
     * option's value in the title. singleOrNull gives null when no option, or more than one, is
     * checked.
     */
    private fun updateSortTitleView() {
        val icon: Drawable?
        if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) {
            icon = ContextCompat.getDrawable(
                this,
                com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_close
            )
        } else {
            icon = ContextCompat.getDrawable(
                this,
                com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_open
            )
        }
        val data = titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.value
        viewBinding.homeLayout.titleView.upoDateTitleScreen(data, icon, object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // Toggles the pull-down and then calls this method again, so the icon and the
                // click listener are rebuilt for the new state.
                viewBinding.homeLayout.titleSortLayout.visibility =
                    if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) View.VISIBLE else View.GONE
                updateSortTitleView()
            }
        })
    }

    /**
     * 请求自定义筛选数据
     */
    private fun fetchCustomScreening() {
        // Without a bizType no request is made and no loading dialog is shown.
        if (bizType != null) {
            // The customScreenLiveData observer dismisses this dialog on both success and failure.
            showLoadingDialog("")
            val jsonObject = JSONObject()
            jsonObject.put("bizType", bizType)
            jsonObject.put("phaseState", menuPermission?.stageType)
            shopViewModel.getCustomScreening(jsonObject.toString())
        }
    }

    @SuppressLint("SetTextI18n")
    fun onShopDataLoaded(data: ShopData?) {
        // The header shows 0 when the response or its total is null.
        updateTotalCount(data?.data?.total)
        data?.run {
            titleSortAdapter.addAllData(data.titlePullDown)
            updateSortTitleView()
            viewBinding.homeLayout.topLayout.bindFilterData(sortTypeList)
            viewBinding.homeLayout.titleView.initRightSecImageView(com.rendazo.android.saas.base.R.drawable.lib_base_search_blue_ic, 0, object :
                OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    // Search opens only when bizType is known; it passes the source type, the
                    // store types and the menu permission.
                    bizType?.let { sourceType ->
                        Router.with().host(ModuleConfig.Business.Host.value)
                            .path(ModuleConfig.Business.BusinessSearchPage.value)
                            .putInt("sourceType", sourceType)
                            .putStringArrayList("storeTypeList", storeTypeList as ArrayList<String>)
                            .putParcelable("menuButtonPermissionData", menuPermission)
                            .forward()
                    }
                }
            })
            //商户列表页“添加”紫色悬浮按钮
            if (buttonPermissions.any { it.code.contains(AppLocalConfig.BusinessButtonData.shopAddBtn.code) }) {
                viewBinding.homeLayout.titleView.initRightImageView(com.rendazo.android.saas.base.R.drawable.lib_base_add_collect_cion, 0, object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                    }
                })
            }
        }
    }

    /**
     * Handles the server screening list. A null or empty list leaves everything unchanged and the
     * drawer stays closed; otherwise the list is merged onto the cached snapshot, saved under
     * screenKey and shown in the drawer.
     */
    fun onScreenDataLoaded(list: List<ScreenModuleCustomEntity>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        customScreenWidgets.clear()
        customScreenWidgets.addAll(BusinessScreenUtils.doMergeScreenData(originalScreenList, list))
        shopViewModel.saveScreenCustomData(screenKey, customScreenWidgets)
        openScreenDrawer()
    }

    /**
     * With a single template it routes straight to the collect page for the first item of the
     * first group, so at least one group holding one item must exist. Otherwise it packs the
     * options into link.ext and opens the link from the top activity.
     */
    fun onTemplateLoaded(data: ShopTemplateData?) {
        data?.run {
            if (signleTemplate) {
                val tempalteId = data.groupList[0].items[0].value
                val groupCode = data.groupList[0].groupCode
                Router.with(this@DeleteShopActivity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(groupCode.toIntOrNull()))
                    .putInt("templateId", tempalteId)
                    .putInt("stageType", menuPermission?.stageType ?: -1)
                    .putBoolean("isAntiCheatFlag", isAntiCheatFlag)
                    .putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value) // 采集数据 跳转状态
                    .putParcelable(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, poiItem)
                    .forward()
            } else {
                // Every value goes into one JSON string, so poiItem and groupList are serialized
                // with Gson first.
                val params = JSONObject()
                params.put("stageType", menuPermission?.stageType)
                params.put("isAntiCheatFlag", isAntiCheatFlag)
                params.put(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                params.put(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, GsonUtils.toJson(poiItem))
                params.put("template_list_data", GsonUtils.toJson(groupList))
                // This writes to the template data's own link before it is followed.
                link.ext = params.toString()
                LinkUtils.go(ActivityUtils.getTopActivity(), link)
            }
        }
    }

    /**
     * Both keys must exist before any save or load. The cached results come back through the
     * screenCustomLiveData and sortLiveData observers registered in onCallCreateData.
     */
    private fun initCacheKeys() {
        screenKey = MMKVUtils.doCreateBusinessScreenKey(
            SaasUserManager.getUser()?.id, AppLocalConfig.AppH5Url.BusinessType.STORE.type, menuPermission?.stageType
        )

        sortKey = MMKVUtils.doCreateBusinessSortKey(
            SaasUserManager.getUser()?.id, AppLocalConfig.AppH5Url.BusinessType.STORE.type, menuPermission?.stageType
        )

        Log.v("MMKVUtils", " --- mScreenKey = ${screenKey} --- mSortKey = ${sortKey}")

        shopViewModel.getScreenCustomData(screenKey)
        shopViewModel.getSortData(sortKey)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initScreenViews() {
        //初始筛选视图
        viewBinding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        // Makes the choice single-select by unchecking every option, checking the tapped one,
        // hiding the pull-down, updating the title and reloading from page 1.
        titleSortAdapter.setOnItemClickListener { _, _, position ->
            titleSortAdapter.data.forEach { it.isCheckedOption = false }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            updateSortTitleView()
            onRefresh()
        }

        // -1 is passed when bizType is unknown. The adapter shares screenViewList with this
        // activity.
        screenAdapter = ScreenModuleCustomAdapter(bizType ?: -1, screenViewList)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        // The first drawer item gets a 5dp top gap and the others 1dp (2dp/2), so neighbours end
        // up 2dp apart. The 5dp bottom gap applies only when adapterPosition plus itemViewType
        // equals -1.
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildViewHolder(view).adapterPosition
                val lastPosition = position + parent.getChildViewHolder(view).itemViewType
                outRect.top =
                    if (position == 0) ConvertUtils.dp2px(5f) else ConvertUtils.dp2px(2f) / 2
                outRect.bottom =
                    if (lastPosition == -1) ConvertUtils.dp2px(5f) else ConvertUtils.dp2px(2f) / 2
            }
        })
        viewBinding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTotalCount(integer: Int?) {
        // The header is inflated and added to the adapter only once; later calls just update its
        // text.
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(com.rendazo.android.saas.base.R.layout.lib_base_recycle_view_count_header_layout, null)
            headerView?.let {
                shopListAdapter.addHeaderView(it)
            }
        }
        val totalTv = headerView?.findViewById<TextView>(com.rendazo.android.saas.base.R.id.total_tv)
        // A null total is shown as 0.
        totalTv?.text = "共计 ${integer ?: 0} 条数据"
    }

    /**
     * Parse failures are reported to the crash reporter and leave the fields at their defaults;
     * the view setup below still runs.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        intent?.getStringExtra("params")?.let {
            try {
                val jsonObject = JSONObject(it)
                bizType = jsonObject.optInt("sourceType")
                jsonObject.optString("storeTypeList").let { storeList ->
                    storeTypeList = GsonUtils.fromJson(storeList, object : TypeToken<MutableList<String>>() {}.type)
                }
                val jsonButtonPermissions = jsonObject.opt("menuButtonPermissionData")
                // The permission entry is turned back into a string and parsed with Gson into
                // AppMenuPermissionsDataItem.
                val jsonData = GsonUtils.fromJson<AppMenuPermissionsDataItem>(jsonButtonPermissions?.toString(), object : TypeToken<AppMenuPermissionsDataItem?>(){}.type)
                menuPermission = jsonData
                // Child permissions are copied only when they exist, which makes the !! safe at
                // this point.
                if(!menuPermission?.child.isNullOrEmpty()){
                    buttonPermissions.addAll(menuPermission?.child!!.toMutableList())
                }

            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
            }
        }
        // Reset, submit and custom-config taps all go to onViewClick.
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.sideLayout.customScreenTv.setOnClickListener(this)
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)
        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        // List items get 10dp at the first top edge and 2dp gaps between items (4dp/2 on each
        // side); the 10dp bottom uses the same position-plus-view-type test as the drawer.
        viewBinding.homeLayout.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildViewHolder(view).adapterPosition
                val lastPosition = position + parent.getChildViewHolder(view).itemViewType
                outRect.top =
                    if (position == 0) ConvertUtils.dp2px(10f) else ConvertUtils.dp2px(4f) / 2
                outRect.bottom =
                    if (lastPosition == -1) ConvertUtils.dp2px(10f) else ConvertUtils.dp2px(4f) / 2
            }
        })
        viewBinding.homeLayout.recycleView.adapter = shopListAdapter
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        // Load-more requests pass the helper's next page straight to loadShopList.
        loadMoreHelper.setLoadMoreListener { page ->
            loadShopList(page)
        }
        shopListAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // A tap opens the store's H5 detail page, built from its id and the store business type.
        shopListAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val id = shopListAdapter.data[position].id
                LinkUtils.go(
                    this@DeleteShopActivity,
                    AppLocalConfig.BusinessLinkData.getH5LinkData(
                        pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                            id, AppLocalConfig.AppH5Url.BusinessType.STORE.type
                        )
                    ),
                )
            }
        })
        // initCacheKeys needs menuPermission, and initScreenViews needs bizType, so both must run
        // after the params block.
        initCacheKeys()
        initScreenViews()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.setTitle(intent?.getStringExtra("title"))
        viewBinding.homeLayout.titleView.back(this)
        intent?.let {
            it.getStringExtra("params")?.let { params ->
                try {
                    val jsonObject = JSONObject(params)
                    jsonObject.optString("storeTypeList").let { storeList ->
                        storeTypeList = GsonUtils.fromJson(storeList, object : TypeToken<MutableList<String>>() {}.type)
                    }
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
                }
            }
        }

        //删除商户请求返回
        shopViewModel.delShopLiveData.observe(this) {
            onSuccess {
                onRefresh()
            }
            onFailed {
                Toast.makeText(this@DeleteShopActivity, it.msg, Toast.LENGTH_SHORT).show()
            }
        }
        // A cached filter list replaces both the snapshot and the current widgets. If the drawer
        // is open, for example after returning from the config page, the drawer is rebuilt from a
        // merged deep copy and the list is reloaded.
        shopViewModel.screenCustomLiveData.observe(this, Observer {
            originalScreenList.clear()
            originalScreenList.addAll(it ?: arrayListOf())
            customScreenWidgets.clear()
            customScreenWidgets.addAll(it ?: arrayListOf())
            updateScreenCount()
            AppLogUtils.onPrintLog("页面第一次拉取的List=${customScreenWidgets.toString()}")
            Log.v("OwnBunkActivity", "isDrawerOpen=${viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)}")
            if (viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                // The deep copy keeps edits made in the drawer off customScreenWidgets until
                // submit.
                val cloneCustomScreenWidgets = CloneUtils.deepClone(customScreenWidgets, object : TypeToken<MutableList<ScreenModuleCustomEntity?>?>() {}.type)
                if (cloneCustomScreenWidgets != null) {
                    val mergeScreenData = BusinessScreenUtils.doMergeAdapterScreenData(cloneCustomScreenWidgets, screenAdapter.data)
                    screenViewList.clear()
                    screenAdapter.data.clear()
                    screenAdapter.data.addAll(mergeScreenData)
                    screenAdapter.notifyDataSetChanged()
                }
                onRefresh()
            }
        })
        // A null cached sort leaves the current choice as it is; the value is read on the next
        // load.
        shopViewModel.sortLiveData.observe(this, Observer {
            it?.let { sort ->
                selectedSortType = sort
            }
        })
        // On success the spinner stops, the records (an empty list when null) go to the paging
        // helper, and then the header, title and buttons are updated; on failure the helper is
        // marked failed.
        shopViewModel.shopCustomLiveData.observe(this) {
            onSuccess { data ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.loadMore(data?.data?.records ?: mutableListOf())
                onShopDataLoaded(data)
            }
            onFailed {
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.isLoadMoreFail()
                Toast.makeText(this@DeleteShopActivity, it.msg, Toast.LENGTH_SHORT).show()
            }
        }
        // Success opens the drawer through onScreenDataLoaded; both outcomes close the dialog
        // opened by fetchCustomScreening.
        shopViewModel.customScreenLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                onScreenDataLoaded(data)
            }
            onFailed {
                dismissLoadingDialog()
                Toast.makeText(this@DeleteShopActivity, it.msg, Toast.LENGTH_SHORT).show()
            }
        }
        shopViewModel.templateLiveData.observe(this) {
            onSuccess { data ->
                onTemplateLoaded(data)
            }
            onFailed {
                Toast.makeText(this@DeleteShopActivity, it.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Keeps the inflated binding in the field so the rest of the class can use it.
     */
    override fun getViewBinding(): BusinessActivityShopListBinding {
        return BusinessActivityShopListBinding.inflate(layoutInflater).also {
            viewBinding = it
        }
    }

    /**
     * 网络加载商户列表，先定位获取经纬度。
     * 定位成功或失败都调用网络加载商户列表，且统一分页从第一页加载
     */
    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(amapLocation: AMapLocation?) {
                dismissLoadingDialog()
                longitude = amapLocation?.longitude
                latitude = amapLocation?.latitude
                loadMoreHelper.resetStatus()
                loadShopList(1)
            }

            override fun onLocationFailed(errMsg: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                loadShopList(1)
            }
        })
    }

    /**
     * An empty drawer adapter means nothing has been shown yet, so the list is fetched from the
     * server and the drawer opens when it arrives; otherwise the drawer is rebuilt from the
     * current widgets.
     */
    override fun doOpenScreenView() {
        if (screenAdapter.data.isEmpty()) {
            //拉取自定义筛选数据
            fetchCustomScreening()
        } else {
            openScreenDrawer()
        }
    }

    /**
     * The choice is saved under sortKey before the reload, so it is restored next time.
     */
    override fun doFilterRefreshData(data: SortTypeData) {
        shopViewModel.saveSortData(sortKey, data)
        selectedSortType = data
        onRefresh()
    }

    private fun loadShopList(page: Int) {
        //首页加载时显示下拉刷新状态
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        // org.json drops a key when its value is null, so a missing sort, title key, stage type or
        // location leaves out sortType/sortPattern, titlePullDownKey, status or lon/lat.
        val jsonObject = JSONObject()
        jsonObject.put("sortType", selectedSortType?.sortType)
        jsonObject.put("sortPattern", selectedSortType?.sortPattern)
        jsonObject.put(
            "titlePullDownKey",
            if (titleSortAdapter.data.isNotEmpty()) titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key else null
        )
        jsonObject.put("conditionList", getScreenSelectData())
        jsonObject.put("status", menuPermission?.stageType)
        jsonObject.put("lon", longitude)
        jsonObject.put("lat", latitude)
        jsonObject.put("current", page)
        // Pages are fixed at 10 records.
        jsonObject.put("size", 10)
        shopViewModel.getCustomShopList(jsonObject.toString())
    }

    /**
     * Each opening rebuilds the drawer from a fresh deep copy and shows only the IS_OPEN widgets,
     * so edits from an earlier unsubmitted session are dropped.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        //界面每次打开都创建新的数据对象
        screenViewList.clear()
        screenAdapter.data.clear()
        //获取设置当前通状态（筛选开启）
        val cloneCustomScreenWidgets = CloneUtils.deepClone(customScreenWidgets, object : TypeToken<MutableList<ScreenModuleCustomEntity?>?>() {}.type)
        cloneCustomScreenWidgets?.let { itList ->
            itList.forEach {
                if (it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                    screenAdapter.addData(ScreenModuleCustomMultiEntity(it))
                }
            }
        }
        screenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(GravityCompat.END, true)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            // The request code is the current time cut to an Int. An OK result reloads the cached
            // filters, which reach the screenCustomLiveData observer.
            R.id.custom_screen_tv -> {
                Router.with(this).host(ModuleConfig.Common.Host.value).path(ModuleConfig.Common.ScreenConfigPage.value).putString("mmkvKey", screenKey).putInt("bizType", bizType ?: -1)
                    .putInt("phaseState", menuPermission?.stageType ?: -1)
                    .requestCode(System.currentTimeMillis().toInt()).forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            shopViewModel.getScreenCustomData(screenKey)
                        }
                    }
            }

            // Clears the values only in the drawer copies; the applied filters stay until submit.
            R.id.reset_tv -> {
                screenAdapter.data.forEach { entity ->
                    entity.itemData.value = null
                    entity.itemData.showUiValue = null
                }
                screenAdapter.notifyDataSetChanged()
            }

            // Each drawer entity replaces the widget with the same dataKey in customScreenWidgets;
            // widgets missing from the drawer keep their values. The result is then saved, the
            // badge is updated and the list reloads.
            R.id.submit_tv -> {
                screenAdapter.data.forEach { screenItem ->
                    customScreenWidgets.forEachIndexed { index, item ->
                        if (screenItem.itemData.dataKey == item.dataKey) {
                            customScreenWidgets[index] = screenItem.itemData
                        }
                    }
                }
                Log.v("OwnBunkActivity", " --- mScreenAdapter=${screenAdapter.data.size} --- mCustomScreenWidgetList=${customScreenWidgets.size}")
                shopViewModel.saveScreenCustomData(screenKey, customScreenWidgets)
                screenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                updateScreenCount()
                onRefresh()
            }
        }
    }

    /**
     * Time of the last refresh started from onResume, used to ignore resumes within 500ms.
     */
    private var lastResumeTime: Long = 0
    override fun onResume() {
        super.onResume()
        // The first resume always passes because the time starts at 0, and that is where the first
        // list load comes from. The time is updated only when a refresh actually runs, and no
        // refresh happens while the drawer is open.
        if (System.currentTimeMillis() - lastResumeTime > 500) {
            if (!viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                lastResumeTime = System.currentTimeMillis()
                onRefresh()
            }
        }
    }

    /**
     * On ACTION_DOWN the filter bar may claim the event, and then true is returned without normal
     * dispatch. A touch outside both the title and the title list closes the sort pull-down.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var isIntercept: Boolean? = null
        ev?.let {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(ev) {
                    isIntercept = true
                }
                val touchEvent = TouchEvent
                if (!touchEvent.isTouchPointInView(viewBinding.homeLayout.titleView, ev.rawX.toInt(), ev.rawY.toInt()) && !touchEvent.isTouchPointInView(viewBinding.homeLayout.titleRecycleView, ev.rawX.toInt(), ev.rawY.toInt())) {
                    viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                    updateSortTitleView()
                }
            }
        }
        // Hides the keyboard when the touch falls outside the drawer's input views.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev, screenViewList)
        return isIntercept ?: super.dispatchTouchEvent(ev)
    }
}
