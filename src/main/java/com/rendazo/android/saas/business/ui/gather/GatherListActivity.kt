/*
 * Shows a paged list of gather records with pull-to-refresh, load-more, a title pull-down
 * selector, sort options from the top filter layout and a right-side drawer of screening
 * conditions. Each refresh first asks for the device location, then resets paging and sends page 1
 * of a JSON request. The request holds the sort type, the checked pull-down key, the committed
 * screen conditions and the coordinates. Results come back through the view model's LiveData,
 * which is observed in onCallCreateData. Screening widgets are fetched on the first drawer open
 * and kept in screenModules; the drawer edits deep copies, and only submit commits them.
 */
package com.rendazo.android.saas.business.ui.gather

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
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
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.TouchEvent
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.base.utils.map.GAMapUtils
import com.rendazo.android.saas.business.data.GatherData
import com.rendazo.android.saas.business.data.GatherItemData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.business.databinding.BusinessActivityGatherListBinding
import com.rendazo.android.saas.business.ui.adapter.GatherListAdapter
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleEntity
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TemplateItem
import com.rendazo.android.saas.common.data.TitlePullDownData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleAdapter
import com.rendazo.android.saas.common.views.BusinessFilterScreenLayout
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

@RouterAnno(path = "COLLECT_GATHER_MANAGER_PAGE")
class GatherListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener, BusinessFilterScreenLayout.onFilterScreenListener {

    private lateinit var viewBinding: BusinessActivityGatherListBinding

    private val viewModel: GatherViewModel by viewModels()

    private val listAdapter: GatherListAdapter by lazy { GatherListAdapter() }

    /**
     * Pages loaded rows into listAdapter; its load-more listener passes the next page number to
     * requestGatherList, and its page value decides whether the refresh spinner shows.
     */
    val loadMoreHelper: LoadMoreHelper<GatherItemData> by lazy { LoadMoreHelper(listAdapter) }

    private val titleSortAdapter: SortAdapter<TitlePullDownData> by lazy { SortAdapter() }

    private lateinit var mScreenAdapter: ScreenModuleAdapter

    /**
     * Parsed from the "params" extra; optInt yields 0 when the key is absent, and it stays null
     * only when parsing fails or there is no extra.
     */
    private var sourceType: Int? = null

    /**
     * Set by the map picker just before the template request, then forwarded to the creation page
     * by handleShopTemplate.
     */
    var poiItem: PoiItem? = null

    /**
     * Holds the coordinates from the last location attempt; a failed attempt clears them, and
     * JSONObject.put with null drops "lon" and "lat" from the request.
     */
    private var longitude: Double? = null

    private var latitude: Double? = null

    private var menuButtonPermission: AppMenuPermissionsDataItem? = null

    /**
     * Comes from the top filter layout through doFilterRefreshData; while it is null the
     * "sortType" and "sortPattern" keys are left out.
     */
    private var sortTypeData: SortTypeData? = null

    /**
     * Time of the last refresh started from onResume; the initial 0 lets the first resume refresh.
     */
    private var lastResumeTime: Long = 0

    /**
     * Committed screen conditions sent as conditionList; they are replaced only by submit or a
     * screening response, never by edits in the drawer.
     */
    private var screenModules: MutableList<ScreenModuleEntity> = mutableListOf()

    /**
     * Child permissions of menuButtonPermission; bindGatherData shows the add button only when one
     * of them has the large-flow add code.
     */
    private val menuChildPermissions: MutableList<AppMenuPermissionsDataItem> = mutableListOf()

