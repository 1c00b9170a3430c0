/*
 * Lets the user pick shop entries from a refreshable list and returns the picked set to the caller
 * as an activity result. The incoming intent supplies a shop id and an optional preselected list,
 * which seeds selectedList. Each refresh resets LoadMoreHelper and asks the view model for data.
 * The LiveData observer marks rows already in selectedList as checked and feeds them to the
 * adapter. Row clicks toggle rows in and out of selectedList, and the confirm button sends that
 * list back under SELECT_RELEVANCE_LIST_DATA.
 */
package com.rendazo.android.saas.common.ui.business.relevance

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.data.RelevanceServiceBunkItemData
import com.rendazo.android.saas.common.databinding.UiActivityRelevanceServiceBunkLayoutBinding
import com.rendazo.android.saas.common.ui.adapter.RelevanceServiceBunkAdapter
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(path = "RELEVANCE_SERVICE_BUNK_PAGE")
class RelevanceServiceBunkActivity : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener {

    private var shopId: String? = null


    private lateinit var binding: UiActivityRelevanceServiceBunkLayoutBinding

    private val viewModel: RelevanceBusinessViewModel by viewModels()


    private val adapter by lazy { RelevanceServiceBunkAdapter() }
    private val loadMoreHelper by lazy { LoadMoreHelper<RelevanceServiceBunkItemData>(adapter) }

    /**
     * Holds the current selection, seeded from the intent and changed by row clicks. Its contents
     * go back to the caller as the result.
     */
    internal val selectedList = arrayListOf<RelevanceListData>()

    // Refreshes the list only if the posted text still matches the current input
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // refreshMessage is declared after the handler, but it is only read when a message is
            // handled, and by then construction has finished.
            if (msg.what == refreshMessage) {
                val inputText = msg.obj.toString().trim()
                if (inputText == binding.etInput.text.trim().toString()) {
                    onRefresh()
                }
            }
        }
    }
    private val refreshMessage = 1

    @SuppressLint("SetTextI18n")
    private fun updateChooseValue() {
        if (selectedList.isEmpty()) {
            binding.tvChooseValue.text = null
        } else if (selectedList.size > 1) {
            binding.tvChooseValue.text = "${selectedList.size}个铺位"
        } else if (selectedList.size == 1) {
            binding.tvChooseValue.text = selectedList[0].name
        }

    }

    private fun requestShopList(page: Int) {
        // The pull-to-refresh spinner is shown only for the first page, so loading later pages
        // does not show it.
        if (loadMoreHelper.page <= 1) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
        viewModel.postListShopEcologyPage(shopId?.toIntOrNull())
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding? {
        // binding is lateinit and is assigned only here, so every other use of binding must run
        // after this method.
        binding = UiActivityRelevanceServiceBunkLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // The "id" extra is read as a string and converted to an Int when the request is made. A
        // missing or non-numeric id becomes null.
        shopId = intent?.getStringExtra("id")
        intent?.getParcelableArrayListExtra<RelevanceListData>(SELECT_RELEVANCE_LIST_DATA)
            ?.let {
                selectedList.addAll(it)
                updateChooseValue()
            }
        binding.tlTitle.run {
            setTitle("关联铺位")
            back(this@RelevanceServiceBunkActivity)
        }
        viewModel.relevanceServiceBunkLiveData.observe(this) { v ->
            v.onSuccess {
                binding.swipeRefreshLayout.isRefreshing = false
                // A null result leaves bottomLayout as it was. An empty list hides it.
                if (it != null) {
                    binding.bottomLayout.visibility = if (it.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                // Rows whose agentShopId matches the id of an item in selectedList are checked
                // before reaching the adapter, so earlier picks stay ticked after a refresh.
                it?.forEach { data ->
                    val ids = selectedList.map { v -> v.id }
                    if (ids.contains(data.agentShopId)) {
                        data.isCheckedOption = true
                    }
                }
                loadMoreHelper.loadMore(it ?: arrayListOf())
            }
            // On failure, an empty list is still passed to loadMoreHelper, so its paging state can
            // settle after the error.
            v.onFailed { _, _, msg, _ ->
                binding.bottomLayout.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                loadMoreHelper.loadMore(arrayListOf())
            }
        }
        // Loads the first page once the observer is attached, so the first response is not missed.
        onRefresh()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Paging beyond the first request is turned off here. The load-more listener still routes
        // any page request to requestShopList.
        loadMoreHelper.isEnableLoadMore(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        loadMoreHelper.setLoadMoreListener { page ->
            requestShopList(page)
        }
        adapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = this@RelevanceServiceBunkActivity.adapter.data[position]
                // The new checked flag comes from isChecked, and the branch below reads isChecked
                // again to decide whether the row is added to or removed from the selection.
                data.isCheckedOption = !data.isChecked
                this@RelevanceServiceBunkActivity.adapter.notifyItemChanged(position)
                // A new RelevanceListData is built from the row, so contains and remove match
                // entries by RelevanceListData's own equality, not by identity.
                val item = RelevanceListData(data.name, data.agentShopId)
                if (data.isChecked) {
                    if (!selectedList.contains(item)) {
                        selectedList.add(item)
                    }
                } else {
                    if (selectedList.contains(item)) {
                        selectedList.remove(item)
                    }
                }
                updateChooseValue()
            }
        })
        binding.clearImg.setOnClickListener(this)
        binding.tvChooseBt.setOnClickListener(this)
    }


    override fun onRefresh() {
        // The paging state is reset before the first page is requested, so the next result goes to
        // page 1.
        loadMoreHelper.resetStatus()
        requestShopList(1)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.clear_img -> {
                binding.etInput.text.clear()
            }
            R.id.tv_choose_bt -> {
                val data = Intent()
                // The same key is used for the incoming preselection and for this result, so the
                // caller reads back under the key it sent.
                data.putParcelableArrayListExtra(SELECT_RELEVANCE_LIST_DATA, selectedList)
                setResult(Activity.RESULT_OK, data)
                // The result is set before going back, so the caller receives RESULT_OK along with
                // the list.
                this.onBackPressed()
            }
        }
    }

    companion object {
        const val SELECT_RELEVANCE_LIST_DATA = "selectRelevanceListData"
    }
}
