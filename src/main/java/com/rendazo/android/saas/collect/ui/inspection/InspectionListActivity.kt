/*
 * Shows a tabbed inspection list whose pages are built from page data requested through
 * InspectionListViewModel. On a successful response, bindPageData fills the shared pageItems list
 * with one InspectionListView per column and notifies the ViewPager adapter that was created over
 * that list. Each page view reports back an index and a size, which rewrites that tab's title and
 * re-requests data with shouldRebuildPages cleared, so the existing pages are kept. Failures show
 * a no-network or load-failed state page. Tab selection enlarges the chosen tab, and a tab that
 * loses selection closes its page's sort view.
 */
package com.rendazo.android.saas.collect.ui.inspection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.ui.views.ViewPagerAdapter
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.InspectionListPageData
import com.rendazo.android.saas.collect.databinding.CollectActivityInspectionListBinding
import com.rendazo.android.saas.collect.ui.views.InspectionListView
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(path = "INSPECTION_LIST_PAGE")
class InspectionListActivity : BaseActivity(), OnAntiShakeClickListener {

    private lateinit var binding: CollectActivityInspectionListBinding
    private lateinit var inspectionListViewModel: InspectionListViewModel

    private var pageItems: ArrayList<ViewPagerAdapter.ViewItem> = arrayListOf()
    /**
     * When true, the next successful response rebuilds every page. It is set back to true only in
     * onCallCreateData.
     */
    private var shouldRebuildPages = true

    override fun getViewBinding(): ViewBinding {
        binding = CollectActivityInspectionListBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // The loading page's action calls loadPageData, which shows the loading page and requests
        // the data again.
        initLoadingPage {
            loadPageData()
        }
        // The view model must be assigned before loadPageData runs, because that method calls it
        // directly.
        inspectionListViewModel = ViewModelProviders.of(this)[InspectionListViewModel::class.java]
        inspectionListViewModel.inspectionPageDataHttpLiveData.observe(this) {
            onSuccess { response ->
                dismissLoadingDialog()
                showLoadingPage(false)
                // When the flag is false, a success only clears the loading UI, because the page
                // callback has already written the new count into the tab title.
                if (shouldRebuildPages) {
                    bindPageData(response)
                }
            }
            onFailed { response, code, message, exception ->
                dismissLoadingDialog()
                showLoadingPage(false)
                CommonToast.toastError(message)
                // -9999: no network
                if (code != null && code == -9999) {
                    showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                } else {
                    // Any other code, including a null code, shows the load-failed state.
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }
        shouldRebuildPages = true
        loadPageData()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        binding.homeLayout.tlTitle.back(this)
        // bindPageData changes pageItems in place and then notifies this adapter; it does not
        // create a new adapter.
        binding.homeLayout.viewPager.adapter =
            ViewPagerAdapter(pageItems)
        binding.homeLayout.tabLayout.setupWithViewPager(binding.homeLayout.viewPager)
        binding.homeLayout.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    private fun bindPageData(data: InspectionListPageData?) {
        binding.homeLayout.tlTitle.setTitle(data?.title)
        pageItems.clear()
        // A null data or columnList leaves the pager empty. A column titled "A" whose value is
        // null gets the tab title "A（0）", with full-width parentheses.
        data?.columnList?.forEachIndexed { index, response ->
            pageItems.add(
                ViewPagerAdapter.ViewItem(
                    "${response.title}（${response.value ?: "0"}）",
                    InspectionListView(
                        this, findViewById(R.id.side_layout), binding.drawerLayout, response, index
                    ) { pageIndex, pageSize ->
                        with(binding) {
                            // For example, pageIndex 1 with pageSize 12 sets tab 1 to "<title of
                            // column 1>（12）". The column title comes from the data captured when
                            // the pages were built.
                            if (homeLayout.viewPager.adapter is ViewPagerAdapter) {
                                (homeLayout.viewPager.adapter as ViewPagerAdapter)
                                    .upDataPageTitle(
                                        pageIndex,
                                        "${data?.columnList?.get(pageIndex)?.title}（$pageSize）"
                                    )
                            }
                        }
                        // Clearing the flag makes the coming success skip bindPageData, so the
                        // current page views keep their state.
                        shouldRebuildPages = false
                        refreshPageData()
                    }
                )
            )
        }
        binding.homeLayout.viewPager.adapter?.notifyDataSetChanged()
    }

    override fun onViewClick(view: View) {}

    override fun onClick(v: View?) {
        super<OnAntiShakeClickListener>.onClick(v)
    }

    private fun loadPageData() {
        // The loading page is shown only here. refreshPageData requests the data without it.
        showLoadingPage(true)
        inspectionListViewModel.getPageData()
    }

    private fun refreshPageData() {
        inspectionListViewModel.getPageData()
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            //选中tab
            onTabStatusChanged(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            //取消选中tab
            onTabStatusChanged(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            //重复选中tab
        }
    }

    private fun onTabStatusChanged(tab: TabLayout.Tab, selected: Boolean) {
        try {
            // tab.position is used as the index into pageItems, which matches the order set up
            // through setupWithViewPager.
            pageItems[tab.position].pageView.isSelected = selected
            if (selected) {
                tab.view.animate().scaleX(1.15f).scaleY(1.15f).start()
            } else {
                // 取消选中状态 关闭筛选弹窗
                if (pageItems[tab.position].pageView is InspectionListView) {
                    (pageItems[tab.position].pageView as InspectionListView).onHideSortView()
                }
                tab.view.animate().scaleX(1f).scaleY(1f).start()
            }
        } catch (e: Throwable) {
            // Any error, such as a position outside pageItems, is reported to CrashReport and not
            // rethrown.
            CrashReport.postCatchedException(Throwable("InspectionListActivity onTabStatusChanged error", e))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that onCallCreateView added.
        binding.homeLayout.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
    }
}
