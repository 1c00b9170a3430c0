/*
 * Lets the user pick people or departments from an organization tree and returns the picks to the
 * calling screen. onCallCreateView reads sourceType and dataType from the intent and wires the
 * breadcrumb header, content list and search panel. onCallCreateData takes the preselected items,
 * sets up the select-all title button, observes the view model and calls loadData. A successful
 * load goes to bindOrganizationData, which checks preselected nodes and fills both lists.
 * Selection lives in each node's isCheckedOption flag, and the collectors walk the tree from
 * orgStructureList to count and return the choices.
 */
package com.rendazo.android.saas.common.ui.module.organ

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.adapter.PersonnelSearchAdapter
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ChildrenType
import com.rendazo.android.saas.common.data.OrganizationData
import com.rendazo.android.saas.common.data.mMapOrganiTypeTrack
import com.rendazo.android.saas.common.databinding.UiActivityOrganLayoutBinding
import com.rendazo.android.saas.common.ui.adapter.OrganContentAdapter
import com.rendazo.android.saas.common.ui.adapter.OrganHeaderAdapter
import com.rendazo.android.saas.dbp.DbpManager
import com.rendazo.android.saas.common.R as CommonR
import com.xiaojinzi.component.anno.RouterAnno
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 组织架构页
 */
@RouterAnno(
    path = "ORGANIZATION_PAGE",
)
/**
 * Handles the close and choose buttons through onViewClick.
 */
class OrganizationActivity : BaseActivity(), OnAntiShakeClickListener {

    /**
     * Assigned in getViewBinding, and it is lateinit, so reading it before that call throws.
     */
    private lateinit var binding: UiActivityOrganLayoutBinding
    /**
     * Null until the first successful load, so until then the collectors, the breadcrumb click and
     * the search find nothing.
     */
    private var organizationData: OrganizationData? = null

    /**
     * The delegated property gets a JVM getter named getViewModel, which would clash with the
     * private getViewModel() below, so the getter is renamed; the other renamed getters exist for
     * the same reason.
     */
    @get:JvmName("viewModelByLazy")
    private val viewModel by viewModels<OrganizationViewModel>()

    @get:JvmName("headerAdapterByLazy")
    private val headerAdapter by lazy {
        OrganHeaderAdapter()
    }

    @get:JvmName("contentAdapterByLazy")
    private val contentAdapter by lazy {
        OrganContentAdapter()
    }

    @get:JvmName("personnelSearchAdapterByLazy")
    private val personnelSearchAdapter by lazy {
        PersonnelSearchAdapter<Children>(this)
    }

    /**
     * Stays -1 unless the intent supplies a value, and it is sent as-is in the load request.
     */
    private var sourceType = -1

    /**
     * Preselected items from the intent; markPreselectedChildren matches them to tree nodes by id
     * only.
     */
    private val selectedChildren = mutableListOf<Children>()

    /**
     * Says whether every node on the current content page is checked, which drives the title
     * button text.
     */
    private var selectAll = AtomicBoolean(false)
    /**
     * The node type the user is choosing; it sets the search hint, the preselect matching, the
     * summary text format and the tracking entry.
     */
    private var dataType: Int? = ChildrenType.TYPE_PER.type

