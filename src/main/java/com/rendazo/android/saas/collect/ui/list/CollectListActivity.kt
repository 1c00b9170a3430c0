/*
 * Shows a paged, pull-to-refresh list of collected items of one type, where each item can be
 * opened, edited or deleted. onCallCreateData connects the view model's LiveData results to the
 * swipe indicator, the LoadMoreHelper and toasts. onCallCreateView builds the adapter, its
 * listeners and the refresh and load-more hooks. Each page request goes through loadCollectList,
 * which sends a JSON body to the view model, and the result returns through the list observer.
 * Before a delete request, the chosen item is held in pendingDeleteItem; the delete observer
 * removes it from the adapter and clears the field once the answer arrives.
 */
package com.rendazo.android.saas.collect.ui.list

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectListItemData
import com.rendazo.android.saas.collect.databinding.CollectActivityCollectListBinding
import com.rendazo.android.saas.collect.ui.adapter.CollectListAdapter
import com.rendazo.android.saas.collect.utils.Constants
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

@RouterAnno(path = "COLLECT_LIST_PAGE")
class CollectListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: CollectActivityCollectListBinding
    private lateinit var viewModel: CollectListViewModel
    lateinit var adapter: CollectListAdapter

    /**
     * Lazy because adapter is only assigned in onCallCreateView; building the helper earlier would
     * read the uninitialized lateinit and throw.
     */
    private val loadMoreHelper: LoadMoreHelper<CollectListItemData> by lazy {
        LoadMoreHelper(adapter)
    }
    private var collectType: String? = null
    private var pageTitle: String? = null

    override fun getViewBinding(): ViewBinding {
        binding = CollectActivityCollectListBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Both extras come from the router: "id" is sent as "type" in every list request, and
        // "params" becomes the toolbar title.
        collectType = intent?.getStringExtra("id")
        pageTitle = intent?.getStringExtra("params")

        binding.tlTitle.setTitle(pageTitle)
        viewModel = ViewModelProviders.of(this).get(CollectListViewModel::class.java)
        viewModel.getCollectListDataHttpLiveData().observe(this) { it ->
            it.onSuccess {
                binding.swipeRefreshLayout.isRefreshing = false
                // A null payload is passed on as an empty list, so the helper still finishes this
                // page's load.
                loadMoreHelper.loadMore(it ?: mutableListOf())
            }
            it.onFailed { _, _, msg, _ ->
                binding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                // Handing over an empty list on failure also closes the pending load instead of
                // leaving it open.
                loadMoreHelper.loadMore(mutableListOf())
            }
        }
        viewModel.getDeleteCollectHttpLiveData().observe(this) { resp ->
            resp.onSuccess {
                dismissLoadingDialog()
                // Only a payload of true counts as deleted; false and null both take the else
                // branch.
                if (it == true) {
                    CommonToast.toastSuccess("删除成功！")
                    pendingDeleteItem?.let { item ->
                        adapter.remove(item)
                    }
                } else {
                    CommonToast.toastSuccess("删除失败！")
                }
                // Cleared in every outcome so a later response cannot remove an item from an
                // earlier request.
                pendingDeleteItem = null
            }
            resp.onFailed { _, _, msg, _ ->
                pendingDeleteItem = null
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }

    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        binding.tlTitle.back(this)
        adapter = CollectListAdapter()
        adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The outer adapter is named explicitly because the listener's own parameter
                // shadows it; a missing item passes a null link to LinkUtils.go.
                val item = this@CollectListActivity.adapter.getItem(position) as CollectListItemData?
                val link = item?.detailLink
                LinkUtils.go(this@CollectListActivity, link)
            }
        })
        adapter.setOnActionListener(object : CollectListAdapter.OnActionListener {
            override fun onDelete(position: Int) {
                showDeleteDialog(adapter.getItem(position) as CollectListItemData)
            }

            override fun onEdit(position: Int) {
                // Opens the collect page in edit mode, sending templateId -1 when the item has no
                // detail link or template, the shop id as "id", and a JSON params string with the
                // edit type.
                Router.with(this@CollectListActivity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(ModuleConfig.Collect.CollectPage.value)
                    .putInt("templateId", adapter.getItem(position)?.detailLink?.templateId ?: -1)
                    .putString("id", adapter.getItem(position).shopId?.toString())
                    .putString(
                        "params",
                        "{\"type\":\"" + Constants.CollectType.Edit.value + "\"}"
                    )
                    .forward()
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        binding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // The helper calls back with the page number to fetch next.
        loadMoreHelper.setLoadMoreListener {
            loadCollectList(it)
        }
        adapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
    }

    /**
     * Resets the helper's paging state before asking for page 1, so paging starts over.
     */
    override fun onRefresh() {
        loadMoreHelper.resetStatus()
        loadCollectList(1)
    }

    /**
     * Refreshing on every resume does the first load and also reloads after returning from the
     * edit page or a detail link.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    private fun loadCollectList(pageIndex: Int) {
        // The spinner is forced on only while the helper's page is 1 or less, so loading later
        // pages does not show the pull-to-refresh indicator.
        if (loadMoreHelper.page <= 1) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
        // For example, collectType "A" and page 2 give {"type":"A","current":2,"size":20}; if
        // collectType is null, JSONObject.put removes the key, so "type" is left out.
        val json = JSONObject().apply {
            put("type", collectType)
            put("current", pageIndex)
            put("size", 20)
        }.toString()
        viewModel.getCollectListData(json)
    }

    // Item awaiting the server's answer to a delete request
    var pendingDeleteItem: CollectListItemData? = null

    private fun showDeleteDialog(item: CollectListItemData) {
        val view = LayoutInflater.from(this)
            .inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "确定删除该店铺？"
        val dialog = DialogHelper.getDoubleBtDialog(
            this,
            view,
            "取消",
            "确定",
            object : DialogHelper.DoubleClickListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                // pendingDeleteItem is set before the request so the delete observer knows which
                // row to remove; a missing shopId is sent as 0.
                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    pendingDeleteItem = item
                    showLoadingDialog(com.rendazo.android.saas.base.R.string.lib_base_deleting)
                    viewModel.deleteCollectInstance(item.shopId ?: 0L)
                }
            })
        // The helper's result is nullable, and when it is null no dialog is shown.
        dialog?.show()
    }
}
