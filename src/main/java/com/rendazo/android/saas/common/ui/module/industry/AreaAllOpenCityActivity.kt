/*
 * Shows a three-column area picker, lets the user choose one entry per level and returns the
 * choices as the activity result. onCallCreateData observes the view model's data and calls
 * requestData; onDataLoaded builds three nested lists through PickerManager; setOptionData fills
 * column one; resetSelection then cascades through refreshOption2 and refreshOption3. The three
 * selected indices are state shared by the click handlers, the refresh methods and
 * confirmSelection, and every index change is followed by syncAdapterSelection. getViewBinding
 * must run before onCallCreateView, which creates the adapters before any data arrives.
 */
package com.rendazo.android.saas.common.ui.module.industry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.adapter.IndustryPickerOption3Adapter
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.ui.views.SWPickerView
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.adapter.IndustrySearchAdapter
import com.rendazo.android.saas.common.databinding.UiActivity3LevelsAreaCityBinding
import com.rendazo.android.saas.common.utils.PickerManager
import com.rendazo.sscm.ui.adapter.IndustryPickerOption1Adapter
import com.rendazo.sscm.ui.adapter.IndustryPickerOption2Adapter
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno

/**
 * Registered under this router path so other modules can open the page by path and read the result
 * extras.
 */
@RouterAnno(path = "AREA_CITY_THREE_LEVELS_PAGE")
class AreaAllOpenCityActivity : BaseActivity(), OnAntiShakeClickListener {

    private var title: String? = null
    private lateinit var viewBinding: UiActivity3LevelsAreaCityBinding

    private lateinit var viewModel: PickIndustryViewModel

    private lateinit var pickerOption1Adapter: IndustryPickerOption1Adapter
    private lateinit var pickerOption2Adapter: IndustryPickerOption2Adapter
    private lateinit var pickerOption3Adapter: IndustryPickerOption3Adapter
    private lateinit var industrySearchAdapter: IndustrySearchAdapter

    /**
     * Jagged tree. level2Options[i] holds the children of level-1 item i, and level3Options[i][j]
     * holds the children of level-2 item j under level-1 item i.
     */
    private var level1Options: List<SWPickerView.PickerViewData>? = null
    private var level2Options: List<List<SWPickerView.PickerViewData>>? = null
    private var level3Options: List<List<List<SWPickerView.PickerViewData>>>? = null

    /**
     * Indices into the nested lists. Whenever a parent index changes, the deeper indices go back
     * to 0, so they stay valid for the new child lists.
     */
    private var selectedLevel1Index = 0
    private var selectedLevel2Index = 0
    private var selectedLevel3Index = 0

    /**
     * setOptionData receives these same list objects, so level*Options end up as aliases of these
     * lists rather than separate copies.
     */
    private var level1ListForPicker = mutableListOf<SWPickerView.PickerViewData>()
    private var level2ListForPicker = mutableListOf<MutableList<SWPickerView.PickerViewData>>()
    private var level3ListForPicker = mutableListOf<MutableList<MutableList<SWPickerView.PickerViewData>>>()

    /**
     * Extra keys: title and hint are read from the launching intent, and the level keys carry the
     * results back.
     */
    companion object {
        const val KEY_TITLE = "title"
        const val KEY_HINT = "hint"
        const val KEY_LEVEL1 = "level1"
        const val KEY_LEVEL2 = "level2"
        const val KEY_LEVEL3 = "level3"
    }

    /**
     * The result does not come back from this call; it arrives through the allOpenCityDataLiveData
     * observer registered in onCallCreateData.
     */
    private fun requestData() {
        showLoadingPage(true)
        viewModel.getAllOpenCityData()
    }

    private fun onDataLoaded(data: List<MultiLevelData>) {
        // The lists are cleared first because they are reused when a retry reloads the data, and
        // composing into them without clearing would append duplicates.
        level1ListForPicker.clear()
        level2ListForPicker.clear()
        level3ListForPicker.clear()
        PickerManager.composeCustomLevel3PickerData(
            data,
            level1ListForPicker,
            level2ListForPicker,
            level3ListForPicker
        )
        setOptionData(level1ListForPicker, level2ListForPicker, level3ListForPicker)
    }

