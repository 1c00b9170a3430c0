/*
 * Lets the user search a paged list of stores, tick or untick entries, and return the chosen ones
 * to the caller as a parcelable list. onCallCreateData seeds selectedItems from the launching
 * intent, observes the view model's page results and starts the first request, while
 * onCallCreateView wires the list, pull-to-refresh, paging and a delayed search on typing. Each
 * arriving page has entries already in selectedItems marked checked before it reaches
 * loadMoreHelper. selectedItems is shared by the item click handler, the summary label and the
 * confirm button, which puts it into the result intent.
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
import com.rendazo.android.saas.common.ui.adapter.CustomerRelevanceInspectAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

/**
 * Implementing the refresh and anti-shake click interfaces routes swipe-to-refresh into onRefresh
 * and taps on the clear icon and confirm button into onViewClick.
 */
@RouterAnno(path = "CUSTOMER_RELEVANCE_INSPECT_PAGE")
class CustomerRelevanceInspectActivity : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener, OnAntiShakeClickListener {
    /**
     * Assigned in getViewBinding; every other member reads views through it.
     */
    private lateinit var viewBinding: UiActivityRelevanceServiceBunkLayoutBinding
    private val viewModel: RelevanceBusinessViewModel by viewModels()
    private val adapter: CustomerRelevanceInspectAdapter by lazy {
        CustomerRelevanceInspectAdapter()
    }
    /**
     * Built lazily over the same adapter, so paged results fill the visible list; requestPage
     * reads its page counter.
     */
    private val loadMoreHelper: LoadMoreHelper<RelevanceBunkItemData> by lazy {
        LoadMoreHelper(adapter)
    }
    /**
     * Duplicate checks in the click handler use contains, so whether a store appears twice depends
     * on how RelevanceListData compares.
     */
    internal val selectedItems = mutableListOf<RelevanceListData>()

