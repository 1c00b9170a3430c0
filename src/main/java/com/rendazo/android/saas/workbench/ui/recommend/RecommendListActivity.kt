/*
 * Shows recommended shops grouped by demand, one page at a time. onCallCreateView wires the title,
 * the list, the refresh colour and the LoadMoreHelper. onCallCreateData subscribes to
 * recommendLiveData and then starts the first load through onRefresh. Every request goes through
 * loadPage, which sends the page number and page size as JSON to getRecommendBunkList. Every
 * reply, success or failure, stops the refresh spinner and is passed to loadMoreHelper.loadMore.
 */
package com.rendazo.android.saas.workbench.ui.recommend

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.workbench.databinding.WorkActivityRecommendListLayoutBinding
import com.rendazo.android.saas.workbench.ui.adapter.RecommendListAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

/**
 * 推荐铺位：按需求分组的推荐铺位列表，点击铺位打开推荐铺位详情（H5）
 */
@RouterAnno(path = "RECOMMEND_MANAGER_PAGE")
class RecommendListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private val viewModel by viewModels<RecommendViewModel>()
    private val listAdapter by lazy { RecommendListAdapter() }
    /**
     * Lazy and built from listAdapter, so the adapter always exists before the helper.
     */
    private val loadMoreHelper by lazy { LoadMoreHelper(listAdapter) }

    /**
     * Set in getViewBinding; being lateinit, any use before that call throws.
     */
    private lateinit var viewBinding: WorkActivityRecommendListLayoutBinding

    override fun getViewBinding(): ViewBinding {
        viewBinding = WorkActivityRecommendListLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateView(bundle: Bundle?) {
        viewBinding.titleView.setTitle(intent?.getStringExtra("title"))
        viewBinding.titleView.back(this)
        viewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.recycleView.adapter = listAdapter
        viewBinding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        // Later pages are requested by the helper with their page number.
        loadMoreHelper.setLoadMoreListener { page ->
            loadPage(page)
        }
        listAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
    }

    override fun onCallCreateData(bundle: Bundle?) {
        viewModel.recommendLiveData.observe(this) {
            onSuccess { data ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.loadMore(data?.records ?: arrayListOf())
            }
            onFailed { _, _, msg, _ ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                // A failure still hands the helper a result, an empty list, after the error toast.
                loadMoreHelper.loadMore(arrayListOf())
            }
        }
        // The first page loads on open through the same path as pull-to-refresh.
        onRefresh()
    }

    override fun onRefresh() {
        // The helper's state is reset before page 1 is requested.
        loadMoreHelper.resetStatus()
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        // The spinner depends on the helper's page, not on the page argument, so only a first-page
        // load shows it.
        if (loadMoreHelper.page <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        val jsonObject = JSONObject()
        jsonObject.put("current", page)
        // Fixed page size of 10; for example, page 2 sends {"current":2,"size":10}.
        jsonObject.put("size", 10)
        viewModel.getRecommendBunkList(jsonObject.toString())
    }
}
