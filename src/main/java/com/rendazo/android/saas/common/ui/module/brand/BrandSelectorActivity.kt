/*
 * Runs a brand picker screen: it loads brand categories through BrandSelectorViewModel, turns each
 * category into a ViewPager page with its own BrandPrefAdapter, and keeps one shared
 * selectedEntities list that every page adapter, the search adapter and the tag grid read from.
 * Taps on a page or on a search hit toggle entries in that list, and each change is followed by
 * adapter notifications so every view redraws. Input arrives as JSON-encoded SelectorParams and
 * must be parsed in onCallCreateView before the data load runs. The confirm button either returns
 * the chosen brands as a JSON result or routes them to the brand analysis page, depending on
 * businessType.
 */
package com.rendazo.android.saas.common.ui.module.brand

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import com.rendazo.android.saas.base.ui.views.PageStateLayout.Companion.State
import com.rendazo.android.saas.base.ui.views.ViewPagerAdapter
import com.rendazo.android.saas.base.ui.views.ViewPagerAdapter.ViewItem
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.adapter.BrandPrefMultiTagAdapter
import com.rendazo.android.saas.common.data.BrandBusinessType
import com.rendazo.android.saas.common.data.BrandCategoryData
import com.rendazo.android.saas.common.data.BrandData
import com.rendazo.android.saas.common.data.BrandPrefData
import com.rendazo.android.saas.common.data.BrandSectionEntity
import com.rendazo.android.saas.common.data.Item
import com.rendazo.android.saas.common.data.SelectorParams
import com.rendazo.android.saas.common.databinding.UiBrandPickerActivityBinding
import com.rendazo.sscm.ui.adapter.pref.BrandPrefAdapter
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.rosuh.filepicker.utils.getDp

/**
 * Registers this activity with the router under this path so other modules can open it by route
 * rather than by class.
 */
@RouterAnno(
    path = "BRAND_SELECTOR_PAGE"
)
/**
 * Acts as its own tab and page listener so that switching tabs re-runs the search and switching
 * pages refreshes that page's list.
 */
