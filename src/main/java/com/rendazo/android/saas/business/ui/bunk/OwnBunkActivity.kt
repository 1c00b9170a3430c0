/*
 * Shows the user's own bunk records as a paged list with pull-to-refresh, a sort drop-down under
 * the title, a sort bar, and a right-side filter drawer. onCallCreateView parses the "params"
 * extra into bizType and the menu permission, wires the views, and asks the view model for the
 * stored filter and sort settings. Observers registered in onCallCreateData react to each
 * view-model result. Every refresh goes through onRefresh, which gets a location first when
 * coordinates are missing, resets paging and calls requestBunkList. screenEntities holds the
 * filters that are saved and sent, while screenAdapter holds deep copies that are edited in the
 * drawer and copied back only on submit.
 */
package com.rendazo.android.saas.business.ui.bunk

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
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
import androidx.viewbinding.ViewBinding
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
import com.rendazo.android.saas.business.data.BunkData
import com.rendazo.android.saas.business.data.BunkItemData
import com.rendazo.android.saas.business.databinding.BusinessActivityBunkListBinding
import com.rendazo.android.saas.business.ui.adapter.BunkListAdapter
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
import com.rendazo.android.saas.base.R as BaseR

@RouterAnno(path = "OWN_BUNK_MANAGER_PAGE")
class OwnBunkActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener, BusinessFilterScreenLayout.onFilterScreenListener {
    /**
     * Assigned in getViewBinding; because it is lateinit, any view access before that call throws.
     */
    private lateinit var binding: BusinessActivityBunkListBinding
    /**
     * Time of the last refresh started by onResume, used to ignore resumes that come less than 500
     * ms later.
     */
    private var lastResumeTime: Long = 0

