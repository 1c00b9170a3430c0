/*
 * Shows a paged, searchable list of records from RelevanceBusinessViewModel and lets the user
 * check several of them, then returns the checked set to the caller. Each load sends a JSON
 * request through loadRelevancePage, and the reply comes back through the relevanceBunkLiveData
 * observer, which hands pages to LoadMoreHelper. selectedItems is the shared state: it is seeded
 * from the incoming intent, edited by row clicks, used to re-check rows on every load, and sent
 * back as the activity result. Typing in the input queues a delayed handler message, so a search
 * runs only once the text has stayed the same for a second.
 */
package com.rendazo.android.saas.common.ui.business.relevance

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.RelevanceBunkItemData
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.databinding.UiActivityRelevanceServiceBunkLayoutBinding
import com.rendazo.android.saas.common.ui.adapter.CustomerRelevanceServiceBunkAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

@RouterAnno(path = "CUSTOMER_RELEVANCE_SERVICE_BUNK_PAGE")
class CustomerRelevanceServiceBunkActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener {
    companion object {
        /**
         * Intent extra key used both for the preselected list read on start and for the list put
         * into the result.
         */
        const val SELECT_RELEVANCE_LIST_DATA = "selectRelevanceListData"
    }
    private val relevanceAdapter by lazy {
        CustomerRelevanceServiceBunkAdapter()
    }
    private val loadMoreHelper by lazy {
        LoadMoreHelper<RelevanceBunkItemData>(relevanceAdapter)
    }
    private val viewModel by viewModels<RelevanceBusinessViewModel>()
    lateinit var viewBinding: UiActivityRelevanceServiceBunkLayoutBinding
    /**
     * Selections persist across searches and pages; duplicates are avoided by equality checks on
     * RelevanceListData, while re-checking rows on load matches by id only.
     */
    internal val selectedItems = mutableListOf<RelevanceListData>()

    // Message "what" used for the delayed search after typing
    private val searchMessageWhat = 1

