/*
 * Shows a paged, location-aware record list with a title pull-down selector, a sort list and a
 * side drawer of filter widgets, and starts a template-based collection flow from a title-bar
 * button. Each resume or pull-to-refresh requests a location fix. loadBasicsList then sends the
 * checked pull-down and sort entries, the submitted filters, the coordinates and the page number
 * to basicViewModel. The list observer feeds records to loadMoreHelper and rebuilds the selectors
 * and title buttons. The add button fixes a location into poiItem before requesting a shop
 * template, and the template observer routes onward. Drawer edits live in mScreenAdapter and reach
 * requests only after submit copies them into selectedScreenModules.
 */
package com.rendazo.android.saas.business.ui.basal

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.BasicsData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.business.databinding.BusinessActivityBunkListBinding
import com.rendazo.android.saas.business.ui.adapter.BasicsListAdapter
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleEntity
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleAdapter
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject
import com.rendazo.android.saas.base.R as BaseR

/**
 * 铺位列表
 */
@Deprecated("该页面已废弃，BunkListActivity.class")
@RouterAnno(path = "BASICS_MANAGER_PAGE")
class BasicsListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OnAntiShakeClickListener {
    /**
     * lateinit and assigned only in getViewBinding, so any access before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: BusinessActivityBunkListBinding
    private val basicViewModel: BasicViewModel by viewModels()
    private val listAdapter by lazy { BasicsListAdapter() }
    /**
     * Wraps listAdapter for paging; its page value also decides in loadBasicsList whether the
     * refresh spinner is shown.
     */
    internal val loadMoreHelper by lazy { LoadMoreHelper(listAdapter) }
    /**
     * The JvmName renames the lazy getter so it does not clash on the JVM with the private
     * getSortAdapter() method declared below.
     */
    @get:JvmName("sortAdapterLazy")
    private val sortAdapter by lazy { SortAdapter<SortTypeData>() }
    /**
     * Same rename, avoiding a clash with getTitlePullDownAdapter().
     */
    @get:JvmName("titlePullDownAdapterLazy")
    private val titlePullDownAdapter by lazy { SortAdapter<TitlePullDownData>() }
    /**
     * Filters as last submitted or as loaded from screen data; getScreenSelectData reads them for
     * every list request, so drawer edits have no effect until submit copies them here.
     */
    private val selectedScreenModules = mutableListOf<ScreenModuleEntity>()
    /**
     * Null when the params extra is missing or not valid JSON; optInt yields 0 when the key is
     * absent. Null makes the screen adapter receive -1 and disables the search button.
     */
    private var sourceType: Int? = null
    /**
     * Both coordinates are null after a failed fix; JSONObject.put with a null value removes the
     * key, so lon and lat are then left out of the request.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    /**
     * Set by requestLocationTemplateData just before the template request, then read when the
     * template result is routed.
     */
    internal var poiItem: PoiItem? = null
    /**
     * Created in initSortScreenView; the reset and submit handlers use it, so they rely on
     * onCallCreateView having run.
     */
    private lateinit var mScreenAdapter: ScreenModuleAdapter