    /**
     * Reads the current indices from the picker lists. A parent with no children yields null for
     * the deeper levels; for example, a level-1 item with an empty child list returns only level
     * 1. An index error, or an entry that is not a MultiLevelData, is caught here; the user then
     * sees a toast and the page stays open.
     */
    private fun confirmSelection() {
        try {
            val selectedLevel1 = level1ListForPicker[selectedLevel1Index]
            val selectedLevel2 = if (level2ListForPicker[selectedLevel1Index].isNotEmpty()) {
                level2ListForPicker[selectedLevel1Index][selectedLevel2Index]
            } else {
                null
            }
            // The first isNotEmpty check short-circuits, so [selectedLevel2Index] is never
            // evaluated on an empty level-3 group.
            val selectedLevel3 = if (level3ListForPicker[selectedLevel1Index].isNotEmpty() && level3ListForPicker[selectedLevel1Index][selectedLevel2Index].isNotEmpty()) {
                level3ListForPicker[selectedLevel1Index][selectedLevel2Index][selectedLevel3Index]
            } else {
                null
            }
            setResultAndFinish(selectedLevel1 as MultiLevelData, selectedLevel2 as MultiLevelData?, selectedLevel3 as MultiLevelData?)
        } catch (t: Throwable) {
            CommonToast.toastError(com.rendazo.android.saas.base.R.string.lib_base_pick_area_failed)
            CrashReport.postCatchedException(Throwable("onOptionsSelect failed", t))
        }
    }

    /**
     * Any of the three extras may be null. The caller gets RESULT_OK and reads the extras by the
     * KEY_LEVEL keys.
     */
    private fun setResultAndFinish(
        level1DTO: MultiLevelData?,
        level2DTO: MultiLevelData?,
        level3DTO: MultiLevelData?
    ) {
        val intent = Intent().apply {
            putExtra(KEY_LEVEL1, level1DTO)
            putExtra(KEY_LEVEL2, level2DTO)
            putExtra(KEY_LEVEL3, level3DTO)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Refresh level 2 options
    private fun refreshOption2() {
        // Replaces column two with the children of the selected level-1 item and scrolls it to the
        // top. It calls refreshOption3 in every case, so column three follows the new parent.
        try {
            if (!level2Options.isNullOrEmpty()) {
                val optionItems = level2Options!![selectedLevel1Index]
                pickerOption2Adapter.data.clear()
                pickerOption2Adapter.data.addAll(optionItems)
                pickerOption2Adapter.notifyDataSetChanged()
                viewBinding.recyclerView2ndRow.scrollToPosition(0)
            }
            refreshOption3()
        } catch (t: Throwable) {
            CommonToast.toastError(com.rendazo.android.saas.base.R.string.lib_base_pick_area_failed)
            CrashReport.postCatchedException(
                Throwable(
                    "PickIndustryActivity onRefreshOptions2AndOptions3List error",
                    t
                )
            )
        }
    }

    // Refresh level 3 options
    private fun refreshOption3() {
        // Column three is cleared before the size check. If the level-2 index is past the end of
        // the group, the column stays empty instead of keeping stale items.
        try {
            if (!level3Options.isNullOrEmpty()) {
                pickerOption3Adapter.data.clear()
                val option2Index = level3Options!![selectedLevel1Index]
                if (option2Index.size > selectedLevel2Index) {
                    val option3Index = option2Index[selectedLevel2Index]
                    pickerOption3Adapter.data.addAll(option3Index)
                }
                pickerOption3Adapter.notifyDataSetChanged()
                viewBinding.recyclerView3rdRow.scrollToPosition(0)
            }
        } catch (t: Throwable) {
            CommonToast.toastError(com.rendazo.android.saas.base.R.string.lib_base_pick_area_failed)
            CrashReport.postCatchedException(
                Throwable(
                    "PickIndustryActivity onRefreshOptions3List error",
                    t
                )
            )
        }
    }

    /**
     * Pushes the indices into the adapters so the highlighted rows match the state. Call it after
     * every index change.
     */
    private fun syncAdapterSelection() {
        pickerOption1Adapter.selectedPosition = selectedLevel1Index
        pickerOption2Adapter.selectedPosition = selectedLevel2Index
        pickerOption3Adapter.setSelectedPosition(selectedLevel3Index)
    }

    /**
     * Returns to the first item in every column. The reset button uses it, and so does each new
     * data load.
     */
    private fun resetSelection() {
        selectedLevel1Index = 0
        selectedLevel2Index = 0
        selectedLevel3Index = 0
        syncAdapterSelection()
        viewBinding.recyclerView1stRow.scrollToPosition(0)
        refreshOption2()
    }

    /**
     * Column one is replaced only when the new list is non-empty; otherwise its old rows remain.
     * The call to resetSelection afterwards makes every load start at indices 0, 0, 0.
     */
    private fun setOptionData(
        options1Items: List<SWPickerView.PickerViewData>?,
        options2Items: List<List<SWPickerView.PickerViewData>>?,
        options3Items: List<List<List<SWPickerView.PickerViewData>>>?
    ) {
        level1Options = options1Items
        level2Options = options2Items
        level3Options = options3Items
        if (!options1Items.isNullOrEmpty()) {
            pickerOption1Adapter.data.clear()
            pickerOption1Adapter.data.addAll(options1Items)
            pickerOption1Adapter.notifyDataSetChanged()
            pickerOption1Adapter.selectedPosition = selectedLevel1Index
        }
        resetSelection()
    }

    /**
     * Error code -9999 maps to the no-network state, and any other code maps to load-failed. For
     * example, the null-data case passes -1 and so shows load-failed. A non-error call shows the
     * NONE state.
     */
    private fun showFailure(isError: Boolean, errorCode: Int) {
        if (isError) {
            val errorState = if (errorCode == -9999) {
                PageStateLayout.Companion.State.NO_NET
            } else {
                PageStateLayout.Companion.State.LOAD_FAILED
            }
            showFailedPage(true, errorState)
        } else {
            showFailedPage(true, PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * The anti-shake listener delivers the button clicks here; other view ids are ignored.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btn_reset -> {
                resetSelection()
            }

            R.id.btn_confirm -> {
                confirmSelection()
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        // This assigns the lateinit binding that onCallCreateView and the refresh methods depend
        // on.
        viewBinding = UiActivity3LevelsAreaCityBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra(KEY_TITLE)
        intent.getStringExtra(KEY_HINT)
        viewBinding.tlTitle.back(this)
        title?.let {
            if (it.isNotEmpty()) {
                viewBinding.tlTitle.setTitle(it)
            }
        }

        viewBinding.recyclerView1stRow.layoutManager = LinearLayoutManager(this.applicationContext)
        pickerOption1Adapter = IndustryPickerOption1Adapter()
        viewBinding.recyclerView1stRow.adapter = pickerOption1Adapter
        // A level-1 click resets the level-2 and level-3 indices, because the new parent's child
        // lists can be shorter and an old index could go out of range.
        pickerOption1Adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                selectedLevel1Index = position
                selectedLevel2Index = 0
                selectedLevel3Index = 0
                syncAdapterSelection()
                refreshOption2()
            }
        })

        viewBinding.recyclerView2ndRow.layoutManager = LinearLayoutManager(this.applicationContext)
        pickerOption2Adapter = IndustryPickerOption2Adapter()
        viewBinding.recyclerView2ndRow.adapter = pickerOption2Adapter
        // A level-2 click resets only level 3 and refreshes column three; column two keeps its
        // content.
        pickerOption2Adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                selectedLevel2Index = position
                selectedLevel3Index = 0
                syncAdapterSelection()
                refreshOption3()
            }
        })

