/*
 * Shows a paged list of customer records for the ALLIANCE business type. It offers sort options, a
 * title pull-down, a right-side filter drawer and an add button that depends on permissions.
 * onCallCreateView parses the intent params, wires the views and builds the per-user storage keys;
 * onResume then asks for the stored sort, whose observer asks for the stored filter set, whose
 * observer triggers onRefresh. loadCustomerList turns sortTypeData, the checked title item and
 * screenWidgetList into one JSON request, and cusCustomerLiveData binds the result. The drawer
 * edits a deep copy of screenWidgetList, and only the submit button writes it back, stores it and
 * reloads.
 */
package com.rendazo.android.saas.business.ui.customer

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
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.AppLogUtils
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.MMKVUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.TouchEvent
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.base.utils.map.GAMapUtils
import com.rendazo.android.saas.base.utils.map.OnMapGetLocationPoiItemListener
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.CustomerData
import com.rendazo.android.saas.business.data.CustomerItemData
import com.rendazo.android.saas.business.databinding.BusinessActivityCustomerLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.CustomerListAdapter
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleCustomAdapter
import com.rendazo.android.saas.common.utils.BusinessScreenUtils
import com.rendazo.android.saas.common.views.BusinessFilterScreenLayout
import com.rendazo.android.saas.common.views.SortScreenLayout
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject
import com.rendazo.android.saas.base.R as BaseR

/**
 * Registered under a router path. It listens for pull-to-refresh, for clicks on the drawer buttons
 * (onViewClick), and for sort and open-drawer events from the top filter layout.
 */
@RouterAnno(path = "ALLIANCE_MANAGER_PAGE")
class CustomerListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener, BusinessFilterScreenLayout.onFilterScreenListener {

    private val viewModel: CustomerViewModel by viewModels()
    /**
     * Assigned in getViewBinding; every other method reads it, so getViewBinding must have run
     * before any of them.
     */
    lateinit var binding: BusinessActivityCustomerLayoutBinding
    private val listAdapter: CustomerListAdapter by lazy {
        CustomerListAdapter()
    }

    /**
     * Tracks the current page for listAdapter; its load-more listener calls loadCustomerList with
     * the next page, and onRefresh resets it to start again from page 1.
     */
    private val loadMoreHelper by lazy {
        LoadMoreHelper(listAdapter)
    }
    /**
     * Holds the title pull-down options; the click handler in initScreenView keeps at most one of
     * them checked.
     */
    private val titleSortAdapter by lazy { SortAdapter<TitlePullDownData>() }
    /**
     * Inflated and added to listAdapter only once, on the first list result, then reused for every
     * later total.
     */
    private var headerView: View? = null
    /**
     * Working filter set: entries with a non-empty value become conditionList in each request, and
     * the ones that are also open are counted for the filter badge.
     */
    private val screenWidgetList = mutableListOf<ScreenModuleCustomEntity>()
    /**
     * Read from params with optInt, which yields 0 when the key is absent; it stays null only when
     * params is missing or parsing fails first.
     */
    private var sourceType: Int? = null
    /**
     * Comes from the stored sort on resume or from the top layout's choice; when the stored sort
     * is null the previous choice is kept.
     */
    private var sortTypeData: SortTypeData? = null
    /**
     * Created in initScreenView with the ignoreViews list; its data is a deep copy of
     * screenWidgetList's open entries while the drawer is open.
     */
    private lateinit var screenAdapter: ScreenModuleCustomAdapter
    private val buttonPermissions = mutableListOf<AppMenuPermissionsDataItem>()
    /**
     * Parsed from params; its stageType goes into the storage keys, the "status" field of list
     * requests and the "phaseState" field of filter requests.
     */
    private var menuPermission: AppMenuPermissionsDataItem? = null

