/*
 * Shows one set of filter options as two panes: on the left a tree of SelectChild headers with
 * their SearchCondition rows, on the right the parameter list of the row marked as clicked. The
 * options come from the field that newInstance sets or, after recreation, from the parcelable
 * arguments; upDataChildData swaps them for a new list. Both panes and the map screen work on the
 * same SelectChild objects, so taps only flip flags on them and notify the adapters, never copying
 * data back.
 */
package com.rendazo.android.saas.home.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.SearchCondition
import com.rendazo.android.saas.home.data.SelectChild
import com.rendazo.android.saas.home.databinding.HomeFragmentSideItemLayoutBinding
import com.rendazo.android.saas.home.ui.adapter.SideCollectAdapter
import com.rendazo.android.saas.home.ui.adapter.SideScreenAdapter
import com.rendazo.android.saas.home.ui.provider.SideContentNode
import com.rendazo.android.saas.home.ui.provider.SideHeaderNode

/**
 * One tab of the "数据资产" side drawer: the options of one condition on the left (each SelectChild a
 * header with its SearchCondition rows), the parameters of the tapped row on the right. The map
 * screen reads and changes the flags and values of selectChildData in place, saves them on submit
 * and calls doResetData after clearing them.
 */
class HomeSideFragment : BaseFragment() {

    /**
     * Set in onCallCreateView. upDataChildData and doResetData check isInitialized because the map
     * screen may call them before the view exists.
     */
    private lateinit var mBinding: HomeFragmentSideItemLayoutBinding

    private val mCollectAdapter by lazy { SideCollectAdapter() }

    private val mScreenAdapter by lazy { SideScreenAdapter() }

    /**
     * showData hands the adapter a new list holding these same SelectChild objects. Flags flipped
     * by taps here and values cleared by the map screen are therefore seen on both sides.
     */
    var selectChildData: List<SelectChild>? = null
        private set

    override fun onCallCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HomeFragmentSideItemLayoutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Kept when newInstance or upDataChildData already set it. After the system recreates the
        // fragment the field is null again, and the copy in the arguments is used.
        if (selectChildData == null) {
            selectChildData = arguments?.getParcelableArrayList(KEY_SELECT_CHILD)
        }
        mBinding.collectRecycleView.layoutManager = LinearLayoutManager(context)
        mBinding.collectRecycleView.adapter = mCollectAdapter
        mBinding.screenRecycleView.layoutManager = LinearLayoutManager(context)
        mBinding.screenRecycleView.adapter = mScreenAdapter

        // Only these three view ids reach the child click listener. A tap elsewhere on a row goes
        // to the item click listener below.
        mCollectAdapter.addChildClickViewIds(R.id.fold_img, R.id.header_choose_img, R.id.content_choose_img)
        mCollectAdapter.setOnItemChildClickListener { _, view, position ->
            when (val node = mCollectAdapter.getItem(position)) {
                is SideHeaderNode -> if (view.id == R.id.fold_img) {
                    mCollectAdapter.expandOrCollapse(position)
                } else if (node.childData.enableSelectFlag) {
                    node.childData.selectedFlag = !node.childData.selectedFlag
                    mCollectAdapter.notifyItemChanged(position)
                }
                is SideContentNode -> {
                    // Content rows toggle checkSelectFlag with no enable check.
                    node.childData.checkSelectFlag = !node.childData.checkSelectFlag
                    mCollectAdapter.notifyItemChanged(position)
                }
            }
        }
        // Tapping a row shows its parameters on the right and marks the row as the one shown.
        mCollectAdapter.setOnItemClickListener { _, _, position ->
            when (val node = mCollectAdapter.getItem(position)) {
                is SideHeaderNode -> mCollectAdapter.expandOrCollapse(position)
                is SideContentNode -> {
                    // Clears the mark on every condition of every child, not just the visible
                    // ones. This keeps at most one row marked, so showData can find it again.
                    selectChildData?.forEach { child ->
                        child.searchCondition?.forEach { it.isItemClickStatus = false }
                    }
                    node.childData.isItemClickStatus = true
                    // The whole list is redrawn because the position of the previously marked row
                    // is not tracked.
                    mCollectAdapter.notifyDataSetChanged()
                    showParams(node.childData)
                }
            }
        }
        showData()
    }

    /**
     * Replaces the options with a fresh list from the server, keeping the tab.
     */
    fun upDataChildData(list: List<SelectChild>) {
        selectChildData = list
        if (this::mBinding.isInitialized) {
            // Without a view only the field changes. onCallCreateData shows the new list later,
            // since the field is then not null.
            showData()
        }
    }

    /**
     * Shows the options again after the map screen cleared their flags and values.
     */
    fun doResetData() {
        if (this::mBinding.isInitialized) {
            mCollectAdapter.notifyDataSetChanged()
            mScreenAdapter.notifyDataSetChanged()
        }
    }

    private fun showData() {
        // The list is emptied first and then filled, so the new options replace the old ones
        // instead of adding to them.
        mCollectAdapter.setList(null)
        mCollectAdapter.addAllData(selectChildData?.let { ArrayList(it) })
        // Takes the first marked condition across all children. E.g. after upDataChildData with no
        // row marked, null is passed, and the right pane empties and hides its title.
        val shown = selectChildData?.flatMap { it.searchCondition ?: emptyList() }
            ?.firstOrNull { it.isItemClickStatus }
        showParams(shown)
    }

    private fun showParams(searchCondition: SearchCondition?) {
        val params = searchCondition?.paramList
        // A marked row with an empty paramList still gets its title text, but the title stays
        // hidden.
        mBinding.tvTitle.isVisible = !params.isNullOrEmpty()
        mBinding.tvTitle.text = searchCondition?.selectChildTitle
        mScreenAdapter.setList(null)
        mScreenAdapter.addAllData(params ?: emptyList())
    }

    companion object {
        private const val KEY_SELECT_CHILD = "selectChild"

        /**
         * The field serves the first showing. The parcelable copy in the arguments is what
         * survives recreation, when the field starts out null.
         */
        fun newInstance(selectChild: List<SelectChild>): HomeSideFragment {
            return HomeSideFragment().apply {
                selectChildData = selectChild
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_SELECT_CHILD, ArrayList(selectChild))
                }
            }
        }
    }
}
