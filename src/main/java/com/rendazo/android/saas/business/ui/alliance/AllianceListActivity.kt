/*
 * Shows a paged list of alliance entries fetched through AllianceViewModel, with a title pull-down
 * selector, sort data and a right-side drawer of screening conditions. Each refresh, including
 * every onResume, first asks AmapLocationUtil for a location and then requests page 1. That
 * request sends the coordinates, the checked title option, the sort choice and the submitted
 * conditions as one JSON body, and LoadMoreHelper asks for later pages through the same request
 * method. Screening widgets are kept in screenWidgetList as the committed state, while the drawer
 * edits a deep copy that is only copied back on submit. ViewModel results arrive through three
 * LiveData observers, each registered with action objects that hold this activity.
 */
package com.rendazo.android.saas.business.ui.alliance

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.data.AllianceData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.business.databinding.BusinessActivityAllianceLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.AllianceListAdapter
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleEntity
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleAdapter
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

@Deprecated("该页面已废弃，CustomerListActivity.class")
class AllianceListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener {

    private val viewModel: AllianceViewModel by viewModels()

    private val listAdapter by lazy { AllianceListAdapter() }
    /**
     * Drives paging: its listener calls requestAllianceList with the page number, and onRefresh
     * resets it before reloading page 1. Its page value also decides whether the swipe spinner is
     * shown.
     */
    internal val loadMoreHelper by lazy { LoadMoreHelper(listAdapter) }

    private val titleSortAdapter by lazy { SortAdapter<TitlePullDownData>() }
    private val sortAdapter by lazy { SortAdapter<SortTypeData>() }
    /**
     * Created in initSortScreenView from sourceType, so it is only usable after onCallCreateView
     * has run; it holds the drawer's working copy of the screening widgets.
     */
    private lateinit var mScreenAdapter: ScreenModuleAdapter
    internal lateinit var viewBinding: BusinessActivityAllianceLayoutBinding

    /**
     * Committed screening conditions: filled from the server in handleScreenData, replaced on
     * submit, and read by getScreenSelectData for every list request.
     */
    private val screenWidgetList: MutableList<ScreenModuleEntity> = mutableListOf()

    /**
     * Null when location fails; a null coordinate is left out of the request body.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    private var poiItem: PoiItem? = null
    /**
     * Read from the "params" extra; it stays null when the extra is missing or is not valid JSON,
     * which disables the screening request and the search icon.
     */
    private var sourceType: Int? = null