    override fun getViewBinding(): BusinessActivityGatherListBinding {
        viewBinding = BusinessActivityGatherListBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.run {
            setTitle(intent?.getStringExtra("title"))
            back(this@GatherListActivity)
        }
        // A success stops the spinner, hands the page's records to the load-more helper, then
        // rebinds the header controls from the same response.
        viewModel.gatherLiveData.observe(this) {
            onSuccess { data ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.setSuccess(data?.data?.records)
                bindGatherData(data)
            }
            onFailed { error ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.setFail()
            }
        }
        // A success here is the screening reply that doOpenScreenView asked for; updateScreenData
        // then opens the drawer.
        viewModel.screenLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                updateScreenData(data)
            }
            onFailed { error ->
                dismissLoadingDialog()
            }
        }
        // Template replies follow a POI pick from the add button and decide where the creation
        // flow goes.
        viewModel.templateLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                handleShopTemplate(data)
            }
            onFailed { error ->
                dismissLoadingDialog()
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Malformed JSON is caught and reported to Bugly, so sourceType and the permission fields
        // keep their defaults instead of crashing the screen.
        intent?.getStringExtra("params")?.let {
            kotlin.runCatching {
                JSONObject(it).also { jsonObject ->
                    sourceType = jsonObject.optInt("sourceType")
                    val button = jsonObject.opt("menuButtonPermissionData")
                    menuButtonPermission = GsonUtils.fromJson(
                        button?.toString(),
                        object : TypeToken<AppMenuPermissionsDataItem>() {}.type
                    )
                    // Children are copied only when the list is non-empty, so menuChildPermissions
                    // stays empty for a missing or empty child list.
                    if (menuButtonPermission?.child?.isNotEmpty() == true) {
                        menuChildPermissions.addAll(menuButtonPermission?.child!!.toMutableList())
                    }
                }
            }.onFailure {
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", it))
            }
        }
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)
        viewBinding.homeLayout.recycleView.run {
            layoutManager = LinearLayoutManager(this@GatherListActivity)
            // Adds a 20dp gap under every gather row.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.bottom = SizeUtils.dp2px(20f)
                }
            })
            adapter = listAdapter
        }

        viewBinding.homeLayout.swipeRefreshLayout.run {
            setColorSchemeColors(DrawableHelper.getColor(this@GatherListActivity, R.color.lib_base_colorPrimary))
            setOnRefreshListener(this@GatherListActivity)
        }
        loadMoreHelper.setLoadMoreListener {
            requestGatherList(it)
        }
        listAdapter.setEmptyView(R.layout.lib_base_view_no_content)
        // Opens the H5 detail page built from the tapped record's id and the GATHER business type.
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                LinkUtils.go(this@GatherListActivity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                    pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(listAdapter.data[position].id,
                        AppLocalConfig.AppH5Url.BusinessType.GATHER.type
                    )
                ))
            }
        })
        // Runs after the params are parsed because ScreenModuleAdapter is built with sourceType.
        initSortScreenView()
    }

    private fun requestGatherList(page: Int) {
        // Checks the helper's page rather than the argument, so the spinner shows only for a
        // first-page load.
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val jsonObject = JSONObject()
        jsonObject.put("sortType", sortTypeData?.sortType)
        jsonObject.put("sortPattern", sortTypeData?.sortPattern)
        // Kotlin's singleOrNull gives null unless exactly one pull-down option is checked, and
        // the key is then left out.
        jsonObject.put("titlePullDownKey", if (titleSortAdapter.data.isEmpty()) null else titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key )
        jsonObject.put("conditionList", getScreenSelectData())
        jsonObject.put("lon", longitude)
        jsonObject.put("lat", latitude)
        jsonObject.put("current", page)
        // Pages hold 10 rows; for example, a load-more with page 3 sends current=3 and size=10.
        jsonObject.put("size", 10)
        viewModel.getGatherList(jsonObject.toString())
    }

    private fun requestShopTemplate() {
        // Dismissing first keeps a repeated tap from stacking two loading dialogs.
        dismissLoadingDialog()
        showLoadingDialog("")
        val jsonObject = JSONObject()
        jsonObject.put("subType", JSONArray(mutableListOf(5)))
        jsonObject.put("templateType", 5)
        viewModel.getShopTemplate(jsonObject.toString())
    }

    private fun refreshScreenCount() {
        // Counts only modules with a non-empty value; for example, four modules of which two have
        // values show 2.
        viewBinding.homeLayout.topLayout.upDateScreenViews(screenModules.filter { it.value.isNullOrEmpty().not() }.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initSortScreenView() {
        viewBinding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        // Single choice: clears every option, checks the tapped one, collapses the panel, updates
        // the title text and reloads from page 1 with the new key.
        titleSortAdapter.setOnItemClickListener { adapter, view, position ->
            titleSortAdapter.data.forEach { it.isCheckedOption = false }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            refreshTitleScreen()
            onRefresh()
        }

        // Uses -1 when no sourceType was parsed.
        mScreenAdapter = ScreenModuleAdapter(sourceType ?: -1)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this@GatherListActivity)
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = SizeUtils.dp2px(1f)
            }
        })
        viewBinding.sideLayout.screenRecycleView.adapter = mScreenAdapter
        mScreenAdapter.setEmptyView(R.layout.lib_base_view_no_content)
    }

    private fun refreshTitleScreen() {
        // The arrow icon follows the panel state: the closed icon when the panel is gone, the open
        // icon when it is visible.
        val drawable = if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) ContextCompat.getDrawable(this,
            R.drawable.lib_base_icon_sort_unselect_close
        ) else ContextCompat.getDrawable(this, R.drawable.lib_base_icon_sort_unselect_open)
        val checkedItemValue: String? = titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.value
        // The title shows the checked option's value, or null when not exactly one is checked; the
        // click listener is registered again on each call.
        viewBinding.homeLayout.titleView.upoDateTitleScreen(checkedItemValue, drawable, object : OnAntiShakeClickListener {
            override fun onViewClick(view: View) {
                // Toggles the panel and then calls this method again so the icon matches the new
                // state.
                viewBinding.homeLayout.titleSortLayout.visibility = if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) View.VISIBLE else View.GONE
                refreshTitleScreen()
            }
        })
    }

    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        // Both outcomes reset paging and request page 1; only the coordinates differ, so a reload
        // still happens without location.
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(location: AMapLocation?) {
                dismissLoadingDialog()
                longitude = location?.longitude
                latitude = location?.latitude
                loadMoreHelper.resetStatus()
                requestGatherList(1)
            }

            override fun onLocationFailed(error: String?) {
                dismissLoadingDialog()
                // Clearing keeps coordinates from an earlier fix from being sent after a failed
                // lookup.
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                requestGatherList(1)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Skips a refresh if one started from here less than 500 ms ago, or while the screen
        // drawer is open; the timestamp moves only when a refresh actually starts.
        if (System.currentTimeMillis() - lastResumeTime > 500) {
            if (viewBinding.drawerLayout.isDrawerOpen(Gravity.END).not()) {
                lastResumeTime = System.currentTimeMillis()
                onRefresh()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(view: View) {
        when (view.id) {
            com.rendazo.android.saas.business.R.id.reset_tv -> {
                // Clears only the drawer's copies; screenModules and the list stay unchanged until
                // submit. Person-type items also drop their sourceData.
                mScreenAdapter.data.forEach {
                    it.itemData.value = null
                    if (it.itemType == ScreenModuleChildDataType.TYPE_PERSON.value) {
                        it.itemData.sourceData = null
                    }
                }
                mScreenAdapter.notifyDataSetChanged()
            }

            com.rendazo.android.saas.business.R.id.submit_tv -> {
                // Commits the drawer's edited copies as the new conditions, closes the drawer,
                // updates the badge count and reloads.
                screenModules.clear()
                mScreenAdapter.data.forEach {
                    screenModules.add(it.itemData)
                }
                mScreenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                refreshScreenCount()
                onRefresh()
            }
        }
    }

    private fun getScreenSelectData(): JSONArray {
        val jsonArray = JSONArray()
        // Each module becomes {key: id, value: value}; a null value leaves "value" out, and no
        // modules give an empty array.
        screenModules.forEach { entity ->
            JSONObject().also {
                it.put("key", entity.id)
                it.put("value", entity.value)
            }.let {
                jsonArray.put(it)
            }
        }
        return jsonArray
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Set by the filter layout when it consumes the touch itself
        var result: Boolean? = null
        // Only ACTION_DOWN is examined: the filter layout sees the touch first and may supply the
        // result through its callback.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(ev) {
                result = it
            }
            // A press outside both the title view and the pull-down list collapses the pull-down
            // panel, even when the filter layout has consumed the touch.
            if (TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleView, ev.rawX.toInt(), ev.rawY.toInt())
                .not()) {
                if (TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleRecycleView, ev.rawX.toInt(), ev.rawY.toInt(
                    )
                ).not()
                ) {
                    viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                    refreshTitleScreen()
                }
            }
        }
        // Uses the filter layout's result when it gave one; otherwise normal dispatch continues.
        return result ?: super.dispatchTouchEvent(ev)
    }

    override fun doFilterRefreshData(data: SortTypeData) {
        this.sortTypeData = data
        this.onRefresh()
    }

    override fun doOpenScreenView() {
        // The first open fetches the widgets, and the drawer opens when they arrive. A reply with
        // no widgets leaves the adapter empty, so the next tap fetches again.
        if (mScreenAdapter.data.isEmpty()) {
            requestScreening()
        } else {
            openScreenDrawer()
        }
    }

    private fun requestScreening() {
        // Does nothing, and shows no dialog, when sourceType is null.
        sourceType?.let { showLoadingDialog(""); viewModel.getScreening(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        mScreenAdapter.data.clear()
        // A deep copy makes edits in the drawer touch only the copies, so closing without submit
        // leaves screenModules as it was.
        val tempData = CloneUtils.deepClone(screenModules, object : TypeToken<MutableList<ScreenModuleEntity>>() {}.type)
        tempData?.map {
            mScreenAdapter.addData(ScreenModuleMultiEntity(it))
        }
        mScreenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(Gravity.END, true)
    }

    private fun handleShopTemplate(data: ShopTemplateData?) {
        data?.let { shopTemplateData ->
            if (shopTemplateData.signleTemplate) {
                val itemData: TemplateItem = shopTemplateData.groupList[0].items[0]
                val value: Int = itemData.value
                val groupCode = shopTemplateData.groupList[0].groupCode
                Router.with(this).host(ModuleConfig.Collect.Host.value)
                    .path(AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(groupCode.toIntOrNull())).putInt("templateId", value)
                    .putInt("stageType", (menuButtonPermission?.stageType ?: -1))
                    .putBoolean("isAntiCheatFlag", shopTemplateData.isAntiCheatFlag)
                    .putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                    .putParcelable(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, poiItem).forward()
            } else {
                // With several templates, the POI and the whole group list are serialized into
                // JSON for the template selection page, which is titled with the menu name.
                val jsonObject = JSONObject()
                jsonObject.put("stageType", menuButtonPermission?.stageType)
                jsonObject.put("isAntiCheatFlag", shopTemplateData.isAntiCheatFlag)
                jsonObject.put(
                    ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value
                )
                jsonObject.put(
                    ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, GsonUtils.toJson(poiItem)
                )
                jsonObject.put(
                    "template_list_data", GsonUtils.toJson(shopTemplateData.groupList)
                )
                LinkUtils.go(ActivityUtils.getTopActivity(),
                    AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(menuButtonPermission?.menuName, jsonObject.toString()))
            }
        }
    }

    private fun bindGatherData(data: GatherData?) {
        data?.let {
            // Runs for every gather response, adding the title pull-down options and the sort
            // options from each reply.
            titleSortAdapter.addAllData(it.titlePullDown)
            refreshTitleScreen()
            viewBinding.homeLayout.topLayout.bindFilterData(it.sortTypeList)
            viewBinding.homeLayout.titleView.initRightSecImageView(
                R.drawable.lib_base_search_blue_ic,
                0, object : OnAntiShakeClickListener {
                    override fun onViewClick(view: View) {
                        // The search button opens the business search page only when sourceType is
                        // known.
                        sourceType?.let {
                            Router.with().host(ModuleConfig.Business.Host.value)
                                .path(ModuleConfig.Business.BusinessSearchPage.value)
                                .putInt("sourceType", it).forward()
                        }
                    }
                })
            if (menuChildPermissions.any {
                    it.code == AppLocalConfig.BusinessButtonData.largeFlowPeoplePointAddBtn.code
                }) {
                viewBinding.homeLayout.titleView.initRightImageView(
                    R.drawable.lib_base_add_collect_cion,
                    0, object : OnAntiShakeClickListener {
                        override fun onViewClick(view: View) {
                            // Picking a POI stores it and then requests the shop templates; the
                            // reply reaches handleShopTemplate through templateLiveData.
                            GAMapUtils.getMapLocationPoiItem(this@GatherListActivity) { poiItem ->
                                this@GatherListActivity.poiItem = poiItem
                                requestShopTemplate()
                            }
                        }
                    })
            }
        }
    }

    private fun updateScreenData(screenData: ScreenData?) {
        // A null or empty widget list returns early, leaving screenModules as they were and the
        // drawer closed.
        if (screenData?.screeningWidgetList.isNullOrEmpty()) {
            return
        } else screenData?.screeningWidgetList?.let {
            screenModules.clear()
            screenModules.addAll(it)
        }
        // Opens the drawer with deep copies of the newly received widgets.
        openScreenDrawer()
    }
}
