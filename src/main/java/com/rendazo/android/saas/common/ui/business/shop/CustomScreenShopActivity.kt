/*
 * Lets the user pick one or more shops from a paged, searchable list and hands the picks back to
 * the calling screen. Any earlier selection passed in through the intent fills selectedItems
 * first. Each refresh asks for a location, then requests page 1 from ShopViewModel, and
 * LoadMoreHelper asks for the pages after it. The shopDataLiveData observer marks records that are
 * already selected before appending them. Typing in the search box refreshes only after a
 * one-second pause, and the choose button returns selectedItems as the result.
 */
package com.rendazo.android.saas.common.ui.business.shop

import android.annotation.SuppressLint
import android.app.Activity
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
import com.rendazo.android.saas.common.data.ScreenCustomItemData
import com.rendazo.android.saas.common.databinding.UiActivityRelevanceBunkLayoutBinding
import com.rendazo.android.saas.common.ui.adapter.ScreenCustomShopAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

/**
 * 描述：选择门店
 */
@RouterAnno(path = "CUSTOM_SCREEN_SHOP_PAGE")
class CustomScreenShopActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OnAntiShakeClickListener {
    /**
     * Assigned only in getViewBinding; the handler, setup methods and callbacks all read it, so
     * that method must run before any of them.
     */
    private lateinit var viewBinding: UiActivityRelevanceBunkLayoutBinding
    private val shopViewModel: ShopViewModel by viewModels()
    private val adapter by lazy { ScreenCustomShopAdapter() }
    private val loadMoreHelper by lazy { LoadMoreHelper(adapter) }
    /**
     * Stays null until a location arrives and is reset to null when locating fails; it is sent as
     * "lon" with every request, and Android's JSONObject.put drops a key whose value is null.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    /**
     * The selection persists across pages and searches; adding and removing rely on
     * ScreenCustomItemData equality through contains and remove.
     */
    private val selectedItems = arrayListOf<ScreenCustomItemData>()

    @SuppressLint("SetTextI18n")
    private fun updateChooseText() {
        // Three picks show "3个门店", one pick shows its value, and none clears the text.
        when {
            selectedItems.isEmpty() -> viewBinding.tvChooseValue.text = null
            selectedItems.size > 1 -> viewBinding.tvChooseValue.text = "${selectedItems.size}个门店"
            else -> viewBinding.tvChooseValue.text = selectedItems[0].value
        }
    }