class BrandSelectorActivity : BaseActivity(), TabLayout.OnTabSelectedListener,
    ViewPager.OnPageChangeListener {

    /**
     * KEY_PARAM carries the JSON SelectorParams read by parseParams and forwarded by
     * navigateToAnalysis, while KEY_DATA and KEY_TYPE are the extras confirmSelection puts on the
     * result intent.
     */
    companion object {
        const val KEY_PARAM = "key_input"// 输入参数
        const val KEY_DATA = "data" // 返回的结果
        const val KEY_TYPE = "type" // 返回的选择类型
    }

    private lateinit var viewModel: BrandSelectorViewModel

    private lateinit var viewBinding: UiBrandPickerActivityBinding

    // 选中的品牌
    private val selectedEntities: ArrayList<BrandSectionEntity> = ArrayList()

    // 存放Tabs & ViewPager 页面的数据
    private val pageItems: ArrayList<ViewItem> = ArrayList()

    // 搜索结果适配器
    private lateinit var searchAdapter: BrandPrefAdapter

    // 标签适配器
    private lateinit var selectedTagAdapter: BrandPrefMultiTagAdapter

    // 保存页面的品牌适配器
    private val pageAdapters: MutableList<BrandPrefAdapter> = mutableListOf()

    // 搜索结果
    private val searchResults = CopyOnWriteArrayList<BrandSectionEntity>()

    // 页面携带参数
    private var selectorParams: SelectorParams? = null

    // 选择的品牌类型
    private var selectType = 0

    /**
     * Decides both the confirm button's label and whether a confirm click finishes with a result
     * or moves on to analysis; values other than DEFAULT and ANALYSIS leave the button with no
     * action.
     */
    private var businessType: String = BrandBusinessType.DEFAULT.type

    override fun getViewBinding(): ViewBinding {
        viewBinding = UiBrandPickerActivityBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * Reads the parameters first because the title, businessType and selectType all come from
     * them. When parsing fails, the screen shows a toast and calls finish(), but setup still
     * continues with the default business type.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        selectorParams = parseParams()
        if (selectorParams != null) {
            viewBinding.tlTitle.setTitle(selectorParams!!.title)
            businessType = selectorParams!!.businessType ?: BrandBusinessType.DEFAULT.type
            selectType = selectorParams!!.type ?: 0
        } else {
            CommonToast.toastError("参数不可为空")
            finish()
        }
        if (businessType == BrandBusinessType.DEFAULT.type) {
            viewBinding.btnConfirm.text = "确认"
        } else if (businessType == BrandBusinessType.ANALYSIS.type) {
            viewBinding.btnConfirm.text = "下一步"
        }

        viewBinding.tlTitle.back(this)
        // The ViewPager adapter wraps pageItems, which is still empty at this point;
        // renderBrandData fills it later and notifies this adapter.
        viewBinding.viewPager.adapter = ViewPagerAdapter(pageItems)
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)

        viewBinding.btnConfirm.setAntiClickListener {
            if (businessType == BrandBusinessType.DEFAULT.type) {
                confirmSelection()
            } else if (businessType == BrandBusinessType.ANALYSIS.type) {
                navigateToAnalysis()
            }
        }
        // Shows the selected-brand tags four per row with a 5 dp gap, and turns off item animation
        // because the tag list is rebuilt in full on every change.
        viewBinding.rvSelectedTags.layoutManager = GridLayoutManager(this, 4)
        viewBinding.rvSelectedTags.addItemDecoration(GridSpacingItemDecoration(4, getDp(5)))
        viewBinding.rvSelectedTags.itemAnimator = null
        selectedTagAdapter = BrandPrefMultiTagAdapter()
        selectedTagAdapter.setOnDeleteButtonClickListener(object :
            BrandPrefMultiTagAdapter.OnDeleteButtonClickListener {
            override fun onClick(adapter: BrandPrefMultiTagAdapter, position: Int, view: View) {
                // Matches the tapped tag back to its selection entry by brand code, since the tag
                // adapter holds BrandData rather than the section entities. After a removal, it
                // refreshes the pages, the tags and the search list so no view still shows the
                // brand as selected.
                val item = adapter.getItem(position)
                val entity = selectedEntities.find {
                    it.brandData.code == item.code
                }
                if (entity != null) {
                    val remove = selectedEntities.remove(entity)
                    if (remove) {
                        notifyAllAdapters()
                        refreshSelectedTags()
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        viewBinding.rvSelectedTags.adapter = selectedTagAdapter

        viewBinding.tabLayout.addOnTabSelectedListener(this)
        initSearchView()
        // Reset clears the shared selection, then notifies the search adapter and every page
        // adapter so their checked states redraw.
        viewBinding.btnReset.setAntiClickListener {
            // 重置
            selectedEntities.clear()
            selectedTagAdapter.data.clear()
            selectedTagAdapter.notifyDataSetChanged()
            // 搜索结果
            searchAdapter.notifyDataSetChanged()
            // 更新所有页面列表
            notifyAllAdapters()
        }
    }

    /**
     * The ViewModel is fetched before the loadBrandData call below because that call uses it; the
     * retry lambda passed to initLoadingPage only runs later, from the failed page.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        initLoadingPage {
            loadBrandData()
        }
        viewModel = ViewModelProviders.of(this).get(BrandSelectorViewModel::class.java)
        viewModel.brandPrefPageDataLiveData.observe(this) {
            // A successful response with null data only hides the loading page. A response with an
            // empty brand list shows the NONE state instead of building pages.
            onSuccess { data ->
                showLoadingPage(false)
                data?.let {
                    if (it.brandList.isNullOrEmpty()) {
                        showFailedPage(true, State.NONE)
                    } else {
                        renderBrandData(it)
                    }
                }
            }
            onFailed { _, errCode, errMsg, _ ->
                showLoadingPage(false)
                CommonToast.toastError(errMsg)
                // An error code of -9999 is shown as the NO_NET state, and any other failure code
                // as LOAD_FAILED.
                if (errCode == (-9999)) {
                    showFailedPage(true, State.NO_NET)
                } else {
                    showFailedPage(true, State.LOAD_FAILED)
                }
            }
        }
        loadBrandData()
    }

    /**
     * 品牌偏好页渲染品牌大盘
     * @param data 返回数据
     */
    private fun renderBrandData(data: BrandPrefData) {
        // 页面携带进来的品牌
        selectorParams?.selectItemList?.forEach {
            // Brands passed in by the caller are preselected as non-header entries, except any
            // entry whose code is "0000".
            if (it.brandCode != "0000") {
                val brandData = BrandData(it.brandCode, it.brandName)
                selectedEntities.add(
                    BrandSectionEntity(
                        false,
                        brandData
                    )
                )
            }
        }
        // 先过滤
        filterBrandsByType(data)
        // 刷新标签
        refreshSelectedTags()
        // pageItems and pageAdapters are rebuilt together in the same category order, so index i
        // of one matches index i of the other; onPageSelected and performSearch depend on this.
        pageItems.clear()
        data.brandList?.let { brandList ->
            pageAdapters.clear()
            brandList.forEach {
                val pageView = createBrandPageView(it)
                pageItems.add(ViewItem(it.categoryName, pageView))
            }
        }
        // 刷新ViewPager
        viewBinding.viewPager.adapter?.notifyDataSetChanged()
        viewBinding.viewPager.addOnPageChangeListener(this)
    }

    @SuppressLint("InflateParams")
    private fun createBrandPageView(data: BrandCategoryData): View {
        val items = arrayListOf<BrandSectionEntity>()
        val brandList = data.brands
        if (!brandList.isNullOrEmpty()) {
            brandList.forEach {
                // 标题
                items.add(
                    BrandSectionEntity(
                        true, BrandData(name = it.key)
                    )
                )
                val brandContent = it.brandLists
                if (!brandContent.isNullOrEmpty()) {
                    brandContent.forEach { content ->
                        // 品牌列表
                        items.add(BrandSectionEntity(false, content))
                    }
                }
            }
        }
        // 页面品牌列表
        val brandListAdapter =
            BrandPrefAdapter(
                R.layout.ui_rv_item_brand_header,
                R.layout.ui_pref_rv_item_brand_content, items, selectedEntities, selectType
            )
        // Stored so that selection changes made elsewhere can notify this page through
        // notifyAllAdapters.
        pageAdapters.add(brandListAdapter)
        // Taps on header rows are ignored; any other row toggles its brand in the shared
        // selection.
        brandListAdapter.setOnItemClickListener { _, _, position ->
            if (!items[position].isHeader) {
                // 添加标签
                toggleBrandSelection(brandListAdapter, position, items[position])
            }
        }
        val pageView: View = layoutInflater.inflate(R.layout.ui_pref_layout_recyclerview, null)
        val recyclerView = pageView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView.adapter = brandListAdapter
        return pageView
    }


    /**
     * #前往品牌分析（下一步）
     */
    private fun navigateToAnalysis() {
        // 在这里进行品牌数量校验
        if (selectedEntities.size < (selectorParams?.minSize ?: 0)) {
            CommonToast.toastError("最少选择${(selectorParams?.minSize ?: 0)}个品牌")
            return
        }
        // Rebuilds brandSelectList from the current selection, skipping code "0000", and then
        // sends the whole SelectorParams as JSON under KEY_PARAM to the analysis route.
        selectorParams?.brandSelectList = ArrayList<Item>()
        val dataList = ArrayList<Item>()
        selectedEntities.forEach {
            val brandData: BrandData = it.brandData
            if (brandData.code != "0000") {
                val item = Item(brandData.code, brandData.name)
                selectorParams?.brandSelectList?.add(item)
            }
        }
        if (dataList.isNotEmpty()) {
            GsonUtils.getGson().toJson(dataList)
        }
        // 跳转品牌分析页
        Router.with(ActivityUtils.getTopActivity())
            .host(ModuleConfig.Assess.Host.value)
            .path(ModuleConfig.Assess.BrandAnalysisPage.value)
            .putString(KEY_PARAM, GsonUtils.toJson(selectorParams))
            .forward()
    }

    /**
     * 过滤品牌
     */
    private fun filterBrandsByType(data: BrandPrefData) {
        if (data.brandList.isNullOrEmpty()) {
            return
        }
        var brands: Iterable<Item>? = null
        if (selectType == 1) {
            brands = selectorParams?.avoid
        } else if (selectType == 2) {
            brands = selectorParams?.prefer
        }
        brands?.forEach { item ->
            selectedEntities.removeIf { entity ->
                entity.brandData?.code != null && entity.brandData?.code == item.brandCode
            }
            for (category in data.brandList) {
                category.brands?.forEach {
                    it.brandLists?.removeIf { entity ->
                        entity.code?.isNotEmpty() ?: false && entity.code == item.brandCode
                    }
                }
            }

        }
    }

    private fun parseParams(): SelectorParams? {
        // Returns null when the extra is missing or the JSON cannot be parsed; the caller treats
        // both cases the same way.
        val rawParam = intent?.getStringExtra(KEY_PARAM) ?: return null
        var param: SelectorParams? = null
        try {
            param = GsonUtils.fromJson(rawParam, SelectorParams::class.java)
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
        return param
    }

    override fun onDestroy() {
        // The try block guards against the listeners being detached before the view binding was
        // ever created.
        try {
            viewBinding.etInput.removeTextChangedListener(textWatcher)
            viewBinding.tabLayout.removeOnTabSelectedListener(this)
            viewBinding.viewPager.removeOnPageChangeListener(this)
        } catch (ignore: Throwable) {
            // 视图未初始化时忽略异常
        }
        super.onDestroy()
    }

    /**
     * Every edit to the search box re-runs the search for the current tab.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            performSearch()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onPageSelected(position: Int) {
        // Refreshes the newly shown page so it reflects selection changes made while another page
        // was visible. This relies on pageAdapters lining up with the pager positions.
        pageAdapters[position].notifyDataSetChanged()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A new tab means a different brand list, so the search is run again against that tab's
        // data.
        performSearch()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * 点击输入框外部时隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard when a touch lands outside the search box, then still passes the
        // event on to normal dispatch.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }

    private fun initSearchView() {
        // The keyboard's search action hides the keyboard and searches, and consumes the event;
        // other actions fall through to default handling.
        viewBinding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v)
                performSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        viewBinding.etInput.addTextChangedListener(this.textWatcher)
        viewBinding.recyclerViewSearch.layoutManager = LinearLayoutManager(applicationContext)
        // The search adapter shares the selection list and selectType with the page adapters, so
        // search hits show the same checked state.
        searchAdapter =
            BrandPrefAdapter(
                R.layout.ui_rv_item_brand_header,
                R.layout.ui_pref_rv_item_brand_content, searchResults, selectedEntities, selectType
            )
        viewBinding.recyclerViewSearch.adapter = searchAdapter
        // 无搜索结果时显示的空视图
        val emptyView = layoutInflater.inflate(R.layout.ui_view_brand_no_search_result, null)
        searchAdapter.setEmptyView(emptyView)
        // 作为选择结果
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            // 将这个选择项添加到选择列表
            toggleBrandSelection(searchAdapter, position, searchResults[position])
            // 更新所有页面列表
            notifyAllAdapters()
        }
    }

    /**
     * #将这个选择项添加到选择列表中
     */
    private fun toggleBrandSelection(
        adapter: BrandPrefAdapter,
        position: Int,
        entity: BrandSectionEntity?
    ) {
        // Entries flagged as disabled are rejected with their disabledText in a toast and never
        // enter the selection.
        if (entity == null) {
            return
        }

        if (entity.brandData.disabled) {
            CommonToast.toastError("已选择" + entity.brandData.disabledText)
            return
        }
        // A selected entry is removed. A new entry is added only while the selection is below
        // maxSize: with maxSize 3 and three brands chosen, a fourth tap only shows a toast.
        // Without parameters nothing is added and no refresh happens.
        if (selectedEntities.contains(entity)) {
            selectedEntities.remove(entity)
        } else {
            selectorParams?.let {
                if (selectedEntities.size >= it.maxSize) {
                    CommonToast.toastError("最多选择${it.maxSize}个品牌")
                    return
                } else {
                    selectedEntities.add(entity)
                }
            } ?: return


        }
        // Only the tapped row of the adapter that received the tap is redrawn here; the tag grid
        // is then rebuilt from the selection.
        adapter.notifyItemChanged(position)
        refreshSelectedTags()
    }

    /**
     * #数据加载页面
     */
    private fun loadBrandData() {
        showLoadingPage(true)
        // Requests the brand data for the caller's type, or -1 when no parameters were parsed.
        viewModel.getBrandPrefPageData(selectorParams?.type ?: -1)
    }

    /**
     * #确认选择
     */
    private fun confirmSelection() {
        // dataStr stays null when nothing, or only code "0000", is selected, so the caller
        // receives a null KEY_DATA extra rather than an empty JSON array.
        var dataStr: String? = null
        try {
            val dataList = ArrayList<Item>()
            selectedEntities.forEach {
                val brandData = it.brandData
                if (brandData.code != "0000") {
                    val item = Item(brandData.code, brandData.name)
                    dataList.add(item)
                }
            }
            if (dataList.isNotEmpty()) {
                dataStr = GsonUtils.getGson().toJson(dataList)
            }

            LogUtils.e("confirm: dataList: $dataStr")
            val intent = Intent()
            intent.putExtra(KEY_DATA, dataStr)
            intent.putExtra(KEY_TYPE, selectType)
            setResult(Activity.RESULT_OK, intent)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable("PortraitPrefSelectionActivity onConfirm error", e)
            )
        }
        finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAllAdapters() {
        for (item in pageAdapters) {
            item.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun performSearch() {
        // 执行全文搜索
        val keyword = viewBinding.etInput.text.toString()
        // An empty keyword hides the results list but leaves the previous results in place.
        if (keyword.isEmpty()) {
            viewBinding.recyclerViewSearch.visibility = View.INVISIBLE
            return
        }
        val ignoreCaseKey = keyword.lowercase(Locale.getDefault())
        try {
            // Reads the data straight from the current page's adapter and casts the page view to a
            // RecyclerView. A missing tab or a failed cast is caught below and reported rather
            // than crashing the screen.
            val pageViewAdapter: BrandPrefAdapter =
                (pageItems[viewBinding.tabLayout.selectedTabPosition]
                    .pageView as RecyclerView).adapter as BrandPrefAdapter
            val items: MutableList<BrandSectionEntity> = pageViewAdapter.data
            // Filtering runs off the main thread. The shared results list is then swapped on the
            // main thread, right before the adapter is notified, so the adapter never sees a
            // half-built list.
            lifecycleScope.launch(Dispatchers.Default) {
                val searchResults = ArrayList<BrandSectionEntity>()
                for (item in items) {
                    val name: String = (item.brandData.name ?: "").lowercase(Locale.getDefault())
                    val pinyin: String = (item.brandData.pinyin ?: "").lowercase(Locale.getDefault())
                    if (!item.isHeader && (name.contains(ignoreCaseKey) || pinyin.contains(
                            ignoreCaseKey
                        ))
                    ) {
                        searchResults.add(item)
                    }
                }
                withContext(Dispatchers.Main) {
                    viewBinding.recyclerViewSearch.visibility = View.VISIBLE
                    this@BrandSelectorActivity.searchResults.clear()
                    if (searchResults.isNotEmpty()) {
                        this@BrandSelectorActivity.searchResults.addAll(searchResults)
                    }
                    searchAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("onSearchBrand failed", e))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshSelectedTags() {
        selectedTagAdapter.data.clear()
        if (selectedEntities.isNotEmpty()) {
            for (entity in selectedEntities) {
                selectedTagAdapter.data.add(entity.brandData)
            }
        }
        selectedTagAdapter.notifyDataSetChanged()
    }

}
