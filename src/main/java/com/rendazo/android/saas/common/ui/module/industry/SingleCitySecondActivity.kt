/*
 * Shows a two-column picker: the first list holds top-level entries, and the second list holds the
 * children of the selected first-column entry. The chosen pair is returned to the caller as an
 * activity result. Data loaded through PickIndustryViewModel is split by PickerManager into
 * option1Items and option2Items. Both lists share the index pair selectedOption1Index and
 * selectedOption2Index with the two adapters. Confirming reads the entries at those indexes back
 * out of the lists, puts them into the result intent and finishes with RESULT_OK.
 */
package com.rendazo.android.saas.common.ui.module.industry

import android.content.Intent
import android.os.Bundle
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
import com.rendazo.android.saas.base.ui.views.SWPickerView.PickerViewData
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.adapter.IndustrySearchAdapter
import com.rendazo.android.saas.common.databinding.UiActivity2LevelsAreaCityBinding
import com.rendazo.android.saas.common.utils.PickerManager
import com.rendazo.sscm.ui.adapter.IndustryPickerOption1Adapter
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    path = "SINGLE_CITY_SECOND_LEVELS_PAGE"
)
class SingleCitySecondActivity : BaseActivity(), OnAntiShakeClickListener {
    /**
     * KEY_TITLE and KEY_HINT are read from the launching intent; KEY_LEVEL1 and KEY_LEVEL2 are
     * written to the result intent.
     */
    companion object {
        const val KEY_TITLE = "title"
        const val KEY_HINT = "hint"
        const val KEY_LEVEL1 = "level1"
        const val KEY_LEVEL2 = "level2"
    }

    private lateinit var viewBinding: UiActivity2LevelsAreaCityBinding
    private lateinit var pickerOption1Adapter: IndustryPickerOption1Adapter
    private lateinit var pickerOption3Adapter: IndustryPickerOption3Adapter
    private lateinit var industrySearchAdapter: IndustrySearchAdapter

    private lateinit var pickIndustryViewModel: PickIndustryViewModel
    /**
     * Holds the lists last passed to setOptionData; refreshOption3List reads the second column's
     * rows from option2Data.
     */
    private var option1Data: List<PickerViewData>? = null
    private var option2Data: List<List<PickerViewData>>? = null
    /**
     * Index into option1Items of the highlighted first-column entry; it also selects which child
     * list the second column shows.
     */
    private var selectedOption1Index = 0
    /**
     * Index within option2Items[selectedOption1Index]; it goes back to 0 whenever the first-column
     * selection changes.
     */
    private var selectedOption2Index = 0
    private var title: String? = null
    /**
     * confirmSelection reads option2Items[i] as the children of option1Items[i], so the two lists
     * are indexed in step.
     */
    private var option1Items: MutableList<PickerViewData> = mutableListOf()
    private var option2Items: MutableList<MutableList<PickerViewData>> = mutableListOf()


    /**
     * Only starts the request; the result arrives through provinceCityDataLiveData, which is
     * observed in onCallCreateData.
     */
    private fun loadProvinceCityData() {
        showLoadingPage(enable = true)
        pickIndustryViewModel.getProvinceCityData()
    }

    private fun applyProvinceCityData(rawData: List<MultiLevelData>) {
        // Both lists are cleared before PickerManager fills them, so entries from an earlier load
        // are not kept.
        option1Items.clear()
        option2Items.clear()
        PickerManager.composeCustomLevel2PickerData(rawData, option1Items, option2Items)
        setOptionData(option1Items, option2Items)
    }

    private fun confirmSelection() {
        try {
            // The casts expect MultiLevelData entries. A failed cast or an index out of range
            // falls into the catch, which shows a toast and reports to Bugly instead of returning
            // a result.
            val level1 = option1Items[selectedOption1Index] as MultiLevelData
            // A first-column entry with an empty child list returns null as level2, so only level1
            // carries a value.
            val level2 = if (option2Items[selectedOption1Index].isEmpty()) {
                null
            } else if (option2Items[selectedOption1Index].isNotEmpty()) {
                option2Items[selectedOption1Index][selectedOption2Index] as MultiLevelData
            } else {
                null
            }
            returnSelection(level1, level2)
        } catch (e: Throwable) {
            CommonToast.toastError(com.rendazo.android.saas.base.R.string.lib_base_pick_area_failed)
            CrashReport.postCatchedException(Throwable("onOptionsSelect failed", e))
        }
    }

