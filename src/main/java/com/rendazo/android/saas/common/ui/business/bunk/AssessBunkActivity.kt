/*
 * Shows a searchable, paged list of bunk items, lets the user check one, and returns it to the
 * caller as an activity result. Each refresh first asks for the device location, then builds a
 * JSON query whose sort depends on whether a non-zero location was found. Results arrive through
 * the view model's LiveData and are fed to LoadMoreHelper, which asks for later pages through
 * loadBunkList. Search typing is debounced by a main-looper Handler that refreshes only once the
 * text stops changing. The preselected key and name come from intent extras and are updated on
 * each item click, so the checked row survives reloads.
 */
package com.rendazo.android.saas.common.ui.business.bunk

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
import com.rendazo.android.saas.common.data.AssessBunkItemData
import com.rendazo.android.saas.common.databinding.UiActivityAssessBunkLayoutBinding
import com.rendazo.android.saas.common.ui.adapter.AssessBunkAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

/**
 * Reached through this router path; the chosen item is returned under SELECT_BUNK_DATA with
 * RESULT_OK.
 */
@RouterAnno(path = "ASSESS_BUNK_PAGE")
class AssessBunkActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OnAntiShakeClickListener {

    companion object {
        const val SELECT_BUNK_DATA = "selectItemData"
        const val SELECT_BUNK_KEY = "selectBunkKey"
        const val SELECT_BUNK_NAME = "selectBunkName"
        const val SELECT_BUNK_id = "selectBunkId"
        const val SELECT_BUNK_LNG = "selectItemLongitude"
        const val SELECT_BUNK_LAT = "selectItemLatitude"
    }

    private lateinit var viewBinding: UiActivityAssessBunkLayoutBinding
    /**
     * Coordinates of the last location result; both are null after a failed request, which
     * switches loadBunkList to the non-distance sort.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    private var bunkName: String? = null
    /**
     * Id of the checked item as a string, compared with each loaded record's id.toString() so the
     * check mark is restored after refresh and paging.
     */
    private var bunkKey: String? = null
    /**
     * Set only by an item click; while null, the confirm button closes the page without a result.
     */
    private var selectedItem: AssessBunkItemData? = null
    private val viewModel by viewModels<BunkViewModel>()
    private val bunkAdapter by lazy { AssessBunkAdapter() }
    private val loadMoreHelper by lazy { LoadMoreHelper(bunkAdapter) }
    /**
     * Message code that marks search-debounce messages for searchHandler.
     */
    private val searchWhat = 1

