/*
 * Lets the user check several third-level industries, up to a limit, in three linked columns and
 * returns them to the caller. Settings arrive as JSON in the launching intent. The view model
 * loads the tree, which is flattened into three index-aligned nested lists, and level1Index and
 * level2Index pick the slice each later column shows. Checked leaves live in selectedItems, which
 * the tag grid, the third column and the search results share, so every change must notify those
 * adapters. Typing shows a results overlay searched over the same lists, and confirming returns
 * the selection as JSON in the result intent.
 */
package com.rendazo.android.saas.common.ui.module.industry

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.adapter.MultiIndustryPickerOption1Adapter
import com.rendazo.android.saas.common.adapter.MultiIndustryPickerOption2Adapter
import com.rendazo.android.saas.common.adapter.MultiIndustryPickerOption3Adapter
import com.rendazo.android.saas.common.adapter.MultiIndustrySearchAdapter
import com.rendazo.android.saas.common.data.ZLItem
import com.rendazo.android.saas.common.data.ZLMultiLevelData
import com.rendazo.android.saas.common.data.ZLPickerViewData
import com.rendazo.android.saas.common.data.ZLSelectorParams
import com.rendazo.android.saas.common.data.toZLMultiLevelData
import com.rendazo.android.saas.common.databinding.UiActivity3LevelsIndustryPickerMultiBinding
import com.rendazo.android.saas.common.ui.adapter.IndustryTagAdapter
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import me.rosuh.filepicker.utils.getDp
import java.util.Collections

/**
 * Registered with the router under this path. The caller passes a JSON-encoded ZLSelectorParams in
 * the "key_input" extra and reads the selection from the result intent.
 */
@RouterAnno(path = "PICK_MULTI_INDUSTRY_THREE_LEVELS_PAGE")
class IndustryMultiSelectorActivity : BaseActivity() {

    /**
     * Assigned only in getViewBinding, and every other member reads it, so touching it before that
     * call throws.
     */
    private lateinit var viewBinding: UiActivity3LevelsIndustryPickerMultiBinding
    private lateinit var viewModel: IndustryMultiSelectorViewModel
    /**
     * Null when the intent extra is missing or fails to parse. Selection and preference code then
     * returns early.
     */
    private var selectorParams: ZLSelectorParams? = null

    private lateinit var searchAdapter: MultiIndustrySearchAdapter
    private lateinit var option1Adapter: MultiIndustryPickerOption1Adapter
    private lateinit var option2Adapter: MultiIndustryPickerOption2Adapter
    private lateinit var option3Adapter: MultiIndustryPickerOption3Adapter
    private lateinit var selectedTagAdapter: IndustryTagAdapter

    /**
     * Read-only views of the three lists below, set in setLevelData. Index i of level2Data and of
     * level3Data belongs to entry i of level1Data.
     */
    private var level1Data: List<ZLPickerViewData>? = null
    private var level2Data: List<List<ZLPickerViewData>>? = null
    private var level3Data: List<List<List<ZLPickerViewData>>>? = null
    /**
     * Positions of the highlighted entries in the first and second columns. refreshOption2And3 and
     * refreshOption3 use them to index the nested lists, so they must change together with the
     * highlights.
     */
    private var level1Index = 0
    private var level2Index = 0

    /**
     * Backing lists owned by this activity, cleared and refilled on every load. The same instances
     * are passed to the view model's search.
     */
    private var level1Items: MutableList<ZLPickerViewData> = mutableListOf()
    private var level2Items: MutableList<MutableList<ZLPickerViewData>> = mutableListOf()
    private var level3Items: MutableList<MutableList<MutableList<ZLPickerViewData>>> =
        mutableListOf()

    //已选择数据
    private var selectedItems: MutableList<ZLMultiLevelData> = mutableListOf()

