/*
 * Shows a paged list of report instances with pull-to-refresh, load-more, a title dropdown, a
 * sort/filter bar and a side drawer of filter conditions. Tapping an item opens an H5 page, shows
 * a PDF share dialog or a status toast, and a child tap asks the server to produce a PDF. Launch
 * extras give the title and a JSON params string whose pageType and sourceType decide how items
 * behave and which filters load. Every list query is built in requestReportList from the page, the
 * chosen sort, the checked title option and the committed drawer conditions. Results arrive
 * through three ReportViewModel LiveData streams observed in onCallCreateData.
 */
package com.rendazo.android.saas.business.ui.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.CloneUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.TouchEvent
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.RecordData
import com.rendazo.android.saas.business.data.ReportData
import com.rendazo.android.saas.business.data.ScreenData
import com.rendazo.android.saas.business.databinding.BusinessActivityReportBinding
import com.rendazo.android.saas.business.ui.adapter.ReportListAdapter
import com.rendazo.android.saas.business.utils.ReportPDFStatusType
import com.rendazo.android.saas.business.utils.ReportPageType
import com.rendazo.android.saas.business.utils.ReportStatusType
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleEntity
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleAdapter
import com.rendazo.android.saas.common.views.BusinessFilterScreenLayout
import com.rendazo.android.saas.download.ReportDownloadHelper
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registers the screen with the router under this path; callers supply the "title" and "params"
 * extras read in onCallCreateView.
 */
@RouterAnno(
    path = "REPORT_LIST_PAGE"
)
/**
 * The activity is its own swipe-refresh listener, anti-shake click listener for the drawer
 * buttons, and listener for the filter bar, so onRefresh, onViewClick, doFilterRefreshData and
 * doOpenScreenView are all entry points into the same reload path.
 */