    // Debounces search input: refreshes only if the text is unchanged after the delay
    private val searchHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == searchWhat) {
                // The message carries the text as it was when the change happened.
                val inputString = msg.obj.toString().trim()
                val etString = viewBinding.etInput.text.toString().trim()
                // Example: typing "a" then "ab" queues two messages; when the "a" message fires
                // after 1000 ms the box already reads "ab", so only the "ab" message refreshes.
                if (inputString == etString) {
                    this@AssessBunkActivity.onRefresh()
                }
            }
        }
    }

    private fun refreshChooseValue() {
        viewBinding.tvChooseValue.text = bunkName
    }

    /**
     * Focus is requested first because showSoftInput acts on the focused input.
     */
    private fun showKeyboard(activity: AssessBunkActivity) {
        activity.viewBinding.etInput.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        val imm: InputMethodManager =
            activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity.viewBinding.etInput, 0)
    }

    private fun loadBunkList(i: Int) {
        // Only the first page shows the pull-to-refresh spinner; later pages rely on the load-more
        // footer.
        if (loadMoreHelper.page <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        val requestMap = JSONObject().apply {
            put("longitude", longitude)
            put("latitude", latitude)
            // current is the page number passed in, starting at 1 after a refresh; page size is
            // fixed at 10.
            put("current", i)
            put("size", 10)
            // A location counts only when both coordinates are non-null and non-zero; then
            // sortType 3 with sortPattern 1 is sent, otherwise sortType 1 with sortPattern 2.
            if (longitude != null && longitude != 0.0 && latitude != null && latitude != 0.0) {
                put("sortType", 3)
                put("sortPattern", 1)
            } else {
                put("sortType", 1)
                put("sortPattern", 2)
            }
            put("titlePullDownKey", 1)
            // The current search text goes with every page, so paging stays within the same
            // filter.
            put("name", viewBinding.etInput.text.toString().trim())
        }.toString()
        viewModel.getAssessBunkList(requestMap)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard when a touch lands outside the input, then lets normal dispatch
        // continue.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding {
        // viewBinding is lateinit, so this must run before any other method touches it.
        viewBinding = UiActivityAssessBunkLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Both outcomes stop the spinner and hand a list to loadMoreHelper so it leaves its
        // loading state; failure also shows the error message.
        viewModel.assessBunkLiveData.observe(this) { it ->
            it.onSuccess { data ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                loadMoreHelper.loadMore(arrayListOf<AssessBunkItemData>())
                // Marks the record whose id matches bunkKey as checked and clears the rest.
                data?.records?.forEach { item ->
                    item.setCheckedOption(item.id.toString() == bunkKey)
                }

                loadMoreHelper.loadMore(data?.records ?: arrayListOf<AssessBunkItemData>())
            }
            it.onFailed { _, _, msg, _ ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                loadMoreHelper.loadMore(arrayListOf<AssessBunkItemData>())
            }
        }
        // Starts the first load once the observer is in place.
        onRefresh()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Read here so refreshChooseValue at the end of this method shows the preselected name.
        bunkKey = intent?.getStringExtra(SELECT_BUNK_KEY)
        bunkName = intent?.getStringExtra(SELECT_BUNK_NAME)

        viewBinding.tlTitle.apply {
            setTitle(intent?.getStringExtra("title"))
            back(this@AssessBunkActivity)
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = bunkAdapter
        viewBinding.swipeRefreshLayout.apply {
            setColorSchemeColors(
                DrawableHelper.getColor(
                    this@AssessBunkActivity,
                    com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
                )
            )
            setOnRefreshListener(this@AssessBunkActivity)
        }
        // LoadMoreHelper supplies the page number to fetch next.
        loadMoreHelper.setLoadMoreListener {
            loadBunkList(it)
        }
        bunkAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        bunkAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Single selection: every row is unchecked before the tapped one is checked.
                for(item in bunkAdapter.data){
                    item.setCheckedOption(false)
                }

                bunkAdapter.data[i].setCheckedOption(true)
                // A full rebind is used because the previously checked row can be anywhere in the
                // list.
                bunkAdapter.notifyDataSetChanged()
                selectedItem = bunkAdapter.data[i]

                bunkName = bunkAdapter.data[i].name
                bunkKey = bunkAdapter.data[i].id.toString()
                refreshChooseValue()
            }
        })

        val activity = this
        // Shows the keyboard 500 ms after setup instead of immediately.
        viewBinding.etInput.postDelayed({
            showKeyboard(activity)
        }, 500)
        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewBinding.clearImg.visibility =
                    if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                val msg = Message.obtain().apply {
                    what = searchWhat
                    obj = s.toString()
                }
                // Earlier pending messages are not removed; searchHandler skips any whose text no
                // longer matches the box.
                searchHandler.sendMessageDelayed(msg, 1000)
            }
        })

        viewBinding.clearImg.setOnClickListener(this)
        viewBinding.tvChooseBt.setOnClickListener(this)
        refreshChooseValue()
    }

    override fun onRefresh() {
        // Every refresh asks for a fresh location; both callbacks reset paging and load page 1, so
        // the list reloads even without a location.
        showLoadingDialog("正在获取定位数据...")
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationFailed(msg: String?) {
                dismissLoadingDialog()
                // Clears coordinates so a stale location is not reused for sorting.
                longitude = null
                latitude = null
                loadMoreHelper.resetStatus()
                loadBunkList(1)
            }

            override fun onLocationSuc(location: AMapLocation?) {
                dismissLoadingDialog()
                // A null location leaves both coordinates null, giving the non-distance sort.
                longitude = location?.longitude
                latitude = location?.latitude
                loadMoreHelper.resetStatus()
                loadBunkList(1)
            }
        })
    }

    override fun onDestroy() {
        // Drops pending search messages so none reaches onRefresh after destruction.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.clear_img -> {
                // Clearing fires afterTextChanged, which hides this icon and schedules a refresh
                // with an empty search.
                viewBinding.etInput.text.clear()
            }

            R.id.tv_choose_bt -> {
                // Nothing chosen: close without setting a result.
                if(selectedItem == null){
                    onBackPressed()
                    return
                }

                // The whole selected record is returned, not just its key and name.
                val returnIntent = Intent().apply {
                    putExtra(
                        SELECT_BUNK_DATA,
                        selectedItem
                    )
                }
                setResult(Activity.RESULT_OK, returnIntent)
                onBackPressed()
            }
        }
    }
}
