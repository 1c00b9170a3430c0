/*
 * Lets the user pick several entries from a three-level tree and returns them as a JSON array
 * string, keyed by the province, city and region codes in the companion. The view model's
 * multiThreeLiveData delivers the tree after requestData asks for it. onDataLoaded hands it to the
 * first list, and bindChildLists fills the second and third lists from the selected row one level
 * up. Codes passed in by the caller are collected first and applied to the tree once, on the first
 * bind. The check handlers change selectType through the second and third adapters' data, and
 * confirmSelect reads it back from the tree held by the first adapter.
 */
package com.rendazo.android.saas.common.ui.module.industry

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.data.MultiThreeData
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.adapter.ThreeLevelsFirstAdapter
import com.rendazo.android.saas.common.adapter.ThreeLevelsSecondAdapter
import com.rendazo.android.saas.common.adapter.ThreeLevelsThirdAdapter
import com.rendazo.android.saas.common.databinding.UiActivityMultipleThreeLevelsLayoutBinding
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONArray
import org.json.JSONObject

/**
 * Opened by this route path. The caller passes a title and the previous selection as extras, and
 * reads the new selection back from a RESULT_OK result.
 */
@RouterAnno(path = "MULTIPLE_AREA_THREE_LEVELS_PAGE")
class MultipleAreaThreeLevelsActivity : BaseActivity(), OnAntiShakeClickListener {

    private val TAG = "MultipleAreaThreeLevelsActivity"

    private lateinit var binding: UiActivityMultipleThreeLevelsLayoutBinding

    private val viewModel by viewModels<PickIndustryViewModel>()

    private val firstAdapter by lazy { ThreeLevelsFirstAdapter() }
    private val secondAdapter by lazy { ThreeLevelsSecondAdapter() }
    private val thirdAdapter by lazy { ThreeLevelsThirdAdapter() }

    /**
     * Set when the page starts so that the first bindChildLists call after data arrives applies
     * selectCodes. restoreSelectedCodes clears it, so later binds keep the user's edits.
     */
    private var pendingSelectRestore = false

    /**
     * Holds the most specific non-empty code of each incoming selection: a region code if present,
     * else a city code, else a province code. restoreSelectedCodes matches it against nodes at
     * every level.
     */
    private val selectCodes: MutableList<String> = mutableListOf()