    // 创建一个 TextWatcher 实例
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Runs a search on every edit, so each keystroke sends a view model query.
            performSearch()
        }
    }

    // 定义执行搜索的函数
    private fun performSearch() {
        val query = binding.etInput.text.toString()
        // An empty query only hides the panel with INVISIBLE, so the old results stay in the
        // adapter.
        if (query.isNotEmpty()) {
            // 在此处执行搜索操作，将 query 作为关键字传入搜索逻辑
            binding.layoutSearch.searchLayout.visibility = View.VISIBLE
            // Passes null as the tree when no data has loaded yet.
            viewModel.getSearchPersonal(query, organizationData?.orgStructureList)
        } else {
            binding.layoutSearch.searchLayout.visibility = View.INVISIBLE
        }
    }


    /**
     * Builds the summary from collectCheckedItems, which expands a checked department into all its
     * descendants, so people under it count even when their own flag is off. Example: a checked
     * department A holding p1 and p2 yields [A, p1, p2], so the text reads 2 colleagues with 1
     * department.
     */
    private fun updateChooseText() {
        var count = 0
        var deptCount = 0
        collectCheckedItems().forEach {
            if (it.type == ChildrenType.TYPE_PER.type) {
                count++
            } else if (it.type == ChildrenType.TYPE_DEP.type && it.isCheckedOption) {
                deptCount++
            }
        }
        // Any other dataType, such as role, leaves the text unchanged.
        if (dataType == ChildrenType.TYPE_PER.type) {
            binding.tvChooseValue.text =
                if (count > 0) "${count}位同事${if (deptCount > 0) "，其中有${deptCount}个部门" else ""}" else ""
        } else if (dataType == ChildrenType.TYPE_DEP.type) {
            binding.tvChooseValue.text =
                if (deptCount > 0) "${deptCount}个部门" else ""
        }
    }

    /**
     * Only sets flags to true and never clears them. A matching node is checked and its subtree is
     * skipped; otherwise the walk goes on into its children.
     */
    private fun markPreselectedChildren() {
        if (selectedChildren.isEmpty()) {
            return
        }

        organizationData?.orgStructureList?.forEach { children ->
            if (children.type == dataType && selectedChildren.any { it.id == children.id }) {
                children.isCheckedOption = true
            } else {
                markChildrenRecursive(children)
            }
        }
    }

    /**
     * all on an empty page returns true, so an empty page shows the cancel-select-all text.
     */
    private fun updateSelectAllState() {
        val data = contentAdapter.data
        selectAll.set(data.all {
            it.isCheckedOption
        })
        binding.tlTitle.setRightText(if (selectAll.get()) "取消全选" else "全选")
    }

    // 递归标记子项中的勾选状态
    private fun markChildrenRecursive(children: Children) {
        children.childrenList?.forEach {
            LogUtils.d("getTreeChildren --- id --- ${it.id} --- name -- ${it.name}")
            if (it.type == dataType && selectedChildren.any { selected -> selected.id == it.id }) {
                // 已经选中的子项，保持勾选状态
                it.isCheckedOption = true
            } else {
                markChildrenRecursive(it)
            }
        }
    }


    /**
     * Shows the loading state and asks the view model for the tree; dataType is left out of the
     * params when it is null.
     */
    private fun loadData() {
        showLoadingPage(true)
        val params = mutableMapOf<String, Int>()
        params["sourceType"] = sourceType
        dataType?.let {
            params["dataType"] = it
        }
        viewModel.getBunkList(params)
    }

    /**
     * These accessors return the lazy adapters, so the first call creates the adapter.
     */
    private fun getContentAdapter() = contentAdapter

    private fun getHeaderAdapter() = headerAdapter

    private fun getPersonnelSearchAdapter() = personnelSearchAdapter

    // 收集所有被选中的子项
    private fun collectCheckedItems(): MutableList<Children> {
        val resultList = mutableListOf<Children>()
        organizationData?.orgStructureList?.forEach { children ->
            if (children.isCheckedOption && children.type == ChildrenType.TYPE_DEP.type) {
                // 处理当前选中的子项
                resultList.add(children)
                addAllDescendants(children, resultList)
            } else if (children.isCheckedOption && children.type == ChildrenType.TYPE_PER.type) {
                resultList.add(children)
            } else {
                collectCheckedDescendants(children, resultList)
            }
        }
        return resultList
    }


    /**
     * Pre-order and depth-first, adding every node whatever its flag.
     */
    private fun addAllDescendants(children: Children, resultList: MutableList<Children>) {
        children.childrenList?.forEach {
            LogUtils.d("getTreeChildren --- id --- ${it.id} --- name -- ${it.name}")
            resultList.add(it)
            addAllDescendants(it, resultList)
        }
    }


    // 递归收集被选中的所有子项
    private fun collectCheckedInSubtree(children: Children, resultList: MutableList<Children>) {
        children.childrenList?.forEach {
            LogUtils.d("getTreeChildren --- id --- ${it.id} --- name -- ${it.name}")
            if (it.isCheckedOption && it.type == ChildrenType.TYPE_DEP.type) {
                // 处理当前选中的子项
                resultList.add(it)
            } else if (it.isCheckedOption && it.type == ChildrenType.TYPE_PER.type) {
                resultList.add(it)
            } else {
                collectCheckedInSubtree(it, resultList)
            }
        }
    }

    // 递归收集被选中的子项
    private fun collectCheckedDescendants(children: Children, resultList: MutableList<Children>) {
        children.childrenList?.forEach {
            LogUtils.d("getTreeChildren --- id --- ${it.id} --- name -- ${it.name}")
            if (it.isCheckedOption && it.type == ChildrenType.TYPE_DEP.type) {
                // 处理当前选中的子项
                resultList.add(it)
                addAllDescendants(it, resultList)
            } else if (it.isCheckedOption && it.type == ChildrenType.TYPE_PER.type) {
                resultList.add(it)
            } else {
                collectCheckedDescendants(it, resultList)
            }
        }
    }

    // 收集被选中的项，选中的部门不再展开其下级
    private fun collectCheckedTopLevel(): MutableList<Children> {
        val resultList = mutableListOf<Children>()
        organizationData?.orgStructureList?.forEach { children ->
            if (children.isCheckedOption && children.type == ChildrenType.TYPE_DEP.type) {
                // 处理当前选中的子项
                resultList.add(children)
            } else if (children.isCheckedOption && children.type == ChildrenType.TYPE_PER.type) {
                resultList.add(children)
            } else {
                collectCheckedInSubtree(children, resultList)
            }
        }
        return resultList
    }

    /**
     * Searches depth-first below the given node, not the node itself. It returns the first match's
     * childrenList right away, even when that list is null, so a matching leaf reads the same as
     * no match.
     */
    private fun findChildListById(id: Int, children: Children): List<Children>? {
        children.childrenList?.forEach {
            LogUtils.d("getTreeChildren --- id --- ${it.id} --- name -- ${it.name}")
            if (it.id != null && it.id == id) {
                // 找到了目标项，返回该项的 childrenList
                return it.childrenList
            }

            val result = findChildListById(id, it)
            if (result != null) {
                return result
            }
        }
        return null
    }


    private fun getViewModel() = viewModel


    /**
     * The IME search action hides the keyboard and runs the same search as typing.
     */
    private fun setupSearchView() {
        binding.etInput.addTextChangedListener(textWatcher)

        // 设置键盘的搜索按钮监听器
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 当点击搜索按钮时执行搜索操作
                KeyboardUtils.hideSoftInput(binding.etInput)
                performSearch() // 执行搜索方法
                true // 返回 true 表示事件已处理
            } else {
                false // 返回 false 表示事件未处理，继续传递给其他监听器（如果有）
            }
        }

        binding.layoutSearch.recyclerViewSearch.layoutManager =
            LinearLayoutManager(applicationContext)
        binding.layoutSearch.recyclerViewSearch.adapter = getPersonnelSearchAdapter()
        getPersonnelSearchAdapter().setEmptyView(R.layout.lib_base_view_no_content)
        // Toggles only the search list item; the summary is then recomputed from the tree through
        // collectCheckedItems, not from the search list.
        getPersonnelSearchAdapter().setOnItemClickListener(object :
            OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                getPersonnelSearchAdapter().data[position].run {
                    // 切换勾选状态
                    isCheckedOption = !isCheckedOption
                    getPersonnelSearchAdapter().notifyItemChanged(position)
                }
                updateChooseText()
            }
        })
    }

    /**
     * Types with no entry in the tracking map log nothing; since onResume calls it, every return
     * to the screen logs a page view.
     */
    private fun trackPageView() {
        val bparams1 = mMapOrganiTypeTrack[dataType]
        if (bparams1 != null) {
            DbpManager.get().insertBuriedPointData(bparams1.menuId, bparams1.pageId, null, null, null, null, null,
                DbpManager.DbpActionName.PageView.value, null, null)
        }
    }

    /**
     * A null result is ignored and the previous data stays.
     */
    fun bindOrganizationData(organizationData: OrganizationData?) {
        if (organizationData == null) {
            return
        }
        this.organizationData = organizationData
        getHeaderAdapter().data.clear()
        // Resets the breadcrumb to one root crumb named after the merchant, with a null id; the
        // header click treats position 0 as the top level, so that id is never looked up.
        getHeaderAdapter().addData(Children(null, null, null, organizationData.merchantName, null, null, null))
        getHeaderAdapter().notifyDataSetChanged()
        // Runs before the content adapter is filled, so the first page already shows the
        // preselected checks.
        markPreselectedChildren()
        // With a null list the content page and the summary keep their old state.
        organizationData.orgStructureList?.let {
            getContentAdapter().data.clear()
            getContentAdapter().addData(it)
            getContentAdapter().notifyDataSetChanged()
            updateChooseText()
        }
    }

    /**
     * Hides the keyboard on touches outside the input before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, binding.etInput)
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding? {
        binding = UiActivityOrganLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Read before loadData so the preselected items are there when the result reaches
        // markPreselectedChildren.
        intent.getParcelableArrayListExtra<Children>("SELECT_PERSONAL_DATA")?.let {
            selectedChildren.addAll(it)
        }

        binding.tlTitle.apply {
            setTitle("按组织架构查看")
            back(this@OrganizationActivity)
            // Toggles only the nodes on the current page; their descendants and other pages keep
            // their flags.
            showRightOnlyTextView("全选", object :
                OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    selectAll.set(!selectAll.get())
                    getContentAdapter().data.forEach {
                        it.isCheckedOption = selectAll.get()
                    }
                    setRightText(if (selectAll.get()) "取消全选" else "全选")
                    getContentAdapter().notifyDataSetChanged()
                    updateChooseText()
                }
            })
        }


        // On failure, error code -9999 shows the NO_NET page, and any other code or a null one
        // shows LOAD_FAILED.
        getViewModel().deptInfoLiveData.observe(this) {
            onSuccess {
                showLoadingPage(false)
                bindOrganizationData(it)
            }
            onFailed { data, errCode, errMsg, e ->
                CommonToast.toastError(errMsg)
                showLoadingPage(false)
                errCode?.let {
                    if (errCode == -9999) {
                        showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                    } else {
                        showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                    }
                } ?: kotlin.run {
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }
        val searchPersonalLiveData = viewModel.searchPersonalLiveData
        // Replaces the results and forces the panel visible, even if the input was cleared while
        // the query was running.
        searchPersonalLiveData.observe(this) { resultSet: Set<Children> ->
            binding.layoutSearch.searchLayout.visibility = View.VISIBLE
            // 在这里处理搜索结果
            getPersonnelSearchAdapter().data.clear()
            getPersonnelSearchAdapter().data.addAll(resultSet)
            getPersonnelSearchAdapter().notifyDataSetChanged()
        }
        // Retrying from the failure page reloads with the same params.
        initLoadingPage {
            loadData()
        }

        loadData()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {

        sourceType = intent.getIntExtra(ModuleConfig.Common.SourceType.value, -1)
        // The nullable call makes dataType an Int?, which is why the field is nullable.
        dataType = intent?.getIntExtra(ModuleConfig.Common.DataType.value, ChildrenType.TYPE_PER.type)
        getContentAdapter().setDataType(dataType)
        // Unknown types fall back to the name hint.
        binding.etInput.hint = when(dataType) {
            ChildrenType.TYPE_PER.type -> "搜姓名"
            ChildrenType.TYPE_DEP.type -> "搜部门"
            ChildrenType.TYPE_ROLE.type -> "搜角色"
            else -> "搜姓名"
        }
        binding.closeImg.setOnClickListener(this)
        binding.tvChooseBt.setOnClickListener(this)
        binding.headerRecycleView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.headerRecycleView.adapter = getHeaderAdapter()
        // Breadcrumb click. Position 0 shows the top level; any other position gathers the clicked
        // crumb's children by scanning every top-level node, either as a direct match or through
        // findChildListById. Example: crumbs [root, A, B] and a click on position 1 show A's
        // children and leave crumbs [root, A].
        getHeaderAdapter().setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val result = mutableListOf<Children>()
            if (position == 0) {
                organizationData?.orgStructureList?.let {
                    result.addAll(it)
                }
            } else {
                organizationData?.orgStructureList?.forEach { children: Children ->
                    if (children.id == getHeaderAdapter().data[position].id) {
                        // 找到了目标项，提取其 childrenList
                        children.childrenList?.let { result.addAll(it) }
                    } else {
                        // A crumb with a null id adds nothing.
                        getHeaderAdapter().data[position].id?.let {
                            findChildListById(it, children)?.let { result.addAll(it) }
                        }
                    }
                }
            }
            getContentAdapter().data.clear()
            getContentAdapter().addData(result)
            getContentAdapter().notifyDataSetChanged()

            val subList = mutableListOf<Children>()

            // subList is a view of the same list, so it is copied before the clear; clearing first
            // would empty or break the view.
            subList.addAll(getHeaderAdapter().data.subList(0, position + 1))
            getHeaderAdapter().data.clear()
            getHeaderAdapter().addData(subList)
            getHeaderAdapter().notifyDataSetChanged()
            updateSelectAllState()
        })

        binding.contentRecycleView.layoutManager = LinearLayoutManager(this)
        binding.contentRecycleView.adapter = getContentAdapter()
        getContentAdapter().setEmptyView(R.layout.lib_base_view_no_content)
        // Toggles only the tapped node; its children keep their flags, though collectCheckedItems
        // still counts them when it is a checked department.
        getContentAdapter().setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            getContentAdapter().data[position].run {
                // 切换勾选状态
                isCheckedOption = !isCheckedOption
                getContentAdapter().notifyDataSetChanged()
                updateSelectAllState()
                updateChooseText()
            }
        })
        // Registers the subordinate area so taps on it reach the child click listener and not the
        // item click.
        getContentAdapter().addChildClickViewIds(CommonR.id.subordinate_layout)
        getContentAdapter().setOnItemChildClickListener(object :
            OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Drill-down: pushes the node onto the breadcrumb and shows its children; a null
                // childrenList leaves the page empty, so the empty view shows.
                if (view.id == CommonR.id.subordinate_layout) {
                    getHeaderAdapter().addData(getContentAdapter().data[position])
                    getHeaderAdapter().notifyDataSetChanged()

                    // Read before the clear below, which removes the tapped node from the adapter.
                    val childrenList = getContentAdapter().data[position].childrenList
                    getContentAdapter().data.clear()
                    childrenList?.let { getContentAdapter().addData(it) }
                    getContentAdapter().notifyDataSetChanged()
                    updateSelectAllState()
                }
            }
        })
        setupSearchView()

    }

    override fun onResume() {
        super.onResume()

        trackPageView()
    }


    /**
     * Clearing the input fires the text watcher, which hides the search panel.
     */
    override fun onViewClick(v: View) {
        if (v.id == CommonR.id.close_img) {
            getContentAdapter().notifyDataSetChanged()
            binding.etInput.text.clear()
            KeyboardUtils.hideSoftInput(this)
        } else if (v.id == CommonR.id.tv_choose_bt) {
            // SELECT_ORG_DATA gets only people, including those under checked departments;
            // SELECT_ORG_UI_DATA gets the top-level picks; DEP_MAP_DATA gets the department-user
            // map. Then onBackPressed closes the screen.
            val resultIntent = Intent()
            val checkedItems = collectCheckedItems()
            val listData = mutableListOf<Children>()
            checkedItems.forEach {
                if (it.type == ChildrenType.TYPE_PER.type) {
                    listData.add(it)
                }
            }
            resultIntent.putParcelableArrayListExtra("SELECT_ORG_DATA", ArrayList(listData))
            val uiCheckedItems = collectCheckedTopLevel()
            resultIntent.putParcelableArrayListExtra("SELECT_ORG_UI_DATA", ArrayList(uiCheckedItems))
            resultIntent.putExtra("DEP_MAP_DATA", organizationData?.deptAllUserMap)
            setResult(Activity.RESULT_OK, resultIntent)
            onBackPressed()
        }
    }
}
