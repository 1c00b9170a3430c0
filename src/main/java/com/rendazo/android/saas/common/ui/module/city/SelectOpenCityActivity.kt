/*
 * Shows a city picker and returns the chosen city to the caller as result extras. The list has a
 * locate row at position 0, an optional hot-cities row, then cities grouped under their initial
 * word. One adapter holds all of these, with one binder per row class. onCallCreateView builds the
 * adapter and the locate row, and onCallCreateData then loads the cities and hands them to
 * bindCityData. bindCityData appends the list rows and fills mHeaderMap, which the side bar uses
 * to jump to a group. A search overlay is refreshed on every edit, and every kind of pick ends in
 * finishWithCity.
 */
package com.rendazo.android.saas.common.ui.module.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.data.AreaPermissionType
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.adapter.OpenCitySearchAdapter
import com.rendazo.android.saas.common.adapter.SelectHotOpenCityItemBinder
import com.rendazo.android.saas.common.adapter.SelectOpenCityItemBinder
import com.rendazo.android.saas.common.adapter.SelectOpenCityLocateItemBinder
import com.rendazo.android.saas.common.data.HotOpenCityData
import com.rendazo.android.saas.common.data.HotOpenCityEntity
import com.rendazo.android.saas.common.data.MultiLevelData
import com.rendazo.android.saas.common.data.OpenCitySectionEntity
import com.rendazo.android.saas.common.databinding.UiActivitySelectOpenCityBinding
import com.rendazo.android.saas.common.views.SideBar
import com.xiaojinzi.component.anno.RouterAnno
import unnamed.SelectOpenCityViewModel
import java.util.HashMap
import java.util.LinkedHashMap

@RouterAnno(path = "SELECT_OPEN_CITY_PAGE")
class SelectOpenCityActivity : BaseActivity(), OnAntiShakeClickListener {
    //已选择的城市名称
    private var selectedCityName: String? = null

    //是否已包含全国选项
    private var includeNationwide = false

    //区域权限类型
    private var areaPermissionType: Int = AreaPermissionType.TYPE_ALL_AREA.type

    /**
     * Created in onCallCreateView; bindCityData later sets its selectedPosition, so bindCityData
     * must not run before onCallCreateView.
     */
    private lateinit var mOpenCityBinder: SelectOpenCityItemBinder
    private lateinit var mSelectOpenCityLocateItemBinder: SelectOpenCityLocateItemBinder
    private lateinit var mSelectOpenCityViewModel: SelectOpenCityViewModel
    private lateinit var mHotOpenCityBinder: SelectHotOpenCityItemBinder
    /**
     * Holds the last loaded response; searchCity passes its word list to the search, so before the
     * first load that list is null.
     */
    private var openCityData: HotOpenCityData? = null

    private lateinit var mOpenCitySearchAdapter: OpenCitySearchAdapter

    private lateinit var viewBinding: UiActivitySelectOpenCityBinding

    //定位 + 热门城市的位置个数
    private var nextItemPosition = 1

    /**
     * Rows of mixed classes: a String for the locate row, HotOpenCityEntity for hot cities and
     * OpenCitySectionEntity for each city; the class of a row picks its binder.
     */
    private val binderAdapter = BaseBinderAdapter()

    //A - Z城市首字母对应的位置，用于列表跳转用
    private val mHeaderMap: MutableMap<String, Int> = LinkedHashMap()

    //城市名称 和 城市数据的映射
    private val cityNameMap: HashMap<String, MultiLevelData> = HashMap()

