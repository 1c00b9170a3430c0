/*
 * Lets the user search for bunks near their current location, pick several of them, and return the
 * picks to the caller. Items chosen earlier arrive as a JSON list in the intent and are checked
 * again as each page of results loads. Tapping a row toggles it and keeps selectedItems in step.
 * Every refresh first asks for a location, then resets paging and loads page one with the
 * coordinates, the search text and a page size of 10. Typing triggers a refresh through a
 * one-second debounce handler, and the confirm button returns selectedItems as the result.
 */
package com.rendazo.android.saas.common.ui.business.bunk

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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.BunkItemData
import com.rendazo.android.saas.common.data.ScreenCustomItemData
import com.rendazo.android.saas.common.databinding.UiActivityRelevanceBunkLayoutBinding
import com.rendazo.android.saas.common.ui.adapter.ScreenCustomBunkAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

@RouterAnno(path = "CUSTOM_SCREEN_BUNK_PAGE")
class CustomScreenBunkActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener {
    companion object {
        /**
         * The same key is read as a JSON string extra on the way in and written as a parcelable
         * list extra in the result.
         */
        const val SELECT_RELEVANCE_LIST_DATA = "selectScreenCustomItemData"
    }

    lateinit var viewBinding: UiActivityRelevanceBunkLayoutBinding
    private val viewModel by viewModels<BunkViewModel>()

    private val relevanceAdapter by lazy { ScreenCustomBunkAdapter() }
    private val loadMoreHelper by lazy { LoadMoreHelper<BunkItemData>(relevanceAdapter) }

    /**
     * Both coordinates become null when the location request fails, and loadPage still puts them
     * into the request as they are.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null

    /**
     * The selection survives refreshes and searches. Duplicate checks in the click listener go
     * through contains and remove, so they depend on how ScreenCustomItemData defines equality.
     */
    private val selectedItems = ArrayList<ScreenCustomItemData>()

    override fun getViewBinding(): ViewBinding? {
        viewBinding = UiActivityRelevanceBunkLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        intent?.getStringExtra(SELECT_RELEVANCE_LIST_DATA)?.let {
            val selectedData =
                GsonUtils.fromJson<List<ScreenCustomItemData>>(
                    it,
                    object : TypeToken<List<ScreenCustomItemData>>() {}.type
                )
            // If the extra holds two items, the chooser text reads "2个铺位" before any page has
            // loaded.
            selectedItems.addAll(selectedData)
            updateChooseText()
        }

        intent?.getStringExtra("title")?.let {
            // The title gets the "选择" prefix, and the back action is set up only when a title
            // extra is present.
            viewBinding.tlTitle.setTitle("选择$it")
            viewBinding.tlTitle.back(this)
        }

        viewModel.getBunkLiveData().observe(this) {
            onSuccess { data ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                data?.records?.let {
                    // Shown when the latest page has rows; rechecked against the whole list below.
                    viewBinding.bottomLayout.isVisible = it.isNotEmpty()
                }
                data?.records?.forEach {
                    // Each row whose id equals the key of a selected item comes back checked, so
                    // selections stay visible after a refresh or a new search.
                    if (selectedItems.map { it.key }.contains(it.id)) {
                        it.setCheckedOption(true)
                    }
                }
                loadMoreHelper.loadMore(data?.records ?: ArrayList())
                // This check looks at all rows in the adapter, so an empty later page does not
                // hide the bar while earlier rows remain.
                viewBinding.bottomLayout.isVisible = relevanceAdapter.data.isNotEmpty()
            }
            onFailed { _, _, msg, _ ->
                viewBinding.bottomLayout.isVisible = false
                viewBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                // An empty page is passed to the helper so the failed load is handled as a load
                // that returned no rows.
                loadMoreHelper.loadMore(ArrayList())
            }
        }
        onRefresh()
    }

