/*
 * Lets the user tick entries in a three-level tree of MultiThreeData (keyed as province, city and
 * region in the output JSON) and returns the picks as a JSON string in the activity result. The
 * view model's LiveData fills the first adapter. refreshAdapters then gives the second list the
 * children of the selected first-level entry, and the third list the children of the selected
 * second-level entry. Check clicks rewrite selectType on the same MultiThreeData objects all three
 * adapters hold, so each list only needs a notify to show the change. Codes from a previous
 * selection arrive as an intent extra and are applied once, on the first refresh after they are
 * parsed.
 */
package com.rendazo.android.saas.common.ui.module.industry

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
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

@RouterAnno(path = "MULTIPLE_THREE_LEVELS_PAGE")
class MultipleThreeLevelsActivity : BaseActivity(), OnAntiShakeClickListener {

    /**
     * Assigned only in getViewBinding; onCallCreateView reads it, so getViewBinding must run first
     * or the lateinit access throws.
     */
    private lateinit var viewBinding: UiActivityMultipleThreeLevelsLayoutBinding
    /**
     * Each delegated property's JVM getter is renamed because the default getter name would clash
     * with the private getX() function of the same name declared below.
     */
    @get:JvmName("viewModelByLazy")
    private val viewModel: PickIndustryViewModel by viewModels()
    @get:JvmName("firstAdapterByLazy")
    private val firstAdapter: ThreeLevelsFirstAdapter by lazy { ThreeLevelsFirstAdapter() }
    @get:JvmName("secondAdapterByLazy")
    private val secondAdapter: ThreeLevelsSecondAdapter by lazy { ThreeLevelsSecondAdapter() }
    @get:JvmName("thirdAdapterByLazy")
    private val thirdAdapter: ThreeLevelsThirdAdapter by lazy { ThreeLevelsThirdAdapter() }
    /**
     * Codes parsed from the incoming extra, one per saved entry, taking whichever of region, city
     * or province code is most specific.
     */
    private val selectedCodes: MutableList<String> = mutableListOf()
    /**
     * Set in onCallCreateView and cleared by restoreSelection, so saved codes are applied to the
     * loaded tree exactly once.
     */
    private var needsRestore: Boolean = false

    private fun getFirstAdapter(): ThreeLevelsFirstAdapter {
        return firstAdapter
    }

    private fun getSecondAdapter(): ThreeLevelsSecondAdapter {
        return secondAdapter
    }

    private fun getThirdAdapter(): ThreeLevelsThirdAdapter {
        return thirdAdapter
    }

    private fun getViewModel(

    ): PickIndustryViewModel {
        return viewModel
    }

    /**
     * Also the reload action of the loading page, so a failed load can be retried from the failure
     * page.
     */
    private fun loadData() {
        showLoadingPage(true)
        getViewModel().geMultiThreeData()
    }

    /**
     * A null list is passed through to addAllData as null; the second and third lists are then
     * rebuilt from the new first-level data.
     */
    fun onDataReceived(list: List<MultiThreeData>?) {
        getFirstAdapter().addAllData(list?.toMutableList())
        refreshAdapters()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerViews() {
        viewBinding.firstLevelRv.layoutManager = LinearLayoutManager(this)
        viewBinding.firstLevelRv.adapter = getFirstAdapter()
        getFirstAdapter().setOnItemClickListener { adapter, view, position ->
            onFirstLevelItemClick(
                adapter, view, position
            )
        }

        viewBinding.secondLevelRv.layoutManager = LinearLayoutManager(this)
        viewBinding.secondLevelRv.adapter = getSecondAdapter()
        // The second level reacts only to these child views: check_layout toggles the entry's
        // selection and select_layout shows its children in the third list.
        getSecondAdapter().addChildClickViewIds(R.id.check_layout, R.id.select_layout)
        getSecondAdapter().setOnItemChildClickListener { adapter, view, position ->
            onSecondLevelChildClick(
                adapter, view, position
            )
        }

        viewBinding.thirdLevelRv.layoutManager = LinearLayoutManager(this)
        viewBinding.thirdLevelRv.adapter = getThirdAdapter()
        // Item clicks on the third level do nothing; selection there goes only through
        // check_layout.
        getThirdAdapter().setOnItemClickListener { adapter, view, position ->
            onThirdLevelItemClick(
                adapter, view, position
            )
        }
        getThirdAdapter().addChildClickViewIds(R.id.check_layout)
        getThirdAdapter().setOnItemChildClickListener { adapter, view, position ->
            onThirdLevelChildClick(
                adapter, view, position
            )
        }
    }

    private fun onFirstLevelItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicking the already selected row does nothing. A new row resets the second level to its
        // first entry, so refreshAdapters never indexes past the new child list.
        if (getFirstAdapter().selectPosition != position) {
            getFirstAdapter().selectPosition = position
            getSecondAdapter().selectPosition = 0
            refreshAdapters()
        }
    }