    /**
     * Assigns the binding field as a side effect; every other method reads viewBinding and relies
     * on this having run first.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = UiActivitySelectOpenCityBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.tlTitle
            .back(this)
            .setTitle("选择城市")

        // Both the selected name and the nationwide flag come from the caller; missing extras fall
        // back to null, false and the all-area type.
        selectedCityName = intent?.getStringExtra(KEY_SELECTED_CITY)
        includeNationwide = intent?.getBooleanExtra(KEY_INCLUDE_NATIONWIDE, false) ?: false
        areaPermissionType = intent?.getIntExtra(KEY_AREA_TYPE, AreaPermissionType.TYPE_ALL_AREA.type)
            ?: AreaPermissionType.TYPE_ALL_AREA.type

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        viewBinding.recyclerView.adapter = binderAdapter

        mSelectOpenCityLocateItemBinder = SelectOpenCityLocateItemBinder()
        mSelectOpenCityLocateItemBinder.setIncludeNationwide(includeNationwide)
        mSelectOpenCityLocateItemBinder.setOnLocateTextViewClickListener(object :
            SelectOpenCityLocateItemBinder.OnLocateTextViewClickListener {
            override fun onClick(code: String?, name: String?, longitude: Double?, latitude: Double?) {
                // A locate-row pick may carry an empty code; finishWithCity then recovers the code
                // by looking up the name.
                finishWithCity(code, name, longitude, latitude)
            }
        })
        binderAdapter.addItemBinder(String::class.java, mSelectOpenCityLocateItemBinder)
        // The locate row is always the first row, so "#" jumps to position 0 and is the first side
        // bar letter.
        mHeaderMap["#"] = 0

        // Without a known current location the row still shows, with fallback text, so the list
        // positions stay fixed.
        val locateCityName = AmapLocationUtil.mCurrentLocation?.city ?: "定位失败"
        binderAdapter.addData(locateCityName)

        mHotOpenCityBinder = SelectHotOpenCityItemBinder()
        mHotOpenCityBinder.setOnHotCitySelectListener(object :
            SelectHotOpenCityItemBinder.OnHotCitySelectListener {
            override fun onSelect(hotCity: MultiLevelData) {
                finishWithCity(hotCity.code, hotCity.name, hotCity.longitude, hotCity.latitude)
            }
        })
        binderAdapter.addItemBinder(HotOpenCityEntity::class.java, mHotOpenCityBinder)
        mOpenCityBinder = object : SelectOpenCityItemBinder() {
            override fun onClick(
                holder: BaseViewHolder,
                view: View,
                data: OpenCitySectionEntity,
                position: Int,
            ) {
                val openCityLast = data.openCity

                finishWithCity(
                    openCityLast.code,
                    openCityLast.name,
                    openCityLast.longitude,
                    openCityLast.latitude
                )
            }
        }
        binderAdapter.addItemBinder(OpenCitySectionEntity::class.java, mOpenCityBinder)
        viewBinding.sideBar.setOnSideBarTouchListener(object : SideBar.OnSideBarTouchListener {
            override fun onLetterTouching(touching: Boolean) {

            }

            override fun onLetterChanged(
                letter: String?,
                index: Int,
                y: Float,
            ) {
                // Letters missing from the map are ignored; scrollToPositionWithOffset with 0 puts
                // the header row at the top, where scrollToPosition alone only makes it visible.
                mHeaderMap.get(letter)?.let { position ->
                    viewBinding.recyclerView.scrollToPosition(position)
                    val mLayoutManager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
                    mLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }

        })
        setupSearch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failure while removing the watcher is swallowed so destruction always completes.
        try {
            viewBinding.etInput.removeTextChangedListener(mTextWatcher)
        } catch (ignore: Throwable) {
        }
    }
    /**
     * Runs a search after every edit, so typing five characters makes five searchKeyword calls.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            searchCity()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun setupSearch() {
        viewBinding.etInput.addTextChangedListener(mTextWatcher)
        viewBinding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the IME search action; any other action goes to the
                // default handling.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(viewBinding.etInput)
                    searchCity()
                    true
                } else false
            }
        })
        mOpenCitySearchAdapter = OpenCitySearchAdapter()
        viewBinding.layoutSearch.recyclerViewSearch.layoutManager =
            LinearLayoutManager(applicationContext)
        viewBinding.layoutSearch.recyclerViewSearch.adapter = mOpenCitySearchAdapter
        // Shown when a search returns no matches.
        mOpenCitySearchAdapter.setEmptyView(R.layout.lib_base_view_no_content)

        mOpenCitySearchAdapter.setOnItemClickListener(object :
            OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // Reads the clicked row from the search adapter, not from the main list, since the
                // two lists hold different rows.
                val code = mOpenCitySearchAdapter.getItem(position).code
                val name = mOpenCitySearchAdapter.getItem(position).name
                val longitude = mOpenCitySearchAdapter.getItem(position).longitude
                val latitude = mOpenCitySearchAdapter.getItem(position).latitude
                finishWithCity(code, name, longitude, latitude)

            }
        })

    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        //初始化加载框
        initLoadingPage(reloadClickListener = { loadOpenCities() })
        mSelectOpenCityViewModel = ViewModelProviders.of(this).get(SelectOpenCityViewModel::class.java)
        // A success with a null body hides the loading page but shows only a toast, and the list
        // keeps just the locate row.
        mSelectOpenCityViewModel.openCityLiveData.observe(this) {
            onSuccess { response ->
                showLoadingPage(false)
                if (response != null) {
                    bindCityData(response)
                } else {
                    CommonToast.toastError("网络连接超时")
                }
            }
            onFailed { _, code, message, _ ->
                if (code == -9999) {
                    showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                } else {
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
                CommonToast.toastError(message)
            }
        }

        // Each result replaces the whole search list and makes the overlay visible, even when
        // searchCity hid it while the request was running.
        mSelectOpenCityViewModel.searchCityLiveData.observe(this) { data ->
            data as List<MultiLevelData>
            viewBinding.layoutSearch.searchLayout.visibility = View.VISIBLE
            mOpenCitySearchAdapter.data.clear()
            mOpenCitySearchAdapter.data.addAll(data)
            mOpenCitySearchAdapter.notifyDataSetChanged()

        }

        // Called after both observers are registered, so the first response is delivered to them.
        loadOpenCities()
    }

    //加载数据
    private fun loadOpenCities() {
        showLoadingPage(true)
        mSelectOpenCityViewModel.getPermissionOpenCity()
    }


    /**
     * Rows are appended after the locate row. With hot cities present, the hot row takes position
     * 1 under the key "热". Example: with hot cities present and a group "A" of two cities and then
     * "B", the A rows sit at 2 and 3 and "B" maps to 4; without hot cities, "A" maps to 1.
     */
    private fun bindCityData(v: HotOpenCityData) {
        openCityData = v
        if (openCityData?.hostCities != null && openCityData?.hostCities?.isNotEmpty() == true) {
            val hotOpenCityEntity: HotOpenCityEntity = HotOpenCityEntity(v.hostCities ?: listOf())
            // addData notifies the adapter by itself; the city rows below are added to data
            // directly and shown only by the single notifyDataSetChanged at the end.
            binderAdapter.addData(hotOpenCityEntity)
            mHeaderMap["热"] = nextItemPosition
            nextItemPosition += 1
        }
        if (openCityData?.openCityWordList != null && openCityData?.openCityWordList?.isNotEmpty() == true) {
            var position = nextItemPosition
            var selectedItem = -1
            cityNameMap.clear()
            openCityData?.openCityWordList?.forEachIndexed { _, s ->
                s.list?.let {
                    if (s.list?.isNotEmpty() == true) {
                        // Groups with a null or empty word or an empty list are skipped, since
                        // they could not get a side bar key.
                        if (s.word.isNullOrEmpty()) {
                            return@let
                        }
                        var firstItem = true
                        s.list?.forEachIndexed { _, it ->
                            if (it.name.isNullOrEmpty()) {
                                return@forEachIndexed
                            }
                            // Feeds the name-to-code fallback in finishWithCity; if two cities
                            // share a name, the later one wins.
                            cityNameMap[it.name] = it
                            // Only the first city added in a group gets the header flag and a
                            // header position.
                            val bindItem = OpenCitySectionEntity(firstItem, s.word, it)
                            if (firstItem) {
                                firstItem = false
                                mHeaderMap[s.word] = position
                            }
                            // If several rows match the caller's name, the last one is marked; -1
                            // means no row is marked.
                            if (it.name == selectedCityName) {
                                selectedItem = position
                            }
                            position += 1
                            binderAdapter.data.add(bindItem)
                        }

                    }
                }
            }
            mOpenCityBinder.selectedPosition = selectedItem
            viewBinding.sideBar.visibility = View.VISIBLE
            // The map keeps insertion order, so the letters read "#", then "热" if present, then
            // the words in response order.
            viewBinding.sideBar.letters = mHeaderMap.keys.toList()
            binderAdapter.notifyDataSetChanged()
        }

    }

