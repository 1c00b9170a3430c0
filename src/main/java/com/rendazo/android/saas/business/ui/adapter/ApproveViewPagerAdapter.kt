/*
 * Feeds a ViewPager2 with one ApproveFragment per title column. Each column's value is passed to
 * newInstance, and the page count is the title list size.
 */
package com.rendazo.android.saas.business.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rendazo.android.saas.business.data.ApproveListTitleColumn
import com.rendazo.android.saas.business.ui.approve.ApproveFragment

class ApproveViewPagerAdapter(fragmentActivity: FragmentActivity,private val titleList: List<ApproveListTitleColumn>) :
    FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // position stays within titleList because getItemCount returns its size.
        return ApproveFragment.newInstance(titleList[position].value)
    }

    override fun getItemCount(): Int {
        return titleList.size
    }

}