    /**
     * Both keys are set by initScreenKeys in onCallCreateView and read by onResume, the observers
     * and the drawer buttons.
     */
    private lateinit var screenKey: String
    private lateinit var sortKey: String
    override fun getViewBinding(): ViewBinding {
        binding = BusinessActivityCustomerLayoutBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Registers every LiveData observer; each network result dismisses the loading dialog on both
     * success and failure.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(bundle: Bundle?) {
        binding.homeLayout.titleView.setTitle(intent?.getStringExtra("title"))
        binding.homeLayout.titleView.back(this)

        // Stored filter set arrived: originScreenList and screenWidgetList both get the same entry
        // objects. Submit later replaces entries in screenWidgetList by index, so originScreenList
        // keeps the loaded ones as the base for saveScreenData's merge.
        viewModel.screenCustomLiveData.observe(this) { list ->
            originScreenList.clear()
            originScreenList.addAll(list ?: ArrayList())
            screenWidgetList.clear()
            screenWidgetList.addAll(list ?: ArrayList())
            updateScreenCount()
            AppLogUtils.onPrintLog("页面第一次拉取的List=" + screenWidgetList.toString())
            Log.v(
                "OwnBunkActivity",
                "isDrawerOpen=" + binding.drawerLayout.isDrawerOpen(Gravity.END)
            )
            // While the drawer is open, the newly stored set is deep-copied and merged with the
            // rows the drawer already shows, so the drawer reflects the new set without touching
            // screenWidgetList.
            if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                val cloneUtilsList = CloneUtils.deepClone(
                    screenWidgetList,
                    object : TypeToken<MutableList<ScreenModuleCustomEntity>>() {}.type
                )

                if (cloneUtilsList != null) {
                    val needAddDataList = BusinessScreenUtils.doMergeAdapterScreenData(
                        cloneUtilsList,
                        screenAdapter.data
                    )
                    // ignoreViews belongs to screenAdapter and feeds the keyboard check in
                    // dispatchTouchEvent; it is emptied before the rows are rebuilt.
                    ignoreViews.clear()
                    screenAdapter.data.clear()
                    screenAdapter.data.addAll(needAddDataList)
                    screenAdapter.notifyDataSetChanged()
                }
                // The list is reloaded in both branches, so every stored filter load ends in a
                // fresh page-1 request.
                onRefresh()
            } else {
                onRefresh()
            }
        }

        // Builds the start-up chain: the stored sort (or null) is applied, then the stored filter
        // set is requested, and its observer above reloads the list.
        viewModel.sortLiveData.observe(this) {
            if (it != null) {
                sortTypeData = it
            }
            viewModel.getScreenCustomData(screenKey)
        }

        // On success the spinner stops, the header, title and buttons are rebound, and the records
        // are handed to loadMoreHelper only when the record list is not null.
        viewModel.cusCustomerLiveData.observe(this) { listener ->
            listener.onSuccess {
                dismissLoadingDialog()
                binding.homeLayout.swipeRefreshLayout.isRefreshing = false
                bindCustomerData(it)
                it?.data?.records?.let { list ->
                    loadMoreHelper.onLoadComplete(list)
                }
            }
            listener.onFailed {
                dismissLoadingDialog()
                binding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.onLoadFailed()
                ToastUtils.showShort(it.msg)
            }
        }

        // Server-side filter fields for the drawer; they are merged with the stored set in
        // saveScreenData, which then opens the drawer.
        viewModel.customScreenLiveData.observe(this) { listener ->
            listener.onSuccess {
                dismissLoadingDialog()
                saveScreenData(it)
            }

            listener.onFailed {
                dismissLoadingDialog()
                ToastUtils.showShort(it.msg)
            }
        }

        // Template answer for the add flow started from the title's add button.
        viewModel.templateLiveData.observe(this) { listener ->
            listener.onSuccess {
                dismissLoadingDialog()
                handleTemplateData(it)
            }

            listener.onFailed {
                dismissLoadingDialog()
                ToastUtils.showShort(it.msg)
            }
        }
    }

