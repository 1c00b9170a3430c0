/*
 * Drives a workbench screen made of three parts: a grid of to-do shortcuts, a paged feed of
 * work-circle posts, and an end-side drawer that filters the feed by post type, owner type, date
 * range and chosen people or departments. Which sections show is decided when the view is created,
 * from ConfigManager's bottom-navigation permission tree. Results from WorkBenchModel arrive
 * through LiveData observers registered in onCallCreateData. Drawer edits stay on screen until
 * submit copies them into the applied filter fields, and getWorkDynamic serializes those fields
 * into every page request. Refresh is gated by isDataRendered, which turns true on the first bound
 * to-do result, and several members are internal so the handler classes given this fragment can
 * reach them.
 */
package com.rendazo.android.saas.workbench.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import com.rendazo.android.saas.base.R as BaseR
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import com.rendazo.android.saas.base.utils.BasePageTracker
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.base.utils.picker.DataTimePickerUtils
import com.rendazo.android.saas.collect.utils.DayUtils
import com.rendazo.android.saas.common.data.BusinessType
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ChildrenType
import com.rendazo.android.saas.common.data.ModuleType
import com.rendazo.android.saas.common.data.SwitchStatus
import com.rendazo.android.saas.dbp.DbpManager
import com.rendazo.android.saas.update.AppUpdateHelper
import com.rendazo.android.saas.workbench.R
import com.rendazo.android.saas.workbench.data.BackLogEntity
import com.rendazo.android.saas.workbench.data.BuildingRingEntity
import com.rendazo.android.saas.workbench.data.DynamicSectionEntity
import com.rendazo.android.saas.workbench.data.DynamicTypeData
import com.rendazo.android.saas.workbench.data.Record
import com.rendazo.android.saas.workbench.databinding.WorkFragmentBenchLayoutBinding
import com.rendazo.android.saas.workbench.ui.adapter.BackLogAdapter
import com.rendazo.android.saas.workbench.ui.adapter.BuildRingAdapter
import com.rendazo.android.saas.workbench.ui.adapter.DynamicTypeAdapter
import com.rendazo.android.saas.workbench.ui.adapter.PersonalAdapter
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import me.rosuh.filepicker.utils.getDp
import org.json.JSONArray
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The annotation registers this fragment with the component router under the name WORK_BENCH_PAGE.
 */
