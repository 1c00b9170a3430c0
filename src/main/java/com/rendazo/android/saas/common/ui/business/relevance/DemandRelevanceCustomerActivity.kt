/*
 * Shows a searchable, paged list of relevance records that the user can tick, and returns the
 * ticked set to the caller as an activity result. Preselected items arrive in an intent extra and
 * seed selectedList. That list is kept across pages, refreshes and searches, and matching records
 * are re-checked as each page loads. Typing posts delayed messages to searchHandler, which calls
 * onRefresh. onRefresh resets loadMoreHelper and requests page 1, while later pages come through
 * the helper's load-more listener. A single observer on businessViewModel fills the list, stops
 * the spinner and hides the bottom bar on an empty first page.
 */
package com.rendazo.android.saas.common.ui.business.relevance

import android.annotation.SuppressLint
import android.content.Context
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
import androidx.core.view.isGone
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
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.databinding.UiActivityRelevanceBunkLayoutBinding
import com.rendazo.android.saas.common.ui.adapter.RelevanceBunkAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject
import com.rendazo.android.saas.common.utils.onFailed

@RouterAnno(path = "DEMAND_RELEVANCE_CUSTOMER_PAGE")
class DemandRelevanceCustomerActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OnAntiShakeClickListener {
    companion object {
        const val BUSINESS_ID = "businessId"
        const val BUSINESS_TYPE = "businessType"
        const val RELEVANCE_TYPE = "relevanceType"
        /**
         * Used both to read the preselected items from the incoming intent and to return the final
         * selection in the result intent.
         */
        const val SELECT_RELEVANCE_LIST_DATA = "selectRelevanceListData"
    }

    private var businessId: String? = null
    private var businessType: Int? = null
    private var relevanceType: Int? = null
    private val businessViewModel by viewModels<RelevanceBusinessViewModel>()
    private val relevanceAdapter by lazy { RelevanceBunkAdapter() }
    private val loadMoreHelper by lazy { LoadMoreHelper(relevanceAdapter) }
    /**
     * Holds the selection across pages and searches; the adapter's checked flags are rebuilt from
     * it whenever a page arrives.
     */
    private val selectedList: ArrayList<RelevanceListData> = arrayListOf()
    lateinit var binding: UiActivityRelevanceBunkLayoutBinding

    override fun onCallCreateData(saveInstanceState: Bundle?) {
        intent?.apply {
            // Preselected items are copied in before the first load, so the observer can mark them
            // checked and the bottom text shows them at once.
            getParcelableArrayListExtra<RelevanceListData>(SELECT_RELEVANCE_LIST_DATA)?.apply {
                selectedList.addAll(this)
                updateChooseValue()
            }
        }
        binding.tlTitle.apply {
            setTitle("关联客户")
            back(this@DemandRelevanceCustomerActivity)
        }
        // Both branches stop the spinner and pass a list to loadMoreHelper. A failure passes an
        // empty list, so the helper still gets an answer for the page it asked for.
        businessViewModel.relevanceBunkLiveData.observe(this) {
            onSuccess {
                binding.swipeRefreshLayout.isRefreshing = false
                // A null result leaves the bottom bar as it was, and an empty first page hides it.
                it?.records?.let { records -> binding.bottomLayout.isGone = records.isEmpty() && loadMoreHelper.page <= 1 }
                // Re-checks records whose id is already selected. For example, ticking an item,
                // searching, then clearing the search shows it ticked again.
                it?.records?.forEach { beanItem ->
                    val ids = selectedList.map { it.id }
                    if (ids.contains(beanItem.id)) {
                        beanItem.setCheckedOption(true)
                    }
                }
                loadMoreHelper.loadMore(it?.records ?: arrayListOf())
            }
            onFailed { _, msg, _ ->
                binding.bottomLayout.isGone = true
                binding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                loadMoreHelper.loadMore(arrayListOf())
            }
        }
        // Uses businessType, relevanceType and businessId, so the intent fields read in
        // onCallCreateView must already be set when this runs.
        onRefresh()
    }

