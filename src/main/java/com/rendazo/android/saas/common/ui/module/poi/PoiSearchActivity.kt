/*
 * Lets the user pick a place and returns it to the caller as an activity result. Intent extras set
 * the starting city and coordinate. performSearch then runs either a keyword search within the
 * city or a nearby search within 500 of that coordinate. Two LiveData observers feed the results
 * into the adapter, mostly through LoadMoreHelper. The refreshPending flag decides whether a
 * nearby result is merged at the top of the list or appended as a page. Typed text is debounced on
 * the main-thread handler, and picking another city moves the coordinate to that district's center
 * before searching again.
 */
package com.rendazo.android.saas.common.ui.module.poi

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.data.AreaPermissionType
import com.rendazo.android.saas.base.module.ModuleConfig.Common
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.common.adapter.PoiSearchAdapter
import com.rendazo.android.saas.common.databinding.UiActivityPoiSearchLayoutBinding
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router

/**
 * Registers this screen under the router path that other modules navigate to.
 */
@RouterAnno(path = "POI_SEARCH_PAGE")
class PoiSearchActivity() : BaseActivity() {
    //view binding
    private lateinit var binding: UiActivityPoiSearchLayoutBinding

    /**
     * While null, keyword searches and their paging do nothing, because both are wrapped in
     * cityCode?.let.
     */
    private var cityCode: String? = null
    private var cityName: String? = null
    /**
     * Stays 0.0 when the caller passes no coordinate extras, so searches then run around 0,0.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * Passed on to the city picker so it can limit which cities are offered.
     */
    private var permissionAreaType: Int = AreaPermissionType.TYPE_ALL_AREA.type
    //输入框搜索触发延迟器
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set before a search whose nearby result should be merged at the top. It is cleared once
     * rimPoiLiveData has done that merge.
     */
    private var refreshPending = false
    private val searchAdapter: PoiSearchAdapter by lazy {
        PoiSearchAdapter()
    }
    /**
     * Appends each page to searchAdapter and reports the next page number to the load-more
     * listener.
     */
    private val loadMoreHelper by lazy { LoadMoreHelper(searchAdapter) }
    private val locateViewModel by viewModels<LocateViewModel>()
    /**
     * Runs 500 ms after the last non-empty edit and marks the search so that its nearby results
     * are merged in.
     */
    private var delayedSearchTask = Runnable {
        refreshPending = true
        performSearch()
    }