    /**
     * Inflates and keeps the binding so the other callbacks can reach the views through
     * viewBinding.
     */
    override fun getViewBinding(): ViewBinding? {
        viewBinding = UiActivity3LevelsIndustryPickerMultiBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * Sets up every view and listener. When parsing fails the page toasts and calls finish(), but
     * finish() does not return, so the setup below still runs. Later handlers cope through their
     * null checks on selectorParams.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        val params = parseParams()
        this.selectorParams = params
        if (params != null) {
            viewBinding.tlTitle.setTitle(params.title)
            viewBinding.maxSizeTv.text = params.getMaxSizeIndustryDesc()
            viewBinding.tipTv.text = params.getIndustryTip()
        } else {
            CommonToast.toastError("参数不可为空")
            finish()
        }
        initSearchViews()
        viewBinding.tlTitle.back(this)
        // Selected tags are laid out four per row with 5dp gaps. Clearing itemAnimator stops
        // removals and changes from animating.
        viewBinding.selectedListRv.layoutManager = GridLayoutManager(this, 4)
        viewBinding.selectedListRv.apply {
            addItemDecoration(GridSpacingItemDecoration(4, 5.getDp(), false))
            itemAnimator = null
        }
        selectedTagAdapter = IndustryTagAdapter(selectedItems)
        selectedTagAdapter.setOnDeleteButtonClickListener(object :
            IndustryTagAdapter.OnDeleteButtonClickListener {
            override fun onClick(
                adapter: IndustryTagAdapter, position: Int, view: View
            ) {
                // The removed tag is the same object held in the third column's data, so clearing
                // its flag here and then redrawing that column keeps both views in step.
                val data = selectedItems.removeAt(position)
                data.selfIsChecked = false
                adapter.notifyItemRemoved(position)
                option3Adapter.notifyDataSetChanged()
            }
        })
        viewBinding.selectedListRv.adapter = selectedTagAdapter

        viewBinding.recyclerView1stRow.layoutManager = LinearLayoutManager(this)
        option1Adapter = MultiIndustryPickerOption1Adapter()
        viewBinding.recyclerView1stRow.adapter = option1Adapter
        option1Adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int
            ) {
                // Only the tapped row is highlighted. level2Index goes back to 0 because
                // refreshOption2And3 highlights the first entry of the new second column.
                level1Data?.forEachIndexed { index, e ->
                    e.isHighlight = index == position
                }
                this@IndustryMultiSelectorActivity.level1Index = position
                this@IndustryMultiSelectorActivity.level2Index = 0
                adapter.notifyDataSetChanged()
                refreshOption2And3()
            }

        })
        viewBinding.recyclerView2ndRow.layoutManager = LinearLayoutManager(this)
        option2Adapter = MultiIndustryPickerOption2Adapter()
        viewBinding.recyclerView2ndRow.adapter = option2Adapter
        option2Adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int
            ) {
                (adapter.data as List<*>).forEachIndexed { index, e ->
                    (e as? ZLMultiLevelData)?.isHighlight = index == position
                }
                // Only the third column depends on the second, so the first column and level1Index
                // stay as they are. Rows that are not ZLMultiLevelData are skipped by the safe
                // cast when setting highlights.
                this@IndustryMultiSelectorActivity.level2Index = position
                adapter.notifyDataSetChanged()
                refreshOption3()
            }
        })
        viewBinding.recyclerView3rdRow.layoutManager = LinearLayoutManager(applicationContext)
        option3Adapter = MultiIndustryPickerOption3Adapter()
        viewBinding.recyclerView3rdRow.adapter = option3Adapter
        option3Adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int
            ) {
                // A row that is not a ZLMultiLevelData is ignored. toggleSelection applies the
                // disabled state and the size limit.
                val data = adapter.data[position] as? ZLMultiLevelData ?: return
                toggleSelection(data)
            }
        })
        viewBinding.btnConfirm.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                onConfirm()
            }
        })
        viewBinding.btnReset.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                onReset()
            }
        })

        // The watcher reruns the search on every edit, including programmatic ones such as
        // setText(null) in onConfirm.
        viewBinding.etInput.addTextChangedListener(searchTextWatcher)
    }

    /**
     * Observers are registered first, then the loading page gets loadIndustryData as its retry
     * action, and the first request is sent last.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewModel =
            ViewModelProvider(this).get(IndustryMultiSelectorViewModel::class.java)
        viewModel.industryDataLiveData.observe(this) {
            onSuccess { data1 ->
                showLoadingPage(false)
                // A success with null data is treated as a failure. -1 is not -9999, so
                // showLoadFailure picks the generic load-failed state.
                data1?.let {
                    val data = data1.map { e -> e.toZLMultiLevelData() }.toList()
                    onIndustryDataLoaded(data)
                } ?: run {
                    showLoadFailure(true, -1)
                    CommonToast.toastError(getString(com.rendazo.android.saas.base.R.string.lib_base_load_more_failed))
                }
            }
            onFailed { _, errorCode, errorMsg, _ ->
                showLoadingPage(false)
                // Without an error code only the toast is shown and no failure page.
                errorCode?.let { t ->
                    showLoadFailure(true, t)
                }
                CommonToast.toastError(errorMsg)
            }
        }
        // Each result list replaces the previous one in full and makes the overlay visible.
        viewModel.searchIndustryLiveData.observe(this, Observer {
            viewBinding.layoutSearch.root.visibility = View.VISIBLE
            searchAdapter.data.clear()
            searchAdapter.data.addAll(it)
            searchAdapter.notifyDataSetChanged()
        })
        initLoadingPage {
            loadIndustryData()
        }
        loadIndustryData()
    }

    /**
     * The search key on the soft keyboard hides the keyboard and runs the same search that typing
     * does.
     */
    private fun initSearchViews() {
        viewBinding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(viewBinding.etInput)
                    onSearchInputChanged()
                    return true
                }
                return false
            }
        })
        searchAdapter = MultiIndustrySearchAdapter()
        viewBinding.layoutSearch.recyclerViewSearch.layoutManager = LinearLayoutManager(this)
        viewBinding.layoutSearch.recyclerViewSearch.adapter = searchAdapter
        searchAdapter.setEmptyView(R.layout.ui_view_brand_no_search_result)
        searchAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int
            ) {
                // The result's level3 is the leaf that gets toggled, so the change also reaches
                // the third column and the tag grid. The redraw is posted to the list's message
                // queue, so it runs after this click handler returns.
                val entity = searchAdapter.data[position]
                entity.level3?.let {
                    toggleSelection(it)
                    viewBinding.layoutSearch.recyclerViewSearch.post {
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Shows the loading page and asks for the full tree. The result arrives through
     * industryDataLiveData.
     */
    private fun loadIndustryData() {
        showLoadingPage(true)
        viewModel.getIndustryData(null)
    }

    /**
     * Clears and refills the shared lists in place, so the references handed to the search keep
     * pointing at current data. Preferences are applied during the build and can add to
     * selectedItems, so the tag grid is redrawn afterwards.
     */
    private fun onIndustryDataLoaded(list: List<ZLMultiLevelData>) {
        level1Items.clear()
        level2Items.clear()
        level3Items.clear()
        buildLevelLists(
            data = list, level1Data = level1Items, level2Data = level2Items, level3Data = level3Items
        )
        setLevelData(
            level1 = level1Items, level2 = level2Items, level3 = level3Items
        )
        selectedTagAdapter.notifyDataSetChanged()
    }

    private fun onConfirm() {
        // While the search overlay is up, the confirm button only clears the query. The text
        // watcher then hides the overlay and the page stays open.
        if (viewBinding.layoutSearch.root.visibility == View.VISIBLE) {
            viewBinding.etInput.setText(null)
            return
        }
        try {
            //已选择的值
            val selectionIds = mutableListOf<ZLItem>()
            selectedItems.forEach {
                selectionIds.add(ZLItem(it.code, it.name))
            }
            // An empty selection is returned as a null "data" extra, not as an empty JSON array.
            var dataList: String? = null
            if (selectionIds.isNotEmpty()) {
                dataList = GsonUtils.getGson().toJson(selectionIds)
            }
            BaseLog.e("onConfirm: dataList: $dataList")
            val result = Intent()
            result.putExtra("data", dataList)
            result.putExtra("type", selectorParams?.type)
            setResult(RESULT_OK, result)
        } catch (e: Throwable) {
            CommonToast.toastError("选择行业失败，请重试")
            CrashReport.postCatchedException(Throwable("onOptionsSelect failed", e))
        }
        finish()
    }

    /**
     * Rebuilds the second column for level1Index with its first entry highlighted, then rebuilds
     * the third column for level2Index. Callers set level2Index to 0 first so the two columns
     * agree. An out-of-range index throws inside the try and is reported with a toast.
     */
    private fun refreshOption2And3() {
        try {
            level2Data?.let { level2Data ->
                if (level2Data.isNotEmpty()) {
                    val options2Data = level2Data[level1Index]
                    options2Data.forEach {
                        it.isHighlight = false
                    }
                    // For the tree A{B1{C1,C2},B2{}}, D{} with level1Index 1, level2Data[1] is
                    // empty, so the column is emptied and nothing is highlighted.
                    if (options2Data.isNotEmpty()) {
                        options2Data[0].isHighlight = true
                    }
                    option2Adapter.data.clear()
                    option2Adapter.data.addAll(options2Data)
                    option2Adapter.notifyDataSetChanged()
                    viewBinding.recyclerView2ndRow.scrollToPosition(0)
                }
            }
            refreshOption3()
        } catch (e: Throwable) {
            CommonToast.toastError("选择行业失败，请重试")
            CrashReport.postCatchedException(
                Throwable(
                    "PickIndustryActivity onRefreshOptions2AndOptions3List error", e
                )
            )
        }
    }

    /**
     * Shows the level-3 group at level1Index and level2Index, and changes nothing before data
     * exists. toggleSelection also calls it to redraw checkboxes, which scrolls this column back
     * to the top.
     */
    private fun refreshOption3() {
        try {
            level3Data?.let {
                if (it.isNotEmpty()) {
                    option3Adapter.data.clear()
                    // level1Index must be in range for the current data. An out-of-range level1Index
                    // throws here, and the catch below reports it with a toast. A level-1 entry
                    // without children has no level-2 group, so the third column is left empty.
                    val options3Data = it[level1Index].getOrElse(level2Index) { emptyList() }
                    option3Adapter.data.addAll(options3Data)
                    option3Adapter.notifyDataSetChanged()
                    viewBinding.recyclerView3rdRow.scrollToPosition(0)
                }
            }
        } catch (e: Throwable) {
            CommonToast.toastError("选择行业失败，请重试")
            CrashReport.postCatchedException(
                Throwable(
                    "PickIndustryActivity onRefreshOptions3List error",
                    e
                )
            )
        }
    }

    /**
     * Empty input hides the overlay without querying. Any other text is searched against the
     * current nested lists.
     */
    private fun onSearchInputChanged() {
        val input = viewBinding.etInput.text.toString()
        if (input.isEmpty()) {
            viewBinding.layoutSearch.root.visibility = View.INVISIBLE
            return
        }
        viewBinding.layoutSearch.root.visibility = View.VISIBLE
        viewModel.searchKeyword(input, level1Items, level2Items, level3Items)
    }

    /**
     * Unchecks and drops every selection and returns both columns to their first entries. Items
     * checked by preferences are cleared too. Disabled flags are untouched, so avoided items stay
     * disabled.
     */
    private fun onReset() {
        level1Index = 0
        level2Index = 0
        selectedItems.forEach { item ->
            item.selfIsChecked = false
        }
        selectedItems.clear()
        option1Adapter.notifyDataSetChanged()
        selectedTagAdapter.notifyDataSetChanged()
        searchAdapter.notifyDataSetChanged()
        viewBinding.recyclerView1stRow.scrollToPosition(0)
        refreshOption2And3()
    }

    /**
     * Marks leaves that match the caller's lists: matches in preferItems are checked and added to
     * selectedItems, and matches in avoidItems are disabled. Type 1 reads prefer and avoid as
     * named, and any other type swaps them. So with type 2 a leaf listed in avoid starts checked
     * and one listed in prefer starts disabled.
     */
    private fun applyPreferences(subs: MutableList<ZLPickerViewData>) {
        val params = this.selectorParams ?: return

        val preferItems = if (params.type == 1) {
            params.prefer
        } else {
            params.avoid
        }
        val avoidItems = if (params.type == 1) {
            params.avoid
        } else {
            params.prefer
        }
        // Matching is by code. A leaf listed in both lists ends up both checked and disabled.
        for (obj in subs) {
            val item = obj as? ZLMultiLevelData ?: continue

            if (preferItems != null) {
                for (cl in preferItems) {
                    if (item.code == cl.code) {
                        item.selfIsChecked = true
                        // Checked by code, so a leaf already selected, for example during an
                        // earlier load, is not added again.
                        if (!selectedItems.any { it.code == cl.code }) {
                            selectedItems.add(item)
                        }
                    }
                }
            }

            if (avoidItems != null) {
                for (cl in avoidItems) {
                    if (item.code == cl.code) {
                        item.selfIsDisabled = true
                    }
                }
            }
        }
    }

    /**
     * Flattens the tree into three lists that stay index-aligned. Every level-1 entry adds exactly
     * one entry to each list, and every level-2 entry adds one group to level3Data, which is empty
     * when it has no children. For A{B1{C1,C2},B2{}}, D{} the result is [A,D], [[B1,B2],[]] and
     * [[[C1,C2],[]],[]].
     */
    private fun buildLevelLists(
        data: List<ZLMultiLevelData>,
        level1Data: MutableList<ZLPickerViewData>,
        level2Data: MutableList<MutableList<ZLPickerViewData>>,
        level3Data: MutableList<MutableList<MutableList<ZLPickerViewData>>>
    ) {
        try {
            for (level1Entity in data) {
                val options2Items: MutableList<ZLPickerViewData> = ArrayList()
                val options3Items: MutableList<MutableList<ZLPickerViewData>> = ArrayList()
                val level2List = level1Entity.children
                if (!level2List.isNullOrEmpty()) {
                    for (level2Entity in level2List) {
                        options2Items.add(level2Entity)
                        val level3List = level2Entity.children
                        if (!level3List.isNullOrEmpty()) {
                            val subs: MutableList<ZLPickerViewData> = ArrayList()
                            for (level3Entity in level3List) {
                                level3Entity.level1 = level1Entity
                                level3Entity.level2 = level2Entity
                                subs.add(level3Entity)
                            }
                            this.applyPreferences(subs)
                            options3Items.add(subs)
                        } else {
                            // The empty placeholder keeps the level-3 groups aligned with the
                            // level-2 list, so level2Index still maps to the right group.
                            options3Items.add(Collections.emptyList())
                        }
                    }
                }
                level1Data.add(level1Entity)
                level2Data.add(options2Items)
                level3Data.add(options3Items)
            }
        } catch (e: Throwable) {
            // A failure is only reported. The lists keep whatever was added before it, and no
            // error page is shown.
            CrashReport.postCatchedException(Throwable("composeCustomLevel3PickerData failed", e))
        }
    }

    /**
     * Stores the lists, highlights the first level-1 entry and fills the first column. It then
     * fills the other two columns from the current indices.
     */
    private fun setLevelData(
        level1: List<ZLPickerViewData>?, level2: List<List<ZLPickerViewData>>?,
        level3: List<List<List<ZLPickerViewData>>>?
    ) {
        this.level1Data = level1
        this.level2Data = level2
        this.level3Data = level3
        if (!level1.isNullOrEmpty()) {
            level1[0].isHighlight = true
            option1Adapter.data.clear()
            option1Adapter.data.addAll(level1)
            option1Adapter.notifyDataSetChanged()
        }
        refreshOption2And3()
    }

    /**
     * Flips one leaf and keeps selectedItems in step. Disabled leaves and a missing selectorParams
     * make it a no-op. Adding is refused with a toast once the list holds maxSize items: with
     * maxSize 3 and three selected, a fourth tap changes nothing, but unchecking one still works.
     */
    private fun toggleSelection(data: ZLMultiLevelData) {
        if (data.isDisabled) return
        val params = this.selectorParams ?: return
        val isChecked = !data.isChecked
        if (isChecked) {
            if (selectedItems.size >= params.maxSize) {
                CommonToast.toastError(params.getMaxSizeIndustryDesc())
                return
            }
            selectedItems.add(data)
        } else {
            selectedItems.remove(data)
        }
        data.isChecked = isChecked
        selectedTagAdapter.notifyDataSetChanged()
        refreshOption3()
    }

    /**
     * Maps an error code to a failure-page state. When isFailure is false, the page is still
     * shown, with the NONE state.
     */
    private fun showLoadFailure(isFailure: Boolean, errorCode: Int) {
        if (isFailure) {
            // -9999 marks a missing network connection
            if (errorCode == -9999) {
                showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
            } else {
                showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            showFailedPage(true, PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * Touches outside the input close the keyboard before the event is dispatched as usual, and
     * the normal dispatch result is returned.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only afterTextChanged does work, so each edit triggers one search with the final text.
     */
    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onSearchInputChanged()
        }
    }

    /**
     * Returns null both when the extra is absent and when its JSON does not parse. Only the stack
     * trace is printed here, and onCallCreateView shows the toast.
     */
    private fun parseParams(): ZLSelectorParams? {
        val params = this.intent?.getStringExtra("key_input")
        return if (params != null) {
            try {
                GsonUtils.fromJson(params, ZLSelectorParams::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    /**
     * Detaches the watcher after the base teardown. The catch also swallows the error thrown if
     * viewBinding was never assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            viewBinding.etInput.removeTextChangedListener(searchTextWatcher)
        } catch (e: Throwable) {
            //ignored
        }
    }
}