    override fun getViewBinding(): ViewBinding {
        viewBinding = BusinessActivityBunkListBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.apply {
            setTitle(intent?.getStringExtra("title"))
            back(this@BasicsListActivity)
        }
        // On success this stops the spinner, rebuilds the selectors from the response, then
        // appends the records, or an empty list when none came back. On failure it only marks the
        // load-more as failed.
        basicViewModel.basicsLiveData.observe(this) {
            onSuccess { data ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                onBasicsDataLoaded(data)
                loadMoreHelper.loadMore(data?.data?.records ?: mutableListOf())
            }
            onFailed { _, _ ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.isLoadMoreFail()
            }
        }
        // A screen result fills the drawer and opens it via onScreenDataLoaded.
        basicViewModel.screenLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                onScreenDataLoaded(data)
            }
            onFailed { _, _ ->
                dismissLoadingDialog()
            }
        }
        // A template result routes to the collection page or to the template list; both branches
        // close the loading dialog the template request opened.
        basicViewModel.templateLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                onShopTemplateLoaded(data)
            }
            onFailed { _, _ ->
                dismissLoadingDialog()
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Parsed before initSortScreenView runs below, so the screen adapter is built with the
        // parsed sourceType. A parse error is reported and sourceType stays null.
        intent?.getStringExtra("params")?.let { params ->
            try {
                val jsonObject = JSONObject(params)
                sourceType = jsonObject.optInt("sourceType")
            } catch (e: Throwable) {
                CrashReport.postCatchedException(
                    Throwable(
                        "ShopListActivity onCallCreateData JSONObject(this) error()",
                        e
                    )
                )
            }
        }
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        viewBinding.homeLayout.recycleView.adapter = listAdapter
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                BaseR.color.lib_base_colorPrimary
            )
        )
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        // The helper supplies the next page number, which goes straight into the request.
        loadMoreHelper.setLoadMoreListener {
            loadBasicsList(it)
        }
        listAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Opens the link carried by the tapped record.
                LinkUtils.go(this@BasicsListActivity, listAdapter.data[i].link)
            }
        })
        initSortScreenView()
    }

    private fun initSortScreenView() {
        viewBinding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.titleRecycleView.adapter = titlePullDownAdapter
        // Keeps exactly one entry checked by clearing all of them first.
        titlePullDownAdapter.setOnItemClickListener { adapter, view, position ->
            titlePullDownAdapter.data.forEach {
                it.isCheckedOption = false
            }
            titlePullDownAdapter.data[position].isCheckedOption = true
            titlePullDownAdapter.notifyDataSetChanged()
            // Hidden before updateTitleScreen so the title icon is redrawn in its closed state.
            viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            updateTitleScreen()
            // Reloads from page 1 with the newly checked key.
            onRefresh()
        }

        // A null sourceType is passed as -1.
        mScreenAdapter = ScreenModuleAdapter(sourceType ?: -1)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        viewBinding.sideLayout.screenRecycleView.adapter = mScreenAdapter
        mScreenAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        // Both outcomes reset paging and load page 1, so the list refreshes even without a
        // location.
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(location: AMapLocation?) {
                dismissLoadingDialog()
                longitude = location?.longitude
                latitude = location?.latitude
                loadMoreHelper.resetStatus()
                loadBasicsList(1)
            }

            override fun onLocationFailed(error: String?) {
                dismissLoadingDialog()
                // Clearing the coordinates keeps a previous fix from being sent after a failure.
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                loadBasicsList(1)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first start, so returning from another page always
        // reloads page 1.
        onRefresh()
    }

    /**
     * 铺位列表请求回调
     */
    internal fun onBasicsDataLoaded(data: BasicsData?) {
        // A null payload is ignored; the observer has already stopped the spinner.
        data?.let {
            onBasicDataUpdated(it)
        }
    }

    /**
     * 模版请求回调
     */
    internal fun onShopTemplateLoaded(data: ShopTemplateData?) {
        data?.let {
            // Expects groupList and its first group's items to be non-empty. The first item's
            // value becomes the template id. A non-numeric groupCode gives a null templateType for
            // the link lookup.
            if (data.signleTemplate) {
                val templateId = it.groupList[0].items[0].value
                val templateType = it.groupList[0].groupCode.toIntOrNull()

                Router.with(this)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(
                        AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(
                            templateType
                        )
                    )
                    .putInt("templateId", templateId)
                    .putBoolean("isAntiCheatFlag", it.isAntiCheatFlag)
                    .putInt(
                        ModuleConfig.Collect.CollectDataStatusValues.value,
                        CollectDataStatus.CREATE_COLLECT_DATA.value
                    )
                    .putParcelable(
                        ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                        poiItem
                    )
                    .forward()
            } else {
                // With several templates, every group is serialized into the link's ext JSON along
                // with the same flags and a Gson copy of poiItem.
                val extJsonObject = JSONObject().apply {
                    put("isAntiCheatFlag", it.isAntiCheatFlag)
                    put(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                    put(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, GsonUtils.toJson(poiItem))
                    put(
                        "template_list_data",
                        GsonUtils.toJson(it.groupList)
                    )
                }
                // Overwrites any ext the link already carried.
                it.link?.ext = extJsonObject.toString()
                LinkUtils.go(ActivityUtils.getTopActivity(), it.link)
            }
        }
    }

    /**
     * 筛选请求回调
     */
    internal fun onScreenDataLoaded(data: ScreenData?) {
        data?.let {
            onScreenDataUpdated(it)
        }
    }

    override fun onViewClick(v: View) {
        // Reset clears only the editable copies in the drawer; selectedScreenModules and the
        // current list stay unchanged until submit.
        when (v.id) {
            R.id.reset_tv -> {
                mScreenAdapter.data.forEach {

                    it.itemData.value = null
                    // Person-type widgets also drop their sourceData, not just the value.
                    if (it.itemType == ScreenModuleChildDataType.TYPE_PERSON.value) {
                        it.itemData.sourceData = null
                    }
                }
                mScreenAdapter.notifyDataSetChanged()
            }

            R.id.submit_tv -> {
                // Submit replaces the saved filters with deep clones, so later drawer edits cannot
                // change them until the next submit.
                selectedScreenModules.clear()
                mScreenAdapter.data.forEach {
                    selectedScreenModules.add(CloneUtils.deepClone(it.itemData, ScreenModuleEntity::class.java))
                }
                mScreenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                onScreenFilterApplied()
                // 确认
                onRefresh()
            }
        }
    }

    private fun getSortAdapter(): SortAdapter<SortTypeData> {
        return sortAdapter
    }
    private fun getTitlePullDownAdapter(): SortAdapter<TitlePullDownData> {
        return titlePullDownAdapter
    }

    private fun onSortDataUpdated() {
    }

    private fun onScreenFilterApplied() {
    }

    /**
     * 铺位列表请求参数
     */
    private fun loadBasicsList(page: Int) {
        // Checks the helper's page rather than the argument, so the spinner shows only for a
        // first-page load.
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val param = JSONObject().apply {
            // singleOrNull returns null when no entry or more than one entry is checked, and the
            // null removes the key from the request.
            put("sortType",
                getSortAdapter().data?.takeIf { it.isNotEmpty() }?.singleOrNull { it.isCheckedOption }?.sortType)
            put("sortPattern", getSortAdapter().data?.takeIf { it.isNotEmpty() }?.singleOrNull { it.isCheckedOption }?.sortPattern)
            // The title pull-down key is looked up the same way. Its click handler keeps one
            // entry checked by clearing every entry before checking the tapped one.
            put("titlePullDownKey", getTitlePullDownAdapter().data?.takeIf { it.isNotEmpty() }?.singleOrNull { it.isCheckedOption }?.key)
            // Always present; with no submitted filters it is an empty array.
            put("conditionList", getScreenSelectData())
            put("lon", longitude)
            put("lat", latitude)
            put("current", page)
            // Fixed page size; loading page 2 sends current=2 and size=10.
            put("size", 10)
        }
        basicViewModel.getBasicsList(param.toString())
    }

    /**
     * 当前筛选数据(请求参数用)
     */
    private fun getScreenSelectData(): JSONArray {
        // Each submitted entity becomes {"key": id, "value": value}; an unset value makes put drop
        // the "value" key for that entry.
        val jsonArray = JSONArray()
        selectedScreenModules.forEach { entity ->
            val jsonObj = JSONObject()
            jsonObj.put("key", entity.id)
            jsonObj.put("value", entity.value)
            jsonArray.put(jsonObj)
        }
        return jsonArray
    }

    /**
     * 铺位数据回调
     */
    private fun onBasicDataUpdated(data: BasicsData) {
        // Runs on every successful load, later pages included, so the pull-down, the sort list and
        // both title buttons are set up again each time.
        getTitlePullDownAdapter().addAllData(data.titlePullDown)
        updateTitleScreen()
        val defaultSelectSortId = data.defaultSelectSortId
        getSortAdapter().addAllData(data.sortTypeList)
        onSortDataUpdated()

        // The search icon is always shown, but it routes only when sourceType is known.
        viewBinding.homeLayout.titleView.initRightSecImageView(
            BaseR.drawable.lib_base_search_blue_ic,
            View.VISIBLE, object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    sourceType?.let {
                        Router.with()
                            .host(ModuleConfig.Business.Host.value)
                            .path(ModuleConfig.Business.BusinessSearchPage.value)
                            .putInt("sourceType", it)
                            .forward()
                    }
                }
            }
        )

        // Only the first button is used; it is visible only when displayFlag is 1, and tapping it
        // starts the location-then-template flow with its link.
        data.buttonList?.takeIf { it.isNotEmpty() }?.get(0)?.let { buttonList ->
            viewBinding.homeLayout.titleView.initRightImageView(BaseR.drawable.lib_base_add_collect_cion,
                if (buttonList.displayFlag == 1) View.VISIBLE else View.GONE,
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        requestLocationTemplateData(buttonList.link)
                    }
                })
        }
    }

    /**
     * 筛选数据回调
     */
    private fun onScreenDataUpdated(data: ScreenData?) {
        // A null or empty widget list leaves both the saved filters and the drawer untouched.
        if (data?.screeningWidgetList.isNullOrEmpty()) return

        val screeningWidgetList = data?.screeningWidgetList

        screeningWidgetList?.let {
            // Server-provided widgets replace the saved filters, then are copied into the drawer,
            // which opens.
            selectedScreenModules.clear()
            selectedScreenModules.addAll(it)
            updateScreenWidgetData()
        }
    }

    /**
     * 模版数据
     */
    private fun requestLocationTemplateData(link: Link) {
        try {
            // When location permission is denied, nothing happens.
            PermissionHelper.showDialogLocationPermission(this) { locationPermission ->
                if (locationPermission) {
                    showLoadingDialog("正在获取定位数据...")
                    AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
                        override fun onLocationSuc(location: AMapLocation?) {
                            // Without a fix, the dialog is dismissed and no template is requested.
                            if (location == null) {
                                dismissLoadingDialog()
                                return
                            }
                            // Builds a point from the current fix with an empty id, using its POI
                            // name as title and its address as snippet.
                            val item = PoiItem(
                                "",
                                LatLonPoint(location.latitude, location.longitude),
                                location.poiName,
                                location.address
                            )
                            poiItem = item
                            // poiItem is assigned first because the template observer reads it
                            // when routing.
                            requestShopTemplate(link, item)
                        }

                        override fun onLocationFailed(error: String?) {
                            dismissLoadingDialog()
                        }
                    })
                }
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }
    }

    /**
     * 模版请求
     */
    internal fun requestShopTemplate(link: Link, item: PoiItem) {
        // Replaces the location dialog with a new one, which the template observer dismisses.
        dismissLoadingDialog()
        // link.params must be JSON object text, otherwise the JSONObject constructor throws.
        val jsonObject = JSONObject(link.params)
        // optString gives "" when subType is missing, which leaves it out; otherwise it must be
        // JSON array text such as "[1,2]". A missing type becomes 0.
        val params = jsonObject.optString("subType")
        val type = jsonObject.optInt("type")
        showLoadingDialog("")

        val jsonParams = JSONObject().apply {
            if (params.isNotEmpty()) {
                put("subType", JSONArray(params))
            }
            put("templateType", type)
        }

        basicViewModel.getShopTemplate(jsonParams.toString())
    }

    /**
     * 更新筛选控件的数据
     */
    private fun updateScreenWidgetData() {
        // Clears the drawer and adds deep clones, so drawer edits never write into
        // selectedScreenModules.
        mScreenAdapter.data.clear()
        val list = CloneUtils.deepClone<List<ScreenModuleEntity>>(
            selectedScreenModules, object :
                TypeToken<List<ScreenModuleEntity>>() {}.type
        )
        list?.forEach {
            mScreenAdapter.addData(ScreenModuleMultiEntity(it))
        }
        mScreenAdapter.notifyDataSetChanged()
        // 显示筛选布局
        viewBinding.drawerLayout.openDrawer(Gravity.END, true)
    }

    /**
     * 更新title及筛选图标
     */
    private fun updateTitleScreen() {
        // A hidden dropdown shows the closed icon, a visible one the open icon.
        val drawable = if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) {
            ContextCompat.getDrawable(this, BaseR.drawable.lib_base_icon_sort_unselect_close)
        } else {
            ContextCompat.getDrawable(this, BaseR.drawable.lib_base_icon_sort_unselect_open)
        }
        val textColor = Color.parseColor("#FF666666")
        // Like the request parameters, `singleOrNull` tolerates zero or several checked entries
        // and shows no value.
        val value = getTitlePullDownAdapter().data.takeIf { it.isNotEmpty() }
            ?.singleOrNull { it.isCheckedOption }?.value
        // The title shows the checked pull-down value. Tapping it toggles the dropdown, then calls
        // this method again to redraw the icon and register the listener anew.
        viewBinding.homeLayout.titleView.upoDateTitleScreen(
            value,
            drawable,
            object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    viewBinding.homeLayout.titleSortLayout.visibility =
                        if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    updateTitleScreen()
                }
            })
    }
}
