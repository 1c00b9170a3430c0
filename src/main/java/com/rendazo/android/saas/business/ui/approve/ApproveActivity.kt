/*
 * Shows approval lists as pages under a tab row, with one tab and one page per title column
 * fetched from the server. getViewBinding fills the binding, onCallCreateView ties the pager
 * adapter and tab mediator to the shared titleColumns list, and onCallCreateData observes the view
 * model and starts the load. On success it appends columns and refreshes the adapter; on failure
 * it shows a toast and an error page.
 */
package com.rendazo.android.saas.business.ui.approve

import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.business.data.ApproveListTitleColumn
import com.rendazo.android.saas.business.databinding.BusinessActivityApproveBinding
import com.rendazo.android.saas.business.ui.adapter.ApproveViewPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno

/**
 * 流程审批
 */
@RouterAnno(path = "APPROVAL_LIST_PAGE")
class ApproveActivity : BaseActivity() {

    private val viewModel by viewModels<ApproveActivityModel>()

    private lateinit var viewBinding: BusinessActivityApproveBinding
    /**
     * The pager adapter and the tab titles read this same list instance, so changes made here
     * reach both after notifyDataSetChanged.
     */
    private val titleColumns: MutableList<ApproveListTitleColumn> = mutableListOf()
    private lateinit var pagerAdapter: ApproveViewPagerAdapter

    private fun getApproveModel(): ApproveActivityModel {
        return viewModel
    }

    private fun loadApproveTitles() {
        // The loading page stays up until the observer's success or failure branch replaces it;
        // the retry action set below calls this same method.
        showLoadingPage(true)
        getApproveModel().getApproveListTitle()
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        this.intent?.getStringExtra("params")
        viewBinding.titleView.apply {
            setTitle("流程审批")
            back(this@ApproveActivity)
        }
        initLoadingPage {
            loadApproveTitles()
        }
        getApproveModel().apply {
            approveTitleLiveData.observe(this@ApproveActivity) {
                onSuccess {
                    showLoadingPage(false)
                    // Appends rather than replaces, so each successful result adds its columns
                    // after any already held.
                    it?.columnList?.toMutableList()?.let { array -> titleColumns.addAll(array) }
                    // ViewPager2 rejects an offscreen limit of 0
                    if (titleColumns.isNotEmpty()) {
                        // Keeps every page alive; for example, 4 columns keep all 4 pages built
                        // while switching tabs.
                        viewBinding.viewPager.offscreenPageLimit = titleColumns.size
                    }
                    pagerAdapter.notifyDataSetChanged()
                }
                onFailed { data, code, msg, error ->
                    CommonToast.toastError(msg)
                    // Code -9999 selects the no-network page; any other failure code selects the
                    // generic load-failed page.
                    if (code == -9999) {
                        showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                    } else {
                        showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                    }
                }
            }
        }
        loadApproveTitles()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        pagerAdapter = ApproveViewPagerAdapter(this, titleColumns)
        viewBinding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(viewBinding.tabLayout,viewBinding.viewPager) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // position indexes titleColumns directly, so tab order follows the order of columnList.
        tab.setText(titleColumns[position].title)
    }

    override fun getViewBinding(): BusinessActivityApproveBinding {
        // Sets the lateinit field that onCallCreateData and onCallCreateView dereference, so this
        // must run before them.
        viewBinding = BusinessActivityApproveBinding.inflate(layoutInflater)
        return viewBinding
    }
}
