/*
 * A FrameLayout for one category tab that shows a paged, pull-to-refresh list of inspection tasks,
 * plus a sort dropdown and a filter side drawer. onRefresh sets page to 1 and calls
 * loadInspectionList(0). Load-more increments page and calls it with 1. The request posts paging,
 * status list, sort choice, coordinates and filter conditions as JSON, and the response goes to
 * showItems, appendItems or the failure handlers. The first successful response supplies the sort
 * options and the default sort id, and choosing sort type 3 fetches a location before reloading.
 * Filter modules are fetched on the first filter tap and then cached, and the first load happens
 * when setSelected(true) finds page still at 0.
 */
package com.rendazo.android.saas.collect.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.DefaultLoadMoreView
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.TouchEvent
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.InspectionCategoryData
import com.rendazo.android.saas.collect.data.SortTypeListData
import com.rendazo.android.saas.collect.data.TaskItemData
import com.rendazo.android.saas.collect.ui.adapter.InspectionListAdapter
import com.rendazo.android.saas.collect.ui.adapter.TaskSortListAdapter
import com.rendazo.android.saas.common.data.ScreenModuleData
import com.rendazo.android.saas.common.ui.module.screen.ScreenModuleView
import com.rendazo.android.saas.network.NetworkRepository
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import me.rosuh.filepicker.utils.dp
import org.json.JSONArray
import org.json.JSONObject
import com.rendazo.android.saas.base.R as BaseR

/**
 * sideView is handed to ScreenModuleView as the filter drawer content, drawerLayout is opened at
 * its END edge, and tabIndex is passed back to countCallback with the total count of each
 * successful load.
 */
