/*
 * Shows a paged, pull-to-refresh list of customer bunk records, with a sort bar on top and a
 * filter drawer on the right. Each refresh first asks AmapLocationUtil for a location, then resets
 * LoadMoreHelper and requests page 1 through CustomerViewModel with the current sort, filter
 * conditions and coordinates. Results arrive on cusBunkLiveData and are appended by
 * LoadMoreHelper. Filter widgets are fetched once into screenSelectList and deep-copied into
 * ScreenModuleAdapter each time the drawer opens, so drawer edits only count once submitted. The
 * intent's params JSON supplies sourceType and the menu permission, and it is parsed before
 * initSortScreenView builds the filter adapter from sourceType.
 */
package com.rendazo.android.saas.business.ui.customer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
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
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.data.CustomerBunkData
import com.rendazo.android.saas.business.data.CustomerBunkItemData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.business.databinding.BusinessActivityCustomerBunkLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.CustomerBunkListAdapter
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleEntity
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleAdapter
import com.rendazo.android.saas.common.views.BusinessFilterScreenLayout
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

@RouterAnno(path = "LEAGUE_SHOP_MANAGER_PAGE")
class CustomerBunkListActivity : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener, OnAntiShakeClickListener,
    BusinessFilterScreenLayout.onFilterScreenListener {

    /**
     * Assigned in getViewBinding, which must run before any other method here, since they all go
     * through this binding.
     */
    private lateinit var viewBinding: BusinessActivityCustomerBunkLayoutBinding

    private lateinit var screenAdapter: ScreenModuleAdapter

    /**
     * Stays null when there is no params extra or it fails to parse; while null, the filter
     * request and the search button do nothing.
     */
    private var sourceType: Int? = null

    private var poiItem: PoiItem? = null

    /**
     * Coordinates from the latest location result, set to null after a failed fix; JSONObject.put
     * with a null value removes the key, so a request without a fix has no lon or lat at all.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null

    private var menuPermission: AppMenuPermissionsDataItem? = null

    private var sortData: SortTypeData? = null

    /**
     * Time of the last refresh triggered by onResume, used to ignore resumes less than 500 ms
     * apart.
     */
    private var lastRefreshTime: Long = 0

    private val viewModel by viewModels<CustomerViewModel>()
    private val listAdapter by lazy { CustomerBunkListAdapter() }
    /**
     * Keeps the page counter and appends each loaded page to listAdapter; requestCustomerBunkList
     * reads its page to decide whether to show the spinner.
     */
    private val loadMoreHelper by lazy { LoadMoreHelper<CustomerBunkItemData>(listAdapter) }

    /**
     * Committed filter conditions, the ones that feed conditionList and the filter badge count;
     * they change only on submit or when screen data first loads, never while the drawer is being
     * edited.
     */
    private val screenSelectList = mutableListOf<ScreenModuleEntity>()

    private val childPermissions: MutableList<AppMenuPermissionsDataItem> = mutableListOf()

    override fun getViewBinding(): ViewBinding {
        viewBinding = BusinessActivityCustomerBunkLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.setTitle(intent?.getStringExtra("title") ?: "客户自采铺位")
        viewBinding.homeLayout.titleView.back(this)
        // Each successful page stops the spinner, hands the records to LoadMoreHelper and rebinds
        // the sort bar and search icon.
        viewModel.cusBunkLiveData.observe(this) {
            onSuccess {
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                // A missing records list becomes an empty one, so the helper still closes out the
                // page instead of waiting.
                loadMoreHelper.loadMore(it?.data?.records ?: mutableListOf())
                bindBunkData(it)
            }
            onFailed {
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                // On failure the page is finished with zero items, so load-more does not keep the
                // request pending.
                loadMoreHelper.loadFinish(0)
            }
        }
        viewModel.screenLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                onScreenDataLoaded(it)
            }
            onFailed {
                dismissLoadingDialog()
            }
        }
        // Template results lead to the collect flow in navigateToCollect.
        viewModel.templateLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                navigateToCollect(it)
            }
            onFailed {
                dismissLoadingDialog()
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        intent?.run {
            getStringExtra("params")?.run {
                try {
                    val jsonObject = JSONObject(this)
                    // optInt yields 0 when the key is absent, so sourceType is non-null whenever
                    // the JSON itself parses.
                    sourceType = jsonObject.optInt("sourceType")

                    val menuPermissionsData = jsonObject.opt("menuButtonPermissionData")

                    menuPermission = GsonUtils.fromJson(
                        menuPermissionsData?.toString(),
                        (object : TypeToken<AppMenuPermissionsDataItem>() {}.type)
                    )

                    // Child permissions are copied only when the parsed permission has a non-empty
                    // child list.
                    if (!menuPermission?.child.isNullOrEmpty()) {
                        childPermissions.addAll(menuPermission?.child!!.toMutableList())
                    }
                } catch (e: Throwable) {
                    // Any parse failure is reported and leaves sourceType, menuPermission and
                    // childPermissions at whatever was set before the error.
                    CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
                }
            }
        }

        //初始化筛选UI相关的视图
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)

        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        viewBinding.homeLayout.recycleView.adapter = listAdapter
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(DrawableHelper.getColor(this, R.color.lib_base_colorPrimary))
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)


        // LoadMoreHelper passes the page number to load; page 1 also comes from onRefresh after
        // resetStatus.
        loadMoreHelper.setLoadMoreListener {
            requestCustomerBunkList(it)
        }

        listAdapter.setEmptyView(R.layout.lib_base_view_no_content)

        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Opens an H5 page built from the tapped record's id and the CUSTOMER_BUNK
                // business type.
                LinkUtils.go(
                    this@CustomerBunkListActivity,
                    AppLocalConfig.BusinessLinkData.getH5LinkData(
                        pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                            listAdapter.data[position].id,
                            AppLocalConfig.AppH5Url.BusinessType.CUSTOMER_BUNK.type
                        )
                    )
                )
            }
        })

        //初始化筛选数据
        initSortScreenView()

    }

    private fun initSortScreenView() {
        // Built after the params are parsed, so it receives the parsed sourceType, or -1 if none.
        screenAdapter = ScreenModuleAdapter(sourceType ?: -1)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)

        val customerBunkSortItemDecoration = object : RecyclerView.ItemDecoration() {}
        viewBinding.sideLayout.screenRecycleView
            .addItemDecoration(customerBunkSortItemDecoration)

        viewBinding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(R.layout.lib_base_view_no_content)
    }

    /**
     * Each refresh waits for a location attempt and then restarts paging from page 1 whether or
     * not the fix succeeded; only the coordinates differ.
     */
    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(location: AMapLocation?) {
                dismissLoadingDialog()
                longitude = location?.longitude
                latitude = location?.latitude
                loadMoreHelper.resetStatus()
                requestCustomerBunkList(1)
            }

            override fun onLocationFailed(errorMessage: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                requestCustomerBunkList(1)
            }
        })
    }

    private fun requestCustomerBunkList(current: Int) {
        // The swipe spinner is shown for the first page only, so loading later pages does not
        // cover the list.
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        // Example: sort type 2, one filter with id "area" set to "A", and a fix produce
        // {"sortType":2,…,"conditionList":[{"key":"area","value":"A"}],"lon":…,"lat":…,"current":1,"size":10}.
        val params = JSONObject().apply {
            put("sortType", sortData?.sortType)
            put("sortPattern", sortData?.sortPattern)
            put("conditionList", getScreenSelectData())
            put("lon", longitude)
            put("lat", latitude)
            put("current", current)
            put("size", PAGE_SIZE)
        }
        viewModel.getCustomerBunkList(params.toString())
    }

    /**
     * Runs after every successful page, so the sort bar and the search icon are rebound each time,
     * not only once.
     */
    fun bindBunkData(data: CustomerBunkData?) {
        if (data != null) {
            //初始化筛选数据
            viewBinding.homeLayout.topLayout.bindFilterData(data.sortTypeList)

            viewBinding.homeLayout.titleView.initRightSecImageView(R.drawable.lib_base_search_blue_ic, 0, object :OnAntiShakeClickListener{
                override fun onViewClick(view: View) {
                    // The search page opens only when sourceType is known.
                    sourceType?.let {
                        Router.with().host(ModuleConfig.Business.Host.value)
                            .path(ModuleConfig.Business.BusinessSearchPage.value)
                            .putInt("sourceType", it)
                            .forward()
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes when more than 500 ms have passed and the filter drawer is closed; the
        // timestamp moves only when a refresh actually starts.
        if (System.currentTimeMillis() - lastRefreshTime > 500) {
            if (!viewBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
                lastRefreshTime = System.currentTimeMillis()
                onRefresh()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(view: View) {
        when (view.id) {
            // Reset clears values on the drawer's working copies only; screenSelectList keeps the
            // committed values until submit.
            com.rendazo.android.saas.business.R.id.reset_tv -> {
                screenAdapter.data.forEach {
                    val sourceData = it.itemData
                    sourceData.value = null
                    // Person-type widgets also drop their selected source object, not just the
                    // value.
                    if (it.itemType == ScreenModuleChildDataType.TYPE_PERSON.value) {
                        sourceData.sourceData = null
                    }
                }
                screenAdapter.notifyDataSetChanged()
            }
            com.rendazo.android.saas.business.R.id.submit_tv -> {
                // Submit commits the drawer's copies as the new conditions, updates the badge
                // count and reloads from page 1.
                screenSelectList.clear()
                screenAdapter.data.forEach {
                    screenSelectList.add(it.itemData)
                }
                screenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                updateFilterCount()
                onRefresh()
            }
        }
    }

    /*是否点在其他控件上*/
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // If the top layout's callback sets a result, that boolean is returned and the event is
        // not passed on; otherwise normal dispatch runs.
        var reloadListData: Boolean? = null
        if (event?.action == MotionEvent.ACTION_DOWN) {
            viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(event) {
                reloadListData = it
            }
        }
        return reloadListData ?: super.dispatchTouchEvent(event)
    }

    /**
     * A new sort choice replaces the old one and reloads from page 1 with a fresh location.
     */
    override fun doFilterRefreshData(entity: SortTypeData) {
        this.sortData = entity
        onRefresh()
    }

    override fun doOpenScreenView() {
        //判断下screenList是否有数据,如果没有数据,则需要重新请求
        if (screenAdapter.data.isEmpty()) {
            requestScreenData()
        } else {
            updateScreenWidgetData()
        }
    }

    private fun requestScreenData() {
        // Without sourceType no request is sent and the drawer does not open.
        sourceType?.let {
            showLoadingDialog("")
            viewModel.getScreening(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateScreenWidgetData() {
        screenAdapter.data.clear()
        //强拷贝一份
        val cloneList =
            CloneUtils.deepClone(screenSelectList, (object : TypeToken<MutableList<ScreenModuleEntity?>?>() {}.type)) as MutableList<ScreenModuleEntity>?
        cloneList?.forEach {
            screenAdapter.addData(ScreenModuleMultiEntity(it))
        }
        screenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(Gravity.END, true)
    }

    /**
     * Builds one {"key": id, "value": value} object per committed condition, in list order; an
     * empty list gives [].
     */
    private fun getScreenSelectData(): JSONArray {
        val jsonArray = JSONArray()
        screenSelectList.forEach {
            val jsonObject = JSONObject()
            jsonObject.put("key", it.id)
            jsonObject.put("value", it.value)
            jsonArray.put(jsonObject)
        }
        return jsonArray
    }


    private fun updateFilterCount() {
        var count = 0
        screenSelectList.forEach {
            // Only conditions with a non-empty value count, e.g. three widgets with one filled
            // give a badge of 1.
            if (!it.value.isNullOrEmpty()) {
                count++
            }
        }
        viewBinding.homeLayout.topLayout.upDateScreenViews(count)
    }

    private fun onScreenDataLoaded(screenData: ScreenData?) {
        // A null result or an empty widget list is ignored, leaving the previous conditions and
        // the drawer closed.
        if (screenData != null && screenData.screeningWidgetList.isNotEmpty()) {
            val screeningWidgetList = screenData.screeningWidgetList;
            //将筛选数据放入到screenList中
            screenSelectList.clear()
            screenSelectList.addAll(screeningWidgetList)
            //然后将条件放入到adapter中展示出来
            updateScreenWidgetData()
        }
    }

    fun navigateToCollect(shopTemplateData: ShopTemplateData?) {

        // A single template goes straight to the native collect page and expects at least one
        // group holding at least one item.
        if (shopTemplateData != null) {
            if (shopTemplateData.signleTemplate) {//单模板

                val templateId =  shopTemplateData.groupList[0].items[0].value
                // The group code is parsed to an Int to choose the route; a non-numeric code
                // passes null to getLinkUrlForTemplateType.
                val templateType =  shopTemplateData.groupList[0].groupCode

                Router.with(this@CustomerBunkListActivity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(templateType.toIntOrNull()))
                    .putInt("templateId", templateId)
                    .putInt("stageType", (menuPermission?.stageType ?: -1))
                    .putBoolean("isAntiCheatFlag", shopTemplateData.isAntiCheatFlag)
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
                // Several templates go through the template's own link, with all parameters packed
                // into link.ext as one JSON string, including the groups for the H5 page to list.
                shopTemplateData.run {
                    //路由url通过h5传递参数
                    val jsonObject = JSONObject().apply {
                        put("stageType", menuPermission?.stageType)
                        put("isAntiCheatFlag", isAntiCheatFlag)
                        put(
                            ModuleConfig.Collect.CollectDataStatusValues.value,
                            CollectDataStatus.CREATE_COLLECT_DATA.value
                        )
                        put(
                            ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                            GsonUtils.toJson(poiItem)
                        )
                        put("template_list_data", GsonUtils.toJson(shopTemplateData.groupList))
                    }
                    link.ext = jsonObject.toString()
                    LinkUtils.go(ActivityUtils.getTopActivity(), shopTemplateData.link)
                }
            }
        }
    }

    companion object {
        /**
         * Page size sent as size with every list request.
         */
        private const val PAGE_SIZE = 10
    }

}