    /**
     * Puts both entries into the result intent, with level2 possibly null, and finish() closes the
     * picker so the caller receives RESULT_OK.
     */
    private fun returnSelection(level1: MultiLevelData?, level2: MultiLevelData?) {
        val intent = Intent().apply {
            putExtra(KEY_LEVEL1, level1)
            putExtra(KEY_LEVEL2, level2)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Copies the children of the selected first-column entry into the second-column adapter and
     * scrolls it to the top. It does nothing when option2Data is null or empty, and an index past
     * the end is caught and reported.
     */
    private fun refreshOption3List() {
        try {
            val data2 = option2Data
            if (!data2.isNullOrEmpty()) {
                pickerOption3Adapter.data.clear()
                pickerOption3Adapter.data.addAll(data2[selectedOption1Index])
                pickerOption3Adapter.notifyDataSetChanged()
                viewBinding.recyclerView3rdRow.scrollToPosition(0)
            }
        } catch (e: Throwable) {
            CommonToast.toastError(com.rendazo.android.saas.base.R.string.lib_base_pick_area_failed)
            CrashReport.postCatchedException(Throwable("PickIndustryActivity onRefreshOptions3List error", e))
        }
    }

    /**
     * Only moves the highlights. Callers that change selectedOption1Index also call
     * refreshOption3List to reload the second column.
     */
    private fun updateSelectedPositions() {
        pickerOption1Adapter.selectedPosition = selectedOption1Index
        pickerOption3Adapter.setSelectedPosition(selectedOption2Index)
    }

    /**
     * Used after new data arrives and by the reset button. For example, with entry 3 and child 2
     * selected, both indexes return to 0, the first column scrolls to the top, and the second
     * column is rebuilt from entry 0's children.
     */
    private fun resetSelection() {
        selectedOption1Index = 0
        selectedOption2Index = 0
        updateSelectedPositions()
        viewBinding.recyclerView1stRow.scrollToPosition(0)
        refreshOption3List()
    }

    /**
     * Replaces the adapter's current data with options1. It ends with resetSelection, so
     * both indexes return to 0 and the second column shows the first entry's children.
     */
    private fun setOptionData(options1: List<PickerViewData>?, options2: List<List<PickerViewData>>?) {
        this.option1Data = options1
        this.option2Data = options2
        // With an empty options1 the adapter keeps its old rows, while option1Data and option2Data
        // are still replaced.
        if (!options1.isNullOrEmpty()) {
            pickerOption1Adapter.data.clear()
            pickerOption1Adapter.data.addAll(options1)
            pickerOption1Adapter.notifyDataSetChanged()
            pickerOption1Adapter.selectedPosition = selectedOption1Index
        }
        resetSelection()
    }

    /**
     * Error code -9999 selects the no-network page and any other code the load-failed page;
     * passing isShow false sets State.NONE.
     */
    private fun showLoadFailure(isShow: Boolean, errorCode: Int) {
        if (isShow) {
            when (errorCode) {
                -9999 -> showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                else -> showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            showFailedPage(true, PageStateLayout.Companion.State.NONE)
        }
    }

    override fun getViewBinding(): ViewBinding? {
        // The binding is kept in viewBinding, which the other methods use to reach the lists,
        // title bar and buttons.
        viewBinding = UiActivity2LevelsAreaCityBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        pickIndustryViewModel = ViewModelProviders.of(this)[PickIndustryViewModel::class.java]
        // A successful response with a null payload is handled as a failure with code -1. A failed
        // response shows the matching page only when errorCode is present.
        pickIndustryViewModel.provinceCityDataLiveData.observe(this) {
            onSuccess {
                showLoadingPage(enable = false)
                it.getProvinceCityData({ list ->
                    applyProvinceCityData(list)
                }, {
                    showLoadFailure(true, -1)
                    CommonToast.toastError(getString(com.rendazo.android.saas.base.R.string.lib_base_load_more_failed))
                })
            }
            onFailed { _, errorCode, errorMessage, _ ->
                showLoadingPage(enable = false)
                errorCode?.let { showLoadFailure(true, it) }
                CommonToast.toastError(errorMessage)
            }
        }
        // Each search result replaces all rows of the search adapter.
        pickIndustryViewModel.searchIndustryLiveData.observe(this) {
            industrySearchAdapter.data.clear()
            industrySearchAdapter.data.addAll(it)
            industrySearchAdapter.notifyDataSetChanged()
        }
        // The loading page's retry action repeats the same load.
        initLoadingPage {
            loadProvinceCityData()
        }
        loadProvinceCityData()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra(KEY_TITLE)
        val hint = intent.getStringExtra(KEY_HINT)
        viewBinding.tlTitle.back(this)
        if (!title.isNullOrEmpty()) {
            viewBinding.tlTitle.setTitle(title)
        }
        viewBinding.recyclerView1stRow.layoutManager = LinearLayoutManager(applicationContext)
        pickerOption1Adapter = IndustryPickerOption1Adapter()
        viewBinding.recyclerView1stRow.adapter = pickerOption1Adapter
        pickerOption1Adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Picking a first-column entry restarts the child selection at 0 and shows that
                // entry's children.
                selectedOption1Index = position
                selectedOption2Index = 0
                updateSelectedPositions()
                refreshOption3List()
            }
        })

        // 第三项
        viewBinding.recyclerView3rdRow.layoutManager = LinearLayoutManager(applicationContext)
        pickerOption3Adapter = IndustryPickerOption3Adapter()
        viewBinding.recyclerView3rdRow.adapter = pickerOption3Adapter
        pickerOption3Adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only the child index changes; both columns keep their data.
                selectedOption2Index = position
                updateSelectedPositions()
            }
        })
        viewBinding.btnConfirm.setOnClickListener(this)
        viewBinding.btnReset.setOnClickListener(this)
    }


    /**
     * Handles the reset and confirm buttons registered in onCallCreateView; other ids fall
     * through.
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
}