@SuppressLint("ClickableViewAccessibility")
class InspectionListView(
    context: Context,
    private val sideView: View,
    private val drawerLayout: DrawerLayout,
    data: InspectionCategoryData,
    private val tabIndex: Int,
    private var countCallback: ((Int, Int) -> Unit)?
) : FrameLayout(context), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnAntiShakeClickListener {
    /**
     * A page of 0 means nothing has loaded yet, and setSelected relies on that. refreshItems sets
     * it to 1, so the first request sends current=1. After that it never returns to 0.
     */
    private var page = 0
    /**
     * A response with fewer than 10 records is treated as the last page, and load-more is ended.
     */
    private val pageSize = 10
    private val category: InspectionCategoryData = data
    private val inspectionAdapter: InspectionListAdapter
    private val sortAdapter: TaskSortListAdapter

    private val sortTextView: TextView
    private val sortLayout: ConstraintLayout
    private val screenLayout: ConstraintLayout
    private val sortListLayout: ConstraintLayout
    private val sortRecyclerView: RecyclerView
    /**
     * Stays null until a successful response carries a non-empty sortTypeList. The isCheckedOption
     * flags on these objects hold the current selection, and sortAdapter is filled with these same
     * objects.
     */
    private var sortTypes: List<SortTypeListData>? = null
    /**
     * Cached so that the filter endpoint is only called while this is null or empty.
     */
    private var screenModules: List<ScreenModuleData>? = null
    /**
     * Set by the filter drawer callback and sent as the conditionList array of every later
     * request.
     */
    private var conditionList: List<JSONObject>? = null
    private val topLayout: ConstraintLayout

    private val recyclerView: RecyclerView
    private val swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Starts at 10 and is overwritten by defaultSelectSortId on every successful load. It decides
     * whether the sort title looks highlighted, and which option is restored when a location
     * request fails.
     */
    private var defaultSortId: Int? = 10

    /**
     * Both stay null until a sort-type-3 selection gets a location. Nothing in this class clears
     * them, so later requests keep sending them whatever sort is chosen.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null

    init {
        // The layout is inflated without a parent and then added with -1, -1, which is
        // MATCH_PARENT for both width and height.
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_inspection_list, null)
        addView(layoutView, ViewGroup.LayoutParams(-1, -1))
        val screenTextView = layoutView.findViewById<TextView>(R.id.screen_tv)
        sortTextView = layoutView.findViewById<TextView>(R.id.sort_tv)
        sortLayout = layoutView.findViewById(R.id.sort_layout)
        screenLayout = layoutView.findViewById(R.id.screen_layout)
        sortListLayout = layoutView.findViewById(R.id.sort_list_layout)
        sortRecyclerView = layoutView.findViewById(R.id.sort_recycle_view)
        topLayout = layoutView.findViewById(R.id.top_layout)

        sortLayout.setOnClickListener(this)
        screenLayout.setOnClickListener(this)

        recyclerView = layoutView.findViewById<RecyclerView>(R.id.recycler_view)
        swipeRefreshLayout = layoutView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipeRefreshLayout.apply {
            setColorSchemeColors(DrawableHelper.getColor(context, BaseR.color.lib_base_colorPrimary))
            setOnRefreshListener(this@InspectionListView)
        }

        inspectionAdapter = InspectionListAdapter()
        // Load-more uses DefaultLoadMoreView, and scrolling to the end calls onLoadMore on this
        // view.
        inspectionAdapter.loadMoreModule.loadMoreView = DefaultLoadMoreView()
        inspectionAdapter.loadMoreModule.isEnableLoadMore = true
        inspectionAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Item taps go through the anti-shake listener. The two collect inspection routes open
        // through Router with the link id and params, and any other link goes to LinkUtils.go.
        inspectionAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = inspectionAdapter.getItem(position)
                if (data.link?.url == ModuleConfig.Collect.CollectInspectionPage.value) {
                    // The request code is the current milliseconds cut to an Int, keeping the low
                    // 32 bits, so it can be negative.
                    Router.with(ActivityUtils.getTopActivity())
                        .host(ModuleConfig.Collect.Host.value)
                        .path(data.link.url)
                        .putString("id", data.link.id)
                        .putString("params", data.link.params)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult {
                            val code = it.resultCode
                        }
                } else if (data.link?.url == ModuleConfig.Collect.CollectInspectionPointPage.value) {
                    Router.with(ActivityUtils.getTopActivity())
                        .host(ModuleConfig.Collect.Host.value)
                        .path(data.link.url)
                        .putString("id", data.link.id)
                        .putString("params", data.link.params)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult {
                            val code = it.resultCode
                        }
                } else {
                    LinkUtils.go(ActivityUtils.getTopActivity(), data.link)
                }
            }
        })
        recyclerView.adapter = inspectionAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The no-content layout is shown whenever the adapter's data is empty, for example after a
        // refresh that returns no records.
        inspectionAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)

        sortAdapter = TaskSortListAdapter()
        sortRecyclerView.adapter = sortAdapter
        sortRecyclerView.layoutManager = LinearLayoutManager(context)

        // Marks only the tapped position as checked, closes the dropdown and updates the title
        // before reloading. updateSortView must run after the visibility change, because the arrow
        // icon depends on it.
        sortAdapter.setOnItemClickListener { adapter, view, position ->
            sortTypes?.forEachIndexed { index, sortType -> sortType.isCheckedOption = position == index }
            sortAdapter.notifyDataSetChanged()
            sortListLayout.visibility = View.GONE
            updateSortView()
            if (sortTypes?.any { it.isCheckedOption }==true) {
                // sort type 3 needs the current location before reloading
                val optionData = sortTypes?.singleOrNull { it.isCheckedOption && it.sortType==3 }
                if (optionData!=null){
                    // A null location reverts the selection to the option whose sortId equals
                    // defaultSortId and refreshes anyway. A non-null location stores the
                    // coordinates first, so the refresh request includes them.
                    requestLocation {
                        if (it!=null){
                            latitude = it.latitude
                            longitude = it.longitude
                            onRefresh()
                        }else{
                            sortTypes?.forEach { option-> option.isCheckedOption = option.sortId==defaultSortId }
                            sortAdapter.notifyDataSetChanged()
                            updateSortView()
                            onRefresh()
                        }
                    }
                }else{
                    onRefresh()
                }
            } else {
                onRefresh()
            }
        }
    }

    /**
     * The title is highlighted when the checked option's sortId differs from defaultSortId. For
     * example, with defaultSortId 10, a checked sortId 10 gives grey text and a checked sortId 12
     * gives blue. With nothing checked, null is compared with defaultSortId, so the title is blue
     * unless defaultSortId is also null.
     */
    private fun updateSortView() {
        val isCheckData = sortTypes?.singleOrNull { it.isCheckedOption }?.sortId != defaultSortId

        var drawable: Drawable? = null
        val titleColor: Int

        if (isCheckData) {
            titleColor = Color.parseColor("#FF347FFF")
            drawable = if (sortListLayout.visibility == View.GONE) {
                ContextCompat.getDrawable(context, BaseR.drawable.lib_base_icon_sort_select_close)
            } else {
                ContextCompat.getDrawable(context, BaseR.drawable.lib_base_icon_sort_select_open)
            }
        } else {
            titleColor = Color.parseColor("#FF666666")
            drawable = if (sortListLayout.visibility == View.GONE) {
                ContextCompat.getDrawable(context, BaseR.drawable.lib_base_icon_sort_unselect_close)
            } else {
                ContextCompat.getDrawable(context, BaseR.drawable.lib_base_icon_sort_unselect_open)
            }
        }
        val title = sortTypes?.singleOrNull { it.isCheckedOption }?.sortTitle

        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // its minimum size here.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        sortTextView.apply {
            // This fallback shows when no option is checked or sortTypes is still null.
            text = title?:"默认排序"
            setTextColor(titleColor)
            setCompoundDrawables(null, null, drawable, null)
            compoundDrawablePadding = 5.dp
        }
    }

    /**
     * A gestureActionType of 0 replaces the list, and any other value appends to it. The request
     * runs in the activity's lifecycleScope, so it is cancelled when the activity is destroyed,
     * and nothing is loaded when the context is not an AppCompatActivity.
     */
    private fun loadInspectionList(gestureActionType: Int) {
        if (context is AppCompatActivity){
            (context as AppCompatActivity). lifecycleScope.launch {
                val sort = sortTypes?.singleOrNull { it.isCheckedOption }
                val param = JSONObject().apply {
                    // The callers set page before calling, to 1 for a refresh or one higher for
                    // load-more.
                    put("current", page)
                    put("size", pageSize)
                    put("statusList",JSONArray(category.list))
                    put("personType", category.type)
                    // With org.json, putting a null value removes the key, so sortPattern,
                    // sortType, longitude and latitude are left out while they are null.
                    put("sortPattern", sort?.sortPattern)
                    put("sortType", sort?.sortType)
                    put("longitude", longitude)
                    put("latitude", latitude)
                    put("conditionList", JSONArray(conditionList))
                }

                val data = NetworkRepository.request {
                    RetrofitUtils.appService.getInspectionListData(param.toString())
                }
                when (data.code) {
                    0 -> {
                        // This is overwritten on every successful response, even when the sort
                        // options below are not replaced, and it can become null.
                        defaultSortId = data.data?.defaultSelectSortId
                        // The sort options are taken only once, so later refreshes keep the user's
                        // current selection.
                        if (sortTypes.isNullOrEmpty()){
                            if (!data.data?.sortTypeList.isNullOrEmpty()){
                                sortTypes = data.data?.sortTypeList
                                sortTypes?.forEach { option-> option.isCheckedOption = option.sortId == defaultSortId }
                                updateSortView()
                            }
                        }
                        // The total is reported on load-more as well as on refresh, and is 0 when
                        // the response has no page data.
                        countCallback?.invoke(tabIndex, data.data?.data?.total ?: 0)
                        if (gestureActionType == 0) {
                            showItems(data.data?.data?.records)
                        } else {
                            appendItems(data.data?.data?.records)
                        }
                    }

                    else -> {
                        // Failures show the server message and then undo the paging step of the
                        // action that failed.
                        CommonToast.toastError(data.msg)
                        if (gestureActionType == 0) {
                            onRefreshFailed(data.msg)
                        } else {
                            onLoadMoreFailed(data.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the coordinates to callBack, or null when permission is refused, the location fails
     * or an exception is thrown. The loading dialog is shown only after permission is granted and
     * is dismissed on each path that invokes callBack.
     */
    private fun requestLocation(callBack: (LatLng?) -> Unit) {
        var latLng: LatLng? = null
        try {
            PermissionHelper.showDialogLocationPermission(context) {
                if (it) {
                    if (context is BaseActivity) {
                        (context as BaseActivity).showLoadingDialog("正在获取定位数据...")
                    }
                    AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
                        override fun onLocationSuc(aMapLocation: AMapLocation?) {
                            if (aMapLocation != null) {
                                // The rest of the work runs on the UI thread, because the callback
                                // changes the adapter and the views.
                                ThreadUtils.runOnUiThread {
                                    // When the longitude is non-zero and the fix has no address, a
                                    // reverse geocode runs first, and its result is only logged.
                                    // The coordinates delivered always come from the fix itself. A
                                    // longitude of exactly 0.0 is delivered directly.
                                    if (aMapLocation.longitude != 0.0) {
                                        if (!aMapLocation.address.isNullOrEmpty()){
                                            latLng = LatLng(
                                                aMapLocation.latitude,
                                                aMapLocation.longitude
                                            )
                                            if (context is BaseActivity) {
                                                (context as BaseActivity).dismissLoadingDialog()
                                            }
                                            callBack.invoke(latLng)
                                            BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=$aMapLocation")
                                        }else{
                                            LocateViewModel().geoSearch(LatLng(aMapLocation.latitude, aMapLocation.longitude)) { result, _ ->
                                                BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=${result?.regeocodeAddress?.pois}")
                                                latLng = LatLng(
                                                    aMapLocation.latitude,
                                                    aMapLocation.longitude
                                                )
                                                if (context is BaseActivity) {
                                                    (context as BaseActivity).dismissLoadingDialog()
                                                }
                                                callBack.invoke(latLng)
                                            }
                                        }
                                    }else{
                                        latLng = LatLng(
                                            aMapLocation.latitude,
                                            aMapLocation.longitude
                                        )
                                        if (context is BaseActivity) {
                                            (context as BaseActivity).dismissLoadingDialog()
                                        }
                                        callBack.invoke(latLng)
                                        BaseLog.e("ELBS 逆地理编码 -- onLocationSuc -- aMapLocation=$aMapLocation")
                                    }
                                }
                            }
                        }

                        override fun onLocationFailed(msg: String?) {
                            BaseLog.e("ELBS 高德 -- onLocationFailed --  msg=$msg")
                            if (context is BaseActivity) {
                                (context as BaseActivity).dismissLoadingDialog()
                            }
                            CommonToast.toastError("定位失败，请重试~")
                            // latLng is still null on this path, so the sort-click handler reverts
                            // to the default sort.
                            callBack.invoke(latLng)
                        }
                    })
                } else {
                    callBack.invoke(latLng)
                }
            }
        } catch (exception: Throwable) {
            if (context is BaseActivity) {
                (context as BaseActivity).dismissLoadingDialog()
            }
            callBack.invoke(latLng)
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    exception
                )
            )
        }
    }

    /**
     * Empty modules only show a toast, and the drawer stays closed. Otherwise the modules are
     * cached, the drawer opens, and a new ScreenModuleView is bound to sideView on each call. Its
     * callback stores the conditions, closes the drawer and refreshes.
     */
    private fun showScreenData(modules: List<ScreenModuleData>?) {
        if (modules.isNullOrEmpty()) {
            CommonToast.toastError("暂无筛选数据~")
            return
        }
        screenModules = modules
        drawerLayout.openDrawer(Gravity.END, true)
        val module = ScreenModuleView(context, sideView)
        module.initBindData(modules) {data->
            conditionList = data
            ThreadUtils.runOnUiThread { drawerLayout.closeDrawers()}
            updateScreenView()
            onRefresh()
        }
    }

    /**
     * The loading dialog shown by onViewClick before this call is dismissed on both the success
     * and the error branch.
     */
    private fun getTaskScreen() {
        if (context is AppCompatActivity){
            (context as AppCompatActivity). lifecycleScope.launch {
                val data = NetworkRepository.request { RetrofitUtils.appService.getTaskScreen() }
                when (data.code) {
                    0 -> {
                        if (context is BaseActivity) {
                            (context as BaseActivity).dismissLoadingDialog()
                        }
                        showScreenData(data.data)
                    }

                    else -> {
                        if (context is BaseActivity) {
                            (context as BaseActivity).dismissLoadingDialog()
                        }
                        CommonToast.toastError(data.msg)
                    }
                }
            }
        }
    }

    /**
     * Undoes the increment from loadNextPage, so the next load-more asks for the same page again.
     */
    private fun onLoadMoreFailed(msg: String?) {
        page--
        inspectionAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * For example, 7 records complete the load and then end it, because 7 is less than 10. Ten
     * records leave load-more open. An empty or null list ends it.
     */
    private fun appendItems(list: List<TaskItemData>?) {
        if (!list.isNullOrEmpty()) {
            inspectionAdapter.loadMoreModule.loadMoreComplete()
            if (list.size < pageSize) {
                inspectionAdapter.loadMoreModule.loadMoreEnd()
            }
            inspectionAdapter.addData(list)
        } else {
            inspectionAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * The page returns to 1 and the spinner stops, while the list already shown stays unchanged.
     */
    private fun onRefreshFailed(msg: String?) {
        page = 1
        swipeRefreshLayout.isRefreshing = false

    }

    /**
     * The data is cleared and refilled before a single notifyDataSetChanged. A full page of 10
     * turns load-more back on, since an earlier short page may have ended it, and 4 records end it
     * straight away.
     */
    private fun showItems(list: List<TaskItemData>?) {
        swipeRefreshLayout.isRefreshing = false
        inspectionAdapter.data.clear()
        if (!list.isNullOrEmpty()) {
            inspectionAdapter.data.addAll(list)
            topLayout.visibility = View.VISIBLE
            if (list.size < pageSize) {
                inspectionAdapter.loadMoreModule.loadMoreEnd()
            } else {
                inspectionAdapter.loadMoreModule.isEnableLoadMore = true
                inspectionAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            topLayout.visibility = View.VISIBLE
        }
        inspectionAdapter.notifyDataSetChanged()
    }

    private fun loadNextPage() {
        page++
        loadInspectionList(1)
    }

    private fun refreshItems() {
        page = 1
        loadInspectionList(0)
    }


    /**
     * Any touch-down outside the sort title and the sort list closes the dropdown. The touch
     * itself still goes on to the children as usual. Touches on the title or the list are left to
     * their own click handlers, which toggle or close the dropdown.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                BaseLog.d("InspectionListView ---- dispatchTouchEvent ---- MotionEvent.ACTION_DOWN")
                if (TouchEvent.isTouchPointInView(sortTextView,ev.rawX.toInt(),ev.rawY.toInt())){

                }else if (TouchEvent.isTouchPointInView(sortRecyclerView,ev.rawX.toInt(), ev.rawY.toInt())){

                }else{
                    sortListLayout.visibility = View.GONE
                    updateSortView()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Public, so the host can close the dropdown and reset the arrow icon.
     */
    fun onHideSortView(){
        sortListLayout.visibility = View.GONE
        updateSortView()
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    /**
     * Sets the spinner itself, because this is also called from code and not only by the swipe
     * gesture.
     */
    override fun onRefresh() {
        swipeRefreshLayout.isRefreshing = true
        refreshItems()
    }

    /**
     * The sort title toggles the dropdown only after the sort options have loaded, and it refills
     * sortAdapter with the same option objects. The filter button fetches the modules on the first
     * tap, behind a loading dialog, and reuses the cache after that.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.sort_layout -> {
                val data = sortTypes
                if (!data.isNullOrEmpty()) {
                    sortListLayout.visibility = if (sortListLayout.visibility==View.GONE) View.VISIBLE else View.GONE
                    sortAdapter.data.clear()
                    sortAdapter.data.addAll(data)
                    sortAdapter.notifyDataSetChanged()
                    updateSortView()
                }
            }

            R.id.screen_layout -> {
                if (screenModules.isNullOrEmpty()) {
                    if (context is BaseActivity) {
                        (context as BaseActivity).showLoadingDialog("正在加载数据")
                    }
                    getTaskScreen()
                } else {
                    showScreenData(screenModules)
                }
            }
        }
    }

    /**
     * Serves as the tab-selection hook. Only the first selection, while page is still 0, starts a
     * load, and later selections keep the list as it is.
     */
    override fun setSelected(selected: Boolean) {
        LogUtils.d("onTabSelected ----- selected --- $selected")
        if (!selected) return
        if (page == 0) {
            onRefresh()
        }
    }

    private fun updateScreenView() {}
}
