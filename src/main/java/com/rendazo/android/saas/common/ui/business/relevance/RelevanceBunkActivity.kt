/*
 * Shows a searchable, paged list of records fetched near the device's location and lets the user
 * tick several of them, returning the ticked ones to the caller as the activity result. Records
 * that arrive pre-selected through the intent are matched by id and shown as checked. Every load
 * starts in onRefresh, which asks AmapLocationUtil for a fix, resets LoadMoreHelper and calls
 * requestList; the view model's LiveData then feeds pages back into the adapter. Typing in the
 * search box is debounced through mHandler, and item clicks keep selectedList and the summary
 * label in step.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.RelevanceBunkItemData
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.databinding.UiActivityRelevanceBunkLayoutBinding
import com.rendazo.android.saas.common.ui.adapter.RelevanceBunkAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

@RouterAnno(path = "RELEVANCE_BUNK_PAGE")
class RelevanceBunkActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener ,
    OnAntiShakeClickListener {


    /**
     * Assigned only in getViewBinding, so any access before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: UiActivityRelevanceBunkLayoutBinding
    /**
     * Stays null when location fails; Android's JSONObject.put drops a key whose value is null, so
     * the request then carries no coordinates.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null

    companion object {
        /**
         * The same key carries the pre-selected list in and the chosen list back out.
         */
        const val SELECT_RELEVANCE_LIST_DATA = "selectRelevanceListData"
    }

    private val viewModel: RelevanceBusinessViewModel by viewModels()
    private val relevanceAdapter: RelevanceBunkAdapter by lazy {
        RelevanceBunkAdapter()
    }

    private val loadMoreHelper by lazy {
        LoadMoreHelper<RelevanceBunkItemData>(relevanceAdapter)
    }

    /**
     * Duplicate checks rely on RelevanceListData equality in contains and remove, while marking
     * fetched records uses id only.
     */
    val selectedList = mutableListOf<RelevanceListData>()

    /**
     * Marks debounce messages posted by the text watcher.
     */
    private val searchWhat = 1

    // Searches only if the input has not changed since the message was posted
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            // Every keystroke posts its own message and none are cancelled, so stale ones still
            // arrive. For example, typing "a" then "ab" quickly makes the "a" message compare
            // against "ab" and do nothing, while the "ab" message refreshes. Because both sides
            // are trimmed, adding only a trailing space refreshes again with the same keyword.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == searchWhat) {
                    val keyword = msg.obj.toString().trim()
                    if (keyword == viewBinding.etInput.text.trim().toString()) {
                        onRefresh()
                    }
                }
            }
        }

    /**
     * The branches cover every size: empty clears the label, one shows that entry's name, and
     * three shows "3个铺位".
     */
    private fun refreshChooseValue() {
        when {
            selectedList.isEmpty() -> {
                viewBinding.tvChooseValue.text = null
            }

            selectedList.size > 1 -> {
                viewBinding.tvChooseValue.text = selectedList.size.toString() + "个铺位"
            }

            selectedList.size == 1 -> {
                viewBinding.tvChooseValue.text = selectedList[0].name
            }

        }

    }

    /**
     * Opens the soft keyboard on the search box; it is called 500 ms after view setup.
     */
    private fun focusSearchInput(activity: RelevanceBunkActivity) {
        activity.viewBinding.etInput.isFocusable = true
        activity.viewBinding.etInput.isFocusableInTouchMode = true
        activity.viewBinding.etInput.requestFocus()
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity.viewBinding.etInput, 0)
    }

    /**
     * The pull-to-refresh spinner is shown only for the first page, so load-more requests don't
     * cover the list.
     */
    private fun requestList(current: Int) {
        when {
            loadMoreHelper.page <= 1 -> {
                viewBinding.swipeRefreshLayout.isRefreshing = true
            }
        }
        val jsonObject = JSONObject()
        jsonObject.put("lon", longitude)
        jsonObject.put("lat", latitude)
        // Sent untrimmed, unlike the trimmed text the debounce check compares.
        jsonObject.put("name", viewBinding.etInput.text.toString())
        jsonObject.put("operationType", 2)
        jsonObject.put("businessType", 16)
        jsonObject.put("refType", 3)
        jsonObject.put("current", current)
        // Ten records are requested per page.
        jsonObject.put("size", 10)
        viewModel.postListRelationPage( jsonObject.toString())
    }

    /**
     * Hides the keyboard when a touch lands outside the search box, then dispatches as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = UiActivityRelevanceBunkLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * Selections are restored before the observer is registered, so the first page already shows
     * them checked. onRefresh runs last to start the first load.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        intent?.let {
            it.getParcelableArrayListExtra<RelevanceListData>(SELECT_RELEVANCE_LIST_DATA)?.let {
                selectedList.addAll(it)
                refreshChooseValue()
            }
        }
        viewBinding.tlTitle.apply {
            setTitle("关联铺位")
            back(this@RelevanceBunkActivity)
        }
        viewModel.relevanceBunkLiveData.observe(this) { payload ->
            payload.onSuccess {
                viewBinding.swipeRefreshLayout.isRefreshing = false
                // Checks each returned record whose id is already selected, so ticks survive
                // refreshes, searches and further pages.
                it?.records?.forEach {
                    if (selectedList.map { it.id }.contains(it.id)) {
                        it.isCheckedOption = true
                    }
                }
                // A null body becomes an empty page so the helper can still finish its loading
                // state.
                loadMoreHelper.loadMore(it?.records ?: arrayListOf())
                // The confirm bar appears only when the adapter holds at least one record across
                // all loaded pages.
                viewBinding.bottomLayout.isVisible = relevanceAdapter.data.isNotEmpty()
            }
            payload.onFailed { data, code, msg, throwable ->
                viewBinding.bottomLayout.isVisible = false
                viewBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                // Feeds an empty page so the helper leaves its loading state after an error.
                loadMoreHelper.loadMore(arrayListOf())
            }
        }
        onRefresh()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = relevanceAdapter
        viewBinding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(this, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
        )
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        // The helper calls back with the page number to fetch next.
        loadMoreHelper.setLoadMoreListener { currentPage ->
            requestList(currentPage)
        }

        relevanceAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        relevanceAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The new state is read back through isChecked to decide whether the entry is
                // added or removed.
                val item = relevanceAdapter.data[position] as RelevanceBunkItemData
                item.isCheckedOption = !item.isChecked
                relevanceAdapter.notifyItemChanged(position)
                // Only name and id go into the result, and the contains checks keep the list free
                // of repeats.
                val data = RelevanceListData(item.name, item.id)
                if (item.isChecked) {
                    if (!selectedList.contains(data)) selectedList.add(data)

                } else {
                    if (selectedList.contains(data)) selectedList.remove(data)

                }
                refreshChooseValue()
            }

        })

        // The delay lets the layout settle before focus and the keyboard are requested.
        viewBinding.etInput.postDelayed({
            focusSearchInput(this)
        }, 500)
        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Posts a search one second after each change. Clearing the box also counts, so an
            // empty keyword reloads the full list.
            override fun afterTextChanged(editable: Editable?) {
                viewBinding.clearImg.isVisible = editable.toString().isNotEmpty()
                val msg = Message.obtain()
                msg.what = searchWhat
                msg.obj = editable.toString()
                mHandler.sendMessageDelayed(msg, 1 * 1000L)
            }

        })
        viewBinding.clearImg.setOnClickListener(this)
        viewBinding.tvChooseBt.setOnClickListener(this)
    }

    /**
     * Serves both swipe-to-refresh and debounced search. Success and failure both reset paging and
     * fetch page 1; failure just omits the coordinates.
     */
    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(location: AMapLocation?) {
                dismissLoadingDialog()
                longitude = location?.longitude
                latitude = location?.latitude
                loadMoreHelper.resetStatus()
                requestList(1)
            }

            override fun onLocationFailed(msg: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                requestList(1)
            }
        })
    }

    /**
     * Drops pending search messages so none trigger a refresh after destruction.
     */
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.clear_img -> viewBinding.etInput.text.clear()
            R.id.tv_choose_bt -> {
                val intent = Intent()
                // mutableListOf creates an ArrayList, so the cast to java.util.ArrayList succeeds;
                // the list is returned with RESULT_OK before the screen closes.
                intent.putParcelableArrayListExtra(
                    SELECT_RELEVANCE_LIST_DATA,
                    selectedList as java.util.ArrayList<RelevanceListData>
                )
                setResult(RESULT_OK, intent)
                onBackPressed()
            }
        }
    }


}
