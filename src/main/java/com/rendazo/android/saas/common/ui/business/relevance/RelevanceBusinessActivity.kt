/*
 * Lets the user pick several entries from a searchable, paged list and hands the picks back to the
 * caller as an activity result. Selections passed in through SELECT_RELEVANCE_LIST_DATA seed
 * selectedList, which outlives adapter contents, so checks survive refreshes, paging and new
 * searches. Text input is debounced through searchHandler into onRefresh, which resets paging and
 * calls requestData; the view model's LiveData then delivers each page to the observer, which
 * pre-checks already selected rows and appends them through loadMoreHelper. Tapping a row toggles
 * its check and updates selectedList and the summary text.
 */
package com.rendazo.android.saas.common.ui.business.relevance

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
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
import com.rendazo.android.saas.common.data.RelevanceItemData
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.databinding.UiActivityRelevanceBusinessLayoutBinding
import com.rendazo.android.saas.common.ui.adapter.RelevanceAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

@RouterAnno(path = "RELEVANCE_BUSINESS_PAGE")
class RelevanceBusinessActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OnAntiShakeClickListener {
    private lateinit var viewBinding: UiActivityRelevanceBusinessLayoutBinding
    private val viewModel: RelevanceBusinessViewModel by viewModels()
    private val relevanceAdapter: RelevanceAdapter by lazy {
        RelevanceAdapter()
    }
    private val loadMoreHelper: LoadMoreHelper<RelevanceItemData> by lazy {
        LoadMoreHelper(relevanceAdapter)
    }

    /**
     * Selected entries kept apart from the adapter rows, because the adapter only holds the pages
     * loaded for the current search.
     */
    private val selectedList: MutableList<RelevanceListData> = mutableListOf()