    /**
     * Inflates the layout, keeps the binding for the rest of the class and hands it back to the
     * base class.
     */
    override fun getViewBinding(): ViewBinding {
        binding = BusinessActivityBunkListBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    private val bunkViewModel by viewModels<BunkViewModel>()

    private val bunkListAdapter by lazy { BunkListAdapter() }

    /**
     * Tracks the current page for bunkListAdapter; its listener calls requestBunkList with the
     * next page, and resetStatus is called before each page-1 request.
     */
    private val loadMoreHelper by lazy { LoadMoreHelper<BunkItemData>(bunkListAdapter) }

    /**
     * Options of the title drop-down; the code treats exactly one checked option as the active one
     * and uses singleOrNull to read it.
     */
    private val titleSortAdapter by lazy { SortAdapter<TitlePullDownData>() }

    /**
     * Working filter list: it is counted for the badge, sent as conditionList and saved under
     * screenKey.
     */
    private val screenEntities = mutableListOf<ScreenModuleCustomEntity>()

    /**
     * Child permissions of the menu entry, searched for the add-button code before the add icon is
     * shown.
     */
    private val childPermissions = mutableListOf<AppMenuPermissionsDataItem>()
    /**
     * Parsed with optInt, so it becomes 0 rather than null when "sourceType" is absent; it stays
     * null only if parsing params fails or no params extra was passed.
     */
    private var bizType: Int? = null
    /**
     * Set by the map POI picker just before requestShopTemplate, then forwarded to the template or
     * create page.
     */
    var poiItem: PoiItem? = null
    /**
     * Null or 0.0 in either coordinate makes onRefresh fetch a location before loading.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    private var menuPermission: AppMenuPermissionsDataItem? = null

    /**
     * Restored from stored sort data or set from the sort bar; its sortType and sortPattern go
     * into every list request.
     */
    private var selectedSort: SortTypeData? = null
    /**
     * Set in loadScreenData together with screenKey; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sortKey: String

    private lateinit var screenKey: String
    /**
     * Shared with screenAdapter and the keyboard helper as views whose touches keep the keyboard
     * open; cleared whenever the adapter data is rebuilt, so views from old rows are not kept.
     */
    private val touchExemptViews = mutableListOf<View>()
    private lateinit var screenAdapter: ScreenModuleCustomAdapter
    /**
     * Inflated on first use and added once as a list header; later calls only change its text.
     */
    private var countHeaderView: View? = null
    /**
     * Filter list as last loaded from storage, used as the base when merging the server's widget
     * list.
     */
    private val defaultScreenEntities = mutableListOf<ScreenModuleCustomEntity>()

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        binding.homeLayout.titleView.setTitle(intent?.getStringExtra("title"))
        binding.homeLayout.titleView.back(this)

        // A stored filter list replaces both lists, and null counts as empty. If the drawer is
        // open, for example after the config page returned RESULT_OK, the new list is merged into
        // the drawer's rows and the list is reloaded.
        bunkViewModel.screenCustomLiveData.observe(this, { data ->
            defaultScreenEntities.clear()
            defaultScreenEntities.addAll(data ?: mutableListOf())
            screenEntities.clear()
            screenEntities.addAll(data ?: mutableListOf())
            updateFilterCount()
            AppLogUtils.onPrintLog("页面第一次拉取的List=$screenEntities")
            Log.v("OwnBunkActivity", "isDrawerOpen=${binding.drawerLayout.isDrawerOpen(GravityCompat.END)}")
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                // Deep copy so edits made in the drawer do not change screenEntities until submit.
                CloneUtils.deepClone(screenEntities, object : TypeToken<MutableList<ScreenModuleCustomEntity>>() {}.type)?.let { ds ->
                    val screenList = BusinessScreenUtils.doMergeAdapterScreenData(ds, screenAdapter.data)
                    touchExemptViews.clear()
                    screenAdapter.data.clear()
                    screenAdapter.data.addAll(screenList)
                    screenAdapter.notifyDataSetChanged()
                }
                onRefresh()
            }
        })
        // A null result keeps the previous selectedSort.
        bunkViewModel.sortLiveData.observe(this, { data ->
            if (data != null) {
                selectedSort = data
            }
        })
        // On success the spinner stops, the page's records (an empty list when missing) are
        // appended through loadMoreHelper, and the header, title and icons are updated; on failure
        // loadMoreHelper is marked as failed so it can retry.
        bunkViewModel.bunkCustomLiveData.observe(this, {
            onSuccess {
                binding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.loadMore(it?.data?.records ?: mutableListOf())
                onBunkDataLoaded(it)
            }
            onFailed { _, _ ->
                dismissLoadingDialog()
                binding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.isLoadMoreFail()
            }
        })
        // The filter widget configuration from the server goes to onScreenDataLoaded, which may
        // open the drawer.
        bunkViewModel.customScreenLiveData.observe(this, {
            onSuccess {
                dismissLoadingDialog()
                onScreenDataLoaded(it)
            }
            onFailed { _, _ ->
                dismissLoadingDialog()
            }
        })
        bunkViewModel.templateLiveData.observe(this, {
            onSuccess {
                dismissLoadingDialog()
                handleShopTemplate(it)
            }
            onFailed { _, _ ->
                dismissLoadingDialog()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateFilterCount() {
        // Counts filters that have a value and are switched open. Example: three entities, two
        // with values, one of those two closed, gives a badge of 1.
        val sum = screenEntities.count { !it.value.isNullOrEmpty() && it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type }
        binding.homeLayout.topLayout.upDateScreenViews(sum)
    }

    /**
     * The arrow icon follows the drop-down's current visibility. The click handler toggles the
     * visibility and calls this method again, so the icon swaps each time. The title shows the
     * checked option's value, or null when none or several are checked.
     */
    private fun updateTitleSortView() {
        val icon: Drawable? = if (binding.homeLayout.titleSortLayout.visibility == View.GONE) {
            ContextCompat.getDrawable(this, BaseR.drawable.lib_base_icon_sort_unselect_close)
        } else {
            ContextCompat.getDrawable(this, BaseR.drawable.lib_base_icon_sort_unselect_open)
        }
        val active = titleSortAdapter.data.singleOrNull { it.isCheckedOption }
        binding.homeLayout.titleView.upoDateTitleScreen(active?.value, icon, object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                binding.homeLayout.titleSortLayout.visibility = if (binding.homeLayout.titleSortLayout.visibility == View.GONE) View.VISIBLE else View.GONE
                updateTitleSortView()
            }
        })
    }

    /**
     * Returns without a request when bizType is null; otherwise sends bizType and the menu's
     * stageType as phaseState.
     */
    private fun requestCustomScreening() {
        if (bizType == null) {
            return
        } else {
            showLoadingDialog("")
            val jsonObject = JSONObject()
            jsonObject.put("bizType", bizType)
            jsonObject.put("phaseState", menuPermission?.stageType)
            bunkViewModel.getCustomScreening(jsonObject.toString())
        }

    }

    /**
     * Always asks for templateType 1 with subType [1]; the result reaches handleShopTemplate
     * through templateLiveData.
     */
    fun requestShopTemplate() {
        showLoadingDialog("")
        val jsonObject = JSONObject()
        jsonObject.put("subType", JSONArray(mutableListOf(1)))
        jsonObject.put("templateType", 1)
        bunkViewModel.getShopTemplate(jsonObject.toString())
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTotalCount(total: Int?) {
        if (countHeaderView == null) {
            countHeaderView =
                LayoutInflater.from(this).inflate(BaseR.layout.lib_base_recycle_view_count_header_layout, null)
            countHeaderView?.let {
                bunkListAdapter.addHeaderView(it)
            }
        }
        countHeaderView?.findViewById<TextView>(BaseR.id.total_tv)?.text = "共计 ${total ?: 0} 条数据"
    }

    /**
     * Keys are built from user id, the shop business type and the stage type, so each user and
     * stage keeps separate stored filters and sorting.
     */
    private fun loadScreenData() {
        val businessTypeFlag = AppLocalConfig.AppH5Url.BusinessType.SHOP.type
        screenKey = MMKVUtils.doCreateBusinessScreenKey(SaasUserManager.getUser()?.id, businessTypeFlag, menuPermission?.stageType)
        sortKey = MMKVUtils.doCreateBusinessSortKey(SaasUserManager.getUser()?.id, businessTypeFlag, menuPermission?.stageType)
        Log.v("MMKVUtils", " --- mScreenKey = $screenKey --- mSortKey = $sortKey")
        bunkViewModel.getScreenCustomData(screenKey)
        bunkViewModel.getSortData(sortKey)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initViews() {
        binding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this)
        binding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        titleSortAdapter.setOnItemClickListener { _, _, position ->
            titleSortAdapter.data.forEach { it.isCheckedOption = false }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            binding.homeLayout.titleSortLayout.visibility = View.GONE
            updateTitleSortView()
            onRefresh()
        }

        screenAdapter = ScreenModuleCustomAdapter(bizType ?: -1, touchExemptViews)
        binding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        binding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        binding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
    }

    /**
     * Runs after every successful page load, so the title options, sort bar and right-hand icons
     * are rebound each time. The search icon routes only when bizType is set. The add icon appears
     * only if some child permission code contains the add-button code.
     */
    fun onBunkDataLoaded(bunkData: BunkData?) {
        updateTotalCount(bunkData?.data?.total)
        bunkData?.let {
            titleSortAdapter.addAllData(it.titlePullDown)
            updateTitleSortView()
            binding.homeLayout.topLayout.bindFilterData(it.sortTypeList)

            binding.homeLayout.titleView.initRightSecImageView(BaseR.drawable.lib_base_search_blue_ic, 0, object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    bizType?.let {
                        Router
                            .with()
                            .host(ModuleConfig.Business.Host.value)
                            .path(ModuleConfig.Business.BusinessSearchPage.value)
                            .putInt("sourceType", it)
                            .putParcelable("menuButtonPermissionData", menuPermission)
                            .forward()
                    }
                }
            })
            if (childPermissions.any { it.code.contains(AppLocalConfig.BusinessButtonData.bunkAddBtn.code) }) {
                binding.homeLayout.titleView.initRightImageView(BaseR.drawable.lib_base_add_collect_cion, 0, object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        dismissLoadingDialog()
                        // Picking a POI stores it and requests templates; handleShopTemplate then
                        // opens the create page with that POI.
                        GAMapUtils.getMapLocationPoiItem(this@OwnBunkActivity) { item ->
                            poiItem = item
                            requestShopTemplate()
                        }
                    }
                })
            }
        }
    }

    /**
     * A null or empty widget list leaves the filters unchanged and does not open the drawer.
     * Otherwise the stored defaults are merged with the server list, the result is saved under
     * screenKey and the drawer opens.
     */
    fun onScreenDataLoaded(customScreenWidgetList: List<ScreenModuleCustomEntity>?) {
        customScreenWidgetList?.let {
            if (it.isEmpty()) {
                return
            }
            screenEntities.clear()
            val doMergeScreenData = BusinessScreenUtils.doMergeScreenData(defaultScreenEntities, it)
            screenEntities.addAll(doMergeScreenData)
            bunkViewModel.saveScreenCustomData(screenKey, screenEntities)
            openScreenDrawer()
        }
    }

    /**
     * For a single template, the id comes from the first item of the first group, so groupList and
     * that group's items are expected to be non-empty. The group code is parsed to an int to
     * choose the target path. With several templates, the whole group list plus the POI is
     * serialized into JSON and passed to a link page instead.
     */
    fun handleShopTemplate(templateListData: ShopTemplateData?) {
        templateListData?.let {
            if (it.signleTemplate) {
                val templateId = it.groupList[0].items[0].value
                val templateType = it.groupList[0].groupCode
                Router
                    .with(this)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(templateType?.toIntOrNull()))
                    .putInt("templateId", templateId)
                    .putInt("stageType", this.menuPermission?.stageType ?: -1)
                    .putBoolean("isAntiCheatFlag", it.isAntiCheatFlag)
                    .putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                    .putParcelable(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, poiItem)
                    .forward()
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("stageType", this.menuPermission?.stageType)
                jsonObject.put("isAntiCheatFlag", it.isAntiCheatFlag)
                jsonObject.put(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                // The POI and the group list are embedded as JSON strings inside the outer JSON
                // object.
                jsonObject.put(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, GsonUtils.toJson(poiItem))
                val groupList = GsonUtils.toJson(it.groupList)
                jsonObject.put("template_list_data", groupList)
                LinkUtils.go(ActivityUtils.getTopActivity(), AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(menuPermission?.menuName, jsonObject.toString()))
            }
        }
    }

    /**
     * The spinner shows only when the helper's page is at or below 1, not based on the page
     * argument. org.json's put with a null value drops the key, so a missing sort, stage or
     * location is simply left out of the body. The page size is fixed at 10.
     */
    private fun requestBunkList(page: Int) {
        if (loadMoreHelper.page <= 1) {
            binding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val jsonObject = JSONObject()
        jsonObject.put("sortType", selectedSort?.sortType)
        jsonObject.put("sortPattern", selectedSort?.sortPattern)
        // When the sort list has items, the one checked item gives the key; with none or several
        // checked, `singleOrNull` gives null and the key is left out.
        val titlePullDownKey = if (titleSortAdapter.data.isNotEmpty()) titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key else null
        jsonObject.put("titlePullDownKey", titlePullDownKey)
        jsonObject.put("conditionList", getScreenSelectData())
        jsonObject.put("status", menuPermission?.stageType)
        jsonObject.put("lon", longitude)
        jsonObject.put("lat", latitude)
        jsonObject.put("current", page)
        jsonObject.put("size", 10)
        bunkViewModel.getCustomBunkList(jsonObject.toString())
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        touchExemptViews.clear()
        screenAdapter.data.clear()
        CloneUtils.deepClone(screenEntities, object : TypeToken<MutableList<ScreenModuleCustomEntity>>() {}.type)?.forEach {
            if (it.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                screenAdapter.addData(ScreenModuleCustomMultiEntity(it))
            }
        }
        screenAdapter.notifyDataSetChanged()
        binding.drawerLayout.openDrawer(GravityCompat.END, true)
    }

    /**
     * On ACTION_DOWN, the top layout may report a result through its callback. When it does, that
     * value is returned and the event is not passed to super. A touch outside both the title and
     * the drop-down list closes the drop-down. The keyboard is hidden for touches outside the
     * focused view, except on exempt views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var defaultDispatch: Boolean? = null
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            binding.homeLayout.topLayout.doLayoutDispatchTouchEvent(ev) {
                defaultDispatch = it
            }
            if (!TouchEvent.isTouchPointInView(binding.homeLayout.titleView, ev.rawX.toInt(), ev.rawY.toInt()) &&
                !TouchEvent.isTouchPointInView(binding.homeLayout.titleRecycleView, ev.rawX.toInt(), ev.rawY.toInt())
            ) {
                binding.homeLayout.titleSortLayout.visibility = View.GONE
                updateTitleSortView()
            }
        }
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev, touchExemptViews)
        return defaultDispatch ?: super.dispatchTouchEvent(ev)
    }

    /**
     * Either coordinate being null or 0.0 triggers a location request. Success and failure both
     * reset paging and load page 1, and on failure the request carries no coordinates.
     */
    override fun onRefresh() {
        if (longitude == null || longitude == 0.0 || latitude == null || latitude == 0.0) {
            showLoadingDialog("正在获取定位数据...")
            AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
                override fun onLocationFailed(errMsg: String?) {
                    dismissLoadingDialog()
                    longitude = null
                    latitude = null
                    loadMoreHelper.resetStatus()
                    requestBunkList(1)
                }

                override fun onLocationSuc(aMapLocation: AMapLocation?) {
                    dismissLoadingDialog()
                    longitude = aMapLocation?.longitude
                    latitude = aMapLocation?.latitude
                    loadMoreHelper.resetStatus()
                    requestBunkList(1)
                }
            })
        } else {
            loadMoreHelper.resetStatus()
            requestBunkList(1)
        }
    }

    /**
     * Skips resumes within 500 ms of the last refresh and any resume while the drawer is open, so
     * drawer edits are not reloaded away. The timestamp is updated only when a refresh actually
     * starts.
     */
    override fun onResume() {
        super.onResume()
        if (System.currentTimeMillis() - lastResumeTime > 500) {
            if (!binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                lastResumeTime = System.currentTimeMillis()
                onRefresh()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            // The request code is the current time cut to an int. On RESULT_OK the stored filters
            // are reloaded, and the screenCustomLiveData observer merges them into the open
            // drawer.
            R.id.custom_screen_tv -> {
                Router
                    .with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.ScreenConfigPage.value)
                    .putString("mmkvKey", screenKey)
                    .putInt("bizType", bizType ?: -1)
                    .putInt("phaseState", menuPermission?.stageType ?: -1)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            bunkViewModel.getScreenCustomData(screenKey)
                        }
                    }
            }
            // Clears only the drawer copies; screenEntities keeps its values until submit.
            R.id.reset_tv -> {
                screenAdapter.data.forEach {
                    it.itemData.value = null
                    it.itemData.showUiValue = null
                }
                screenAdapter.notifyDataSetChanged()
            }
            // Copies each drawer row back onto every entity with the same dataKey. Entities not
            // shown in the drawer keep their values. The result is saved, the drawer closes, the
            // badge updates and page 1 reloads.
            R.id.submit_tv -> {
                screenAdapter.data.forEach { adapterData ->
                    screenEntities.forEachIndexed { i, data ->
                        if (adapterData.itemData.dataKey == data.dataKey) {
                            screenEntities[i] = adapterData.itemData
                        }
                    }
                }
                Log.v("OwnBunkActivity", " --- mScreenAdapter=${screenAdapter.data.size} --- mCustomScreenWidgetList=${screenEntities.size}")
                bunkViewModel.saveScreenCustomData(screenKey, screenEntities)
                screenAdapter.notifyDataSetChanged()
                binding.drawerLayout.closeDrawers()
                updateFilterCount()
                onRefresh()
            }
        }
    }

    /**
     * Only entities with a non-empty value become conditions. Example: values "a", null and ""
     * give an array with one object.
     */
    private fun getScreenSelectData(): JSONArray {
        val jsonArray = JSONArray()
        screenEntities.forEach { item ->
            if (!item.value.isNullOrEmpty()) {
                val jsonObject = JSONObject()
                jsonObject.put("conditionValue", item.value)
                jsonObject.put("dictType", item.dictType)
                jsonObject.put("filedKey", item.dataKey)
                jsonObject.put("inputType", item.inputType)
                jsonObject.put("isSystem", item.isSystem)
                jsonObject.put("rule", item.ruleType)
                jsonObject.put("searchType", item.searchType)
                jsonArray.put(jsonObject)

                Log.v("OwnBunkActivity", "--- jsonObject=$jsonObject")
            }
        }
        return jsonArray
    }

    /**
     * Saves the chosen sort under sortKey before reloading, so it is restored next time.
     */
    override fun doFilterRefreshData(data: SortTypeData) {
        bunkViewModel.saveSortData(sortKey, data)
        selectedSort = data
        onRefresh()
    }

    /**
     * The first open fetches the widget configuration from the server. Later opens reuse the
     * adapter rows, which reset clears only in value, not in count. If the server returned an
     * empty list, every tap requests again.
     */
    override fun doOpenScreenView() {
        if (screenAdapter.data.isEmpty()) {
            requestCustomScreening()
        } else {
            openScreenDrawer()
        }
    }

    /**
     * A parse failure is reported to the crash reporter and the screen continues with whatever
     * fields were set before the failure. Keys and the screen adapter are created only after
     * parsing, so they use the parsed stage and bizType.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        intent?.getStringExtra("params")?.let {
            try {
                val jsonObject = JSONObject(it)
                bizType = jsonObject.optInt("sourceType")
                menuPermission = GsonUtils.fromJson(jsonObject.opt("menuButtonPermissionData")?.toString(), object : TypeToken<AppMenuPermissionsDataItem>() {}.type)
                if (!menuPermission?.child.isNullOrEmpty()) {
                    childPermissions.addAll(menuPermission?.child!!.toMutableList())
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
            }
        }

        // All three drawer buttons route to onViewClick, which branches on the view id.
        binding.sideLayout.resetTv.setOnClickListener(this)
        binding.sideLayout.submitTv.setOnClickListener(this)
        binding.sideLayout.customScreenTv.setOnClickListener(this)
        binding.homeLayout.topLayout.setOnFilterScreenListener(this)

        binding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this)
        binding.homeLayout.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        binding.homeLayout.recycleView.adapter = bunkListAdapter
        binding.homeLayout.swipeRefreshLayout.setColorSchemeColors(DrawableHelper.getColor(this, BaseR.color.lib_base_colorPrimary))
        binding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        loadMoreHelper.setLoadMoreListener { page ->
            requestBunkList(page)
        }
        bunkListAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
        bunkListAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Opens the H5 detail page built from the tapped record's id and the shop business
                // type.
                LinkUtils.go(this@OwnBunkActivity, AppLocalConfig.BusinessLinkData.getH5LinkData(null, AppLocalConfig.AppH5Url.getBusinessH5url(bunkListAdapter.data[position].id, AppLocalConfig.AppH5Url.BusinessType.SHOP.type)))
            }
        })
        loadScreenData()
        initViews()
    }
}