    override fun getViewBinding(): ViewBinding {
        // Assigns the lateinit binding that every other view access in this class uses, so this
        // must run before those calls.
        viewBinding =
            BusinessActivityAllianceLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.let {
            it.setTitle(intent?.getStringExtra("title"))
            it.back(this)
        }
        // Each observer block registers a success action and a failure action bound to this
        // activity, and those actions receive the results.
        viewModel.allianceLiveData.observe(this) {
            onSuccess(AllianceSuccessAction(this@AllianceListActivity))
            onFailed(AllianceFailedAction(this@AllianceListActivity))
        }
        viewModel.screenLiveData.observe(this) {
            onSuccess(ScreenSuccessAction(this@AllianceListActivity))
            onFailed(ScreenFailedAction(this@AllianceListActivity))
        }
        viewModel.templateLiveData.observe(this) {
            onSuccess(TemplateSuccessAction(this@AllianceListActivity))
            onFailed(TemplateFailedAction(this@AllianceListActivity))
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Parsed before initSortScreenView below, because the screening adapter is built from
        // sourceType. optInt yields 0 when the key is absent, while a parse failure leaves
        // sourceType null and is only reported to CrashReport.
        intent?.getStringExtra("params")?.let { str ->
            kotlin.runCatching {
                sourceType = JSONObject(str).optInt("sourceType")
            }.onFailure {
                CrashReport.postCatchedException(Throwable("ShopListActivity onCallCreateData JSONObject(this) error()", it))
            }
        }
        viewBinding.sideLayout.let {
            it.resetTv.setOnClickListener(this)
            it.submitTv.setOnClickListener(this)
        }

        viewBinding.homeLayout.let {
            it.recycleView.layoutManager = LinearLayoutManager(this)
            it.recycleView.addItemDecoration(AllianceItemDecoration())
            it.recycleView.adapter = listAdapter

            it.swipeRefreshLayout.setColorSchemeColors(
                DrawableHelper.getColor(
                    this,
                    R.color.lib_base_colorPrimary
                )
            )
            it.swipeRefreshLayout.setOnRefreshListener(this)
        }
        // Later pages come from the load-more callback and reuse the same filters, coordinates and
        // sorting as the first page.
        loadMoreHelper.setLoadMoreListener { page ->
            requestAllianceList(page)
        }
        listAdapter.setEmptyView(R.layout.lib_base_view_no_content)
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Opens the link of the tapped row; the position indexes the adapter's current
                // data.
                LinkUtils.go(this@AllianceListActivity, listAdapter.data[position].link)
            }

        })
        initSortScreenView()
    }

    /**
     * Both outcomes reset paging and reload page 1; a failed location clears the stored
     * coordinates so an earlier position is not sent.
     */
    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationFailed(msg: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                // 无定位数据也可以获取列表
                requestAllianceList(1)
            }

            override fun onLocationSuc(location: AMapLocation?) {
                dismissLoadingDialog()
                longitude = location?.longitude
                latitude = location?.latitude
                loadMoreHelper.resetStatus()
                requestAllianceList(1)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen locates again and reloads from page 1.
        onRefresh()
    }

    override fun onViewClick(v: View) {
        val id = v.id
        // The first tap fetches screening widgets from the server. Once the drawer adapter has
        // data, later taps rebuild the drawer from the committed list, dropping any edits that
        // were not submitted.
        if (id == com.rendazo.android.saas.business.R.id.screen_layout) {
            if (mScreenAdapter.data.isEmpty()) {
                requestScreening()
            } else {
                showScreenDrawer()
            }
        } else if (id == com.rendazo.android.saas.business.R.id.reset_tv) {
            // Reset only clears the drawer's copies, so screenWidgetList keeps the submitted
            // values until submit is tapped. Person-type items also drop their sourceData.
            mScreenAdapter.data.forEach {
                it.itemData.value = null
                if (it.itemType == ScreenModuleChildDataType.TYPE_PERSON.value) {
                    it.itemData.sourceData = null
                }
            }
            mScreenAdapter.notifyDataSetChanged()
        } else if (id == com.rendazo.android.saas.business.R.id.submit_tv) {
            // Submit copies each drawer item's itemData back as the new committed list, then
            // reloads so getScreenSelectData sends the new conditions.
            screenWidgetList.clear()
            mScreenAdapter.data.forEach {
                screenWidgetList.add(it.itemData)
            }
            mScreenAdapter.notifyDataSetChanged()
            viewBinding.drawerLayout.closeDrawers()
            onScreenSubmitted()
            onRefresh()
        }
    }

    internal fun onAllianceDataLoaded(data: AllianceData?) {
        // A null result changes nothing on screen.
        data?.let {
            titleSortAdapter.addAllData(it.titlePullDown)
            refreshTitleView()
            it.defaultSelectSortId

            sortAdapter.addAllData(it.sortTypeList)
            onSortDataLoaded()
            viewBinding.homeLayout.titleView.initRightSecImageView(
                R.drawable.lib_base_search_blue_ic,
                0,
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        // The search icon routes only when sourceType is set, and it passes
                        // sourceType on to the search page.
                        sourceType?.let { t ->
                            Router.with().host(ModuleConfig.Business.Host.value)
                                .path(ModuleConfig.Business.BusinessSearchPage.value)
                                .putInt("sourceType", t)
                                .forward()
                        }
                    }
                })
            // Only the first button is used, and its icon is visible only when its displayFlag is
            // 1; an empty or null list adds no icon.
            it.buttonList?.takeIf { list -> list.isNotEmpty() }?.apply {
                val buttonData = first()
                viewBinding.homeLayout.titleView.initRightImageView(
                    R.drawable.lib_base_add_collect_cion,
                    if (buttonData.displayFlag == 1) View.VISIBLE else View.GONE,
                    object : OnAntiShakeClickListener {
                        override fun onViewClick(v: View) {
                            LinkUtils.go(this@AllianceListActivity, buttonData.link)
                        }

                    })
            }
        }
    }

    private fun onSortDataLoaded() {

    }

    private fun requestAllianceList(page: Int) {
        // Checks the helper's page, not the page argument, to decide whether to show the
        // pull-to-refresh spinner.
        if (loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val json = JSONObject()
        // When the sort list is not empty, the one checked option gives the values; singleOrNull
        // gives null on none or several. The same holds for titleSortAdapter. A null value makes
        // org.json drop the key, so an empty list or no checked option sends no sortType.
        json.put("sortType", if (sortAdapter.data.isEmpty()) null else (sortAdapter.data.singleOrNull { it.isCheckedOption }?.sortType))
        json.put("sortPattern", if (sortAdapter.data.isEmpty()) null else (sortAdapter.data.singleOrNull { it.isCheckedOption }?.sortPattern))
        json.put("titlePullDownKey", if (titleSortAdapter.data.isEmpty()) null else (titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.key))
        json.put("conditionList", getScreenSelectData())
        // lon and lat are Double?, so a null goes to JSONObject.put(String, Object), which removes
        // the key; a failed location therefore sends no coordinates.
        json.put("lon", longitude)
        json.put("lat", latitude)
        json.put("current", page)
        // Page size is fixed at 10 per request; current is the requested page number, which is 1
        // after a refresh.
        json.put("size", 10)
        viewModel.getAllianceList(json.toString())
    }

    private fun refreshTitleView() {
        // The arrow reflects whether the pull-down panel is visible: the open icon when it is
        // shown and the closed icon when it is hidden.
        val flag = viewBinding.homeLayout.titleSortLayout.visibility != View.GONE
        val drawable = if (flag)
            ContextCompat.getDrawable(this, R.drawable.lib_base_icon_sort_unselect_open)
        else
            ContextCompat.getDrawable(this, R.drawable.lib_base_icon_sort_unselect_close)

        val color = Color.parseColor("#FF666666")

        // The title text is the checked option's value, or null when no option or more than one
        // option is checked.
        val title = titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.value

        viewBinding.homeLayout.titleView.upoDateTitleScreen(
            title,
            drawable,
            object : OnAntiShakeClickListener {
                // Tapping the title toggles the panel and redraws the title so the arrow matches
                // the new state.
                override fun onViewClick(v: View) {
                    viewBinding.homeLayout.titleSortLayout.visibility =
                        if (viewBinding.homeLayout.titleSortLayout.visibility == View.GONE) View.VISIBLE else View.GONE
                    refreshTitleView()
                }

            })
    }

    private fun initSortScreenView() {
        // 排序
        viewBinding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        // Single choice: every option is unchecked before the tapped one is checked, which keeps
        // singleOrNull in requestAllianceList returning that option. The panel then closes and the
        // list reloads.
        titleSortAdapter.setOnItemClickListener { adapter, view, position ->
            titleSortAdapter.data.forEach { it.isCheckedOption = false }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            refreshTitleView()
            onRefresh()
        }

        // 筛选
        mScreenAdapter = ScreenModuleAdapter(sourceType ?: -1)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(SortScreenItemDecoration())
        viewBinding.sideLayout.screenRecycleView.adapter = mScreenAdapter
        mScreenAdapter.setEmptyView(R.layout.lib_base_view_no_content)
    }

    private fun onScreenSubmitted() {

    }

    private fun requestScreening() {
        // Without a sourceType no request is made and no loading dialog is shown.
        sourceType?.let {
            showLoadingDialog("")
            viewModel.getScreening(it)
        }
    }

    private fun getScreenSelectData(): JSONArray {
        val array = JSONArray()
        // Only items with a non-empty value are sent. Example: two widgets with ids a and b,
        // holding values "3" and "", produce [{"key":"a","value":"3"}].
        screenWidgetList.forEach { item ->
            if (!item.value.isNullOrEmpty()) {
                val json = JSONObject()
                json.put("key", item.id)
                json.put("value", item.value)
                array.put(json)
            }
        }
        return array
    }

    private fun showScreenDrawer() {
        mScreenAdapter.data.clear()
        // Deep copy, so that drawer edits and Reset leave screenWidgetList unchanged before
        // submit; if cloning returns null the drawer opens empty.
        CloneUtils.deepClone(screenWidgetList, ScreenWidgetDataType().type)?.forEach {
            mScreenAdapter.addData(ScreenModuleMultiEntity(it))
        }
        mScreenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(Gravity.END, true)
    }

    internal fun handleScreenData(data: ScreenData?) {
        data?.let {
            // An empty widget list from the server keeps the previous committed list and opens no
            // drawer.
            if (it.screeningWidgetList.isEmpty()) return

            val list = it.screeningWidgetList

            screenWidgetList.clear()
            screenWidgetList.addAll(list)

            showScreenDrawer()
        }
    }

    internal fun handleTemplateData(data: ShopTemplateData?) {
        data?.let {
            // Single template: routes straight to the collect page for the first item of the first
            // group. The page path is chosen from groupCode parsed as an Int, which is null when
            // the code is not numeric.
            if (it.signleTemplate) {
                val group =
                    it.groupList[0]
                val groupItem = group.items[0]
                Router.with(this)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(group.groupCode.toIntOrNull()))
                    .putInt("templateId", groupItem.value)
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
                // Several templates: the create status, the POI as JSON and the whole group list
                // are packed into the link's ext and opened from the top activity; a null link
                // gets no ext.
                val pageData = JSONObject()
                pageData.put(
                    ModuleConfig.Collect.CollectDataStatusValues.value,
                    CollectDataStatus.CREATE_COLLECT_DATA.value
                )
                pageData.put(
                    ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                    GsonUtils.toJson(poiItem)
                )
                pageData.put("template_list_data", GsonUtils.toJson(it.groupList))
                it.link?.ext = pageData.toString()
                LinkUtils.go(ActivityUtils.getTopActivity(), it.link)
            }
        }
    }


}
