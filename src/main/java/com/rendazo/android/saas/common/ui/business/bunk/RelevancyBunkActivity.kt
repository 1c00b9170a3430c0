/*
 * Shows a paged, searchable list of shops, lets the user pick at most one, and returns it to the
 * caller. The caller passes a JSON preselection, a title and an id through the intent. Pages are
 * requested from BunkViewModel with a JSON body. Each result marks the record matching the current
 * selection before LoadMoreHelper adds it. Refresh, search and clear all reset the pager and
 * reload page 1, while the confirm button sends the chosen record back as a key/value JSON plus
 * its replacePropsMap.
 */
package com.rendazo.android.saas.common.ui.business.bunk

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.databinding.UiActivityRelecancyBunkLayoutBinding
import com.rendazo.android.saas.common.ui.adapter.BunkAdapter
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

/**
 * 门店列表
 */
@RouterAnno(path = "RELEVANCY_BUNK_PAGE")
class RelevancyBunkActivity: BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OnAntiShakeClickListener {

    private lateinit var binding: UiActivityRelecancyBunkLayoutBinding

    private val viewModel: BunkViewModel by viewModels()

    /**
     * Current selection, seeded from the intent and changed by taps; each loaded page is re-marked
     * against selectedShopId so the choice survives paging and new searches.
     */
    private var selectedShopId: Int? = null
    private var selectedShopName: String? = null

    private val bunkAdapter by lazy { BunkAdapter() }

    /**
     * Stays -1 when the intent carries no ID; loadBunkList then sends no id.
     */
    private var relevancyId: Int? = null

    private val loadMoreHelper by lazy {
        LoadMoreHelper(bunkAdapter)
    }

    /**
     * Hides the soft keyboard on touches outside etInput, then lets normal dispatch continue.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, binding.etInput)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The lateinit binding is assigned here, so every other method that touches views depends on
     * this having run first.
     */
    override fun getViewBinding(): ViewBinding? {
        binding = UiActivityRelecancyBunkLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // On success the spinner stops, records are marked, the page goes to loadMoreHelper, and
        // the bottom bar shows only if the adapter holds any rows.
        viewModel.bunkDataLiveData.observe(this) {
            onSuccess {
                binding.swipeRefreshLayout.isRefreshing = false
                it?.records?.forEach {
                    it.isCheckedOption = it.shopId == selectedShopId
                }
                loadMoreHelper.loadMore(it?.records ?: arrayListOf())
                binding.bottomLayout.isVisible = bunkAdapter.data.isNotEmpty()
            }
            onFailed { _, _, msg, _ ->
                binding.bottomLayout.isVisible = false
                binding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                // A failed load is handed to loadMoreHelper as an empty page.
                loadMoreHelper.loadMore(arrayListOf())
            }
        }
        // The first load starts only after the observer is registered, so its response is not
        // missed.
        onRefresh()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Expected form is {"key": shopId, "value": name}. optInt gives 0 when "key" is absent, so
        // the id becomes 0 rather than null. Malformed JSON is reported to Bugly and leaves no
        // selection.
        var selectBunkValue = intent?.getStringExtra(SELECT_BUNK_VALUE)
        selectBunkValue?.let {
            try {
                val json = JSONObject(it)
                selectedShopId = json.optInt("key")
                selectedShopName = json.optString("value")
                binding.tvChooseValue.text = selectedShopName
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("error", e))
            }
        }
        val title = intent.getStringExtra(TITLE)
        title?.let {
            binding.tlTitle.setTitle(it)
            binding.tlTitle.back(this)
        }
        // getIntExtra returns -1 when the extra is missing.
        relevancyId = intent.getIntExtra(ID,-1)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = bunkAdapter
        binding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(this, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
        )
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // LoadMoreHelper supplies the page number to fetch next.
        loadMoreHelper.setLoadMoreListener {
            loadBunkList(it)
        }
        bunkAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        bunkAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Every record whose shopId equals the tapped one flips its check; all other
                // records are cleared, so at most one shop stays selected.
                bunkAdapter.data.forEach {
                    if (it.shopId == bunkAdapter.data[position].shopId) {
                        if (it.isCheckedOption) {
                            selectedShopId = null
                            selectedShopName = null
                            binding.tvChooseValue.text = null
                            it.isCheckedOption = false
                        } else {
                            binding.tvChooseValue.text = selectedShopName
                            selectedShopId = bunkAdapter.data[position].shopId
                            selectedShopName = bunkAdapter.data[position].name
                            it.isCheckedOption = true
                        }
                    } else {
                        it.isCheckedOption = false
                    }
                }
                // Set after the loop so the label shows the final selection, or nothing after a
                // deselect.
                binding.tvChooseValue.text = selectedShopName
                bunkAdapter.notifyDataSetChanged()
            }
        })
        binding.etInput.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search key hides the keyboard and reloads page 1 with the typed text; other
                // actions return false so default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    KeyboardUtils.hideSoftInput(binding.etInput)
                    onRefresh()
                    return true
                }
                return false
            }
        })
        binding.clearImg.setOnClickListener(this)
        binding.tvChooseBt.setOnClickListener(this)
    }

    private fun loadBunkList(page: Int) {
        // The refresh spinner is shown only for a first-page load, not for load-more pages.
        if (loadMoreHelper.page <= 1) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
        val jsonObject = JSONObject()
        jsonObject.put("shopName", binding.etInput.text.toString())
        // org.json drops a key put with null, so for relevancyId -1 the body has no "id". Example:
        // page 2, text "abc", id 7 gives {"shopName":"abc","id":7,"current":2,"size":10}.
        jsonObject.put("id", if (relevancyId == -1) null else relevancyId)
        jsonObject.put("current", page)
        jsonObject.put("size", 10)
        viewModel.getBunkList(jsonObject.toString())
    }

    override fun onRefresh() {
        // The pager must be reset before page 1 is requested so the new result replaces the list
        // instead of being appended.
        loadMoreHelper.resetStatus()
        loadBunkList(1)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.clear_img -> {
                // Clearing the search text also reloads the unfiltered first page.
                binding.etInput.text.clear()
                onRefresh()
            }

            R.id.tv_choose_bt -> {
                val selectRecord = bunkAdapter.data.filter {
                    it.isCheckedOption
                }
                // With nothing checked the caller gets RESULT_OK with no data, which reads as a
                // cleared selection.
                if (selectRecord.isEmpty()) {
                    setResult(RESULT_OK)
                    onBackPressed()
                    return
                }
                // Each checked record sets the result and closes the screen; the returned JSON
                // uses the same "key"/"value" form that onCallCreateView reads back.
                bunkAdapter.data.forEach {
                    if (it.isCheckedOption) {
                        val intent = Intent()
                        val jsonObject = JSONObject()
                        jsonObject.put("key", it.shopId)
                        jsonObject.put("value", it.name)
                        intent.putExtra(SELECT_BUNK_VALUE, jsonObject.toString())
                        intent.putExtra(MAP_BUNK_VALUE, GsonUtils.toJson(it.replacePropsMap))
                        setResult(RESULT_OK, intent)
                        onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Intent extra keys shared with callers; a caller must use these exact strings to pass input
     * and read the result.
     */
    companion object {
        const val TITLE = "tile"
        const val SELECT_BUNK_VALUE = "selectBunkValue"
        const val ID = "id"
        const val MAP_BUNK_VALUE = "mapBunkValue"
    }

}