    private fun onSecondLevelChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.check_layout -> {
                toggleSecondLevel(position)
            }

            R.id.select_layout -> {
                if (getSecondAdapter().selectPosition != position) {
                    getSecondAdapter().selectPosition = position
                    // Only the third list is reloaded here; the second list keeps its data and
                    // just records which entry is focused.
                    getThirdAdapter().addAllData(getSecondAdapter().data[getSecondAdapter().selectPosition].children)
                }
            }

            else -> {}
        }
    }

    private fun onThirdLevelItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    private fun onThirdLevelChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.check_layout) {
            toggleThirdLevel(position)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun toggleSecondLevel(position: Int) {
        // An entry with an empty code is treated as the level's select-all row, and toggling it
        // applies to every second-level entry and all of their children.
        if (getSecondAdapter().data[position].code.isNullOrEmpty()) {
            val selectType = getSecondAdapter().data[position].selectType
            // SOME_SELECT and UN_SELECT both toggle to ALL_SELECT, so a partly selected row
            // becomes fully selected on the first tap and cleared on the second.
            if (selectType == MultiThreeData.Companion.SelectStatus.SOME_SELECT.type || selectType == MultiThreeData.Companion.SelectStatus.UN_SELECT.type) {
                getSecondAdapter().data.forEach { data ->
                    data.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                    data.children?.forEach { itemData ->
                        itemData.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                    }
                }
            } else if (selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                getSecondAdapter().data.forEach { data ->
                    data.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                    data.children?.forEach { itemData ->
                        itemData.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                    }
                }
            }
            // Every row of both lists may have changed, hence full refreshes instead of per-item
            // notifications.
            getSecondAdapter().notifyDataSetChanged()
            getThirdAdapter().notifyDataSetChanged()
        } else {
            Log.v(
                "ThreeLevels", " --- mSecondAdapter - ItemChildClick data=" + getSecondAdapter().data[position].toString()
            )
            val selectType = getSecondAdapter().data[position].selectType
            if (selectType == MultiThreeData.Companion.SelectStatus.SOME_SELECT.type || selectType == MultiThreeData.Companion.SelectStatus.UN_SELECT.type) {
                getSecondAdapter().data[position].selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                getSecondAdapter().data[position].children?.forEach { data ->
                    data.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                }
            } else if (selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                getSecondAdapter().data[position].selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                getSecondAdapter().data[position].children?.forEach { data ->
                    data.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                }
            }
            getSecondAdapter().notifyItemChanged(position)
            // Run after the entry and its children have their new selectType, so it sees the
            // updated values.
            getSecondAdapter().upDataAllCityCodeData()
            getThirdAdapter().notifyDataSetChanged()
        }
        // Rebinds the visible first-level row, whose display may depend on the selection state
        // beneath it.
        getFirstAdapter().notifyItemChanged(getFirstAdapter().selectPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleThirdLevel(position: Int) {
        // As on the second level, an empty-code row toggles every entry in the third list.
        if (getThirdAdapter().data[position].code.isNullOrEmpty()) {
            val selectType = getThirdAdapter().data[position].selectType
            if (selectType == MultiThreeData.Companion.SelectStatus.SOME_SELECT.type || selectType == MultiThreeData.Companion.SelectStatus.UN_SELECT.type) {
                getThirdAdapter().data.forEach { data ->
                    data.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                }
            } else if (selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                getThirdAdapter().data.forEach {  data ->
                    data.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                }
            }
            getThirdAdapter().notifyDataSetChanged()
            // The second adapter is told after the third level changes because the focused
            // second-level entry's state depends on its children.
            getSecondAdapter().upDataSelectCityCodeData()
        } else {
            val selectType = getThirdAdapter().data[position].selectType
            // A coded entry flips only between UN_SELECT and ALL_SELECT; one already marked
            // SOME_SELECT is left as it is.
            if (selectType == MultiThreeData.Companion.SelectStatus.UN_SELECT.type) {
                getThirdAdapter().data[position].selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
            } else if (selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                getThirdAdapter().data[position].selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
            }
            getThirdAdapter().notifyItemChanged(position)
            getThirdAdapter().upDataAllCityCodeData()
            getSecondAdapter().upDataSelectCityCodeData()
        }
        getFirstAdapter().notifyItemChanged(getFirstAdapter().selectPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun restoreSelection() {
        // Cleared before the empty check, so even with no saved codes later refreshes skip this
        // method.
        needsRestore = false
        if (selectedCodes.isEmpty()) return

        // Walks the whole tree, not just the lists on screen, matching each saved code at the most
        // specific level it appears. The first-level entries' own selectType is not set here.
        getFirstAdapter().data.forEach { data ->
            when {
                // A matched province marks every city and every region under it as fully selected,
                // including the select-all rows.
                data.code in selectedCodes -> {
                    data.children?.forEach { itemData ->
                        itemData.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                        itemData.children?.forEach { target ->
                            target.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                        }
                    }
                }

                else -> {
                    data.children?.forEach { itemData ->
                        when {
                            itemData.code in selectedCodes -> {
                                itemData.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                                itemData.children?.forEach { target ->
                                    target.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                                }
                            }

                            else -> {
                                itemData.children?.forEach { target ->
                                    if (target.code in selectedCodes) {
                                        // A matched region makes its city partly selected and
                                        // marks the city's first empty-code child SOME_SELECT as
                                        // well. For example, a saved region code under city C
                                        // leaves C and C's select-all row at SOME_SELECT, and that
                                        // region at ALL_SELECT.
                                        itemData.selectType = MultiThreeData.Companion.SelectStatus.SOME_SELECT.type
                                        val allSelect = itemData.children?.first { code -> code.code.isNullOrEmpty() }
                                        allSelect?.selectType = MultiThreeData.Companion.SelectStatus.SOME_SELECT.type
                                        target.selectType = MultiThreeData.Companion.SelectStatus.ALL_SELECT.type
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Adapters are notified from the innermost level outward after all selectType values are
        // written.
        getThirdAdapter().notifyDataSetChanged()
        getThirdAdapter().upDataAllCityCodeData()
        getSecondAdapter().notifyDataSetChanged()
        getSecondAdapter().upDataAllCityCodeData()
        getFirstAdapter().notifyDataSetChanged()
    }

    private fun refreshAdapters() {
        // This reads the entry at the first adapter's selectPosition. An empty first level leaves
        // the second level with no data.
        getSecondAdapter().addAllData(getFirstAdapter().data.getOrNull(getFirstAdapter().selectPosition)?.children)
        // The second selectPosition is used directly as an index, so it must be valid for the new
        // child list; onFirstLevelItemClick resets it to 0 for this reason.
        if (getSecondAdapter().data.size > 0) {
            getThirdAdapter().addAllData(getSecondAdapter().data[getSecondAdapter().selectPosition].children)
        } else {
            // Clears the third list when the second level has no entries.
            getThirdAdapter().addAllData(null)
        }
        // Runs only after the lists are filled, so the first refresh with loaded data is the one
        // that applies the saved codes.
        if (needsRestore) {
            restoreSelection()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {

        when (v.id) {
            R.id.btn_confirm -> {
                submitSelection()
            }

            R.id.btn_reset -> {
                // Reset clears selectType on every node of all three levels, then redraws all
                // lists; nothing is submitted until confirm.
                getFirstAdapter().data.forEach { item ->
                    item.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                    item.children?.forEach { data ->
                        data.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                        data.children?.forEach { city ->
                            city.selectType = MultiThreeData.Companion.SelectStatus.UN_SELECT.type
                        }
                    }
                }
                getThirdAdapter().notifyDataSetChanged()
                getSecondAdapter().notifyDataSetChanged()
                getFirstAdapter().notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds one JSON object per picked node at the coarsest level that is fully selected: a
     * province, a city, or a single region. The result is returned as the activity result.
     */
    private fun submitSelection() {
        val data = JSONArray()
        getFirstAdapter().data.forEach { firstIt ->
            for (data1 in firstIt.children.orEmpty()) {
                when {
                    // An empty-code city-level child stands for the whole province.
                    data1.code.isNullOrEmpty() -> {
                        when (data1.selectType) {
                            MultiThreeData.Companion.SelectStatus.ALL_SELECT.type -> {
                                val item = JSONObject()
                                item.put(PROVINCE_CODE, firstIt.code)
                                item.put(PROVINCE_NAME, firstIt.name)
                                data.put(item)
                                // The whole province is selected, its cities are not listed
                                break
                            }

                            // An unselected select-all row adds nothing and the scan goes on to
                            // the cities. A SOME_SELECT select-all row matches no branch here.
                            MultiThreeData.Companion.SelectStatus.UN_SELECT.type -> {}
                        }
                    }

                    else -> {
                        when (data1.selectType) {
                            // A fully selected city is emitted without listing its regions.
                            MultiThreeData.Companion.SelectStatus.ALL_SELECT.type -> {
                                val item = JSONObject()
                                item.put(PROVINCE_CODE, firstIt.code)
                                item.put(PROVINCE_NAME, firstIt.name)
                                item.put(CITY_CODE, data1.code)
                                item.put(CITY_NAME, data1.name)
                                data.put(item)
                            }

                            // A partly selected city emits each of its coded regions marked
                            // ALL_SELECT. Its select-all row is skipped by the non-empty code
                            // check.
                            MultiThreeData.Companion.SelectStatus.SOME_SELECT.type -> {
                                data1.children?.forEach { secondIt ->
                                    if (!secondIt.code.isNullOrEmpty() && secondIt.selectType == MultiThreeData.Companion.SelectStatus.ALL_SELECT.type) {
                                        val item = JSONObject()
                                        item.put(PROVINCE_CODE, firstIt.code)
                                        item.put(PROVINCE_NAME, firstIt.name)
                                        item.put(CITY_CODE, data1.code)
                                        item.put(CITY_NAME, data1.name)
                                        item.put(REGION_CODE, secondIt.code)
                                        item.put(REGION_NAME, secondIt.name)
                                        data.put(item)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Log.v("ThreeLevels", " --- doGetAllSelectData - data=\n$data")
        val intent = Intent()
        // The extra key matches the one read in onCallCreateView, so passing this string back in
        // restores the same picks.
        intent.putExtra(MULTI_THREE_LEVELS_DATA, data.toString())
        setResult(Activity.RESULT_OK, intent)
        // Finishes the page through back navigation once the result is set.
        onBackPressed()
    }


    override fun getViewBinding(): ViewBinding {
        viewBinding = UiActivityMultipleThreeLevelsLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        initLoadingPage(reloadClickListener = {
            loadData()
        })
        // Success hides the loading page before handing the list to onDataReceived. Failure shows
        // a toast and then one of two failure states.
        getViewModel().multiThreeLiveData.observe(this) {
            onSuccess {
                showLoadingPage(false)
                onDataReceived(it)
            }
            onFailed { _, errorCode, errorInfo, _ ->
                CommonToast.toastError(errorInfo)
                showLoadingPage(false)
                // Only this error code selects the NO_NET state; every other failure shows
                // LOAD_FAILED.
                if (errorCode == -9999) {
                    showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                } else {
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }
        // The first load starts as soon as the observer is registered.
        loadData()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.tlTitle.apply {
            // The title comes from the caller's "title" extra.
            setTitle(intent.getStringExtra("title"))
            back(this@MultipleThreeLevelsActivity)
        }
        // runCatching swallows a JSON parse failure. Codes added before the failure stay in
        // selectedCodes, and needsRestore is already true.
        runCatching {
            // Set before parsing so the first refresh still runs restoreSelection even when no
            // extra is given; it then returns at once because selectedCodes is empty.
            needsRestore = true
            val lastSelect = intent.getStringExtra("multiThreeLevelsData")
            Log.v("ThreeLevels", " --- mSelectData=\n$lastSelect")
            if (!lastSelect.isNullOrEmpty()) {
                val data = JSONArray(lastSelect)
                for (index in 0 until data.length()) {
                    val item = data.optJSONObject(index)
                    val regionCode = item.optString(REGION_CODE)
                    val cityCode = item.optString(CITY_CODE)
                    val provinceCode = item.optString(PROVINCE_CODE)
                    // The most specific non-empty code wins. For example
                    // {"provinceCode":"P1","cityCode":"C1"} adds only C1, and restoreSelection
                    // then marks C1 and all its regions selected.
                    when {
                        regionCode.isNotEmpty() -> {
                            selectedCodes.add(regionCode)
                        }

                        cityCode.isNotEmpty() -> {
                            selectedCodes.add(cityCode)
                        }

                        provinceCode.isNotEmpty() -> {
                            selectedCodes.add(provinceCode)
                        }
                    }
                }
                Log.v("ThreeLevels", " --- mSelectMultiThreeLists=\n$selectedCodes")
            }
        }
        // The RecyclerViews are wired up only after selectedCodes is filled, which is why the
        // lists are created here rather than when data arrives.
        setupRecyclerViews()
        viewBinding.btnReset.setOnClickListener(this)
        viewBinding.btnConfirm.setOnClickListener(this)
    }

    /**
     * Keys for the result extra and for the fields of each JSON object, shared by the reader in
     * onCallCreateView and the writer in submitSelection.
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