    override fun getViewBinding(): ViewBinding {
        binding = UiActivityMultipleThreeLevelsLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(bundle: Bundle?) {
        // The loading page's retry action re-runs requestData, which shows the loading state again
        // and asks the view model for the tree.
        initLoadingPage { requestData() }
        viewModel.multiThreeLiveData.observe(this@MultipleAreaThreeLevelsActivity) {
            onSuccess { data ->
                showLoadingPage(false)
                // A null or empty list still arrives as success here, and onDataLoaded turns it
                // into the load-failed page.
                onDataLoaded(data)
            }
            onFailed { _, code, msg, _ ->
                CommonToast.toastError(msg);showLoadingPage(false)
                // -9999 marks a request that failed for lack of a connection
                if(code == -9999){
                    showFailedPage(true,PageStateLayout.Companion.State.NO_NET)
                }else{
                    showFailedPage(true,PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }
        // Starts the first load, whose result arrives through the observer registered above.
        requestData()
    }

    override fun onCallCreateView(bundle: Bundle?) {
        binding.tlTitle.setTitle(intent.getStringExtra("title"))
        binding.tlTitle.back(this)

        try {
            // Set before parsing, so the restore pass runs on the first bind even when no codes
            // are passed. It then returns early on the empty list.
            pendingSelectRestore = true
            var mSelectData = intent.getStringExtra(MULTI_THREE_LEVELS_DATA)
            Log.v("ThreeLevels", " --- mSelectData=\n$mSelectData")
            // Expects a JSON array of objects in the shape that confirmSelect writes. For example,
            // an object with provinceCode P and cityCode C but no regionCode adds C, because
            // optString gives an empty string for a missing key.
            if (mSelectData != null && mSelectData.isNotEmpty()) {
                val jSA = JSONArray(mSelectData)
                for (i in 0 until jSA.length()) {
                    val jSO = jSA.optJSONObject(i)
                    val regionCode = jSO.optString(REGION_CODE)
                    val cityCode = jSO.optString(CITY_CODE)
                    val provinceCode = jSO.optString(PROVINCE_CODE)
                    if (!regionCode.isNullOrEmpty()) {
                        selectCodes.add(regionCode)
                    } else if (!cityCode.isNullOrEmpty()) {
                        selectCodes.add(cityCode)
                    } else if (!provinceCode.isNullOrEmpty()) {
                        selectCodes.add(provinceCode)
                    }
                }
                Log.v("ThreeLevels", " --- mSelectMultiThreeLists=\n$selectCodes")
            }
        } catch (e: Throwable) {
        }

        initRecyclerViews()

        binding.btnReset.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
    }

    /**
     * Needs a non-empty first list and a valid secondAdapter.selectPosition. onDataLoaded returns
     * before calling it on empty data, and the first-level click handler resets the second
     * position to 0 first.
     */
    private fun bindChildLists() {
        secondAdapter.addAllData(firstAdapter.data[firstAdapter.selectPosition].children)
        // A province with no cities gets an empty third list instead of an index error.
        if (secondAdapter.data.size > 0) {
            thirdAdapter.addAllData(secondAdapter.data[secondAdapter.selectPosition].children)
        } else {
            thirdAdapter.addAllData(null)
        }

        // Runs only on the first bind after a load, because restoreSelectedCodes clears the flag.
        if (pendingSelectRestore) {
            restoreSelectedCodes()
        }
    }

    /**
     * Calls the interface's default implementation through the qualified super. The ids handled
     * here are in onViewClick.
     */
    override fun onClick(v: View?) {
        super<OnAntiShakeClickListener>.onClick(v)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            // Clears every node at all three levels but keeps selectCodes and the selected
            // positions. The restore flag is already off, so the incoming codes are not applied
            // again.
            R.id.btn_reset -> {
                for (oneLevel in firstAdapter.data) {
                    oneLevel.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                    for (twoLevel in oneLevel.children.orEmpty()) {
                        twoLevel.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                        for (threeLevel in twoLevel.children.orEmpty()) {
                            threeLevel.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                        }
                    }
                }
                thirdAdapter.notifyDataSetChanged()
                secondAdapter.notifyDataSetChanged()
                firstAdapter.notifyDataSetChanged()
            }

            R.id.btn_confirm -> {
                confirmSelect()
            }
        }
    }

    /**
     * These mirror the first and second adapters' selected rows. resetAllSelectTypes reads them to
     * know which city's district states to keep.
     */
    private var firstSelectPosition = 0
    private var secondSelectPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    private fun resetAllSelectTypes() {
        // Clears every first- and second-level node, and every third-level node except those under
        // the current province and city. For example, with firstSelectPosition 2 and
        // secondSelectPosition 1, only the districts of city 1 in province 2 keep their states, so
        // a check starts from a tree where only the current city can hold selections.
        for ((firstPosition, oneLevel) in firstAdapter.data.withIndex()) {
            oneLevel.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
            for ((secondPosition, twoLevel) in oneLevel.children.orEmpty().withIndex()) {
                twoLevel.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type

                if (!(firstSelectPosition == firstPosition && secondSelectPosition == secondPosition)) {
                    Log.v(TAG, " --- mSelectFirstPosition=$firstSelectPosition --- firstPosition=$firstPosition --- mSecondSelectPosition=$secondSelectPosition --- secondPosition=$secondPosition")
                    for (threeLevel in twoLevel.children.orEmpty()) {
                        threeLevel.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                    }
                }
            }
        }

        thirdAdapter.notifyDataSetChanged()
        secondAdapter.notifyDataSetChanged()
        firstAdapter.notifyDataSetChanged()
    }

    /**
     * Emits one JSON object per selection at the coarsest fully selected level, using the
     * companion keys that onCallCreateView reads back. For example, in province P, a fully
     * selected city C1 and a partly selected city C2 with district D1 fully selected give [{P,
     * C1}, {P, C2, D1}]. The first-level selectType is never read.
     */
    private fun confirmSelect() {
        val jA = JSONArray()
        for (level1 in firstAdapter.data) {
            for (level2 in level1.children.orEmpty()) {
                // 市
                if (level2.code.isNullOrEmpty()) {
                    // A fully selected entry without a code yields one object with only the
                    // province fields. break then skips the province's remaining entries, so none
                    // of its cities are listed as well.
                    if (level2.selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                        val jO = JSONObject()
                        jO.put(PROVINCE_CODE, level1.code)
                        jO.put(PROVINCE_NAME, level1.name)
                        jA.put(jO)
                        break
                    } else if (level2.selectType == MultiThreeData.Companion.SelectStatus.UN_SELECT.type) {

                    }
                } else {
                    // A fully selected city is emitted on its own, and its districts are not
                    // listed.
                    if (level2.selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                        val jO = JSONObject()
                        jO.put(PROVINCE_CODE, level1.code)
                        jO.put(PROVINCE_NAME, level1.name)
                        jO.put(CITY_CODE, level2.code)
                        jO.put(CITY_NAME, level2.name)
                        jA.put(jO)
                    } else if (level2.selectType == MultiThreeData.Companion.SelectStatus.SOME_SELECT.type) {
                        // Only partly selected cities are descended into, and district entries
                        // without a code are skipped, so each emitted region object names a coded
                        // district.
                        for (level3 in level2.children.orEmpty()) {
                            if (!level3.code.isNullOrEmpty()) {
                                if (level3.selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                                    val jO = JSONObject()
                                    jO.put(PROVINCE_CODE, level1.code)
                                    jO.put(PROVINCE_NAME, level1.name)
                                    jO.put(CITY_CODE, level2.code)
                                    jO.put(CITY_NAME, level2.name)
                                    jO.put(REGION_CODE, level3.code)
                                    jO.put(REGION_NAME, level3.name)
                                    jA.put(jO)
                                }
                            }
                        }
                    }
                }
            }
        }

        Log.v("ThreeLevels", " --- doGetAllSelectData - data=\n$jA")

        // The array string goes back under the same key the caller used to pass the previous
        // selection.
        val intent = Intent()
        intent.putExtra(MULTI_THREE_LEVELS_DATA, jA.toString())
        setResult(RESULT_OK, intent)
        // Finishes through the normal back path after the result is set.
        onBackPressed()
    }

    private fun requestData() {
        showLoadingPage(true)
        viewModel.geMultiThreeData()
    }

    /**
     * Removes, in place, every second-level entry whose code is null or empty, so the lists show
     * only coded cities. A node whose children list is null is left as it is.
     */
    private fun onDataLoaded(data: List<MultiThreeData>?) {
        data?.forEach { multiThreeData ->
            multiThreeData.children?.removeIf { twoLevel ->
                twoLevel.code.isNullOrEmpty()
            }
        }
        // The first adapter is filled before the empty check. For null or empty data,
        // bindChildLists is skipped because it indexes the first list.
        firstAdapter.addAllData(data?.toMutableList())
        if (data.isNullOrEmpty()) {
            showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
            return
        }
        bindChildLists()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerViews() {
        binding.firstLevelRv.layoutManager = LinearLayoutManager(this@MultipleAreaThreeLevelsActivity)
        binding.firstLevelRv.adapter = firstAdapter
        // Tapping the province that is already selected does nothing. A new province resets the
        // city row to 0 before rebinding, since the old city index may not exist in the new
        // province.
        firstAdapter.setOnItemClickListener { _, _, position ->
            if (firstAdapter.selectPosition != position) {
                secondSelectPosition = 0
                firstAdapter.selectPosition = position
                secondAdapter.selectPosition = 0
                firstSelectPosition = position
                bindChildLists()
            }
        }

        binding.secondLevelRv.layoutManager = LinearLayoutManager(this@MultipleAreaThreeLevelsActivity)
        binding.secondLevelRv.adapter = secondAdapter
        secondAdapter.addChildClickViewIds(R.id.check_layout, R.id.select_layout)
        // check_layout toggles a city's selection, while select_layout only shows that city's
        // districts in the third list.
        secondAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.check_layout -> {
                    // Updated before the reset below, so the districts of the clicked city are the
                    // ones kept.
                    secondSelectPosition = position
                    if (secondAdapter.selectPosition != position) {
                        secondAdapter.selectPosition = position
                        thirdAdapter.addAllData(secondAdapter.data[secondAdapter.selectPosition].children)
                    }

                    // Only a check on a city that is not fully selected clears the rest of the
                    // tree. Unchecking a fully selected city leaves the other selections alone.
                    if (secondAdapter.data[position].selectType != MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                        resetAllSelectTypes()
                    }

                    onSecondLevelCheck(position)
                }

                R.id.select_layout -> {
                    if (secondAdapter.selectPosition != position) {
                        secondSelectPosition = position
                        secondAdapter.selectPosition = position
                        thirdAdapter.addAllData(secondAdapter.data[secondAdapter.selectPosition].children)
                    }
                }
            }
        }

        binding.thirdLevelRv.layoutManager = LinearLayoutManager(this@MultipleAreaThreeLevelsActivity)
        binding.thirdLevelRv.adapter = thirdAdapter
        thirdAdapter.setOnItemClickListener { _, _, _ ->
        }
        thirdAdapter.addChildClickViewIds(R.id.check_layout)
        thirdAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.check_layout -> {
                    // Every district check first clears the selections outside the current city
                    // and then toggles the clicked district.
                    resetAllSelectTypes()
                    onThirdLevelCheck(position)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onSecondLevelCheck(position: Int) {
        if (secondAdapter.data[position].code.isNullOrEmpty()) {
            if (secondAdapter.data[position].selectType == MultiThreeData.Companion.SelectStatus.SOME_SELECT.type || secondAdapter.data[position].selectType == MultiThreeData.Companion.SelectStatus.UN_SELECT.type) {
                for (oneLevel in secondAdapter.data) {
                    oneLevel.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                    for (twoLevel in oneLevel.children.orEmpty()) {
                        twoLevel.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                    }
                }
            } else if (secondAdapter.data[position].selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                for (oneLevel in secondAdapter.data) {
                    oneLevel.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                    for (twoLevel in oneLevel.children.orEmpty()) {
                        twoLevel.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                    }
                }
            }
            secondAdapter.notifyDataSetChanged()
            thirdAdapter.notifyDataSetChanged()
        } else {
            Log.v("ThreeLevels", " --- mSecondAdapter - ItemChildClick data=" + secondAdapter.data[position].toString())
            if (secondAdapter.data[position].selectType == MultiThreeData.Companion.SelectStatus.SOME_SELECT.type || secondAdapter.data[position].selectType == MultiThreeData.Companion.SelectStatus.UN_SELECT.type) {
                secondAdapter.data[position].selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                for (threeLevel in secondAdapter.data[position].children.orEmpty()) {
                    threeLevel.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                }
            } else if (secondAdapter.data[position].selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                secondAdapter.data[position].selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                for (threeLevel in secondAdapter.data[position].children.orEmpty()) {
                    threeLevel.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                }
            }
            secondAdapter.notifyItemChanged(position)
            secondAdapter.upDataAllCityCodeData()
            thirdAdapter.notifyDataSetChanged()
        }
        // The province row is redrawn after its cities change.
        firstAdapter.notifyItemChanged(firstAdapter.selectPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onThirdLevelCheck(position: Int) {
        if (thirdAdapter.data[position].code.isNullOrEmpty()) {
            if (thirdAdapter.data[position].selectType == MultiThreeData.Companion.SelectStatus.SOME_SELECT.type || thirdAdapter.data[position].selectType == MultiThreeData.Companion.SelectStatus.UN_SELECT.type) {
                for (threeLevel in thirdAdapter.data) {
                    threeLevel.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                }
            } else if (thirdAdapter.data[position].selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                for (threeLevel in thirdAdapter.data) {
                    threeLevel.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                }
            }
            thirdAdapter.notifyDataSetChanged()
            secondAdapter.upDataSelectCityCodeData()
        } else {
            if (thirdAdapter.data[position].selectType == MultiThreeData.Companion.SelectStatus.UN_SELECT.type) {
                thirdAdapter.data[position].selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
            } else if (thirdAdapter.data[position].selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                thirdAdapter.data[position].selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
            }
            thirdAdapter.notifyItemChanged(position)
            thirdAdapter.upDataAllCityCodeData()
            secondAdapter.upDataSelectCityCodeData()
        }
        firstAdapter.notifyItemChanged(firstAdapter.selectPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun restoreSelectedCodes() {
        pendingSelectRestore = false

        // When no codes were passed in, the freshly loaded tree is left untouched.
        if (selectCodes.isEmpty()) return

        for (oneLevel in firstAdapter.data) {
            // The province node's own selectType is not set, only those of its cities and
            // districts.
            if (oneLevel.code in selectCodes) {
                for (twoLevel in oneLevel.children.orEmpty()) {
                    twoLevel.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                    for (threeLevel in twoLevel.children.orEmpty()) {
                        threeLevel.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                    }
                }
            } else {
                for (twoLevel in oneLevel.children.orEmpty()) {
                    if (twoLevel.code in selectCodes) {
                        twoLevel.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                        for (threeLevel in twoLevel.children.orEmpty()) {
                            threeLevel.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                        }
                    } else {
                        for (threeLevel in twoLevel.children.orEmpty()) {
                            if (threeLevel.code in selectCodes) {
                                twoLevel.selectType = MultiThreeData.Companion.SelectStatus.SOME_SELECT.type
                                // Assumes that every city with a matching district also has a
                                // district entry without a code. first throws
                                // NoSuchElementException otherwise.
                                twoLevel.children!!.first { level ->
                                    level.code.isNullOrEmpty()
                                }.selectType = MultiThreeData.Companion.SelectStatus.SOME_SELECT.type
                                threeLevel.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                            }
                        }
                    }
                }
            }
        }

        // All three lists are redrawn because the restore pass may have touched nodes at every
        // level.
        thirdAdapter.notifyDataSetChanged()
        thirdAdapter.upDataAllCityCodeData()

        secondAdapter.notifyDataSetChanged()
        secondAdapter.upDataAllCityCodeData()

        firstAdapter.notifyDataSetChanged()
    }

    /**
     * Keys shared by the extra that carries the selection and by the fields of each incoming and
     * outgoing selection object.
     */
    companion object {
        const val MULTI_THREE_LEVELS_DATA = "multiThreeLevelsData"
        const val PROVINCE_CODE = "provinceCode"
        const val PROVINCE_NAME = "provinceName"
        const val CITY_CODE = "cityCode"
        const val CITY_NAME = "cityName"
        const val REGION_CODE = "regionCode"
        const val REGION_NAME = "regionName"
    }
}
