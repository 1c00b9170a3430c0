/*
 * Shows a paged, pull-to-refresh list of projects for the category passed in the intent. Swiping
 * to refresh, onResume and the load-more helper all lead into loadProjectList, which asks
 * ProjectListViewModel for one page. The LiveData observer then stops the spinner and hands that
 * page to loadMoreHelper, or an empty list on failure. The title bar's right button opens the
 * add-project page, and tapping a row follows that row's link.
 */
package com.rendazo.android.saas.business.ui.project

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.Record
import com.rendazo.android.saas.business.databinding.BusinessActivityProjectListBinding
import com.rendazo.android.saas.business.ui.adapter.BusinessProjectListAdapter
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

/**
 * 项目列表
 */
@RouterAnno(
    path = "PROJECT_LIST_PAGE",
)
class ProjectListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the "id" extra and sent as "type" in the request. When it is null, JSONObject.put
     * removes the key, so the request carries no type at all.
     */
    private var categoryId: String? = null

    //标题
    private var pageTitle: String? = null

    private val projectViewModel: ProjectListViewModel by viewModels()

    /**
     * Assigned only in getViewBinding, so any access before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var projectListBinding: BusinessActivityProjectListBinding

    private val listAdapter: BusinessProjectListAdapter by lazy {
        BusinessProjectListAdapter()
    }

    internal val loadMoreHelper: LoadMoreHelper<Record> by lazy {
        LoadMoreHelper(listAdapter)
    }

    private fun loadProjectList(page: Int) {
        // The spinner is shown only when the helper's page is 1 or lower, which is a fresh load
        // rather than an appended page.
        if (loadMoreHelper.page <= 1) {
            projectListBinding.swipeRefreshLayout.isRefreshing = true
        }
        // For example, page 2 with categoryId "5" builds {"type":"5","current":2,"size":10}. The
        // page size is always 10.
        projectViewModel.getProjectList(JSONObject().apply {
            put("type", categoryId)
            put("current", page)
            put("size", 10)
        }.toString())

    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // "params" carries the page title. Both extras may be absent and stay null.
        categoryId = intent?.getStringExtra("id")
        pageTitle = intent?.getStringExtra("params")
        projectListBinding.titleView.run {
            setTitle(pageTitle)
            back(this@ProjectListActivity)
            showRightTextView("新增项目", DrawableHelper.getDrawable(applicationContext, R.drawable.icon_add_project), true, 0, ConvertUtils.dp2px(5f),
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        Router.with(this@ProjectListActivity)
                            .host(ModuleConfig.Business.Host.value)
                            .path(ModuleConfig.Business.AddProjectPage.value)
                            .forward()
                    }
                })
        }
        // Both branches stop the spinner. On failure, loadMore still receives an empty list, so
        // the helper gets a result for every request it triggered. On success, a null records list
        // and any null entries are dropped.
        projectViewModel.projectListLiveData.observe(this) {
            onSuccess {
                projectListBinding.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.loadMore(it?.records?.filterNotNull() ?: ArrayList())
            }
            onFailed { _, _, message, _ ->
                projectListBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(message)
                loadMoreHelper.loadMore(ArrayList())
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        projectListBinding.recycleView.run {
            layoutManager = LinearLayoutManager(this@ProjectListActivity)
            adapter = listAdapter
        }

        projectListBinding.swipeRefreshLayout.run {
            setColorSchemeColors(
                DrawableHelper.getColor(
                    this@ProjectListActivity,
                    com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
                )
            )
            setOnRefreshListener(this@ProjectListActivity)
        }

        // The helper's page number goes straight into loadProjectList as "current".
        loadMoreHelper.setLoadMoreListener { page ->
            loadProjectList(page)
        }
        listAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // When getItem returns null, LinkUtils.go receives a null link.
                val item = listAdapter.getItem(position)
                LinkUtils.go(this@ProjectListActivity, item?.link)
            }

        })
    }

    override fun getViewBinding(): BusinessActivityProjectListBinding {
        // This must run before onCallCreateData and onCallCreateView, because both of them use
        // projectListBinding.
        projectListBinding = BusinessActivityProjectListBinding.inflate(layoutInflater)
        return projectListBinding
    }

    override fun onRefresh() {
        // resetStatus runs before page 1 is requested, so the helper is reset before that response
        // reaches loadMore.
        loadMoreHelper.resetStatus()
        loadProjectList(1)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on the first show and on every return, for example after coming back from
        // the add-project page. Each time, the list reloads from page 1.
        onRefresh()
    }
}