    /**
     * Hides the keyboard when a touch lands outside the input, then lets normal dispatch continue.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, binding.etInput)
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding {
        binding = UiActivityPoiSearchLayoutBinding.inflate(layoutInflater)
        return binding
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        intent?.apply {
            cityCode = getStringExtra(Common.CityCode.value)
            cityName = getStringExtra(Common.CityName.value)
            lat = getDoubleExtra(Common.Lat.value, 0.0)
            lng = getDoubleExtra(Common.Lng.value, 0.0)
            // Falls back to the all-area type when the extra is absent.
            permissionAreaType = intent?.getIntExtra("permissionAreaType", AreaPermissionType.TYPE_ALL_AREA.type)
                ?: AreaPermissionType.TYPE_ALL_AREA.type
            searchAdapter.setLatLng(LatLng(lat, lng))
        }
        binding.viewTitle.back(this)
        binding.viewTitle.setTitle("选择地址")
        binding.tvCity.text = cityName

        // Requests later pages with the same branching as performSearch, using the page number
        // that LoadMoreHelper supplies.
        loadMoreHelper.setLoadMoreListener { page ->
            if (binding.etInput.text.toString().trim().isNotEmpty()) {
                cityCode?.let {
                    locateViewModel.searchPoiByCity(LatLng(lat, lng), binding.etInput.text.toString(),
                        it, page)
                }
            } else {
                locateViewModel.searchPoi(LatLng(lat, lng), "", page, 500)
            }
        }
        // Nearby results arrive here. They are either merged at the top or treated as the next
        // page.
        locateViewModel.rimPoiLiveData.observe(this@PoiSearchActivity) {
            if (refreshPending) {
                // Drops existing rows whose poiId is in the new batch, then inserts the batch at
                // index 0. For example, rows A,B,C plus a batch B,D become B,D,A,C with no
                // duplicates.
                searchAdapter.data.removeIf { data -> it.map { item -> item.poiId }.contains(data.poiId) }
                searchAdapter.data.addAll(0, it)
                searchAdapter.notifyDataSetChanged()
                refreshPending = false
            } else {
                loadMoreHelper.loadMore(it)
            }
        }

        // City keyword results are always paged in. When refreshPending is set, a nearby search
        // for the same text follows, and its result is merged at the top by the rimPoiLiveData
        // observer.
        locateViewModel.cityPoiLiveData.observe(this@PoiSearchActivity) {
            loadMoreHelper.loadMore(it)
            if (refreshPending) {
                locateViewModel.searchPoi(LatLng(lat, lng), binding.etInput.text.toString(), 1, 500)
            }
        }

        performSearch()
    }

    private fun performSearch() {
        // Resets paging first, so the request below is page 1 and later load-more calls continue
        // from there.
        loadMoreHelper.resetStatus()
        if (binding.etInput.text.toString().trim().isNotEmpty()) {
            cityCode?.let {
                locateViewModel.searchPoiByCity(LatLng(lat, lng), binding.etInput.text.toString(), it, 1)
            }
        } else {
            locateViewModel.searchPoi(LatLng(lat, lng), "", 1, 500)
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        KeyboardUtils.hideSoftInput(this)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = searchAdapter
        searchAdapter.setEmptyView(R.layout.lib_base_view_no_content)

        // Returns the tapped row's coordinate and title together with the current city, then
        // closes the screen.
        searchAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val intent = Intent().apply {
                    putExtra(Common.CityCode.value, cityCode)
                    putExtra(Common.CityName.value, cityName)
                    putExtra(Common.Lat.value, searchAdapter.data[position].latLonPoint.latitude)
                    putExtra(Common.Lng.value, searchAdapter.data[position].latLonPoint.longitude)
                    putExtra(Common.PoiName.value, searchAdapter.data[position].title)
                }
                setResult(RESULT_OK, intent)
                onBackPressed()
            }
        })

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // an empty input searches at once, other input after a short delay
                if (s.toString().trim().isEmpty()) {
                    performSearch()
                } else {
                    // Cancels any queued search so that only the last edit fires. Keys typed 100
                    // ms apart give one search 500 ms after the final key.
                    handler.removeCallbacks(delayedSearchTask)
                    handler.postDelayed(delayedSearchTask, 500)
                }
            }
        })
        binding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard's search action searches at once instead of waiting for the
                // debounce. It sets refreshPending just as the delayed task does.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v as View)
                    refreshPending = true
                    performSearch()
                    true
                } else false
            }
        })
        binding.imgClear.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // Empties the input and then searches with empty text, which is a nearby-only
                // search.
                binding.etInput.text.clear()
                performSearch()
            }
        })


        binding.cityLayout.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                Router.with(this@PoiSearchActivity)
                    .host(Common.Host.value)
                    .path(Common.SelectOpenCityPage.value)
                    .putInt("permissionAreaType", permissionAreaType)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        // Any result other than RESULT_OK leaves the city, coordinate and list
                        // unchanged.
                        if (it.resultCode == RESULT_OK) {
                            cityName = it.data?.getStringExtra("key_selected_city")
                            cityCode = it.data?.getStringExtra("key_selected_city_code")
                            binding.tvCity.text = cityName
                            cityCode?.let { code ->
                                locateViewModel.searchDistrictQuery(code) {
                                    // Only a district with a known center moves the search.
                                    // Otherwise lat and lng keep their old values and no new
                                    // search runs.
                                    if (it?.district?.getOrNull(0)?.center != null) {
                                        // Clears the old city's rows before searching around the
                                        // new center.
                                        searchAdapter.data.clear()
                                        searchAdapter.notifyDataSetChanged()
                                        lat = it.district[0].center.latitude
                                        lng = it.district[0].center.longitude
                                        performSearch()
                                    }
                                }
                            }
                        }
                    }
            }
        })
    }

}