        viewBinding.recyclerView3rdRow.layoutManager = LinearLayoutManager(this.applicationContext)
        pickerOption3Adapter = IndustryPickerOption3Adapter()
        viewBinding.recyclerView3rdRow.adapter = pickerOption3Adapter
        // A level-3 click has no deeper column, so it only updates the highlight.
        pickerOption3Adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                selectedLevel3Index = position
                syncAdapterSelection()
            }
        })

        viewBinding.btnConfirm.setOnClickListener(this)
        viewBinding.btnReset.setOnClickListener(this)
    }
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(PickIndustryViewModel::class.java)
        // A success with null data is treated as a failure: the failure page and a toast are
        // shown. A success with data rebuilds all three columns.
        viewModel.allOpenCityDataLiveData.observe(this) {
            onSuccess {
                showLoadingPage(false)
                if (it != null) {
                    onDataLoaded(it)
                } else {
                    showFailure(true, -1)
                    CommonToast.toastError(getString(com.rendazo.android.saas.base.R.string.lib_base_load_more_failed))
                }
            }
            onFailed { _, errorCode, msg, _ ->
                showLoadingPage(false)
                // When errorCode is null, the page state is left unchanged and only the message
                // toast appears.
                errorCode?.let { showFailure(true, it) }
                CommonToast.toastError(msg)
            }
        }

        viewModel.searchIndustryLiveData.observe(this) {
            industrySearchAdapter.data.clear()
            industrySearchAdapter.data.addAll(it)
            industrySearchAdapter.notifyDataSetChanged()
        }
        // The retry action on the loading page repeats the same request.
        initLoadingPage {
            requestData()
        }
        requestData()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}

/**
 * Runs exactly one of the two handlers, depending on whether the receiver is null, and passes the
 * non-null receiver to the first. Because the function is inline, both lambdas are inlined at the
 * call site.
 */
internal inline fun <T> T?.areaAllOpenCityDataLiveData(
        isNotNullHandler: (T) -> Unit,
        isNullHandler: () -> Unit
) {
    if (this != null) {
        isNotNullHandler.invoke(this)
    } else {
        isNullHandler.invoke()
    }
}
