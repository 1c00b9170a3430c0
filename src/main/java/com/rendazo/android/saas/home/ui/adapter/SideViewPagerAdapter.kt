/*
 * Supplies a ViewPager2 with one HomeSideFragment per Condition that has a selectChild, building
 * all pages up front in the constructor.
 */
package com.rendazo.android.saas.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rendazo.android.saas.home.data.Condition
import com.rendazo.android.saas.home.ui.main.HomeSideFragment

class SideViewPagerAdapter(fragment: Fragment, dataList: List<Condition>) :
    FragmentStateAdapter(fragment) {

    private var conditions: List<Condition> = dataList

    var fragmentList: MutableList<HomeSideFragment> = mutableListOf()

    /**
     * Conditions with a null selectChild are skipped, so page positions index fragmentList rather
     * than conditions.
     */
    init {
        conditions.forEach {
            val fragment = it.selectChild?.let { it1 -> HomeSideFragment.newInstance(it1) }
            if (fragment != null) {
                fragmentList.add(fragment)
            }
        }
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Returns the prebuilt instance instead of creating a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
