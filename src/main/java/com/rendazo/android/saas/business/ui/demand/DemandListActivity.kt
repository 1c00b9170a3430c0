/*
 * Shows a paged list of demand records with a sort dropdown, a title pull-down dropdown and a side
 * drawer of screening filters, and opens search, collect and web pages from it. Three view-model
 * LiveData feeds drive the screen: the demand feed fills the list and also supplies the sort and
 * title option lists, the template feed decides how collecting starts, and the screen feed fills
 * the drawer. Each list request is built from the checked sort and title options plus the
 * committed filters in screenWidgets, so changing any of them ends in onRefresh, which resets
 * paging and asks for page 1. The drawer edits a deep copy of the committed filters, and that copy
 * replaces them only on submit.
 */
package com.rendazo.android.saas.business.ui.demand

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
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
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.TouchEvent
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.base.utils.map.GAMapUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.BusinessSourceType
import com.rendazo.android.saas.business.data.DemandApiData
import com.rendazo.android.saas.business.data.DemandItemData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.business.databinding.BusinessActivityDemandListLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.DemandListAdapter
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
import me.rosuh.filepicker.utils.dp
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registered for routing under the path shown. The activity is its own refresh listener for the
 * swipe layout and its own debounced click listener for the sort, screen, reset and submit views.
 */
@RouterAnno(path = "DEMAND_MANAGER_PAGE")
class DemandListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,OnAntiShakeClickListener {
    /**
     * Assigned only inside getViewBinding; any member that reads it before that call throws, since
     * it is lateinit.
     */
    private lateinit var binding: BusinessActivityDemandListLayoutBinding
    /**
     * Parsed from the params extra; its stageType and menuName are forwarded when collecting
     * starts, and its children fill childPermissions.
     */
    private var menuPermission: AppMenuPermissionsDataItem?=null
    /**
     * Location chosen when the add button is tapped; it is forwarded to the collect flow either as
     * a parcelable or as JSON, and stays null until then.
     */
    private var poiItem: PoiItem?=null
    private val viewModel by viewModels<DemandViewModel>()
    private val listAdapter by lazy { DemandListAdapter() }
    private val loadMoreHelper by lazy { LoadMoreHelper(this.listAdapter) }
    /**
     * Copy of the menu's child permissions; the add-collect button is shown only when one of them
     * has the save-demand button code.
     */
    private val childPermissions= mutableListOf<AppMenuPermissionsDataItem>()
    /**
     * The single item whose isCheckedOption is true is the active sort; its sortType and
     * sortPattern go into each list request.
     */
    private val sortAdapter by lazy { SortAdapter<SortTypeData>() }
    /**
     * The single checked item here supplies titlePullDownKey for list requests and the text shown
     * in the title view.
     */
    private val titleSortAdapter by lazy { SortAdapter<TitlePullDownData>() }
    /**
     * Created in initViews with sourceType; while the drawer is open it holds working copies of
     * the filters, not the committed ones.
     */
    private lateinit var screenAdapter: ScreenModuleAdapter
    /**
     * Sent with screening requests and with the route to the search page.
     */
    private var sourceType = BusinessSourceType.SHOP_REQUIREMENTS.type
    private var defaultSortId:Int?=11
    override fun getViewBinding(): ViewBinding {
        this.binding = BusinessActivityDemandListLayoutBinding.inflate(layoutInflater)
        return this.binding
    }