    /**
     * Tags the delayed search messages so handleMessage can tell them apart from other messages.
     */
    private val searchMessageWhat = 1
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == searchMessageWhat) {
                val value = msg.obj.toString().trim()
                // Each message carries the text as it was when typed, so only the last edit before
                // a pause refreshes. For example, typing "ab" and then "abc" within a second drops
                // the "ab" message because it no longer matches, while the "abc" message matches
                // and refreshes. Both sides are trimmed, so "ab " counts as "ab".
                if (value == viewBinding.etInput.text.trim().toString()) {
                    onRefresh()
                }
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = UiActivityRelevanceBunkLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * Makes the field focusable and focuses it before asking for the soft keyboard, which is shown
     * for the focused view.
     */
    private fun focusAndShowInput(activity: CustomScreenShopActivity) {
        activity.viewBinding.etInput.isFocusable = true
        activity.viewBinding.etInput.isFocusableInTouchMode = true
        activity.viewBinding.etInput.requestFocus()
        //获取InputMethodManager，并显示软键盘
        val inputMethodManager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(activity.viewBinding.etInput, 0)
    }

    override fun onCallCreateData(bundle: Bundle?) {
        intent?.let {
            // The incoming selection is read as a JSON string, while onViewClick returns the
            // result as a parcelable list under the same key.
            it.getStringExtra(SELECT_RELEVANCE_LIST_DATA)?.let { selectedItemsString ->
                selectedItems.addAll(
                    GsonUtils.fromJson<List<ScreenCustomItemData>>(
                        selectedItemsString,
                        object : TypeToken<List<ScreenCustomItemData>>() {}.type
                    )
                )
                updateChooseText()
            }
        }
        // The title and back button are set only when the caller passes a "title" extra.
        intent?.getStringExtra("title")?.let {
            val tlTitle = viewBinding.tlTitle
            tlTitle.setTitle("选择$it")
            tlTitle.back(this)
        }
        shopViewModel.shopDataLiveData.observe(this) {
            onSuccess { data ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                // Records whose id matches a selected key are checked, so earlier choices still
                // show as ticked on new pages and in new searches.
                data?.records?.forEach {
                    if (selectedItems.map { item -> item.key }.contains(it.id)) {
                        it.setCheckedOption(true)
                    }
                }
                loadMoreHelper.loadMore(data?.records ?: arrayListOf())
                // The bottom bar is shown only while the adapter holds at least one row.
                viewBinding.bottomLayout.isVisible = adapter.data.isNotEmpty()
            }
            onFailed { _, _, message, _ ->
                viewBinding.bottomLayout.isVisible = false
                viewBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(message)
                // An empty list is passed to loadMore, the same as an empty page.
                loadMoreHelper.loadMore(arrayListOf())
            }
        }
        // Starts the first load as soon as the observer is attached.
        onRefresh()
    }

    override fun onCallCreateView(bundle: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(this, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
        )
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        // LoadMoreHelper calls back with the page number to fetch next.
        loadMoreHelper.setLoadMoreListener { loadShopData(it) }
        adapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        adapter.setOnItemClickListener(object :OnAntiShakeItemClickListener{
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Toggles the row, then builds an entry from its id and displayText to add or
                // remove. Removal works only if that new entry equals the one stored, including
                // entries that came from the intent.
                this@CustomScreenShopActivity.adapter.data[i].setCheckedOption(!this@CustomScreenShopActivity.adapter.data[i].isChecked)
                this@CustomScreenShopActivity.adapter.notifyItemChanged(i)
                val detailsBean = ScreenCustomItemData(
                    this@CustomScreenShopActivity.adapter.data[i].id,
                    this@CustomScreenShopActivity.adapter.data[i].displayText
                )
                if (this@CustomScreenShopActivity.adapter.data[i].isChecked) {
                    if (!selectedItems.contains(detailsBean)) {
                        selectedItems.add(detailsBean)
                    }
                } else {
                    if (selectedItems.contains(detailsBean)) {
                        selectedItems.remove(detailsBean)
                    }
                }
                updateChooseText()
            }
        })

        viewBinding.etInput.hint = "请搜索门店"
        // Waits 500 ms before focusing and showing the keyboard.
        viewBinding.etInput.postDelayed({ focusAndShowInput(this@CustomScreenShopActivity) }, 500)
        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                viewBinding.clearImg.isGone = "$s".isEmpty()
                val message =  Message.obtain()
                message.what = searchMessageWhat
                message.obj = "$s"
                // Every edit queues a message and none is cancelled; stale messages are filtered
                // out in handleMessage.
                handler.sendMessageDelayed(message, 1000)
            }
        })
        viewBinding.clearImg.setOnClickListener(this)
        viewBinding.tvChooseBt.setOnClickListener(this)
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard when a touch lands outside the input, before the touch is passed on.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }
    /**
     * Each refresh requests a location first. Both outcomes reset paging and load page 1. On
     * failure the coordinates are cleared, so the search runs without a location.
     */
    override fun onRefresh() {
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationFailed(errorType: String?) {
                dismissLoadingDialog()
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                loadShopData(1)
            }
            override fun onLocationSuc(aMapLocation: AMapLocation?) {
                dismissLoadingDialog()
                // A null location leaves both coordinates null.
                this@CustomScreenShopActivity.longitude = aMapLocation?.longitude
                this@CustomScreenShopActivity.latitude = aMapLocation?.latitude
                loadMoreHelper.resetStatus()
                loadShopData(1)
            }
        })
    }
    private fun loadShopData(page: Int) {
        // The spinner is driven by loadMoreHelper.page rather than the page argument, so it shows
        // only while on the first page.
        if (loadMoreHelper.page <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        val params = JSONObject()
        params.put("lon", longitude)
        params.put("lat", latitude)
        // The name is sent untrimmed, although handleMessage compares trimmed text.
        params.put("name", viewBinding.etInput.text.toString())
        params.put("current", page)
        // Asks for 10 records per page.
        params.put("size", 10)
        shopViewModel.getShopData(params.toString())
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.clear_img -> {
                // Clearing the text fires afterTextChanged, which queues a refresh with an empty
                // name.
                viewBinding.etInput.text.clear()
            }
            R.id.tv_choose_bt -> {
                val intent = Intent()
                // Returns the whole current selection, including entries that came from the intent
                // and were never untoggled.
                intent.putParcelableArrayListExtra(SELECT_RELEVANCE_LIST_DATA, selectedItems)
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // Drops any pending search messages so none can refresh after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    companion object {
        /**
         * Used as the key for both the incoming selection and the returned result.
         */
        const val SELECT_RELEVANCE_LIST_DATA = "selectScreenCustomItemData"
    }
}