class ReportListActivity : BaseActivity() ,SwipeRefreshLayout.OnRefreshListener, OnAntiShakeClickListener,
    BusinessFilterScreenLayout.onFilterScreenListener {
    /**
     * Assigned only in getViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: BusinessActivityReportBinding
    /**
     * Created in initSortAndScreenViews at the end of onCallCreateView; the reset, submit and
     * open-drawer handlers all read it, so they rely on that setup having run.
     */
    private lateinit var screenAdapter: ScreenModuleAdapter
    /**
     * Stays null when params is missing or not valid JSON, in which case no filter request or
     * search page can be started. If params parses but has no sourceType key, optInt gives 0
     * rather than null.
     */
    private var sourceType: Int? = null
    private var title: String? = null
    private var menuPermissionData: AppMenuPermissionsDataItem? = null
    /**
     * Null until the filter bar reports a pick, and then the sortType and sortPattern keys are
     * left out of the list request.
     */
    private var selectedSortData : SortTypeData? = null

    internal val viewModel by viewModels<ReportViewModel>()
    private val listAdapter by lazy { ReportListAdapter() }
    private val loadMoreHelper by lazy { LoadMoreHelper(listAdapter) }
    private val titleSortAdapter by lazy { SortAdapter<TitlePullDownData>() }
    /**
     * Holds the committed drawer conditions that feed conditionList and the badge count. The
     * drawer shows deep copies, and only submit or a fresh screening response replaces this list.
     */
    private val oldScreenModuleEntity = mutableListOf<ScreenModuleEntity>()
    /**
     * Kept at 2 when params is absent, lacks pageType, or fails to parse.
     */
    private var pageType: Int = 2
    /**
     * Holds the child permissions of the report menu entry. The adapter is given this same
     * instance, so it is cleared and refilled in place rather than reassigned.
     */
    internal val permissionList: MutableList<AppMenuPermissionsDataItem> = mutableListOf()
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Looks up the report button's menu entry in the bottom-navigation data and copies its
        // children into permissionList; an empty or null child list leaves permissionList empty.
        AppLocalConfig.getOrderPermissions(
            MenuPermissionsConfig.ReportManagerChildModule.REPORT_BTN.code
        ,ConfigManager.mBottomNavigationDataList){
            Log.d("ReportList - ",it.menuName.toString())
            this.menuPermissionData = it
            permissionList.clear()
            this.menuPermissionData?.child?.let {
                if(it.isNotEmpty()) permissionList.addAll(it)
            }
        }
        this.title = intent?.getStringExtra("title")
        // A parse failure is reported to the crash service and leaves pageType at 2 and sourceType
        // null; the rest of setup still runs.
        intent?.getStringExtra("params")?.let {
            try {
                val jsonObject = JSONObject(it)
                this.pageType = jsonObject.optInt("pageType", 2)
                this.sourceType = jsonObject.optInt("sourceType")
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("ReportListActivity onCallCreateData jsonObject error()", e))
            }
        }
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.homeLayout.topLayout.setOnFilterScreenListener(this)
        viewBinding.homeLayout.recycleView.layoutManager = LinearLayoutManager(this@ReportListActivity)
        viewBinding.homeLayout.recycleView.adapter = listAdapter
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this@ReportListActivity, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        // Load-more asks requestReportList for whatever page number the helper passes, so paging
        // state lives in loadMoreHelper.
        loadMoreHelper.setLoadMoreListener {
            requestReportList(it)
        }
        listAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        listAdapter.setPermissionListData(this.permissionList)
        // Item taps branch first on pageType. Net-gauge pages always open the H5 page. Manager
        // pages branch on the instance status: generating and failed only toast, while generated
        // reports either go through the PDF branch or open H5. Any other pageType does nothing.
        listAdapter.setAntiItemClickListener { adapter, _, item ->
            val reportData = listAdapter.data[item]
            if (pageType == ReportPageType.REPORT_NET_GAUGE.value) {
                LinkUtils.go(this, AppLocalConfig.BusinessLinkData.getH5LinkData(pageUrl = reportH5Url(reportData)))
            } else if (pageType == ReportPageType.REPORT_TO_MANAGER.value) {
                if (reportData.reportInstanceStatus == ReportStatusType.TYPE_THE_GENERATING.value) {
                    CommonToast.toast("报告生成中，请稍后")
                } else if (reportData.reportInstanceStatus == ReportStatusType.TYPE_THE_GENERATED.value) {
                    // Only reports whose type text marks them as brand-comparison go through the
                    // PDF-status branch; any other generated report opens its H5 page.
                    if(this.isPocReportType(reportData)) {
                        when (reportData.reportStatus) {
                            ReportPDFStatusType.TYPE_THE_GENERATED.value -> { //分享PDF
                                // Returns from the click lambda so no dialog opens without a URL.
                                if(reportData.fileUrl.isNullOrEmpty()) { CommonToast.toastError("PDF链接为空");return@setAntiItemClickListener }
                                // fileName falls back to reportName; either one and gmtCreate must
                                // be non-empty, because both go into the displayed file name.
                                val pdfFileName = reportData.fileName?:reportData.reportName
                                val gmtCreateTime = reportData.gmtCreate
                                if(pdfFileName.isNullOrEmpty() || gmtCreateTime.isNullOrEmpty()) { CommonToast.toastError("PDF文件信息不完整") ;return@setAntiItemClickListener }
                                // A null reportId is passed as 0.
                                showPdfShareDialog(pdfFileName,gmtCreateTime,reportData.fileUrl,reportData.reportId?.toLong()?:0L)
                            }
                            ReportPDFStatusType.TYPE_NO_GENERATE.value -> {
                                CommonToast.toast("请点击生成PDF按钮")
                            }
                            ReportPDFStatusType.TYPE_THE_GENERATING.value -> {
                                CommonToast.toast("PDF生成中，请稍后")
                            }
                            ReportPDFStatusType.TYPE_FAIL_GENERATE.value -> {
                                CommonToast.toastError("PDF生成失败，请重新生成")
                            }
                        }
                    }else { LinkUtils.go(this, AppLocalConfig.BusinessLinkData.getH5LinkData(pageUrl = reportH5Url(reportData))) }
                } else if (reportData.reportInstanceStatus == ReportStatusType.TYPE_THE_GENERATE_FAIL.value) {
                    CommonToast.toastError("报告生成失败")
                }
            }
        }
        // Only agreement_tv taps reach the child listener below. Non-brand-comparison rows and
        // rows with a null reportId are ignored; others start PDF production.
        listAdapter.addChildClickViewIds(R.id.agreement_tv)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = listAdapter.data[position] ?: return@setOnItemChildClickListener
            if(!this.isPocReportType(data)) return@setOnItemChildClickListener
            data.reportId?.let {
                producePdf(it.toLong())
            }
        }
        initSortAndScreenViews()
    }

    /**
     * Sets the title bar, gives the adapter the pageType parsed earlier, registers the three
     * observers, and then starts the first load with onRefresh.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.also {
            it.setTitle(title)
            it.back(this)
        }
        listAdapter.setPageType(pageType)
        // 报告列表数据返回
        viewModel.reportListLiveData.observe(this) {
            onSuccess(this@ReportListActivity::bindReportData)
            // A failed list load stops the spinner and marks the load-more state as failed so
            // paging can be retried.
            onFailed { _, msg ->
                viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.isLoadMoreFail()
                CommonToast.toastError(msg)
            }
        }
        // 生产PDF
        viewModel.producePdfLiveData.observe(this) {
            onSuccess(this@ReportListActivity::updateReportItem)
            // Both failure paths dismiss the loading dialog opened before the request, then toast
            // the message.
            onFailed { _, msg -> dismissLoadingDialog(); CommonToast.toastError(msg) }
        }
        // 侧滑筛选
        viewModel.screenLiveData.observe(this) {
            onSuccess(this@ReportListActivity::bindScreenData)
            onFailed { _, msg -> dismissLoadingDialog(); CommonToast.toastError(msg) }
        }
        onRefresh()
    }


    /**
     * Resets paging and requests page 1; swipe, drawer submit, title option picks and filter bar
     * picks all reload through here.
     */
    override fun onRefresh() { loadMoreHelper.resetStatus();requestReportList(1) }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when(v.id) {
            R.id.reset_tv -> {
                for (screenEntity in screenAdapter.data) {
                    screenEntity.itemData.value = null
                    if(screenEntity.itemType == ScreenModuleChildDataType.TYPE_PERSON.value) {
                        screenEntity.itemData.sourceData = null
                    }
                }
                screenAdapter.notifyDataSetChanged()
            }
            R.id.submit_tv -> {
                // The drawer items themselves are stored, so the next drawer opening deep-copies
                // them again before editing.
                oldScreenModuleEntity.clear()
                for (screenEntity in screenAdapter.data) {
                    oldScreenModuleEntity.add(screenEntity.itemData)
                }
                screenAdapter.notifyDataSetChanged()
                viewBinding.drawerLayout.closeDrawers()
                changeScreenViews()
                onRefresh()
            }
            else -> {}
        }
    }

    /**
     * On each ACTION_DOWN the filter bar may claim the touch to close its own popup, and its
     * callback's value then becomes the return value instead of normal dispatch. A touch outside
     * both the title view and the title option list hides the dropdown and refreshes the title
     * arrow icon.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var retValue = null as Boolean?
        if (ev!=null && ev.action == MotionEvent.ACTION_DOWN) {
            // 点击排序下拉区域以外时收起排序下拉
            viewBinding.homeLayout.topLayout.doLayoutDispatchTouchEvent(ev){ isDialog-> retValue = isDialog }
            val touchViewCondition = TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleView,ev.rawX.toInt(),ev.rawY.toInt()) ||
                    TouchEvent.isTouchPointInView(viewBinding.homeLayout.titleRecycleView,ev.rawX.toInt(),ev.rawY.toInt())
            if(!touchViewCondition) {
                viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
                freshTitleScreenViews()
            }
        }
        return if(retValue == null) super.dispatchTouchEvent(ev) else retValue!!
    }


    /**
     * Stores the filter bar's sort choice and reloads from page 1 with it.
     */
    override fun doFilterRefreshData(clickSelectedData: SortTypeData) {
        selectedSortData = clickSelectedData
        onRefresh()
    }

    /**
     * The first opening has no drawer data and fetches the conditions from the server, and
     * bindScreenData then opens the drawer; later openings rebuild from the committed list.
     */
    override fun doOpenScreenView() {
        if(screenAdapter.data.isNullOrEmpty()) requestScreening() else showScreenViews()
    }

    override fun getViewBinding(): BusinessActivityReportBinding {
        viewBinding = BusinessActivityReportBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * Checks run in order: area-analysis reports prefer their own h5Url, then the id-based report
     * URL; store-evaluation reports always use the shop-evaluation URL. Other reports whose type
     * text contains "5A评估" use the point-evaluation URL; the rest use h5Url or the id-based URL.
     * For example, an area-analysis report with an empty h5Url gets getReportH5Url(reportId).
     */
    private fun reportH5Url(reportData: RecordData): String { //报告h5页面展示
        return if(isAreaAnalysisReport(reportData)) {
            if(!reportData.h5Url.isNullOrEmpty()) reportData.h5Url!! else AppLocalConfig.AppH5Url.getReportH5Url(reportData.reportId)
        } else if(isStoreEvaluationReport(reportData)) {
            AppLocalConfig.AppH5Url.getShopEvaluationReportH5Url(reportData.reportId)
        } else {
            if(!reportData.reportTypeText.isNullOrEmpty() && reportData.reportTypeText!!.contains("5A评估")) {
                AppLocalConfig.AppH5Url.getPointEvaluationReportH5Url(reportData.reportId)
            }else if(!reportData.h5Url.isNullOrEmpty()) reportData.h5Url!! else AppLocalConfig.AppH5Url.getReportH5Url(reportData.reportId)
        }
    }

    /**
     * Substring match on reportTypeText; null or empty text gives false, as in the two checks
     * below.
     */
    private fun isAreaAnalysisReport(reportData: RecordData): Boolean { //判断是否是 区域分析报告
        if(reportData.reportTypeText.isNullOrEmpty()) { return false }
        return reportData.reportTypeText!!.contains("区域分析")
    }

    private fun isStoreEvaluationReport(reportData: RecordData): Boolean { //判断是否是 铺位评估报告
        if(reportData.reportTypeText.isNullOrEmpty()) { return false }
        return reportData.reportTypeText!!.contains("铺位评估") || reportData.reportTypeText!!.contains("铺位报告")
    }

    private fun isPocReportType(reportData: RecordData): Boolean { //判断是否是 品牌对比报告
        if(reportData.reportTypeText.isNullOrEmpty()) { return false }
        return reportData.reportTypeText!!.contains("品牌对比")
    }

    //--------------------------------------------------------侧滑筛选----------------------------------------------------------------------
    private fun requestScreening() { sourceType?.let { showLoadingDialog(""); viewModel.getScreening(it) } }

    @SuppressLint("NotifyDataSetChanged")
    private fun initSortAndScreenViews() {
        viewBinding.homeLayout.titleRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.homeLayout.titleRecycleView.adapter = titleSortAdapter
        titleSortAdapter.setOnItemClickListener { adapter, view, position ->
            titleSortAdapter.data.forEach { it.isCheckedOption = false }
            titleSortAdapter.data[position].isCheckedOption = true
            titleSortAdapter.notifyDataSetChanged()
            this.viewBinding.homeLayout.titleSortLayout.visibility = View.GONE
            freshTitleScreenViews()
            onRefresh()
        }
        screenAdapter = ScreenModuleAdapter(sourceType?:-1)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.sideLayout.screenRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        viewBinding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
    }

    /**
     * The arrow icon follows whether the dropdown is currently hidden. The tip text is the checked
     * option's value, or null when no option or more than one is checked.
     */
    private fun freshTitleScreenViews() { //更新title排序筛选View展示
        val rightIcon = if(viewBinding.homeLayout.titleSortLayout.isGone) {
            ContextCompat.getDrawable(
                this@ReportListActivity, com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_close
            )
        }else {
            ContextCompat.getDrawable(
                this@ReportListActivity, com.rendazo.android.saas.base.R.drawable.lib_base_icon_sort_unselect_open
            )
        }
        val tipStr = titleSortAdapter.data.singleOrNull { it.isCheckedOption }?.value
        viewBinding.homeLayout.titleView.upoDateTitleScreen(tipStr,rightIcon,object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // Toggles the dropdown, then calls this method again so the arrow icon matches the
                // new state.
                viewBinding.homeLayout.titleSortLayout.also { layout-> layout.visibility = if(layout.isGone) View.VISIBLE else View.GONE }
                freshTitleScreenViews()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showScreenViews() {  //打开抽屉侧滑筛选菜单
        screenAdapter.data.clear()
        // 深拷贝已选条件，未提交前的修改不影响当前筛选
        CloneUtils.deepClone<List<ScreenModuleEntity>>(oldScreenModuleEntity, object : TypeToken<List<ScreenModuleEntity>>() {}.type)
            ?.forEach { screenAdapter.addData(ScreenModuleMultiEntity(it)) }
        screenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(GravityCompat.END,true)
    }

    /**
     * Counts only conditions with a non-empty value; for example, three conditions with one filled
     * show 1 on the badge.
     */
    private fun changeScreenViews() {  //更新已选筛选条件数量展示
        val targetList = oldScreenModuleEntity.filterNot { its-> its.value.isNullOrEmpty() }
        viewBinding.homeLayout.topLayout.upDateScreenViews(targetList.size)
    }

    // 侧滑筛选条件返回
    fun bindScreenData(data: ScreenData?) {
        dismissLoadingDialog()
        data?.let {
            if (it.screeningWidgetList.isEmpty()) return
            oldScreenModuleEntity.clear()
            oldScreenModuleEntity.addAll(it.screeningWidgetList)
            showScreenViews()
        }
    }


    //===============================================================生成PDF==========================================================================================

    private fun showPdfShareDialog(title: String?, gmtCreate: String? , pdfUrl: String? , reportsId: Long) {
        // The encrypt-share option depends on whether any child permission carries the share-PDF
        // button code.
        val canShareEncrypt = permissionList.map { it.code }.contains(AppLocalConfig.BusinessButtonData.sharePDFBtn.code)
        val pdfFileName = ReportDownloadHelper.buildDisplayFileName(title.orEmpty(), gmtCreate)
        DialogHelper.getDoubleRowBtDialog(this,
            "复制链接",ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_copy_link_icon),
            "分享报告",ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_share_icon),
            PdfDialogClickListener(
                pdfUrl,
                this@ReportListActivity,
                pdfFileName,
                reportsId
            ), canShareEncrypt
        ).show()
    }

    // 绑定标题排序、筛选条件及搜索入口
    fun bindReportData(data: ReportData?) {
        viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
        loadMoreHelper.loadMore(data?.data?.records ?: mutableListOf())
        data?.let {
            this.titleSortAdapter.addAllData(it.titlePullDown ?: mutableListOf())
            this.freshTitleScreenViews()
            viewBinding.homeLayout.topLayout.bindFilterData(it.sortTypeList)
            viewBinding.homeLayout.titleView.initRightSecImageView(com.rendazo.android.saas.base.R.drawable.lib_base_search_blue_ic,0,object : OnAntiShakeClickListener{
                override fun onViewClick(v: View) { sourceType?.let {code-> Router.with()
                    .host(ModuleConfig.Business.Host.value)
                    .path(ModuleConfig.Business.BusinessSearchPage.value)
                    .putInt("sourceType", code)
                    .putInt("pageType", pageType)
                    .putParcelable("menuButtonPermissionData" ,menuPermissionData)
                    .forward() }
                }})
        }
    }

    // 生成PDF后刷新对应报告条目
    fun updateReportItem(data: RecordData?) {
        dismissLoadingDialog()
        data?.let { record ->
            listAdapter.data.forEachIndexed { index, item ->
                if (item.reportId == record.reportId) {
                    listAdapter.data[index] = record
                    listAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    // 开始生产PDF
    private fun producePdf(reportInstanceId: Long) {
        showLoadingDialog("报告生成中，请稍后...")
        val jsonBody = JSONObject()
        jsonBody.put("reportId",reportInstanceId)
        viewModel.postAppProducePdf(jsonBody.toString())
    }

    // 请求报告实例列表
    private fun requestReportList(page: Int) {
        if(loadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val requestParams = JSONObject()

        requestParams.put("pageType",pageType)
        requestParams.put("current",page)
        requestParams.put("size", 10)

        // The org.json put removes a key whose value is null, so with no sort chosen both keys are
        // absent rather than sent as null.
        requestParams.put("sortType",selectedSortData?.sortType)
        requestParams.put("sortPattern",selectedSortData?.sortPattern)

        // singleOrNull() gives null unless exactly one option is checked. The click handler at
        // 276 keeps it at one. An empty list or none checked leaves the key out.
        requestParams.put("titlePullDownKey", if(titleSortAdapter.data.isNotEmpty()) titleSortAdapter.data.singleOrNull {it.isCheckedOption}?.key else null)

        // Built from the committed conditions, so unsubmitted drawer edits never reach the
        // request.
        requestParams.put("conditionList",getScreenSelectData())
        viewModel.getReportList(requestParams.toString())
    }

    //侧滑筛选参数
    private fun getScreenSelectData(): JSONArray {
        val jsonArray = JSONArray()
        oldScreenModuleEntity.forEach {
            if(!it.value.isNullOrEmpty()) {
                val jsonObject = JSONObject()
                jsonObject.put("key" ,it.id)
                jsonObject.put("value",it.value)
                jsonArray.put(jsonObject)
            }
        }
        return jsonArray
    }

}