    override fun getViewBinding(): ViewBinding? {
        viewBinding = UiActivityRelevanceServiceBunkLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * 更新选中值
     */
    @SuppressLint("SetTextI18n")
    private fun updateChooseValue() {
        // Summary text: nothing when empty, a count label when more than one (3 selections show
        // "3个铺位"), otherwise the single item's name.
        if (selectedItems.isEmpty()) {
            viewBinding.tvChooseValue.text = null
        } else {
            if (selectedItems.size > 1) {
                viewBinding.tvChooseValue.text = "${selectedItems.size}个铺位"
            } else if (selectedItems.size == 1) {
                viewBinding.tvChooseValue.text = selectedItems[0].name
            }
        }
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        intent?.getStringExtra("id")
        // Preselected entries are added before the first load so the id check in the observer
        // marks them on the first page.
        intent?.getParcelableArrayListExtra<RelevanceListData>(SELECT_RELEVANCE_LIST_DATA)?.let {
            selectedItems.addAll(it)
            updateChooseValue()
        }
        viewBinding.tlTitle.setTitle("关联服务商铺位")
        viewBinding.tlTitle.back(this)
        viewModel.relevanceBunkLiveData.observe(this) {
            onSuccess {
                viewBinding.swipeRefreshLayout.isRefreshing = false
                // The bottom bar is hidden only when the page is empty and nothing is selected;
                // null records leave its visibility unchanged.
                it?.records?.let { records ->
                    viewBinding.bottomLayout.visibility =
                        if (records.isEmpty() && selectedItems.isEmpty()) View.GONE else View.VISIBLE
                }
                // Rows are checked when their id is already selected, so search results keep
                // earlier choices visible.
                it?.records?.forEach { item ->
                    if (selectedItems.map { it.id }.contains(item.id)) {
                        item.setCheckedOption(true)
                    }
                }
                // A null response body is passed on as an empty page.
                loadMoreHelper.loadMore(it?.records ?: arrayListOf())
            }
            //失败回调
            onFailed { _, _, msg, _ ->
                viewBinding.bottomLayout.visibility = View.GONE
                viewBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                // On failure an empty page is handed to the helper after the error toast.
                loadMoreHelper.loadMore(arrayListOf())
            }
        }
        // Initial load of page 1 with the current, usually empty, input text.
        onRefresh()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Touches outside the input hide the keyboard; the event is still dispatched normally
        // afterwards.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(
            this,
            ev,
            viewBinding.etInput
        )
        return super.dispatchTouchEvent(ev)
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        loadMoreHelper.isEnableLoadMore(false)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = relevanceAdapter
        viewBinding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(this, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
        )
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        // The helper calls back with the page number to fetch, which goes straight into the
        // request body.
        loadMoreHelper.setLoadMoreListener { page ->
            loadRelevancePage(page)
        }

        relevanceAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        relevanceAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Toggles the row's check state and redraws only that row, then mirrors the change
                // in selectedItems: it adds the name and id pair if the row is checked and absent,
                // and removes it if the row is unchecked and present.
                relevanceAdapter.data[i].setCheckedOption(!relevanceAdapter.data[i].isChecked)
                relevanceAdapter.notifyItemChanged(i)
                val listData =
                    RelevanceListData(relevanceAdapter.data[i].name, relevanceAdapter.data[i].id)
                if (relevanceAdapter.data[i].isChecked) {
                    if (!selectedItems.contains(listData)) {
                        selectedItems.add(listData)
                    }
                } else {
                    if (selectedItems.contains(listData)) {
                        selectedItems.remove(listData)
                    }
                }
                updateChooseValue()
            }

        })

        //弹出键盘
        viewBinding.etInput.postDelayed({
            // Focus and the soft keyboard are requested 500 ms later through the input view's
            // message queue.
            focusInputAndShowKeyboard(this@CustomerRelevanceServiceBunkActivity)
        }, 500)
        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while there is text.
                viewBinding.clearImg.visibility = if ("$s".isNotEmpty()) View.VISIBLE else View.GONE
                // Each edit queues its own message carrying the text at that moment, due 1000 ms
                // later.
                handler.sendMessageDelayed(Message.obtain().apply {
                    what = searchMessageWhat
                    obj = "$s"
                }, 1000)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        viewBinding.clearImg.setOnClickListener(this)
        viewBinding.tvChooseBt.setOnClickListener(this)
    }


    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == searchMessageWhat) {
                val s: String = msg.obj.toString().trim()
                // Only a message whose trimmed text still equals the current trimmed input
                // triggers a reload. Typing "a" then "ab" within a second drops the "a" message
                // and reloads once for "ab".
                if (s == viewBinding.etInput.text.trim().toString()) {
                    onRefresh()
                }
            }
        }
    }

    /**
     * 自动弹出键盘
     */
    private fun focusInputAndShowKeyboard(activity: CustomerRelevanceServiceBunkActivity) {
        // The input is made focusable in both modes before requesting focus; showSoftInput is
        // called with no flags.
        activity.viewBinding.etInput.isFocusable = true
        activity.viewBinding.etInput.isFocusableInTouchMode = true
        activity.viewBinding.etInput.requestFocus()
        (activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            activity.viewBinding.etInput,
            0
        )
    }


    override fun onRefresh() {
        // Clears the helper's paging state before fetching page 1.
        loadMoreHelper.resetStatus()
        loadRelevancePage(1)
    }

    @SuppressLint("CheckResult")
    private fun loadRelevancePage(page: Int) {
        // The spinner is driven by the helper's own page counter, not by the page argument, so it
        // shows only for the first page.
        val currentPage = loadMoreHelper.page
        if (currentPage <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        // The request body holds the current input text as the name filter, the fixed type codes,
        // the requested page and a page size of 10; the response arrives through the observer set
        // up in onCallCreateData.
        with(JSONObject()) {
            this.put(
                "name", viewBinding.etInput.text.toString()
            )
            this.put("operationType", 2)
            this.put("businessType", 16)
            this.put("refType", 18)
            this.put("current", page)
            this.put("size", 10)
            viewModel.postListRelationPage(this.toString())
        }
    }

    override fun onDestroy() {
        // Drops pending search messages so none reach the view after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.clear_img -> {
                // Clearing the text fires afterTextChanged, which hides the icon and queues a
                // search with empty text that reloads the unfiltered list.
                viewBinding.etInput.text.clear()
            }

            R.id.tv_choose_bt -> {
                val bundle = Intent()
                bundle.putParcelableArrayListExtra(
                    SELECT_RELEVANCE_LIST_DATA,
                    selectedItems as ArrayList<RelevanceListData>
                )
                // Returns the selections with RESULT_OK, then closes the screen through the back
                // path.
                setResult(RESULT_OK, bundle)
                onBackPressed()
            }
        }
    }
}