@FragmentAnno("WORK_BENCH_PAGE")
class WorkBenchFragment : BaseFragment(), OnAntiShakeClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in onCallCreateView; any member that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewBinding: WorkFragmentBenchLayoutBinding
    /**
     * Scoped to this fragment by the viewModels delegate, so it survives view recreation but not
     * the fragment itself.
     */
    private val viewModel: WorkBenchModel by viewModels()

    //数据是否加载完成,用于刷新时判断
    internal val isDataRendered = AtomicBoolean(false)
    /**
     * Filled with permission children in initMenuBtPermission and given the loaded BackLogEntity
     * in onBindBackLogData.
     */
    private val backLogAdapter: BackLogAdapter by lazy { BackLogAdapter() }
    /**
     * Lazy because requireContext() needs the fragment attached; it is first touched in
     * initHomeView.
     */
    internal val buildRingAdapter: BuildRingAdapter by lazy { BuildRingAdapter(requireContext()) }
    /**
     * Its rows are the flattened header and option entries built in onBindTypeData.
     */
    private val dynamicTypeAdapter: DynamicTypeAdapter by lazy { DynamicTypeAdapter(dynamicTypeList) }
    /**
     * Holds the person and department chips shown in the drawer; its data is the working
     * selection, kept apart from the applied createUserIdList.
     */
    private val personalAdapter: PersonalAdapter by lazy { PersonalAdapter() }
    /**
     * Wraps buildRingAdapter for paging: resetStatus is called before each page-1 request,
     * getWorkDynamic reads its page, and onBindBuildRingData hands each page's records to
     * loadMore. Its listener, set in initHomeView, requests the further pages.
     */
    internal val mLoadMoreHelper: LoadMoreHelper<Record> by lazy {
        LoadMoreHelper(
            buildRingAdapter
        )
    }

    //选择人数据
    private var personalMapData: HashMap<String, MutableList<Long>> = hashMapOf()

    //选择人提交数据
    private var personalSubmitListData: MutableSet<Long> = mutableSetOf()
    /**
     * Chips applied at the last submit; onBindTypeData copies them back into personalAdapter each
     * time the drawer opens, so chip edits made without submitting are dropped. It is also the
     * source of personalSubmitListData at submit.
     */
    private var createUserIdList: MutableList<Children> = mutableListOf()

    //动态类型
    private var dynamicTypeList: MutableList<Int> = mutableListOf()

    //发起者条件
    private var ownerTypeList: MutableList<Int> = mutableListOf()
    /**
     * Applied start day as yyyy-MM-dd text, set from startTimeTv at submit, so it becomes an empty
     * string rather than null when a submit runs with the field cleared; the isNullOrEmpty checks
     * treat both cases alike.
     */
    private var createTimeBegin: String? = null
    /**
     * End-day counterpart of createTimeBegin, filled and checked the same way.
     */
    private var createTimeEnd: String? = null

    //选中日期年
    private var selectDateYear: Int? = null

    //选中日期月
    private var selectDateMonth: Int? = null

    //选中日期日
    private var selectDateDay: Int? = null

    //当前日期年
    private var dateYear: Int = Calendar.getInstance()[Calendar.YEAR]

    //当前日期月
    private var dateMonth: Int = Calendar.getInstance()[Calendar.MONTH]

    //当前日期日
    private var dateDay: Int = Calendar.getInstance()[Calendar.DAY_OF_MONTH]

    //待删除动态位置
    internal var mDelDynamicPosition: Int = -1
    /**
     * Builds the title bar and drawer, starts the upgrade check, and routes every filter control's
     * clicks to this fragment; data loading waits for onCallCreateData.
     */
    override fun onCallCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the root is returned for the base class to attach.
        viewBinding = WorkFragmentBenchLayoutBinding.inflate(inflater)
        viewBinding.homeLayout.titleView.setTitle("工作台")
        viewBinding.homeLayout.titleView.showBack(false)
        // Shows the message icon with the cached unread count, which can be null before message
        // data has loaded; doUpDataTitleCount refreshes it later.
        viewBinding.homeLayout.titleView.initRightMessageView(
            BaseR.drawable.lib_base_title_message_icon,
            0,
            ConfigManager.mMessageData?.unreadCount
        )
        // A top activity that is not an AppCompatActivity is passed as null, so the check is
        // skipped.
        AppUpdateHelper.checkUpgrade(ActivityUtils.getTopActivity() as? AppCompatActivity, false)
        // Adapters and layout managers are attached first; initMenuBtPermission then fills the
        // backlog grid and decides which sections are visible.
        initHomeView()
        initSideView()
        initMenuBtPermission()
        // All of these views share one listener, this fragment, and onViewClick tells them apart
        // by view id.
        viewBinding.homeLayout.screenTv.setOnClickListener(this)
        viewBinding.sideLayout.startTimeLayout.setOnClickListener(this)
        viewBinding.sideLayout.endTimeLayout.setOnClickListener(this)
        viewBinding.sideLayout.startTimeCloseImg.setOnClickListener(this)
        viewBinding.sideLayout.endTimeCloseImg.setOnClickListener(this)
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
        viewBinding.sideLayout.choosePersonalTv.setOnClickListener(this)
        return viewBinding.root
    }

    /**
     * Observers are registered before the first request at the end, so each LiveData result
     * reaches its handler. Success and failure for three of the feeds are delegated to handler
     * classes that receive this fragment.
     */
    override fun onCallCreateData(bundle: Bundle?) {
        // Passes getBaseConditionList to the loading page as its callback, so the same full reload
        // can run from there.
        initLoadingPage { getBaseConditionList() }
        // After a delete succeeds the feed is reloaded through onRefresh; on either outcome
        // mDelDynamicPosition goes back to -1 so a stale index is not reused.
        viewModel.delDynamicLiveData.observe(this) {
            onSuccessMsg { _, _ ->
                dismissLoadingDialog()
                CommonToast.toastSuccess("删除成功")
                mDelDynamicPosition = -1
                onRefresh()
            }
            onFailed {
                // The failure's data, code, message and exception go to the shared request error
                // handler.
                RequestErrorHandler(this@WorkBenchFragment)(data, code, msg, exception)
                mDelDynamicPosition = -1
            }
        }
        // The first successful backlog result hides the loading page and, through
        // onBindBackLogData, sets isDataRendered, which unlocks onRefresh.
        viewModel.backLogLiveData.observe(this) {
            onSuccess {
                // The unread count is re-read from ConfigManager here as well as on message
                // results.
                doUpDataTitleCount()
                showLoadingPage(false)
                onBindBackLogData(it)
            }
            onFailed {
                BackLogLoadErrorHandler(this@WorkBenchFragment)(data, code, msg, exception)
            }
        }
        // Each feed page result is bound by BuildRingLoadedHandler, which is handed this fragment.
        viewModel.buildingRingLiveData.observe(this) {
            onSuccess {
                BuildRingLoadedHandler(this@WorkBenchFragment)(it)
            }
            onFailed {
                BuildRingLoadErrorHandler(this@WorkBenchFragment)(data, code, msg, exception)
            }
        }
        viewModel.dynamicTypeLiveData.observe(this) {
            onSuccess {
                TypeListLoadedHandler(this@WorkBenchFragment)(it)
            }
            onFailed {
                TypeListLoadErrorHandler(this@WorkBenchFragment)(data, code, msg, exception)
            }
        }
        // Message results update the title badge through MessageLoadedHandler; failures are
        // ignored, so the badge keeps its previous count.
        viewModel.myMessageLiveData.observe(this) {
            onSuccess {
                MessageLoadedHandler(this@WorkBenchFragment)(it)
            }
            onFailed {
            }
        }
        // Starts the first full load: backlog conditions plus page 1 of the feed.
        getBaseConditionList()
    }

    /**
     * Sends a delete request for the post at mDelDynamicPosition, which the popup in initHomeView
     * sets just before this call. The body is {"idList":[id]}; for example, position 2 sends the
     * id of the third record in buildRingAdapter.data.
     */
    private fun delDynamicData() {
        // -1 means no post is pending deletion.
        if (mDelDynamicPosition == -1) return
        // The dialog stays up until the delete observer dismisses it on success or the error
        // handler runs.
        showLoadingDialog("")
        val json = JSONObject()
        json.put("idList", JSONArray(mutableListOf(buildRingAdapter.data[mDelDynamicPosition].id)))
        viewModel.delDynamic(json.toString())
    }

    /**
     * Pushes ConfigManager's cached unread message count into the title bar badge.
     */
    internal fun doUpDataTitleCount() {
        viewBinding.homeLayout.titleView.upDateMessageNumberView(ConfigManager.mMessageData?.unreadCount)
    }

    /**
     * Clicks from every view registered with this fragment go through the OnAntiShakeClickListener
     * implementation, named explicitly by supertype.
     */
    override fun onClick(view: View?) {
        super<OnAntiShakeClickListener>.onClick(view)
    }
    /**
     * Runs on every resume, so the unread count is fetched again each time the page comes back
     * into view.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        viewModel.getMyMessage()
        //进入页面埋点
        BasePageTracker.getPageDataByPageName(WorkBenchFragment::class.java.name)?.let {
            DbpManager.get().insertBuriedPointData(
                menuId = it.menuId,
                pageId = it.pageId,
                actionName = DbpManager.DbpActionName.PageView.value,
            )
        }
    }

    /**
     * Full reload used at start and from the loading page: it shows the loading page, requests
     * backlog conditions, resets paging and asks for the first feed page. Unlike onRefresh, it
     * does not wait for isDataRendered.
     */
    private fun getBaseConditionList() {
        showLoadingPage(true)
        viewModel.getBaseConditionList()
        // The reset must come before getWorkDynamic, which reads the helper's page to decide
        // whether to show the refresh spinner.
        mLoadMoreHelper.resetStatus()
        getWorkDynamic(1)
    }

    /**
     * Serializes the applied filters into one JSON request for the given feed page at 10 records
     * per page; the results come back through buildingRingLiveData.
     */
    private fun getWorkDynamic(currentPage: Int) {
        // The spinner is shown only when the helper's page is 1 or lower, so loading a later page
        // does not cover the list with the pull-to-refresh indicator.
        if (mLoadMoreHelper.page <= 1) {
            viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = true
        }
        val json = JSONObject()
        // Dates go through DayUtils with the same input and output pattern; a null or empty
        // applied date is passed to it as is.
        json.put(
            "createDateBegin",
            DayUtils.getTimeFormat(createTimeBegin,"yyyy-MM-dd","yyyy-MM-dd")
        )
        json.put(
            "createDateEnd",
            DayUtils.getTimeFormat(createTimeEnd,"yyyy-MM-dd","yyyy-MM-dd")
        )
        // The ids come from a set, so a user reached both directly and through a department is
        // sent once.
        json.put("createUserIdList", JSONArray(personalSubmitListData))
        json.put("dynamicTypeList", JSONArray(dynamicTypeList))
        // Sent under the key ownerType, though it carries the whole list of checked owner values.
        json.put("ownerType", JSONArray(ownerTypeList))
        // Example body for page 2 with no filters: empty createUserIdList, dynamicTypeList and
        // ownerType arrays, size 10 and current 2.
        json.put("size", 10)
        json.put("current", currentPage)
        viewModel.getWorkDynamic(json.toString())
    }

    /**
     * Sets up the collapsible header, the two-column backlog grid and its navigation, the feed
     * list with paging, and the feed's comment and delete actions.
     */
    @SuppressLint("InflateParams", "RtlHardcoded")
    private fun initHomeView() {
        //顶部未完全展开时禁用下拉刷新
        viewBinding.homeLayout.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                viewBinding.homeLayout.swipeRefreshLayout.isEnabled = verticalOffset >= 0
            }
        )
        // Two columns; the GridSpacingItemDecoration below uses the same span count of 2 with a
        // 10dp gap.
        viewBinding.homeLayout.backLogRecycleView.layoutManager =
            GridLayoutManager(getContext(), 2)
        viewBinding.homeLayout.backLogRecycleView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                10.getDp()
            )
        )
        viewBinding.homeLayout.backLogRecycleView.adapter = backLogAdapter
        // Each to-do code opens a fixed page through a Link of type 5, and codes not listed here
        // do nothing on tap. The approval and survey entries pass fixed text in params, while the
        // invite and recommend entries pass the item's menuName as title.
        backLogAdapter.setAntiItemClickListener { _, _, position ->
            when ((backLogAdapter.data[position]).code) {
                MenuPermissionsConfig.TodoChildModule.APPROVAL_BTN.code -> {
                    val link = Link()
                    link.type = 5
                    link.params = "流程审批"
                    link.url = ModuleConfig.Business.ApproveListPage.value
                    LinkUtils.go(activity, link)
                }

                MenuPermissionsConfig.TodoChildModule.SURVEY_TASK_BTN.code -> {
                    val link = Link()
                    link.type = 5
                    link.params = "考察对象"
                    link.url = ModuleConfig.WorkBench.MyInspectionPage.value
                    LinkUtils.go(activity, link)
                }

                MenuPermissionsConfig.TodoChildModule.INVITE_TAKE_LOOK_BTN.code -> {
                    val link = Link()
                    link.type = 5
                    link.title = backLogAdapter.data[position].menuName
                    link.url = ModuleConfig.WorkBench.InviteManagerPage.value
                    LinkUtils.go(activity, link)
                }

                MenuPermissionsConfig.TodoChildModule.RECOMMEND_BUNK_BTN.code -> {
                    val link = Link()
                    link.type = 5
                    link.title = backLogAdapter.data[position].menuName
                    link.url = ModuleConfig.WorkBench.RecommendManagerPage.value
                    LinkUtils.go(activity, link)
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(getContext())
        viewBinding.homeLayout.recyclerView.layoutManager = linearLayoutManager
        viewBinding.homeLayout.recyclerView.adapter = buildRingAdapter
        // Tints the refresh spinner with the base primary color.
        viewBinding.homeLayout.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                requireContext(),
                BaseR.color.lib_base_colorPrimary
            )
        )
        // Pull-to-refresh calls onRefresh, which does nothing until isDataRendered is true.
        viewBinding.homeLayout.swipeRefreshLayout.setOnRefreshListener(this)
        // The helper supplies the next page number, and getWorkDynamic sends it as current.
        mLoadMoreHelper.setLoadMoreListener {
            getWorkDynamic(it)
        }
        // Shown whenever the feed adapter holds no records, for example after a filter matches
        // nothing.
        buildRingAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
        // Handles taps on a feed row's comment counter and overflow icon; position indexes
        // buildRingAdapter.data.
        buildRingAdapter.setOnItemChildClickListener{ _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.comment_number_tv -> {
                    val record = buildRingAdapter.data[position]
                    // With one or more comments, the counter opens the H5 review page for that
                    // comment group; with a null or zero count it opens the text input page so the
                    // first comment can be written.
                    if (record.commentNumResp?.commentNum != null && (record.commentNumResp?.commentNum != 0)) {
                        LinkUtils.go(
                            activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getReviewH5Url(
                                    record.commentNumResp?.id,
                                    buildRingAdapter.data[position].ownerType
                                )
                            )
                        )
                    } else {
                        //前往评论
                        val link = Link()
                        link.type = 5
                        // Title text is built from the post's author and its type description.
                        link.params = "评论" + record.gmtCreateBy + "的" + record.dynamicTypeDesc
                        link.url = ModuleConfig.Common.ApproveTextImagePage.value
                        // This ext JSON configures the shared text and image input page: 1 to 100
                        // characters, watermark and anti-cheat switched off, and refId tying the
                        // new comment to this record's id.
                        val json = JSONObject()
                        json.put("buttonText", "提交")
                        json.put("textMinLength", 1)
                        json.put("textMaxLength", 100)
                        json.put("type", BusinessType.TYPE_COMMENT.value)
                        json.put("ownerType", record.ownerType)
                        json.put("watermarkEnabled", SwitchStatus.TYPE_FORBIDDEN.value)
                        json.put("videoMinDuration", 2)
                        json.put("antiCheatEnabled", SwitchStatus.TYPE_FORBIDDEN.value)
                        json.put("needPic", 2)
                        json.put("hintText", "请输入内容")
                        json.put("fileSize", 200)
                        json.put("fileMaxCount", 39)
                        json.put("videoMaxDuration", 30)
                        json.put("moduleType", ModuleType.TYPE_INPUT_TEXT.value)
                        json.put("refId", record.id)
                        json.put("commentType", 1)
                        link.ext = json.toString()
                        LinkUtils.go(activity, link)
                    }
                }
                R.id.extend_img -> {
                    // A new PopupWindow is built on each tap, holding a single delete action.
                    val mPopWindow = PopupWindow(getContext())
                    val mMenuView = LayoutInflater.from(getContext())
                        .inflate(
                            BaseR.layout.lib_base_expend_absolute_dialog,
                            null
                        )
                    mPopWindow.contentView = mMenuView
                    //设置弹出窗体的宽和高
                    mPopWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Fixed 35dp height, while the width wraps the content.
                    mPopWindow.height = 35.getDp()
                    //设置弹出窗体可点击
                    mPopWindow.isFocusable = true
                    // With a background set and focusable on, a touch outside the window dismisses
                    // it.
                    mPopWindow.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            BaseR.drawable.lib_base_ff5a5e66_round_4dp
                        )
                    )
                    // Measured before showing so the offsets below can use its real size.
                    mPopWindow.contentView.measure(
                        makeDropDownMeasureSpec(mPopWindow.width),
                        makeDropDownMeasureSpec(mPopWindow.height)
                    )
                    // Places the popup left of the icon: with Gravity.START the x offset counts
                    // from the icon's left edge, so the popup's right edge lands 12dp left of it.
                    // Example: a measured width of 90px and 12dp = 36px give offsetX = -126.
                    val offsetX: Int = -mPopWindow.contentView.measuredWidth - 12.getDp()
                    // showAsDropDown puts the popup under the icon's bottom edge, so this lifts it
                    // by half its own height; for example, a 105px-high popup gives -52 after
                    // integer division.
                    val offsetY: Int = -mPopWindow.contentView.measuredHeight / 2
                    mPopWindow.showAsDropDown(
                        buildRingAdapter.getViewByPosition(
                            position,
                            R.id.extend_img
                        ), offsetX, offsetY, Gravity.START
                    )
                    // Tapping anywhere on the menu view dismisses the popup and deletes the post
                    // at this row's position, with no confirmation step.
                    mMenuView.setOnClickListener {
                        mPopWindow.dismiss()
                        mDelDynamicPosition = position
                        delDynamicData()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Hides every section first and then shows only those granted in
     * ConfigManager.mBottomNavigationDataList, so a missing permission leaves its section hidden.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initMenuBtPermission() {
        viewBinding.homeLayout.backLogLayout.visibility = View.GONE
        viewBinding.homeLayout.buildRingLayout.visibility = View.GONE
        viewBinding.homeLayout.frameLayout.visibility = View.GONE
        // hideFrameLayout stays visible in place of the feed unless the work-circle list
        // permission is found below.
        viewBinding.homeLayout.hideFrameLayout.visibility = View.VISIBLE
        //底部导航菜单获取到的功能权限
        val data: List<AppMenuPermissionsDataItem> =
            ConfigManager.mBottomNavigationDataList
        // Walks the permission tree three levels deep: the work dynamics module, its child
        // modules, then their children.
        for (item1 in data) {
            if (item1.code == MenuPermissionsConfig.AppModule.WORK_DYNAMICS_MODULE.code) {
                item1.child?.let { it1 ->
                    for (item2 in it1) {
                        when (item2.code) {
                            // Any to-do permission shows the grid, and each of its children is
                            // appended to the backlog adapter's current data as one item.
                            MenuPermissionsConfig.WorkDynamicsModule.TODO_CHILD_MODULE.code -> {
                                //待办子菜单 只要待办权限存在就设置为显示
                                viewBinding.homeLayout.backLogLayout.visibility = View.VISIBLE
                                viewBinding.homeLayout.backLogTv.text = item2.menuName
                                item2.child?.let { item3 ->
                                    for (item4 in item3) {
                                        backLogAdapter.addData(item4)
                                    }
                                }
                                backLogAdapter.notifyDataSetChanged()
                            }

                            // The feed section appears only if WORK_CIRCLE_LIST is among this
                            // module's children; the whole child list is then handed to
                            // buildRingAdapter.
                            MenuPermissionsConfig.WorkDynamicsModule.WORK_CIRCLE_CHILD_MODULE.code -> {
                                item2.child?.let { item3 ->
                                    for (item4 in item3) {
                                        if (item4.code == MenuPermissionsConfig.WorkCircleChildModule.WORK_CIRCLE_LIST.code) {
                                            //工作圈标题和动态列表显示
                                            viewBinding.homeLayout.buildRingLayout.visibility =
                                                View.VISIBLE
                                            viewBinding.homeLayout.frameLayout.visibility =
                                                View.VISIBLE
                                            viewBinding.homeLayout.hideFrameLayout.visibility =
                                                View.GONE
                                            viewBinding.homeLayout.buildRingTitleTv.text =
                                                item2.menuName
                                            val mList = item2.child
                                            val dList =
                                                mList as MutableList<AppMenuPermissionsDataItem>
                                            buildRingAdapter.setAppMenuPermissionsDataItem(dList)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the drawer's three-column option grid and the wrapping row of personnel chips.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initSideView() {
        viewBinding.sideLayout.typeRecycleView.layoutManager =
            GridLayoutManager(getContext(), 3)
        viewBinding.sideLayout.typeRecycleView.adapter = dynamicTypeAdapter
        dynamicTypeAdapter.setEmptyView(BaseR.layout.lib_base_view_no_content)
        viewBinding.sideLayout.personalRecycleView.layoutManager =
            FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        viewBinding.sideLayout.personalRecycleView.adapter = personalAdapter
        // Only close_img taps on a chip reach the listener below.
        personalAdapter.addChildClickViewIds(R.id.close_img)
        personalAdapter.setOnItemChildClickListener{ _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.close_img -> {
                    // Removing a chip changes only the working selection; the ids sent to the
                    // server are rebuilt from personalAdapter.data when submit_tv is tapped.
                    personalAdapter.data.removeAt(position)
                    personalAdapter.notifyDataSetChanged()
                    val userIdMutableList: MutableSet<Long> = mutableSetOf()
                    personalAdapter.data.forEach { children ->
                        if (children.type != null && children.type == ChildrenType.TYPE_PER.type) {
                            children.id?.let { it1 -> userIdMutableList.add(it1.toLong()) }
                        } else if (children.type != null && children.type == ChildrenType.TYPE_DEP.type) {
                            personalMapData[children.id.toString()]?.let { it1 ->
                                userIdMutableList.addAll(
                                    it1
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Turns a PopupWindow size into a measure spec. WRAP_CONTENT becomes UNSPECIFIED so the view
     * picks its own size, and any other value becomes EXACTLY that size; for example, a height of
     * 105px yields EXACTLY 105.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode: Int = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(measureSpec),
            mode
        )
    }

    /**
     * Reloads the backlog and page 1 of the feed with the applied filters, without showing the
     * loading page. It is ignored until isDataRendered is true, and that includes calls from the
     * delete observer and from submit_tv.
     */
    override fun onRefresh() {
        if (isDataRendered.get()) {
            viewModel.getBaseConditionList()
            mLoadMoreHelper.resetStatus()
            getWorkDynamic(1)
        }
    }

    /**
     * Dispatches clicks from the filter button and the drawer's controls by view id.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            // The type list is loaded first; onBindTypeData opens the drawer only for a non-null,
            // non-empty list.
            R.id.screen_tv -> {
                getTypeList()
            }

            // Opens a day picker seeded with the start field's current day, or with today when the
            // field is empty, limited to 100 years either side of today.
            R.id.start_time_layout -> {
                val dayRangeSelectDialog: Dialog?
                if (viewBinding.sideLayout.startTimeTv.text == null || viewBinding.sideLayout.startTimeTv.text.isEmpty()) {
                    selectDateYear = null
                    selectDateMonth = null
                    selectDateDay = null
                } else {
                    // Calendar.MONTH is zero-based, and the same value goes back into
                    // Calendar.set, so no adjustment is needed.
                    try {
                        val selectDate = Calendar.getInstance()
                        val sdf =
                            SimpleDateFormat("yyyy-MM-dd")
                        selectDate.time =
                            sdf.parse(viewBinding.sideLayout.startTimeTv.text.toString())
                        selectDateYear = selectDate[Calendar.YEAR]
                        selectDateMonth = selectDate[Calendar.MONTH]
                        selectDateDay = selectDate[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        selectDateYear = null
                        selectDateMonth = null
                        selectDateDay = null
                        // An unparseable field clears the seed and returns without opening a
                        // picker.
                        return
                    }
                }
                // Falls back to today's parts, which are refreshed each time onBindTypeData opens
                // the drawer.
                val finalDateYear = selectDateYear ?: dateYear
                val finalDateMonth = selectDateMonth ?: dateMonth
                val finalDateDay: Int = selectDateDay ?: dateDay

                dayRangeSelectDialog = DataTimePickerUtils.getDayRangeTypeData(
                    requireContext(),
                    Calendar.getInstance().apply {
                        set(
                            finalDateYear,
                            finalDateMonth,
                            finalDateDay
                        )
                    },
                    Calendar.getInstance().apply {
                        set(
                            dateYear - 100,
                            dateMonth,
                            dateDay
                        )
                    },
                    Calendar.getInstance().apply { set(dateYear + 100, dateMonth, dateDay) },
                ) { date: Date?, _: View? ->
                    if (!viewBinding.sideLayout.endTimeTv.text.isNullOrEmpty()) {
                        // A start day later than the set end day is rejected with a toast and the
                        // field keeps its old value; the same day passes because the comparison is
                        // strict. Both sides are parsed as yyyy-MM-dd, so the time of day plays no
                        // part.
                        if (TimeUtils.string2Millis(
                                SimpleDateFormat("yyyy-MM-dd").format(date),
                                TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                            )
                            >
                            TimeUtils.string2Millis(
                                viewBinding.sideLayout.endTimeTv.text.toString(),
                                TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                            )
                        ) {
                            CommonToast.toastError("开始时间需小于结束时间")
                            return@getDayRangeTypeData
                        }
                    }
                    viewBinding.sideLayout.startTimeCloseImg.visibility = View.VISIBLE
                    viewBinding.sideLayout.startTimeTv.text =
                        SimpleDateFormat("yyyy-MM-dd").format(date)
                }
                dayRangeSelectDialog?.show()
            }

            // Mirror of the start picker for the end field, seeded from endTimeTv.
            R.id.end_time_layout -> {
                val dayRangeSelectDialog: Dialog?
                if (viewBinding.sideLayout.endTimeTv.text == null || viewBinding.sideLayout.endTimeTv.text.isEmpty()) {
                    selectDateYear = null
                    selectDateMonth = null
                    selectDateDay = null
                } else {
                    try {
                        val selectDate =
                            Calendar.getInstance()
                        val sdf =
                            SimpleDateFormat("yyyy-MM-dd")
                        selectDate.time = sdf.parse(viewBinding.sideLayout.endTimeTv.text.toString())
                        selectDateYear = selectDate[Calendar.YEAR]
                        selectDateMonth = selectDate[Calendar.MONTH]
                        selectDateDay = selectDate[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        selectDateYear = null
                        selectDateMonth = null
                        selectDateDay = null
                        return
                    }
                }
                val finalDateYear = selectDateYear ?: dateYear
                val finalDateMonth = selectDateMonth ?: dateMonth
                val finalDateDay: Int = selectDateDay ?: dateDay
                dayRangeSelectDialog = DataTimePickerUtils.getDayRangeTypeData(
                    requireContext(),
                    Calendar.getInstance().apply {
                        set(
                            finalDateYear,
                            finalDateMonth,
                            finalDateDay
                        )
                    },
                    Calendar.getInstance().apply {
                        set(
                            dateYear - 100,
                            dateMonth,
                            dateDay
                        )
                    },
                    Calendar.getInstance().apply { set(dateYear + 100, dateMonth, dateDay) },
                ) { date: Date?, _: View? ->
                    if (!viewBinding.sideLayout.startTimeTv.text.isNullOrEmpty()) {
                        // An end day earlier than the start day is rejected, while equal days are
                        // accepted.
                        if (TimeUtils.string2Millis(
                                SimpleDateFormat("yyyy-MM-dd").format(date),
                                TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                            )
                            <
                            TimeUtils.string2Millis(
                                viewBinding.sideLayout.startTimeTv.text.toString(),
                                TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                            )
                        ) {
                            CommonToast.toastError("结束时间需大于开始时间")
                            return@getDayRangeTypeData
                        }
                    }
                    viewBinding.sideLayout.endTimeCloseImg.visibility = View.VISIBLE
                    viewBinding.sideLayout.endTimeTv.text =
                        SimpleDateFormat("yyyy-MM-dd").format(date)
                }
                dayRangeSelectDialog?.show()
            }

            // Clearing a date changes only the drawer; the applied filter changes at submit.
            R.id.start_time_close_img -> {
                viewBinding.sideLayout.startTimeTv.text = null
                viewBinding.sideLayout.startTimeCloseImg.visibility = View.GONE
            }

            R.id.end_time_close_img -> {
                viewBinding.sideLayout.endTimeTv.text = null
                viewBinding.sideLayout.endTimeCloseImg.visibility = View.GONE
            }

            // Opens the personnel selector with the current chips preselected and reads the chosen
            // people and departments back. The request code is the current time truncated to an
            // Int.
            R.id.choose_personal_tv -> {
                Router
                    .with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.SelectPersonnelPage.value)
                    .putInt(ModuleConfig.Common.SourceType.value, 8)
                    .putParcelableArrayList("key_selected_personnel", ArrayList(personalAdapter.data))
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            val data =
                                result.data?.getParcelableArrayListExtra<Children>("SELECT_ORG_UI_DATA") as ArrayList<Children>
                            // The department map, keyed by department id as text, is replaced only
                            // when the extra reads cleanly; any exception keeps the previous map.
                            try {
                                personalMapData =
                                    result.data?.getSerializableExtra("DEP_MAP_DATA") as HashMap<String, MutableList<Long>>
                            } catch (e: Exception) {

                            }
                            val userIdMutableList: MutableSet<Long> = mutableSetOf()
                            data.forEach { children ->
                                if (children.type != null && children.type == ChildrenType.TYPE_PER.type) {
                                    children.id?.let { it1 -> userIdMutableList.add(it1.toLong()) }
                                } else if (children.type != null && children.type == ChildrenType.TYPE_DEP.type) {
                                    personalMapData[children.id.toString()]?.let { it1 ->
                                        userIdMutableList.addAll(
                                            it1
                                        )
                                    }
                                }
                            }
                            // The chips are replaced with the returned selection, and the applied
                            // filters stay unchanged until submit.
                            personalAdapter.data.clear()
                            personalAdapter.addData(data)
                            personalAdapter.notifyDataSetChanged()
                        }
                    }
            }

            // Resets only the drawer's controls: options unchecked, chips and dates cleared. The
            // applied filters and personalMapData are left alone until submit.
            R.id.reset_tv -> {
                for (mData in dynamicTypeAdapter.data) {
                    mData.data?.setCheckedOption(false)
                }
                dynamicTypeAdapter.notifyDataSetChanged()
                personalAdapter.data.clear()
                personalAdapter.notifyDataSetChanged()
                viewBinding.sideLayout.startTimeTv.text = null
                viewBinding.sideLayout.startTimeCloseImg.visibility = View.GONE
                viewBinding.sideLayout.endTimeTv.text = null
                viewBinding.sideLayout.endTimeCloseImg.visibility = View.GONE
            }

            // Copies the drawer state into the applied filters, restyles the filter button, closes
            // the drawer and reloads through onRefresh.
            R.id.submit_tv -> {
                dynamicTypeList.clear()
                ownerTypeList.clear()
                // Checked options are split by groupKey into owner values and post type values;
                // header rows have null data and are skipped.
                for (mData in dynamicTypeAdapter.data) {
                    if (mData.data?.isChecked == true) {
                        if (mData.groupKey == DynamicTypeData.Companion.DynamicKeyValue.TYPE_OWNER.value) {
                            mData.data?.value?.let { ownerTypeList.add(it.toInt()) }
                        } else if (mData.groupKey == DynamicTypeData.Companion.DynamicKeyValue.TYPE_DYNAMIC.value) {
                            mData.data?.value?.let { dynamicTypeList.add(it.toInt()) }
                        }
                    }
                }
                createTimeBegin = viewBinding.sideLayout.startTimeTv.text.toString()
                createTimeEnd = viewBinding.sideLayout.endTimeTv.text.toString()
                personalSubmitListData.clear()
                createUserIdList.clear()
                createUserIdList.addAll(personalAdapter.data)
                // Person chips contribute their own id, and department chips expand to the member
                // ids stored in personalMapData under the department id; a department with no
                // entry adds nothing. Example: person 5 plus a department mapped to [5, 7] gives
                // {5, 7}.
                createUserIdList.forEach { children ->
                    if (children.type != null && children.type == ChildrenType.TYPE_PER.type) {
                        children.id?.let { it1 -> personalSubmitListData.add(it1.toLong()) }
                    } else if (children.type != null && children.type == ChildrenType.TYPE_DEP.type) {
                        personalMapData[children.id.toString()]?.let { it1 ->
                            personalSubmitListData.addAll(
                                it1
                            )
                        }
                    }
                }
                // The button gets the selected icon and color when any applied filter is set (post
                // types, owner types, people, start day or end day), and the unselected look only
                // when all of them are empty.
                val drawable: Drawable?
                val color: Int
                if (dynamicTypeList.isNotEmpty()) {
                    color = ContextCompat.getColor(requireContext(), BaseR.color.lib_base_sure_tv)
                    drawable = ContextCompat.getDrawable(
                        requireContext(),
                        BaseR.drawable.lib_base_screen_select_icon
                    )
                } else {
                    if (ownerTypeList.isNotEmpty()) {
                        color = ContextCompat.getColor(requireContext(), BaseR.color.lib_base_sure_tv)
                        drawable = ContextCompat.getDrawable(
                            requireContext(),
                            BaseR.drawable.lib_base_screen_select_icon
                        )
                    } else {
                        if (createUserIdList.isNotEmpty()) {
                            color = ContextCompat.getColor(requireContext(), BaseR.color.lib_base_sure_tv)
                            drawable = ContextCompat.getDrawable(
                                requireContext(),
                                BaseR.drawable.lib_base_screen_select_icon
                            )
                        } else {
                            if (createTimeBegin.isNullOrEmpty()) {
                                if (createTimeEnd.isNullOrEmpty()) {
                                    color = ContextCompat.getColor(requireContext(), BaseR.color.lib_base_66_tv)
                                    drawable = ContextCompat.getDrawable(
                                        requireContext(),
                                        BaseR.drawable.lib_base_screen_un_select_icon
                                    )
                                } else {
                                    color = ContextCompat.getColor(requireContext(), BaseR.color.lib_base_sure_tv)
                                    drawable = ContextCompat.getDrawable(
                                        requireContext(),
                                        BaseR.drawable.lib_base_screen_select_icon
                                    )
                                }
                            } else {
                                color = ContextCompat.getColor(requireContext(), BaseR.color.lib_base_sure_tv)
                                drawable = ContextCompat.getDrawable(
                                    requireContext(),
                                    BaseR.drawable.lib_base_screen_select_icon
                                )
                            }
                        }
                    }
                }
                // Compound drawables need bounds before setCompoundDrawables, so the drawable's
                // minimum size is used.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                viewBinding.homeLayout.screenTv.setCompoundDrawables(drawable, null, null, null)
                viewBinding.homeLayout.screenTv.setTextColor(color)
                viewBinding.homeLayout.screenTv.compoundDrawablePadding = 4.getDp()
                viewBinding.drawerLayout.closeDrawer(Gravity.END, true)
                // Reloads with the new filters; like any onRefresh call, it is skipped before
                // isDataRendered is set.
                onRefresh()
            }

            else -> Unit
        }
    }

    /**
     * Shows a blocking dialog and asks the view model for the filter type groups; the result
     * arrives through dynamicTypeLiveData.
     */
    private fun getTypeList() {
        showLoadingDialog("")
        viewModel.getTypeList()
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun onBindTypeData(data: List<DynamicTypeData>?) {
        data?.let {
            if (data.isEmpty()) return@let
            // Cleared first so repeated openings do not stack groups.
            dynamicTypeAdapter.data.clear()
            //可以考虑分组标题需用实体包装
            for (mData in data) {
                // A group without options gets no header either.
                if (mData.filterList.isNullOrEmpty()) continue
                // A header row has true as its first argument and null option data; the option
                // rows below use false and carry their option.
                dynamicTypeAdapter.addData(
                    DynamicSectionEntity(
                        true,
                        mData.groupId,
                        mData.groupName,
                        mData.groupKey,
                        null
                    )
                )
                for (data in mData.filterList) {
                    dynamicTypeAdapter.addData(
                        DynamicSectionEntity(
                            false,
                            mData.groupId,
                            mData.groupName,
                            mData.groupKey,
                            data
                        )
                    )
                }
            }
            // Check marks are restored from the applied lists, so changes not submitted last time
            // are discarded.
            for (data in dynamicTypeAdapter.data) {
                if (data.groupKey == DynamicTypeData.Companion.DynamicKeyValue.TYPE_OWNER.value) {
                    data.data?.setCheckedOption(ownerTypeList.contains(data.data?.value))
                } else if (data.groupKey == DynamicTypeData.Companion.DynamicKeyValue.TYPE_DYNAMIC.value) {
                    data.data?.setCheckedOption(dynamicTypeList.contains(data.data?.value))
                }
            }
            dynamicTypeAdapter.notifyDataSetChanged()
            if (!createTimeBegin.isNullOrEmpty()) {
                viewBinding.sideLayout.startTimeTv.text = createTimeBegin
            } else {
                viewBinding.sideLayout.startTimeTv.text = null
            }
            if (!createTimeEnd.isNullOrEmpty()) {
                viewBinding.sideLayout.endTimeTv.text = createTimeEnd
            } else {
                viewBinding.sideLayout.endTimeTv.text = null
            }
            // Chips come back from createUserIdList, the selection applied at the last submit.
            personalAdapter.data.clear()
            personalAdapter.data.addAll(createUserIdList)
            personalAdapter.notifyDataSetChanged()
            // Today is re-read so the pickers' default day and their 100-year range follow the
            // current date.
            dateYear = Calendar.getInstance()[Calendar.YEAR]
            dateMonth = Calendar.getInstance()[Calendar.MONTH]
            dateDay = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            viewBinding.drawerLayout.openDrawer(Gravity.END, true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun onBindBackLogData(sectionEntityInfo: BackLogEntity?) {
        if (!isDataRendered.get()) {
            isDataRendered.set(true)
        }
        sectionEntityInfo?.let {
            backLogAdapter.setBackLogEntity(it)
        }
        backLogAdapter.notifyDataSetChanged()
    }

    /**
     * Hands one page of feed records to the paging helper; a null entity does nothing, and null
     * records are passed as an empty list.
     */
    internal fun onBindBuildRingData(dynamicInfo: BuildingRingEntity?) {
        dynamicInfo?.let {
            val list = it.pageData.records
            mLoadMoreHelper.loadMore(list ?: mutableListOf())
        }
    }
}