    override fun onCallCreateView(saveInstanceState: Bundle?) {
        intent?.apply {
            // The id is read from the "id" extra. businessType and relevanceType fall back to -1
            // when absent.
            businessId = getStringExtra("id")
            businessType = getIntExtra(BUSINESS_TYPE, -1)
            relevanceType = getIntExtra(RELEVANCE_TYPE, -1)
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = relevanceAdapter
        val srlLayout = binding.swipeRefreshLayout
        srlLayout.setColorSchemeColors(
            DrawableHelper.getColor(this, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
        )
        srlLayout.setOnRefreshListener(this)
        loadMoreHelper.setLoadMoreListener {
            loadRelevanceList(it)
        }
        relevanceAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        relevanceAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Toggles the tapped row, then mirrors the change into selectedList. The add and
                // remove checks rely on RelevanceListData equality for a copy built from the row's
                // name and id.
                relevanceAdapter.data[position].setCheckedOption(!(relevanceAdapter.data[position].isChecked ?: false))
                relevanceAdapter.notifyItemChanged(position)
                val listData =
                    RelevanceListData(relevanceAdapter.data[position].name, relevanceAdapter.data[position].id)
                if (relevanceAdapter.data[position].isChecked == true) {
                    if (!selectedList.contains(listData)) {
                        selectedList.add(listData)
                    }
                } else {
                    if (selectedList.contains(listData)) {
                        selectedList.remove(listData)
                    }
                }
                updateChooseValue()
            }
        })
        // The keyboard is requested after a 500 ms delay rather than immediately.
        binding.etInput.postDelayed({ showInputKeyboard(this) }, 500)
        binding.etInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each text change queues a search 1000 ms later, and searchHandler drops it if
                // the text has changed since.
                binding.clearImg.isGone = s.toString().isEmpty()
                val message = Message.obtain()
                message.what = 1
                message.obj = s.toString()
                searchHandler.sendMessageDelayed(message, 1000)
            }
        })
        binding.clearImg.setOnClickListener(this)
        binding.tvChooseBt.setOnClickListener(this)
    }

    override fun getViewBinding(): ViewBinding {
        binding = UiActivityRelevanceBunkLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun onRefresh() {
        // Resets paging before asking for page 1, so a pull-to-refresh or new search starts the
        // list over.
        loadMoreHelper.resetStatus()
        loadRelevanceList(1)
    }

    override fun onDestroy() {
        // Drops any queued search message, so a delayed search cannot call onRefresh after the
        // activity is destroyed.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.clear_img -> {
                binding.etInput.text.clear()
            }
            R.id.tv_choose_bt -> {
                val intent = Intent()
                // Returns the whole selection, including preselected items the user did not touch,
                // then closes the page.
                intent.putParcelableArrayListExtra(SELECT_RELEVANCE_LIST_DATA, this.selectedList)
                setResult(RESULT_OK, intent)
                onBackPressed()
            }
        }
    }

    private fun loadRelevanceList(page: Int) {
        // The spinner is shown only while the helper's page is 1 or below; later pages rely on the
        // adapter's own load-more state.
        if (loadMoreHelper.page <= 1) binding.swipeRefreshLayout.isRefreshing = true
        businessViewModel.postListRelationPage(JSONObject().apply {
            put("name", binding.etInput.text.toString())
            put("operationType", 1)
            put("businessType", businessType)
            // Null when the id is missing or not numeric; org.json then leaves ownerId out of the
            // request body.
            put("ownerId", businessId?.toIntOrNull())
            put("refType", relevanceType)
            put("current", page)
            // The page size is fixed at 10 records per request.
            put("size", 10)
        }.toString())
    }

    /**
     * Must match the what value of 1 that afterTextChanged puts on each message.
     */
    private val searchWhat = 1

    // Debounces search input: refreshes only if the text is unchanged when the delayed message arrives.
    private val searchHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == searchWhat) {
                val searchStr = msg.obj.toString().trim()
                // Compares the text queued with the message against the current trimmed input.
                // Typing "a" then "ab" within a second means the "a" message is ignored and only
                // the "ab" message triggers a refresh.
                if (searchStr != binding.etInput.text.trim().toString()) return
                onRefresh()
            }
        }
    }

    /**
     * No selection clears the label, and one selection shows its name, or empty text if the name
     * is null. Several selections show the count followed by a fixed suffix, for example "3" plus
     * the suffix for three items.
     */
    private fun updateChooseValue() {
        if (selectedList.isEmpty()) {
            binding.tvChooseValue.text = null
        } else if (selectedList.size > 1) {
            binding.tvChooseValue.text = "${selectedList.size}\u4E2A\u94FA\u4F4D"
        } else if (selectedList.size == 1) {
            binding.tvChooseValue.text = selectedList[0].name ?: ""
        }
    }

    private fun showInputKeyboard(activity: DemandRelevanceCustomerActivity) {
        activity.apply {
            // Makes the input focusable before requesting focus, so showSoftInput has a focused
            // view to attach the keyboard to.
            binding.etInput.isFocusable = true
            binding.etInput.isFocusableInTouchMode = true
            binding.etInput.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etInput, 0)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard when a touch lands outside the input, then passes the event on
        // unchanged.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, binding.etInput)
        return super.dispatchTouchEvent(ev)
    }
}