    override fun onClick(v: View?) {
        // Passes the click to the interface's default onClick.
        super<OnAntiShakeClickListener>.onClick(v)
    }

    //搜索查询
    private fun searchCity() {
        val inputString = viewBinding.etInput.text.toString()
        // Empty input hides the overlay and sends no request, so clearing the field drops back to
        // the full list.
        if (inputString.isEmpty()) {
            viewBinding.layoutSearch.searchLayout.visibility = View.INVISIBLE
            return
        }
        viewBinding.layoutSearch.searchLayout.visibility = View.VISIBLE
        // Results arrive asynchronously through searchCityLiveData, which fills the overlay.
        mSelectOpenCityViewModel.searchKeyword(inputString, openCityData?.openCityWordList)
    }

    private fun finishWithCity(cityCode: String?, cityName: String?, longitude: Double?, latitude: Double?) {
        val data = Intent()
        data.putExtra(KEY_SELECTED_CITY, cityName)
        // When a name is present but the code is empty, the code comes from cityNameMap; a name
        // that is not in the map returns a null code extra.
        if (cityCode.isNullOrEmpty() && !cityName.isNullOrEmpty()) {
            //passed empty cityCode
            val tmpCity = cityNameMap[cityName]
            data.putExtra(KEY_SELECTED_CITY_CODE, tmpCity?.code)
        } else {
            data.putExtra(KEY_SELECTED_CITY_CODE, cityCode)
        }
        // Coordinates are passed through as received and may be null, as with a locate-row pick.
        data.putExtra(KEY_CITY_LONGITUDE, longitude)
        data.putExtra(KEY_CITY_LATITUDE, latitude)
        setResult(Activity.RESULT_OK, data)
        // The result is set first, so the caller receives RESULT_OK with these extras when the
        // page closes.
        onBackPressed()
    }

    //点击监听
    override fun onViewClick(v: View) {
        // No view ids are handled, so anti-shake clicks have no effect here.
        when (v.id) {
        }
    }

    //点击了手机空白区域
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard for touches outside the input, then passes the event on as usual.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Keys for the extras read from the calling intent and written into the result intent.
     */
    companion object {
        //返回的已选择的城市名称的Key
        const val KEY_SELECTED_CITY = "key_selected_city"

        // 授权城市code
        const val KEY_SELECTED_CITY_CODE = "key_selected_city_code"

        // 授权城市经度
        const val KEY_CITY_LONGITUDE = "longitude"
        // 授权城市纬度
        const val KEY_CITY_LATITUDE = "latitude"

        //是否在城市列表中包含全国的Key
        const val KEY_INCLUDE_NATIONWIDE = "key_nationwide"

        //区域权限类型的Key
        const val KEY_AREA_TYPE = "permissionAreaType"
    }
}