    override fun getViewBinding(): ViewBinding? {
        viewBinding = UiActivityRelevanceServiceBunkLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    @SuppressLint("SetTextI18n")
    private fun updateChooseValue() {
        // Empty clears the label, one item shows its name, and two or more show the count, e.g. 3
        // selections show "3" followed by the unit text.
        if (selectedItems.isEmpty()) {
            viewBinding.tvChooseValue.text = null
        } else {
            if (selectedItems.size > 1) {
                viewBinding.tvChooseValue.text =
                    selectedItems.size.toString() + "个铺位"
            } else if (selectedItems.size == 1) {
                viewBinding.tvChooseValue.text =
                    selectedItems.get(0).name
            }
        }
    }

    private fun focusSearchInput() {
        viewBinding.etInput.setFocusable(true)
        viewBinding.etInput.setFocusableInTouchMode(true)
        viewBinding.etInput.requestFocus()
        //调用系统输入法
        val inputManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(viewBinding.etInput, 0)
    }

    /**
     * Touching outside etInput hides the keyboard before normal dispatch continues.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, event, viewBinding.etInput)
        return super.dispatchTouchEvent(event)
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        intent?.getStringExtra("id")
        // Preselected items are loaded before the first request so the first page can show them
        // checked.
        intent?.getParcelableArrayListExtra<RelevanceListData>(SELECT_RELEVANCE_LIST_DATA)
            ?.let {
                selectedItems.addAll(it)
                updateChooseValue()
            }
        viewBinding.tlTitle.setTitle("关联考察对象")
        viewBinding.tlTitle.back(this)
        viewModel.relevanceBunkLiveData.observe(this) {
            onSuccess {
                viewBinding.swipeRefreshLayout.isRefreshing = false
                // The bottom bar hides only when the page is empty and nothing is selected; null
                // records leave its visibility unchanged.
                it?.records?.let { records ->
                    viewBinding.bottomLayout.visibility =
                        if (records.isEmpty() && selectedItems.isEmpty()) View.GONE else View.VISIBLE
                }
                it?.records?.let { list ->
                    for (entity in list) {
                        // If the selected ids are 5 and 9, a record with id 9 is checked; the id
                        // list is rebuilt for every record.
                        if (selectedItems.map { it.id }.contains(entity.id)) {
                            entity.setCheckedOption(true)
                        }
                    }
                }
                // A null result is passed on as an empty list.
                loadMoreHelper.loadMore(it?.records ?: mutableListOf())
            }
            // Failure hides the bottom bar even when items are already selected.
            onFailed { _, _, msg, _ ->
                viewBinding.bottomLayout.visibility = View.GONE
                viewBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                loadMoreHelper.loadMore(mutableListOf())
            }
        }
        onRefresh()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        loadMoreHelper.isEnableLoadMore(false)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        // The helper supplies the page number to fetch.
        loadMoreHelper.setLoadMoreListener {
            requestPage(it)
        }
        adapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(quickAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                // The checked state is toggled first, and the branch below reads that new state to
                // add or remove a RelevanceListData built from shopName and id.
                adapter.data[position].setCheckedOption(!adapter.data[position].isChecked)
                adapter.notifyItemChanged(position)
                val systemShopEntity = RelevanceListData(
                    adapter.data[position].shopName,
                    adapter.data[position].id
                )
                if (adapter.data[position].isChecked) {
                    if (selectedItems.contains(systemShopEntity).not()) {
                        selectedItems.add(systemShopEntity)
                    }

                } else {
                    if (selectedItems.contains(systemShopEntity)) {
                        selectedItems.remove(systemShopEntity)
                    }
                }
                updateChooseValue()
            }
        })
        // Focus and the soft keyboard are requested 500 ms after view setup.
        viewBinding.etInput.postDelayed({
            focusSearchInput()
        }, 500)

        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit posts a message carrying the text with a 1000 ms delay, and earlier
            // messages stay queued. If "a" then "ab" are typed quickly, the "a" message arrives
            // while the input reads "ab" and is ignored, so only "ab" triggers a refresh.
            override fun afterTextChanged(s: Editable?) {
                viewBinding.clearImg.visibility =
                    if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                val msg = Message.obtain()
                msg.what = searchMessageWhat
                msg.obj = s.toString()
                searchHandler.sendMessageDelayed(msg, 1000)
            }
        })
        viewBinding.clearImg.setOnClickListener(this)
        viewBinding.tvChooseBt.setOnClickListener(this)
    }

    /**
     * Resets paging state and asks for page 1; the initial load, swipe-to-refresh and search all
     * use it.
     */
    override fun onRefresh() {
        loadMoreHelper.resetStatus()
        requestPage(1)
    }

    private val searchMessageWhat = 1

    // Searches only once the input has stayed unchanged for the delay
    private val searchHandler = object : Handler(Looper.getMainLooper()) {
        // Both texts are trimmed before comparing, so "ab " and "ab" count as unchanged and still
        // search.
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == searchMessageWhat) {
                val content = msg.obj.toString().trim()
                if (content == viewBinding.etInput.text.trim().toString()) {
                    onRefresh()
                }
            }
        }
    }

    // Requests one page of stores matching the search text
    private fun requestPage(page: Int) {
        // The spinner is shown only while the helper's counter is at page 1 or below; the page
        // argument is not checked here.
        if (loadMoreHelper.page <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        val jsonObject = JSONObject()
        // The search text is sent untrimmed, and each request asks for 10 records at the given
        // page.
        jsonObject.put("name", viewBinding.etInput.text.toString())
        jsonObject.put("operationType", 2)
        jsonObject.put("businessType", 16)
        jsonObject.put("refType", 1)
        jsonObject.put("current", page)
        jsonObject.put("size", 10)
        viewModel.postListRelationPage(jsonObject.toString())

    }

    companion object {
        /**
         * The same key reads the preselected list from the incoming intent and writes the result
         * list.
         */
        const val SELECT_RELEVANCE_LIST_DATA = "selectRelevanceListData"
    }

    override fun onDestroy() {
        // Drops pending search messages so no refresh reaches views after destruction.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.clear_img -> {
                // Clearing fires afterTextChanged, which hides the clear icon and schedules a
                // search with empty text.
                viewBinding.etInput.text.clear()
            }

            R.id.tv_choose_bt -> {
                val intent = Intent()
                // The cast holds because mutableListOf returns an ArrayList on the JVM.
                intent.putParcelableArrayListExtra(
                    SELECT_RELEVANCE_LIST_DATA,
                    selectedItems as ArrayList<RelevanceListData>
                )
                setResult(RESULT_OK, intent)

                // The result is set before leaving, so the caller receives it together with
                // RESULT_OK.
                onBackPressed()
            }
        }
    }
}