    override fun onCallCreateView(bundle: Bundle?) {
        // params is a JSON text; without it sourceType and menuPermission stay null and
        // buttonPermissions stays empty.
        val params = intent?.getStringExtra("params")
        params?.let {
            try {
                val jsonObject = JSONObject(it)
                sourceType = jsonObject.optInt("sourceType")
                // The nested permission object is turned back into JSON text so Gson can parse it
                // into AppMenuPermissionsDataItem.
                val menuButtonPermissionData =
                    jsonObject.opt("menuButtonPermissionData")?.toString()
                menuPermission = GsonUtils.fromJson<AppMenuPermissionsDataItem?>(
                    menuButtonPermissionData,
                    object : TypeToken<AppMenuPermissionsDataItem?>() {}.type
                )
                // Child permissions are copied so bindCustomerData can check for the add-button
                // code.
                menuPermission?.child?.let { permissionList ->
                    if (permissionList.isNotEmpty()) {
                        buttonPermissions.addAll(menuPermission!!.child!!.toMutableList())
                    }
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
            }
        }

        // The three drawer buttons are handled by onViewClick by view id.
        binding.sideLayout.resetTv.setOnClickListener(this)
        binding.sideLayout.submitTv.setOnClickListener(this)
        binding.sideLayout.customScreenTv.setOnClickListener(this)
        // The top layout calls back doFilterRefreshData when a sort is chosen and doOpenScreenView
        // when its filter entry is tapped.
        binding.homeLayout.topLayout.setOnFilterScreenListener(this)
        binding.homeLayout.recycleView.layoutManager =
            LinearLayoutManager(this)
        // Adds a 16 dp gap above every list item.
        binding.homeLayout.recycleView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = SizeUtils.dp2px(16f)
                }
            }
        )
        binding.homeLayout.recycleView.adapter = listAdapter
        binding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(this, BaseR.color.lib_base_colorPrimary)
        )
        binding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        // Later pages come through loadCustomerList with the helper's page number.
        loadMoreHelper.setLoadMoreListener { page ->
            loadCustomerList(page)
        }
        listAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
        // The click handler is guarded against quick repeat taps; it casts the row to
        // CustomerItemData and opens its H5 detail page by id for the ALLIANCE type.
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val data = listAdapter.data[position] as CustomerItemData
                LinkUtils.go(
                    this@CustomerListActivity,
                    AppLocalConfig.BusinessLinkData.getH5LinkData(
                        pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                            data.id,
                            AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type
                        )
                    )
                )

            }
        })

        // Order matters: both calls need the values parsed from params above (stageType for the
        // keys, sourceType for the adapter).
        initScreenKeys()
        initScreenView()
    }

    /**
     * Keys combine user id, business type and stage type, so each user and stage keeps its own
     * stored filters and sort.
     */
    private fun initScreenKeys() {
        screenKey = MMKVUtils.doCreateBusinessScreenKey(
            SaasUserManager.getUser()?.id,
            AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type,
            menuPermission?.stageType
        )
        sortKey = MMKVUtils.doCreateBusinessSortKey(
            SaasUserManager.getUser()?.id,
            AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type,
            menuPermission?.stageType
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initScreenView() {
        binding.homeLayout.titleRecycleView.layoutManager =
            LinearLayoutManager(this)
        binding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        // Single choice: all items are cleared, the tapped one is checked, the list folds away,
        // the title label updates and page 1 reloads with the new key.
        titleSortAdapter.setOnItemClickListener { _, _, position ->

            for (titleItem in titleSortAdapter.data) {
                titleItem.isCheckedOption = false
            }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()

            binding.homeLayout.titleSortLayout.visibility = View.GONE
            updateTitleScreen()

            onRefresh()
        }

        screenAdapter = ScreenModuleCustomAdapter(sourceType ?: -1, ignoreViews)

        binding.sideLayout.screenRecycleView.layoutManager =
            LinearLayoutManager(this)
        binding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        binding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
    }

    /**
     * Every full reload resets paging and asks for page 1.
     */
    override fun onRefresh() {
        loadMoreHelper.resetStatus()
        loadCustomerList(1)

    }

    /**
     * Time of the last accepted resume; a resume within 500 ms of it is ignored, e.g. accepted at
     * 1000, ignored at 1300, accepted at 1600.
     */
    private var lastResumeTime = 0L
    override fun onResume() {
        super.onResume()
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastResumeTime > 500) {
            // While the drawer is open the stored sort is not re-read, because its observer would
            // reload the filter set under the user's edits; the time is not updated either.
            if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                return
            } else {
                lastResumeTime = System.currentTimeMillis()
                viewModel.getSortData(sortKey)
            }
        }
    }

    /**
     * Shows the refresh spinner only when the helper is on the first page, then posts one JSON
     * body with a page size of 10.
     */
    private fun loadCustomerList(page: Int) {
        if (loadMoreHelper.page <= 1) {
            binding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val requestLoadMap = JSONObject()
        // org.json drops a key whose value is null, so with no sort chosen, sortType and
        // sortPattern are left out of the request.
        requestLoadMap.put("sortType", sortTypeData?.sortType)
        requestLoadMap.put("sortPattern", sortTypeData?.sortPattern)
        val titleKey = if (titleSortAdapter.data.isNotEmpty()) {
            // singleOrNull() gives null when no title item or more than one is checked; the title
            // click handler keeps one checked by clearing all before checking one.
            titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key
        } else {
            null
        }
        // With no single checked title item, titlePullDownKey is likewise left out.
        requestLoadMap.put("titlePullDownKey", titleKey)
        // Carries only entries with a value; see getScreenSelectData.
        requestLoadMap.put("conditionList", getScreenSelectData())
        requestLoadMap.put("status", menuPermission?.stageType)
        requestLoadMap.put("current", page)
        requestLoadMap.put("size", 10)
        viewModel.getCusCustomerList(requestLoadMap.toString())
    }

    /**
     * The arrow icon shows whether the sort list is open; the title shows the checked item's
     * value. Tapping toggles the list and calls this method again to swap the icon and rebind the
     * listener.
     */
    private fun updateTitleScreen() {
        val selectIv = if (binding.homeLayout.titleSortLayout.visibility == View.GONE) {
            ContextCompat.getDrawable(
                this@CustomerListActivity,
                BaseR.drawable.lib_base_icon_sort_unselect_close
            )
        } else {
            ContextCompat.getDrawable(
                this@CustomerListActivity,
                BaseR.drawable.lib_base_icon_sort_unselect_open
            )
        }
        val titleKey = titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.value
        binding.homeLayout.titleView.upoDateTitleScreen(
            titleKey,
            selectIv,
            object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    binding.homeLayout.titleSortLayout.visibility =
                        if (binding.homeLayout.titleSortLayout.visibility == View.GONE) View.VISIBLE else View.GONE
                    updateTitleScreen()
                }
            })
    }

    /**
     * Asks for this business type and stage's drawer fields; the request is sent only when
     * sourceType is set. The answer goes through customScreenLiveData to saveScreenData.
     */
    private fun loadCustomScreening() {
        showLoadingDialog("")
        sourceType?.let {
            val jsonObject = JSONObject()
            jsonObject.put("bizType", sourceType)
            jsonObject.put("phaseState", menuPermission?.stageType)
            viewModel.getCustomScreening(jsonObject.toString())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            // Reset clears only the values shown in the drawer; screenWidgetList and the list stay
            // unchanged until submit.
            R.id.reset_tv -> {

                screenAdapter.data.forEach {
                    it.itemData.value = null
                    it.itemData.showUiValue = null
                }
                screenAdapter.notifyDataSetChanged()

            }

            R.id.submit_tv -> {

                // Copies each drawer entry back to the screenWidgetList entry with the same
                // dataKey, e.g. a drawer entry with key k replaces the list entry holding k at its
                // index. Entries not shown in the drawer keep their old values.
                screenAdapter.data.forEach { item ->
                    screenWidgetList.forEachIndexed { index, screenItem ->
                        if (item.itemData.dataKey == screenItem.dataKey) {
                            screenWidgetList[index] = item.itemData
                        }
                    }
                }
                Log.v(
                    "OwnBunkActivity",
                    " --- mScreenAdapter=" + screenAdapter.data.size + " --- mCustomScreenWidgetList=" + screenWidgetList.size
                )
                // The merged set is stored, the drawer closes, the badge is recounted and page 1
                // reloads with the new conditions.
                viewModel.saveScreenCustomData(screenKey, screenWidgetList)
                screenAdapter.notifyDataSetChanged()
                binding.drawerLayout.closeDrawers()
                updateScreenCount()
                onRefresh()
            }

            // Opens the filter settings page on the same storage key; on RESULT_OK the stored set
            // is read again, and its observer reloads the list.
            R.id.custom_screen_tv -> {
                Router.with(this).host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.ScreenConfigPage.value)
                    .putString("mmkvKey", screenKey)
                    .putInt("bizType", sourceType ?: -1)
                    .putInt("phaseState", menuPermission?.stageType ?: -1)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            viewModel.getScreenCustomData(screenKey)
                        }
                    }
            }
        }
    }

    /**
     * Counts entries that have a value and are open, e.g. three entries with values where one is
     * not open gives 1.
     */
    private fun updateScreenCount() {
        var count = 0
        screenWidgetList.forEach { item ->
            if (item.value.isNullOrEmpty().not() && item.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                count++
            }
        }
        binding.homeLayout.topLayout.upDateScreenViews(count)
    }

    /**
     * Builds conditionList from every entry with a non-empty value; unlike updateScreenCount, it
     * does not check isSelected.
     */
    private fun getScreenSelectData(): JSONArray {
        val jsonArray = JSONArray()
        screenWidgetList.forEach {
            if (it.value.isNullOrEmpty().not()) {

                val jsonObject = JSONObject()

                jsonObject.put("conditionValue", it.value)
                jsonObject.put("dictType", it.dictType)
                jsonObject.put("filedKey", it.dataKey)
                jsonObject.put("inputType", it.inputType)
                jsonObject.put("isSystem", it.isSystem)
                jsonObject.put("rule", it.ruleType)
                jsonObject.put("searchType", it.searchType)
                jsonArray.put(jsonObject)
                Log.v("OwnBunkActivity", "--- jsonObject=" + jsonObject)
            }
        }
        return jsonArray
    }

    /**
     * The chosen sort is stored under sortKey before the reload, so the next onResume reads the
     * same sort back.
     */
    override fun doFilterRefreshData(sortData: SortTypeData) {
        viewModel.saveSortData(sortKey, sortData)
        sortTypeData = sortData
        onRefresh()
    }

    /**
     * The header text falls back to 0 when the response has no total.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTotalCount(total: Int?) {
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(
                BaseR.layout.lib_base_recycle_view_count_header_layout,
                null
            )
            headerView?.let { listAdapter.addHeaderView(it) }
        }
        val totalTv = headerView?.findViewById<TextView>(BaseR.id.total_tv)
        totalTv?.text = "共计 " + (total ?: 0) + " 条数据"
    }

    /**
     * Runs on every successful page: the title options, the top layout's sort list and both title
     * buttons are rebound each time.
     */
    private fun bindCustomerData(customerData: CustomerData?) {
        val totalInt = customerData?.data?.total
        updateTotalCount(totalInt)
        customerData?.let {
            titleSortAdapter.addAllData(it.titlePullDown)
            updateTitleScreen()
            binding.homeLayout.topLayout.bindFilterData(customerData.sortTypeList)

            binding.homeLayout.titleView.initRightSecImageView(
                BaseR.drawable.lib_base_search_blue_ic,
                0,
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        // The search page is opened only when sourceType is known; it is passed on
                        // as "sourceType".
                        sourceType?.let {
                            Router.with().host(ModuleConfig.Business.Host.value)
                                .path(ModuleConfig.Business.BusinessSearchPage.value)
                                .putInt("sourceType", it)
                                .forward()
                        }
                    }
                }
            )

            // The add button appears only when a child permission carries the franchisee
            // add-button code.
            if (buttonPermissions.any {
                    it.code == AppLocalConfig.BusinessButtonData.franchiseeAddBtn.code
                }) {
                binding.homeLayout.titleView.initRightImageView(
                    BaseR.drawable.lib_base_add_collect_cion,
                    0,
                    object : OnAntiShakeClickListener {
                        override fun onViewClick(v: View) {
                            dismissLoadingDialog()
                            // Asks for the current location POI. On success the template request
                            // follows; otherwise the location permission dialog is shown. poiItem
                            // is stored in both cases.
                            GAMapUtils.getMapLocationPoiItem(
                                this@CustomerListActivity,
                                object :
                                    OnMapGetLocationPoiItemListener {
                                    override fun doGetMapPoiItem(
                                        result: Boolean,
                                        poiResult: PoiItem?
                                    ) {
                                        poiItem = poiResult
                                        if (result) {
                                            loadShopTemplate()
                                        } else {
                                            GAMapUtils.doShowOpenMapLocationPermissionDialog(
                                                activity = this@CustomerListActivity
                                            )
                                        }
                                    }

                                })
                        }
                    }
                )
            }
        }
    }

    /**
     * The answer comes back through templateLiveData to handleTemplateData.
     */
    internal fun loadShopTemplate() {
        showLoadingDialog("加载数据中...")
        val mapPageData = JSONObject()
        mapPageData.put("subType", JSONArray(mutableListOf(8)))
        mapPageData.put("templateType", 8)
        viewModel.getShopTemplate(mapPageData.toString())
    }

    /**
     * Set by the location callback before loadShopTemplate runs, and passed on to the collect
     * pages.
     */
    var poiItem: PoiItem? = null
    /**
     * With a single template, the collect page for its group code opens directly with the first
     * group's first item as the template id; this needs groupList[0].items[0] to exist. Otherwise
     * the whole group list and the POI go as JSON to the template selection link.
     */
    internal fun handleTemplateData(
        shopTemplate: ShopTemplateData?,
    ) {

        shopTemplate?.let {
            if (shopTemplate.signleTemplate) {
                val templateId = shopTemplate.groupList[0].items[0].value
                val templateGroup = shopTemplate.groupList[0].groupCode

                Router.with(this)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(
                        AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(
                            templateGroup.toIntOrNull()
                        )
                    )
                    .putInt(
                        "templateId",
                        templateId
                    )
                    .putInt(
                        ModuleConfig.Collect.CollectDataStatusValues.value,
                        CollectDataStatus.CREATE_COLLECT_DATA.value
                    )
                    .putParcelable(
                        ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                        poiItem
                    ).forward()

            } else {
                val mapPageData = JSONObject()

                mapPageData.put(
                    ModuleConfig.Collect.CollectDataStatusValues.value,
                    CollectDataStatus.CREATE_COLLECT_DATA.value
                )

                mapPageData.put(
                    ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                    GsonUtils.toJson(poiItem)
                )

                mapPageData.put(
                    "template_list_data",
                    GsonUtils.toJson(shopTemplate.groupList)
                )

                LinkUtils.go(
                    ActivityUtils.getTopActivity(),
                    AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(
                        menuPermission?.menuName,
                        mapPageData.toString()
                    )
                )

            }
        }

    }

    /**
     * Shared with screenAdapter and KeyboardUtils; cleared whenever the drawer rows are rebuilt.
     */
    private val ignoreViews = mutableListOf<View>()
    /**
     * The first open fetches the drawer fields from the server; later opens rebuild from
     * screenWidgetList. Reset leaves the adapter data in place, so it still counts as loaded.
     */
    override fun doOpenScreenView() {
        if (screenAdapter.data.isEmpty()) {
            loadCustomScreening()
        } else {
            openScreenDrawer()
        }
    }

    /**
     * The drawer works on a deep copy, so edits reach screenWidgetList only through submit. Only
     * entries marked open are shown; if the copy is null the drawer opens empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun openScreenDrawer() {
        ignoreViews.clear()
        screenAdapter.data.clear()
        val cloneUtilsList = CloneUtils.deepClone(
            screenWidgetList,
            object : TypeToken<MutableList<ScreenModuleCustomEntity>>() {}.type
        )

        cloneUtilsList?.forEach {
            if (it.isSelected != ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                return@forEach
            }
            screenAdapter.addData(ScreenModuleCustomMultiEntity(it))
        }
        screenAdapter.notifyDataSetChanged()
        binding.drawerLayout.openDrawer(Gravity.END, true)
    }

    /**
     * The stored filter set as last loaded; it is the base that server fields are merged into.
     */
    private
    val originScreenList = mutableListOf<ScreenModuleCustomEntity>()

    /**
     * A null or empty server answer does nothing, so the drawer stays closed. Otherwise the merged
     * set replaces screenWidgetList, is stored and is shown in the drawer.
     */
    internal fun saveScreenData(list: List<ScreenModuleCustomEntity>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        screenWidgetList.clear()
        screenWidgetList.addAll(
            BusinessScreenUtils.doMergeScreenData(
                originScreenList,
                list
            )
        )
        viewModel.saveScreenCustomData(screenKey, screenWidgetList)
        openScreenDrawer()
    }


    /**
     * On a finger-down event the top layout may claim the touch through its callback. Its answer
     * is used only if the callback has run by the time doLayoutDispatchTouchEvent returns;
     * otherwise dispatch goes on normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var disPatchEvent: Boolean? = null
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {

                binding.homeLayout.topLayout.doLayoutDispatchTouchEvent(
                    ev,
                    object : SortScreenLayout.OnResultInterceptCallBack {
                        override fun doHandleResult(isIntercept: Boolean) {
                            disPatchEvent = isIntercept
                        }
                    })

                // A touch outside the title and its sort list folds the sort list away
                if (TouchEvent.isTouchPointInView(
                        binding.homeLayout.titleView,
                        ev.rawX.toInt(),
                        ev.rawY.toInt()
                    )
                    .not() && TouchEvent.isTouchPointInView(
                        binding.homeLayout.titleRecycleView,
                        ev.rawX.toInt(),
                        ev.rawY.toInt()
                    ).not()
                ) {
                    binding.homeLayout.titleSortLayout.visibility = View.GONE
                    updateTitleScreen()
                }
            }
        }
        // Runs for every event, not only finger-down, with ignoreViews passed as the views to
        // leave out.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev, ignoreViews)
        // A claimed touch returns the top layout's answer instead of normal dispatch.
        return disPatchEvent ?: super.dispatchTouchEvent(ev)
    }

}
