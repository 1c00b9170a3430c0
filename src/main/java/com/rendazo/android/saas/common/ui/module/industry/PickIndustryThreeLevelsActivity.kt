/*
 * Activity for picking one industry from a three-column level1/level2/level3 list, with keyword
 * search. On creation it reads the title, type and previously chosen codes from the intent and
 * asks the view model for the industry tree. PickerManager flattens that tree into parallel nested
 * lists, and entries are preselected where their codes match selectedCodes by position (0 for
 * level1, 1 for level2, 2 for level3). Three indices hold the selection. Tapping a column resets
 * the indices below it, and each column refresh cascades to the next. Confirm, or a tap on a
 * search result, returns the three MultiLevelData items under KEY_LEVEL1 to KEY_LEVEL3 with
 * RESULT_OK and finishes.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.adapter.IndustryPickerOption3Adapter
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.ui.views.SWPickerView
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.collect.data.PickIndustryEntity
import com.rendazo.android.saas.common.adapter.IndustrySearchAdapter
import com.rendazo.android.saas.common.databinding.UiActivity3LevelsIndustryPickBinding
import com.rendazo.android.saas.common.utils.PickerManager
import com.rendazo.sscm.ui.adapter.IndustryPickerOption1Adapter
import com.rendazo.sscm.ui.adapter.IndustryPickerOption2Adapter
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(path = "PICK_INDUSTRY_THREE_LEVELS_PAGE")
class PickIndustryThreeLevelsActivity : BaseActivity(), OnAntiShakeClickListener {
    /**
     * Intent extra keys: the first four are read from the caller, and the level keys name the
     * result extras.
     */
    companion object {
        const val KEY_TITLE: String = "title"
        const val KEY_HINT: String = "hint"
        const val KEY_TYPE: String = "type"
        const val KEY_SELECT_DATA: String = "selectData"

        const val KEY_LEVEL1: String = "level1"
        const val KEY_LEVEL2: String = "level2"
        const val KEY_LEVEL3: String = "level3"

        enum class CategoryType(val value: String) {
            Three("3")
        }
    }

    private var title: String? = null
    private var industryType: String? = null
    /**
     * These are codes of an earlier choice indexed by level. A missing entry leaves that level on
     * its first item.
     */
    private var selectedCodes: MutableList<String> = mutableListOf()

    private lateinit var viewBinding: UiActivity3LevelsIndustryPickBinding
    private lateinit var pickIndustryViewModel: PickIndustryViewModel
    private lateinit var industrySearchAdapter: IndustrySearchAdapter
    private lateinit var pickerOption1Adapter: IndustryPickerOption1Adapter
    private lateinit var pickerOption2Adapter: IndustryPickerOption2Adapter
    private lateinit var pickerOption3Adapter: IndustryPickerOption3Adapter

    // 三级选项
    private var level1Options: List<SWPickerView.PickerViewData>? = null
    /**
     * setupOptionData assigns these, and in the shown flow they are the same list objects as
     * level1Data to level3Data.
     */
    private var level2Options: List<List<SWPickerView.PickerViewData>>? = null
    private var level3Options: List<List<List<SWPickerView.PickerViewData>>>? =
        null
    /**
     * selectedIndex2 is relative to level2Options[selectedIndex1], and selectedIndex3 is relative
     * to level3Options[selectedIndex1][selectedIndex2].
     */
    private var selectedIndex1 = 0
    private var selectedIndex2 = 0
    private var selectedIndex3 = 0

    /**
     * Parallel structure: level2Data[i] holds the children of level1Data[i], and level3Data[i][j]
     * holds the children of level2Data[i][j].
     */
    private var level1Data = mutableListOf<SWPickerView.PickerViewData>()
    private var level2Data = mutableListOf<MutableList<SWPickerView.PickerViewData>>()
    private var level3Data = mutableListOf<MutableList<MutableList<SWPickerView.PickerViewData>>>()



    /**
     * Inflating here also fills the lateinit viewBinding field that the rest of the class uses.
     */
    override fun getViewBinding() = UiActivity3LevelsIndustryPickBinding.inflate(layoutInflater).also {
        viewBinding = it
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        pickIndustryViewModel = ViewModelProvider(this)[PickIndustryViewModel::class.java]

        pickIndustryViewModel.industryDataLiveData.observe(this) {
            onSuccess { industryList ->
                showLoadingPage(false)
                // A successful response with a null body is treated as a failure. Code -1 makes
                // showLoadFailure show the LOAD_FAILED page.
                if (industryList == null) {
                    showLoadFailure(true, -1)
                    CommonToast.toastError(getString(R.string.lib_base_load_more_failed))
                } else {
                    onIndustryDataLoaded(industryList)
                }
            }
            onFailed { _, errorCode, errorMsg, _ ->
                showLoadingPage(false)
                // A failure without an error code only shows the toast, with no failed page.
                if (errorCode != null) {
                    showLoadFailure(true, errorCode)
                }
                CommonToast.toastError(errorMsg)
            }
        }

        // Each search result replaces the adapter contents entirely. The panel is shown even for
        // an empty list, so the empty view set in initViews becomes visible.
        pickIndustryViewModel.searchIndustryLiveData.observe(this) {
            viewBinding.layoutSearch.conLayout.visibility = View.VISIBLE
            industrySearchAdapter.data.clear()
            industrySearchAdapter.data.addAll(it)
            industrySearchAdapter.notifyDataSetChanged()
        }

        // The loading page's retry action reruns the same load.
        initLoadingPage {
            loadIndustryData()
        }

        loadIndustryData()
    }

    private fun loadIndustryData() {
        showLoadingPage(true)
        pickIndustryViewModel.getIndustryData(industryType)
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra(KEY_TITLE)
        intent.getStringExtra(KEY_HINT)
        industryType = intent.getStringExtra(KEY_TYPE)

        val tempSelectedData = intent.getStringArrayListExtra(KEY_SELECT_DATA)
        // A missing extra gives an empty list, so every getOrNull lookup returns null and no code
        // is preselected.
        selectedCodes = tempSelectedData?.toMutableList() ?: mutableListOf()

        initViews()
        viewBinding.tlTitle.back(this)
        if (!title.isNullOrEmpty()) {
            viewBinding.tlTitle.setTitle(title)
        }

        viewBinding.recyclerView1stRow.layoutManager = LinearLayoutManager(applicationContext)
        pickerOption1Adapter = IndustryPickerOption1Adapter()
        viewBinding.recyclerView1stRow.adapter = pickerOption1Adapter
        pickerOption1Adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Lower indices reset to 0, but refreshOptions2 then re-matches selectedCodes[1]
                // and selectedCodes[2]. The lower columns can therefore land on the previously
                // chosen codes if they exist under the new parent.
                selectedIndex1 = position
                selectedIndex2 = 0
                selectedIndex3 = 0
                syncSelectionState()
                refreshOptions2()
            }
        })
        viewBinding.recyclerView2ndRow.layoutManager = LinearLayoutManager(applicationContext)
        pickerOption2Adapter = IndustryPickerOption2Adapter()
        viewBinding.recyclerView2ndRow.adapter = pickerOption2Adapter
        pickerOption2Adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The level3 column is rebuilt for the new level2 item. refreshOptions3 may move
                // selectedIndex3 to a code from selectedCodes.
                selectedIndex2 = position
                selectedIndex3 = 0
                syncSelectionState()
                refreshOptions3()
            }
        })

        viewBinding.recyclerView3rdRow.layoutManager = LinearLayoutManager(applicationContext)
        pickerOption3Adapter = IndustryPickerOption3Adapter()
        viewBinding.recyclerView3rdRow.adapter = pickerOption3Adapter
        pickerOption3Adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectedIndex3 = position
                syncSelectionState()
            }
        })
        viewBinding.btnConfirm.setOnClickListener(this)
        viewBinding.btnReset.setOnClickListener(this)
        viewBinding.etInput.addTextChangedListener(searchTextWatcher)
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Searching runs on every edit, so each keystroke triggers a new search.
            applySearchKeyword()
        }
    }

    private fun initViews() {
        viewBinding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The IME search action hides the keyboard and searches. Returning true consumes
                // the action, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(viewBinding.etInput)
                    applySearchKeyword()
                    return true
                }
                return false
            }

        })

        // 搜索
        industrySearchAdapter = IndustrySearchAdapter()
        viewBinding.layoutSearch.recyclerViewSearch.layoutManager = LinearLayoutManager(applicationContext)
        viewBinding.layoutSearch.recyclerViewSearch.adapter = industrySearchAdapter
        industrySearchAdapter.setEmptyView(R.layout.lib_base_view_no_content)
        industrySearchAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item: PickIndustryEntity = industrySearchAdapter.getItem(position)
                // The level3 value in a search result can still be null, and returnResult then
                // rejects the selection with a toast.
                returnResult(item.level1, item.level2, item.level3)
            }
        })

    }


    private fun confirmSelection() {
        try {
            // Items are read from the Data lists using the current indices. An out-of-range index
            // or a failed cast is caught below.
            val level1 = level1Data[selectedIndex1] as MultiLevelData
            val level2 = level2Data[selectedIndex1][selectedIndex2] as MultiLevelData
            val options3 = level3Data[selectedIndex1][selectedIndex2]
            // When the chosen level2 item has no children, level3 is null and returnResult refuses
            // it, so only full three-level choices are accepted.
            val level3 = if (options3.isEmpty()) null else options3[selectedIndex3] as MultiLevelData
            returnResult(level1, level2, level3)
        } catch (t: Throwable) {
            CommonToast.toastError(R.string.lib_base_pick_industry_failed)
            CrashReport.postCatchedException(
                Throwable("onOptionsSelect failed", t)
            )
        }
    }

    private fun returnResult(
        level1: MultiLevelData?,
        level2: MultiLevelData?,
        level3: MultiLevelData?
    ) {
        // All three levels are required. If any is null the activity stays open and shows an error
        // toast.
        if (level1 != null && level2 != null && level3 != null) {
            val intent = Intent()
            intent.putExtra(KEY_LEVEL1, level1)
            intent.putExtra(KEY_LEVEL2, level2)
            intent.putExtra(KEY_LEVEL3, level3)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            CommonToast.toastError(R.string.lib_base_select_industry_failed)
        }
    }

    private fun refreshOptions2() {
        try {
            // If data is not loaded or selectedIndex1 is out of range, the method returns without
            // touching the second column.
            val options2 = level2Options?.getOrNull(selectedIndex1) ?: return
            pickerOption2Adapter.data.clear()
            pickerOption2Adapter.setList(options2)
            val itemIndex2 = (options2.indexOfFirst { item ->
                (item as MultiLevelData).code == selectedCodes.getOrNull(1)
            })
            // indexOfFirst returns -1 when nothing matches, which maps to 0. For example, with
            // selectedCodes ["A", "B"] and options2 codes ["X", "B"], selectedIndex2 becomes 1.
            selectedIndex2 = if (itemIndex2 <= 0) 0 else itemIndex2
            // The list scrolls to the top, not to the selected item.
            viewBinding.recyclerView2ndRow.scrollToPosition(0)
            // selectedIndex2 must be set before this call, because refreshOptions3 uses it to pick
            // the level3 sublist.
            refreshOptions3()
        } catch (t: Throwable) {
            CommonToast.toastError(R.string.lib_base_pick_industry_failed)
            CrashReport.postCatchedException(
                Throwable(
                    "PickIndustryActivity onRefreshOptions2AndOptions3List error",
                    t
                )
            )
        }
    }

    private fun refreshOptions3() {
        try {
            // With no level3 data the method returns early and skips syncSelectionState, so the
            // highlight can lag behind selectedIndex2.
            val options3 = level3Options ?: return
            if (options3.isEmpty()) {
                return
            }
            pickerOption3Adapter.data.clear()
            // getOrElse yields an empty list when selectedIndex2 is outside the sublist. An
            // out-of-range selectedIndex1 still throws and is caught below.
            options3[selectedIndex1].getOrElse(selectedIndex2) { emptyList() }.let {
                pickerOption3Adapter.setList(it)
                val itemIndex3 = (it.indexOfFirst { item ->
                    (item as MultiLevelData).code == selectedCodes.getOrNull(2)
                })
                selectedIndex3 = if (itemIndex3 <= 0) 0 else itemIndex3
                viewBinding.recyclerView3rdRow.scrollToPosition(0)
                // This is the point where all three highlights, including the one set by
                // refreshOptions2, reach the adapters.
                syncSelectionState()
            }
        } catch (t: Throwable) {
            CommonToast.toastError(R.string.lib_base_pick_industry_failed)
            CrashReport.postCatchedException(
                Throwable(
                    "PickIndustryActivity onRefreshOptions3List error",
                    t
                )
            )
        }
    }

    private fun applySearchKeyword() {
        val keyword = viewBinding.etInput.text.toString()
        if (keyword.isEmpty()) {
            // Clearing the field hides the results panel, and no search runs.
            viewBinding.layoutSearch.conLayout.visibility = View.INVISIBLE
            return
        }
        viewBinding.layoutSearch.conLayout.visibility = View.VISIBLE
        // The search receives the live Data lists. The view model copies only their outer layer
        // before walking them on another thread.
        pickIndustryViewModel.searchKeyword(keyword, level1Data, level2Data, level3Data)

    }

    private fun setupOptionData(
        options1: List<SWPickerView.PickerViewData>?,
        options2: List<List<SWPickerView.PickerViewData>>?,
        options3: List<List<List<SWPickerView.PickerViewData>>>?
    ) {

        this@PickIndustryThreeLevelsActivity.level1Options = options1
        this@PickIndustryThreeLevelsActivity.level2Options = options2
        this@PickIndustryThreeLevelsActivity.level3Options = options3


        // The run block lets an empty level1 list skip filling the first column while
        // refreshAllOptions still runs.
        run {
            if (options1.isNullOrEmpty()) {
                return@run
            }
            val code = selectedCodes.getOrNull(0)
            if (code != null) {
                for (item in options1) {
                    if ((item as MultiLevelData).code == code) {
                        break
                    }
                }
                val itemIndex1 = options1.indexOfFirst { item -> (item as MultiLevelData).code == code }
                // If the saved level1 code is not found, the first item is selected.
                selectedIndex1 = if (itemIndex1 >= 0) itemIndex1 else 0
            }

            pickerOption1Adapter.setList(options1)
            pickerOption1Adapter.selectedPosition = selectedIndex1
        }
        // This cascades through refreshOptions2 and refreshOptions3, so the lower columns fill and
        // preselect from selectedCodes.
        refreshAllOptions()
    }

    /**
     * 同步三个选项列表的选中状态显示
     */
    private fun syncSelectionState() {
        pickerOption1Adapter.selectedPosition = selectedIndex1
        pickerOption2Adapter.selectedPosition = selectedIndex2
        pickerOption3Adapter.setSelectedPosition(selectedIndex3)
    }

    /**
     * 刷新所有选项列表
     */
    private fun refreshAllOptions() {
        // The order matters: indices are pushed to the adapters first, then each lower column is
        // rebuilt from the current selectedIndex1.
        syncSelectionState()
        viewBinding.recyclerView1stRow.scrollToPosition(0)
        refreshOptions2()
    }

    fun onIndustryDataLoaded(industryList: List<MultiLevelData>) {
        // The lists are cleared first so a retry reload replaces the data instead of appending to
        // it.
        level1Data.clear()
        level2Data.clear()
        level3Data.clear()

        PickerManager.composeCustomLevel3PickerData(industryList, level1Data, level2Data, level3Data)

        setupOptionData(
            level1Data, level2Data, level3Data
        )
    }

    fun showLoadFailure(showError: Boolean, errorCode: Int) {
        if (showError) {
            // Code -9999 selects the NO_NET page, and any other code selects LOAD_FAILED.
            // showError false shows the NONE state.
            if (errorCode == -9999) {
                showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
            } else {
                showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            showFailedPage(true, PageStateLayout.Companion.State.NONE)
        }
    }


    override fun onClick(v: View?) {
        // Clicks are routed through the default implementation in OnAntiShakeClickListener instead
        // of the Activity's own handling.
        super<OnAntiShakeClickListener>.onClick(v)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            com.rendazo.android.saas.common.R.id.btn_reset -> {
                // Reset sets level1 to the first item. refreshAllOptions still re-matches
                // selectedCodes for the lower levels, so level2 and level3 can return to the
                // originally passed codes if the first level1 item contains them.
                selectedIndex1 = 0
                selectedIndex2 = 0
                selectedIndex3 = 0
                refreshAllOptions()
            }

            com.rendazo.android.saas.common.R.id.btn_confirm -> {
                confirmSelection()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            // Removing the watcher stops further searches from edits made after destruction. Any
            // exception here is ignored.
            viewBinding.etInput.removeTextChangedListener(searchTextWatcher)
        } catch (t: Throwable) {
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch passes through the keyboard helper before normal dispatch, with etInput
        // passed as the input view.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }
}

/**
 * Calls isNotNullHandler with the non-null receiver, or isNullHandler when the receiver is null.
 * Being inline, both lambdas may return from the enclosing function.
 */
internal inline fun <T> T?.judgeEmptyHandlers(
        isNotNullHandler: (T) -> Unit,
        isNullHandler: () -> Unit
) {
    if (this != null) {
        isNotNullHandler.invoke(this)
    } else {
        isNullHandler.invoke()
    }
}
