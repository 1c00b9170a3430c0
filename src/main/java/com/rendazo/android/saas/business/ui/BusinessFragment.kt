/*
 * Builds the business tab from the menu tree already held in ConfigManager. The bottom-navigation
 * entry with the business home code gives the page title. Each of its children that has buttons
 * becomes a titled grid. The binding is inflated in onCallCreateView and filled in
 * onCallCreateData, so it exists before initModuleView runs. Taps go through an anti-shake item
 * listener to LinkUtils.go.
 */
package com.rendazo.android.saas.business.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.databinding.BusinessFragmentMainBinding
import com.rendazo.android.saas.business.databinding.BusinessLayoutModuleListBinding
import com.rendazo.android.saas.business.ui.adapter.BusinessModuleAdapter
import com.xiaojinzi.component.anno.FragmentAnno

/**
 * 商务管理 tab. Each child module of the business menu (数据分析, 拓展工作台, 运营管理, 报告管理)
 * becomes one block: its name, then its buttons in a grid. A button opens the page that
 * AppLocalConfig.BusinessLinkData.getLinkData builds for its code; a code without a page does
 * nothing.
 */
@FragmentAnno("BusinessFragment")
class BusinessFragment : BaseFragment() {

    private lateinit var viewBinding: BusinessFragmentMainBinding

    override fun onCallCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BusinessFragmentMainBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        initModuleView()
    }

    /**
     * Rebuilds the blocks from the menu permissions of the bottom navigation. Child modules without
     * buttons are left out.
     */
    private fun initModuleView() {
        // Clearing first keeps a rebuild from stacking new blocks after the old ones.
        viewBinding.llModuleContent.removeAllViews()
        // If several entries match, the title ends as the last one's name and all their blocks are
        // added. If none match, the page stays empty and no title is set.
        ConfigManager.mBottomNavigationDataList.filter {
            it.code == MenuPermissionsConfig.AppModule.BUSINESS_HOME_MODULE.code
        }.forEach { module ->
            viewBinding.titleView.setTitle(module.menuName)
            module.child?.filter { !it.child.isNullOrEmpty() }?.forEach { childModule ->
                addModuleView(childModule)
            }
        }
    }

    private fun addModuleView(childModule: AppMenuPermissionsDataItem) {
        // Attaching to llModuleContent on inflate appends each block in turn, so blocks appear in
        // menu order.
        val moduleBinding = BusinessLayoutModuleListBinding.inflate(
            layoutInflater, viewBinding.llModuleContent, true
        )
        moduleBinding.tvTitle.text = childModule.menuName
        val moduleAdapter = BusinessModuleAdapter()
        // Four buttons per row.
        moduleBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        moduleBinding.recyclerView.adapter = moduleAdapter
        moduleAdapter.setList(childModule.child)
        moduleAdapter.setAntiItemClickListener { _, _, position ->
            val item = moduleAdapter.data[position]
            // The tapped item's code selects the link, and the item itself is passed along to
            // getLinkData.
            LinkUtils.go(activity, AppLocalConfig.BusinessLinkData.getLinkData(item.code, item))
        }
    }
}