    @SuppressLint("SetTextI18n")
    private fun updateChooseText() {
        if (selectedItems.isEmpty()) {
            viewBinding.tvChooseValue.text = null
        } else {
            if (selectedItems.size > 1) {
                viewBinding.tvChooseValue.text = "${selectedItems.size}个铺位"
            } else {
                viewBinding.tvChooseValue.text = selectedItems[0].value
            }
        }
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
        loadMoreHelper.setLoadMoreListener {
            // The helper calls back with the page number it wants next. loadPage then sends that
            // number as "current".
            loadPage(it)
        }
        relevanceAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        relevanceAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = relevanceAdapter.data[position]

                // The row's checked state flips first. The pair built next from its id and
                // displayText is then added to or removed from selectedItems to match the new
                // state.
                data.setCheckedOption(!data.isChecked)
                relevanceAdapter.notifyItemChanged(position)

                val screenCustomItemData = ScreenCustomItemData(data.id, data.displayText)
                if (data.isChecked) {
                    if (!selectedItems.contains(screenCustomItemData)) {
                        selectedItems.add(screenCustomItemData)
                    }
                } else {
                    if (selectedItems.contains(screenCustomItemData)) {
                        selectedItems.remove(screenCustomItemData)
                    }
                }
                updateChooseText()
            }
        })

        viewBinding.etInput.hint = "请搜索铺位"

        // Focus and the soft keyboard are requested 500 ms after view setup instead of at once.
        viewBinding.etInput.postDelayed({
            focusInputAndShowKeyboard()
        }, 500)

        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewBinding.clearImg.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                // Each edit posts its own snapshot of the text with a 1000 ms delay. Earlier
                // messages are not removed, so the handler decides which of them still matches the
                // field.
                val message = Message.obtain()
                message.what = searchMessageWhat
                message.obj = s.toString()
                searchHandler.sendMessageDelayed(message, 1000)
            }
        })

        viewBinding.clearImg.setOnClickListener(this)
        viewBinding.tvChooseBt.setOnClickListener(this)
    }

    private fun focusInputAndShowKeyboard() {
        // Focusability is set explicitly before requestFocus, so showSoftInput targets the field.
        viewBinding.etInput.isFocusable = true
        viewBinding.etInput.isFocusableInTouchMode = true
        viewBinding.etInput.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(viewBinding.etInput, 0)
    }


    private fun loadPage(current: Int) {
        // The swipe spinner is shown only for the first page, not while later pages are appended.
        if (loadMoreHelper.page <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        val jsonObject = JSONObject()
        jsonObject.put("lon", longitude)
        jsonObject.put("lat", latitude)
        jsonObject.put("name", viewBinding.etInput.text.toString())
        jsonObject.put("current", current)
        // The page size is fixed at 10 rows per request.
        jsonObject.put("size", 10)
        viewModel.getBunkData(jsonObject.toString())
    }

    /**
     * Runs for a swipe, for a debounced search and once at startup. On success or failure it
     * resets paging and loads page one, and a failure clears the coordinates first.
     */
    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationSuc(location: AMapLocation?) {
                dismissLoadingDialog()
                longitude = location?.longitude
                latitude = location?.latitude
                loadMoreHelper.resetStatus()
                loadPage(1)
            }

            override fun onLocationFailed(error: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                loadPage(1)
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Touches outside the search field hide the keyboard before the event is dispatched as
        // usual.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }

    private val searchMessageWhat = 1

    // Debounces search input: refreshes only if the text is unchanged when the delayed message arrives.
    private val searchHandler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                searchMessageWhat -> {
                    val text = msg.obj.toString().trim()
                    // If "a" and then "ab" are typed quickly, the "a" message arrives while the
                    // field holds "ab" and is ignored; the "ab" message triggers the refresh. Both
                    // sides are trimmed, so differences in leading or trailing spaces still count
                    // as a match.
                    if (text == viewBinding.etInput.text.trim().toString()) {
                        onRefresh()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Pending search messages are dropped so that none calls onRefresh after the activity is
        // destroyed.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.clear_img -> {
                // Clearing the field fires afterTextChanged, which hides this icon and schedules a
                // refresh with an empty name.
                viewBinding.etInput.text.clear()
            }
            R.id.tv_choose_bt -> {
                val intent = Intent()
                // The current selection is returned even when it is empty, and the activity then
                // closes through the back action.
                intent.putParcelableArrayListExtra(SELECT_RELEVANCE_LIST_DATA, selectedItems)
                setResult(RESULT_OK, intent)
                onBackPressed()
            }
        }
    }
}