    /**
     * Hides the soft keyboard for touches outside etInput, then lets normal dispatch continue, so
     * the touch still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = UiActivityRelevanceBusinessLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Seeds the selection from the caller's list before the observer and first request are set
        // up, so the first page can already show those rows as checked.
        intent?.let {
            it.getParcelableArrayListExtra<RelevanceListData>(SELECT_RELEVANCE_LIST_DATA)
                ?.let { dataList ->
                    selectedList.addAll(dataList)
                    updateChooseValue()
                }
        }
        viewBinding.tlTitle.apply {
            setTitle("批量关联客户")
            back(this@RelevanceBusinessActivity)
        }
        viewModel.relevanceDataLiveData.observe(this) {
            onSuccess { data ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                // Marks incoming records whose id is already selected before they reach the
                // adapter; without this, a row chosen earlier would show unchecked after a refresh
                // or a new search.
                data?.records?.forEach { recordData ->
                    if (selectedList.map { data -> data.id }.contains(recordData.id)) {
                        recordData.setCheckedOption(true)
                    }
                }
                loadMoreHelper.loadMore(data?.records ?: arrayListOf())
                // Runs after loadMore, so adapter.data already includes this page: an empty page 2
                // with 10 rows loaded keeps the bar visible, while an empty first result hides it.
                // A null response leaves visibility unchanged.
                data?.records?.let { records ->
                    viewBinding.bottomLayout.visibility = if (records.isEmpty() && relevanceAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                }
            }
            onFailed { _, _, msg, _ ->
                viewBinding.bottomLayout.visibility = View.GONE
                viewBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                // An empty list still reaches the helper after a failure, so it gets a result for
                // the request even though nothing is added.
                loadMoreHelper.loadMore(arrayListOf())
            }
        }
        // Loads the first page once the observer is registered.
        onRefresh()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = relevanceAdapter
        viewBinding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        // The helper supplies the page number to load next, and requestData reads the current
        // search text for it.
        loadMoreHelper.setLoadMoreListener {
            requestData(it)
        }
        relevanceAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        relevanceAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener{
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Flips the row's check flag first, so the branch below works from the new state.
                relevanceAdapter.data[position].setCheckedOption(relevanceAdapter.data[position].isChecked.not())
                relevanceAdapter.notifyItemChanged(position)
                // Built from the row's leagueName and id; selectedList is searched with contains
                // and remove on this object.
                val data = RelevanceListData(
                    relevanceAdapter.data[position].leagueName,
                    relevanceAdapter.data[position].id
                )
                if (relevanceAdapter.data[position].isChecked) {
                    if (!selectedList.contains(data)) {
                        selectedList.add(data)
                    }
                } else {
                    if (selectedList.contains(data)) {
                        selectedList.remove(data)
                    }
                }
                updateChooseValue()
            }
        })
        // Focuses the field and opens the keyboard 500 ms after view setup instead of straight
        // away.
        viewBinding.etInput.postDelayed({
            focusInput(this)
        }, 500)
        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every edit posts a delayed search message; earlier messages are not removed, but
            // handleMessage drops any whose text no longer matches the field.
            override fun afterTextChanged(s: Editable?) {
                viewBinding.clearImg.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                val msg = Message.obtain().apply {
                    what = searchMessageWhat
                    obj = s.toString()
                }
                searchHandler.sendMessageDelayed(msg, 1000)
            }
        })
        viewBinding.clearImg.setOnClickListener(this)
        viewBinding.tvChooseBt.setOnClickListener(this)
    }

    override fun onRefresh() {
        // Resets the helper's paging state before asking for page 1, so the new results are not
        // handled as another page of the old list.
        loadMoreHelper.resetStatus()
        requestData(1)
    }

    override fun onDestroy() {
        // Drops pending search messages so none can reach onRefresh after the activity is
        // destroyed.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewClick(v: View) {
        when(v.id){
            R.id.clear_img -> {
                viewBinding.etInput.text.clear()
            }
            R.id.tv_choose_bt -> {
                // Returns the selection under the same key it was received with, so a caller can
                // pass the result back in on its next launch.
                val intent = Intent().apply {
                    putParcelableArrayListExtra(
                        SELECT_RELEVANCE_LIST_DATA,
                        selectedList as ArrayList<out Parcelable>
                    )
                }
                setResult(RESULT_OK, intent)
                onBackPressed()
            }
        }
    }

    private val searchMessageWhat = 1

    // Debounces search: refreshes only if the input still matches the text posted with the message
    @SuppressLint("HandlerLeak")
    private val searchHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == searchMessageWhat) {
                // Typing "a" then "ab" within a second: the "a" message fires, the field reads
                // "ab", so nothing happens; only the "ab" message triggers onRefresh. Both sides
                // are trimmed, so trailing spaces alone do not block a match.
                val value = msg.obj.toString().trim()
                if (value == viewBinding.etInput.text.trim().toString()) {
                    onRefresh()
                }
            }
        }
    }

    /**
     * Summary line: empty selection clears it, one entry shows its name, and several show the
     * count, e.g. 3 gives "3个客户".
     */
    private fun updateChooseValue() {
        if (selectedList.isEmpty()) {
            viewBinding.tvChooseValue.text = null
        } else if (selectedList.size > 1) {
            viewBinding.tvChooseValue.text = selectedList.size.toString() + "个客户"
        } else if (selectedList.size == 1) {
            viewBinding.tvChooseValue.text = selectedList.get(0).name
        }
    }

    /**
     * Makes the field focusable in touch mode before requesting focus, then asks the input method
     * to show the keyboard for it.
     */
    private fun focusInput(activity: RelevanceBusinessActivity) {
        activity.viewBinding.etInput.isFocusable = true
        activity.viewBinding.etInput.isFocusableInTouchMode = true
        activity.viewBinding.etInput.requestFocus()
        val inputMethodManager =
            activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(
            activity.viewBinding.etInput,
            0
        )
    }

    private fun requestData(page: Int) {
        // Shows the pull-to-refresh spinner only while loadMoreHelper.page is 1 or less; later
        // pages rely on the helper's own loading state.
        if (loadMoreHelper.page <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        // Sends the live field text, so each page, including load-more pages, follows the current
        // search; page size is 10.
        val param = JSONObject().apply {
            put("name", viewBinding.etInput.text.toString())
            put("operationType", 1)
            put("refType", 9)
            put("current", page)
            put("size", 10)
        }.toString()
        viewModel.postRelationLeaguePage(param)
    }

    companion object {
        /**
         * Intent extra key used both for the incoming preselection and for the returned result.
         */
        const val SELECT_RELEVANCE_LIST_DATA = "selectRelevanceListData"
    }
}