    /**
     * Ties the three result feeds to this activity's lifecycle. The list feed stops the refresh
     * spinner on success and on failure, and on failure tells the paging helper that load-more
     * failed; the template and screen feeds only dismiss the loading dialog that their request
     * methods opened.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        this.viewModel.demandLiveData.observe(this) {
            onSuccess {
                binding.swipeRefreshLayout.isRefreshing = false
                // A null response or null records are passed on as an empty list, so the paging
                // helper still receives a page result.
                loadMoreHelper.loadMore(it?.data?.records ?: mutableListOf())
                onDemandApiDataLoaded(it)
            }
            onFailed { _, _ ->
                binding.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.isLoadMoreFail()
            }
        }
        this.viewModel.templateLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                onShopTemplateLoaded(it)
            }
            onFailed { _, _ ->
                dismissLoadingDialog()
            }
        }
        this.viewModel.screenLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                onScreenDataLoaded(it)
            }
            onFailed { _, _ ->
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Reads the title and params extras, parses the menu permission data, wires the click
     * listeners, then builds the dropdown, drawer and list views.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        this.binding.titleView.setTitle("SHOP_REQUIREMENTSS")
        this.binding.titleView.setTitle(intent?.getStringExtra("title"))
        binding.titleView.back(this)
        intent?.getStringExtra("params")?.let {
            try {
                // opt yields null when the key is absent; any parse failure jumps to the catch
                // below and leaves menuPermission and childPermissions as they were.
                val json = JSONObject(it).opt("menuButtonPermissionData")
                this.menuPermission = GsonUtils.fromJson(json?.toString(),object : TypeToken<AppMenuPermissionsDataItem>(){}.type)
                // Children are copied only when the list exists and has entries, which is why the
                // !! on the next line cannot meet null.
                if (this.menuPermission?.child?.isNullOrEmpty()==false){
                    this.childPermissions.addAll(this.menuPermission?.child?.toMutableList()!!)
                }
            } catch (e: Throwable) {
                // The error is reported to the crash service and the screen carries on without the
                // permission data.
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", e))
            }
        }
        this.binding.sortLayout.setOnClickListener(this)
        this.binding.screenLayout.setOnClickListener(this)
        this.binding.sideLayout.resetTv.setOnClickListener(this)
        this.binding.sideLayout.submitTv.setOnClickListener(this)
        this.initViews()
        this.initRecycleView()
    }

    /**
     * Redraws the sort text: the arrow icon follows whether the dropdown is hidden, and the text
     * is the checked option's title, or 默认排序 when no option or more than one is checked, because
     * singleOrNull then yields null.
     */
    private fun updateSortTitle() {
        val drawable = if (this.binding.sortListLayout.isGone) {
            ContextCompat.getDrawable(
                this,com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_close
            )
        } else {
            ContextCompat.getDrawable(
                this,com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_open
            )
        }
        val color = Color.parseColor("#FF666666")
        val item = this.sortAdapter.data.singleOrNull { it.isCheckedOption }
        val title = item?.sortTitle
        // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
        // minimum size first; a missing drawable is skipped by the safe call.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        this.binding.sortTv.let {
            it.text = title ?: "默认排序"
            it.setTextColor(color)
            it.setCompoundDrawables(null, null, drawable, null)
            it.compoundDrawablePadding = 5.dp
        }
    }
    /**
     * Pushes the checked title option's value and the open or closed icon into the title view,
     * together with a click handler that toggles the title dropdown and then redraws through this
     * same method.
     */
    private fun updateTitleSortView() {
        val drawable = if (this.binding.titleSortLayout.isGone) {
            ContextCompat.getDrawable(this,com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_close)
        } else {
            ContextCompat.getDrawable(this,com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_open)
        }
        val item = this.titleSortAdapter.data.singleOrNull { it.isCheckedOption }
        val title = item?.value
        this.binding.titleView.upoDateTitleScreen(title, drawable, object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                binding.titleSortLayout.isVisible = binding.titleSortLayout.isGone
                updateTitleSortView()
            }
        })
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun initViews() {
        this.binding.titleRecycleView.layoutManager = LinearLayoutManager(this)
        this.binding.titleRecycleView.adapter = this.titleSortAdapter
        // Choosing a title option makes it the only checked one, hides the dropdown and reloads
        // from page 1 so the new titlePullDownKey is sent.
        this.titleSortAdapter.setOnItemClickListener { adapter, view, position ->
            this.titleSortAdapter.data.forEach { it.isCheckedOption = false }
            this.titleSortAdapter.data[position].isCheckedOption = true
            this.titleSortAdapter.notifyDataSetChanged()
            this.binding.titleSortLayout.isGone = true
            updateTitleSortView()

            onRefresh()
        }
        this.binding.sortRecycleView.layoutManager = LinearLayoutManager(this)
        this.binding.sortRecycleView.adapter = this.sortAdapter
            // Same single-choice flow for sorting: uncheck all, check the tapped row, hide the
            // dropdown and redraw the sort text.
            this.sortAdapter.setOnItemClickListener { adapter, view, position ->
                this.sortAdapter.data.forEach { it.isCheckedOption = false }
                this.sortAdapter.data[position].isCheckedOption = true
                this.sortAdapter.notifyDataSetChanged()
                this.binding.sortListLayout.isGone = true
                updateSortTitle()
                val isCheckedOption = this.sortAdapter.data.any { it.isCheckedOption }
                // An option with sortType 3 goes through the location permission dialog and the
                // reload runs in its callback; any other option reloads at once.
                val selectItem = this.sortAdapter.data.singleOrNull { it.isCheckedOption && it.sortType == 3 }
                if (isCheckedOption){
                    if (selectItem != null) {
                         PermissionHelper.showDialogLocationPermission(this) {
                            onRefresh()
                        }
                    } else {
                        onRefresh()
                    }
                }else{
                    onRefresh()
                }
            }
        this.screenAdapter = ScreenModuleAdapter(this.sourceType)
        this.binding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        this.binding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Replaces whatever the super call set with 10dp on every side of each filter row.
                outRect.set(10.dp,10.dp,10.dp,10.dp)
            }
        })
        this.binding.sideLayout.screenRecycleView.adapter = this.screenAdapter
        // Shown while the drawer has no filters, for example before the screening request returns.
        screenAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
    }

    /**
     * Runs after every successful list page, so the sort and title lists are handed to their
     * adapters and the title-bar buttons are set up again on each page, not only the first.
     */
    private fun onDemandApiDataLoaded(data: DemandApiData?) {
        data?.let {
            this.titleSortAdapter.addAllData(it.titlePullDown)
            updateTitleSortView()
            this.defaultSortId = it.defaultSelectSortId
            this.sortAdapter.addAllData(it.sortTypeList)
            updateSortTitle()
            // The add button appears only with the save-demand permission; tapping it dismisses
            // any loading dialog, locates a POI, stores it in poiItem, then requests the collect
            // template.
            if (this.childPermissions.any { it.code == AppLocalConfig.BusinessButtonData.shopEcologyManagerSaveDemandBtn.code }){
                this.binding.titleView.initRightImageView(
                    com.rendazo.android.saas.base.R.drawable.lib_base_add_collect_cion,
                    0,
                    object : OnAntiShakeClickListener {
                        override fun onViewClick(v: View) {
                            dismissLoadingDialog()
                            // Remember the located POI, then load the collect template
                            GAMapUtils.getMapLocationPoiItem(this@DemandListActivity) {
                                poiItem = it
                                requestShopTemplate()
                            }
                        }
                    }
                )
            }
            // The search button is set regardless of permissions and opens the search page with
            // this screen's sourceType.
            this.binding.titleView.initRightSecImageView(
                com.rendazo.android.saas.base.R.drawable.lib_base_search_blue_ic,
                0,
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        Router.with()
                            .host(ModuleConfig.Business.Host.value)
                            .path(ModuleConfig.Business.BusinessSearchPage.value)
                            .putInt("sourceType",sourceType)
                            .forward()
                    }
                }
            )
        }
    }

    /**
     * When signleTemplate is set, opens the collect page directly, taking templateId from the
     * first item of the first group, so at least one group with one item is required; stageType
     * falls back to -1 without menu permission. Otherwise the stage, anti-cheat flag, create
     * status, the POI as JSON and all groups as JSON are packed into one params object and the
     * template link is opened on the top activity.
     */
    private fun onShopTemplateLoaded(data: ShopTemplateData?) {
        if (data != null) {
            if (data.signleTemplate){
                val templateId = data.groupList[0].items[0].value
                data.groupList[0].groupCode

                Router.with(this).host(ModuleConfig.Collect.Host.value).path(ModuleConfig.Collect.CollectPage.value)
                    .putInt("templateId",templateId)
                    .putInt("stageType", menuPermission?.stageType ?: -1)
                    .putBoolean("isAntiCheatFlag", data.isAntiCheatFlag)
                    .putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                    .putParcelable(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                        poiItem)
                    .forward()
            }else{
                val params = JSONObject().apply {
                    put("stageType", this@DemandListActivity.menuPermission?.stageType)
                    put("isAntiCheatFlag", data.isAntiCheatFlag)
                    put(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
                    put(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,GsonUtils.toJson(poiItem))
                    put("template_list_data", GsonUtils.toJson(data.groupList))
                }
                LinkUtils.go(
                    ActivityUtils.getTopActivity(),
                    AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(this.menuPermission?.menuName, params.toString())
                )
            }
        }
    }
    /**
     * An empty screening list returns early: the drawer stays closed and the adapter stays empty,
     * so the next tap on the screen button asks the server again.
     */
    private fun onScreenDataLoaded(data: ScreenData?) {
        data?.let {
            val ranges = it.screeningWidgetList
            if (ranges.isEmpty()) {
                return
            }
            this.screenWidgets.clear()
            this.screenWidgets.addAll(ranges)
            this.updateScreenWidgets()
        }
    }

    /**
     * Rebuilds the drawer from a deep copy of the committed filters, so edits and resets in the
     * drawer leave screenWidgets and the next list request untouched until submit copies them
     * back; reopening without submitting throws those edits away. Ends by opening the drawer from
     * the end side.
     */
    private fun updateScreenWidgets() {
        this.screenAdapter.data.clear()
        CloneUtils.deepClone(
            this.screenWidgets,
            object : TypeToken<MutableList<ScreenModuleEntity>>() {}.type
        )?.forEach {
            this.screenAdapter.addData(ScreenModuleMultiEntity(it))
        }
        this.screenAdapter.notifyDataSetChanged()
        this.binding.drawerLayout.openDrawer(GravityCompat.END, true)
    }
    /**
     * Committed filters; list requests read only these, never the adapter copies.
     */
    private var screenWidgets = mutableListOf<ScreenModuleEntity>()
    /**
     * Builds conditionList with one object holding key as the filter id and value as its value,
     * for each filter whose value is non-empty. Example: three filters with values "a", null and
     * "" give an array with one element.
     */
    private fun getScreenSelectData(): JSONArray {
        val conditionList = JSONArray()
        val ops = this.screenWidgets.asSequence().filter {
            !it.value.isNullOrEmpty()
        }.map {
            JSONObject().apply {
                put("key", it.id)
                put("value", it.value)
            }
        }
        ops.forEach {
            conditionList.put(it)
        }
        return conditionList
    }
    private fun requestScreenData() {
        // The matching dismiss happens in the screen feed observer, on both success and failure.
        this.showLoadingDialog("")
        this.viewModel.getScreening(this.sourceType)
    }
    /**
     * Called from the add button once a location is known; asks for templates of the demand
     * collect type, and the template observer dismisses the dialog.
     */
    fun requestShopTemplate() {
        this.showLoadingDialog("")
        val templateType = AppLocalConfig.CollectTemplateType.DEMAND.type
        viewModel.getShopTemplate(JSONObject().apply {
            put("templateType", templateType)
        }.toString())
    }
    /**
     * Posts the request for page current with 10 records per page. The spinner is switched on only
     * for page 1 or below, so later pages leave it alone; both observer paths switch it off.
     */
    private fun requestDemandList(current:Int) {
        if (this.loadMoreHelper.page<=1){
            this.binding.swipeRefreshLayout.isRefreshing = true
        }
        this.viewModel.getDemandList(JSONObject().apply {
            // When the sort list is non-empty, the single checked option supplies the value; with
            // none or several checked, the key is left out. The two lines below work the same way.
            put("sortType", if (this@DemandListActivity.sortAdapter.data.isNullOrEmpty()) null else this@DemandListActivity.sortAdapter.data.singleOrNull { it.isCheckedOption }?.sortType)
            put("sortPattern", if (this@DemandListActivity.sortAdapter.data.isNullOrEmpty()) null else this@DemandListActivity.sortAdapter.data.singleOrNull { it.isCheckedOption }?.sortPattern)
            put("titlePullDownKey", if (this@DemandListActivity.titleSortAdapter.data.isNullOrEmpty()) null else this@DemandListActivity.titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key)
            // Filters come from screenWidgets, so draft edits still in the open drawer are not
            // sent.
            put("conditionList", this@DemandListActivity.getScreenSelectData())
            put("current", current)
            put("size", 10)
        }.toString())
    }
    /**
     * Sets up the demand list: row spacing, refresh colours, paging, empty view and two tap
     * targets per row.
     */
    private fun initRecycleView() {
        this.binding.recycleView.layoutManager = LinearLayoutManager(this)
        this.binding.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(13.dp, 10.dp, 13.dp, 7.dp)
            }
        })
        this.binding.recycleView.adapter = this.listAdapter
        this.binding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(this,com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
        )
        this.binding.swipeRefreshLayout.setOnRefreshListener(this)
        // The paging helper passes the page number to load, which goes straight into the request's
        // current field.
        this.loadMoreHelper.setLoadMoreListener {
            requestDemandList(it)
        }
        this.listAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // A row tap opens the demand's web detail page, with the item id converted to Long for the
        // URL builder.
        this.listAdapter.setOnItemClickListener(object :OnAntiShakeItemClickListener{
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                LinkUtils.go(this@DemandListActivity,AppLocalConfig.BusinessLinkData.getH5LinkData(pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(id= (adapter.data[position] as DemandItemData).id?.toLong(),businessType = AppLocalConfig.AppH5Url.BusinessType.DEMAND.type)))
            }

        })
        // Only the cl_sscd child is registered, so the child listener below handles just that
        // view; it opens the map page of recommended shops for the row's demand.
        this.listAdapter.addChildClickViewIds(R.id.cl_sscd)
        this.listAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.cl_sscd->{
                    LinkUtils.go(this@DemandListActivity,AppLocalConfig.BusinessLinkData.getH5LinkData(pageUrl = AppLocalConfig.AppH5Url.baseH5UrlDomainName+"shop/demand/recommendShopListInMap?id="+ (adapter.data[position] as DemandItemData).id?.toLong()))
                }
            }
        }
    }

    /**
     * Every finger-down in the window is checked in raw screen coordinates before normal dispatch,
     * so an open dropdown closes even when the touch lands on a view that consumes it. Touches on
     * the sort text and the title view are left out, so their own toggle handlers are not undone
     * by this step, and the event still goes on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // 手指点击区域不是dropDown，则收起dropDown
                if (!TouchEvent.isTouchPointInView(this.binding.sortTv, ev.rawX.toInt(), ev.rawY.toInt())
                    && !TouchEvent.isTouchPointInView(this.binding.sortRecycleView, ev.rawX.toInt(), ev.rawY.toInt())
                ) {
                    this.binding.sortListLayout.isGone = true
                    updateSortTitle()
                }
                // 手指点击区域不是dropDown，则收起dropDown
                if (!TouchEvent.isTouchPointInView(this.binding.titleView, ev.rawX.toInt(), ev.rawY.toInt())
                    && !TouchEvent.isTouchPointInView(this.binding.titleRecycleView, ev.rawX.toInt(), ev.rawY.toInt())
                ) {
                    this.binding.titleSortLayout.isGone = true
                    updateTitleSortView()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Shared reload path for swipe, dropdown choices, submit and resume: paging state is reset
     * before page 1 is requested.
     */
    override fun onRefresh() {
        this.loadMoreHelper.resetStatus()
        this.requestDemandList(1)
    }
    /**
     * Time of the last resume that triggered a reload; 0 means none yet, so the first resume
     * always reloads.
     */
    private var lastResumeTime = 0L
    override fun onResume() {
        super.onResume()
        // Skips the reload when the previous triggering resume was 500 ms or less ago, or when the
        // filter drawer is open, which keeps the list and draft filters intact. Example: after a
        // reload at 1000 ms, a resume at 1300 ms gives 300, not above 500, so nothing happens.
        if (System.currentTimeMillis() - lastResumeTime > 500) {
            if (!binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                lastResumeTime = System.currentTimeMillis()
                onRefresh()
            }
        }
    }

    /**
     * Handles the four views registered in onCallCreateView.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.sort_layout -> {
                // Toggles the sort dropdown, then redraws the text so the arrow matches the new
                // state.
                this.binding.sortListLayout.isVisible = this.binding.sortListLayout.isGone
                updateSortTitle()
            }
            R.id.screen_layout -> {
                // The first tap fetches filter definitions from the server; later taps rebuild the
                // drawer from the committed filters with no request.
                if (this.screenAdapter.data.isEmpty()) {
                    this.requestScreenData()
                } else {
                    this.updateScreenWidgets()
                }
            }
            // Clears values only in the drawer's copies, and person-type entries also lose their
            // source data; the list keeps using the committed filters until submit.
            R.id.reset_tv -> {
                this.screenAdapter.data.forEach {
                    it.itemData.value=null
                    if (it.itemType==ScreenModuleChildDataType.TYPE_PERSON.value){
                        it.itemData.sourceData=null
                    }
                }
                this.screenAdapter.notifyDataSetChanged()
            }
            R.id.submit_tv -> {
                // Commits the drawer's copies as the new filters, closes the drawer and reloads
                // page 1 with them.
                this.screenWidgets.clear()
                screenAdapter.data.forEach { this.screenWidgets.add(it.itemData) }
                this.screenAdapter.notifyDataSetChanged()
                this.binding.drawerLayout.closeDrawers()
                onScreenSubmitted()
                onRefresh()
            }
        }
    }
    private fun onScreenSubmitted() {
    }
}
