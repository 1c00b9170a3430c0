/*
 * Feeds a ViewPager2 with one template fragment per template group. upData must run before the
 * pager needs pages, because it rebuilds the fragment list and the matching id list from the
 * groups and then refreshes the pager. createFragment and getItemId index into those lists, while
 * the page count comes straight from the group list.
 */
package com.rendazo.android.saas.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.rendazo.android.saas.common.data.TemplateGroup
import com.rendazo.android.saas.common.ui.business.template.TemPlateFragment

class TemPlateViewPagerAdapter(fragmentActivity: FragmentActivity, private val templateGroups: List<TemplateGroup>) :
    FragmentStateAdapter(fragmentActivity) {
    private val fragments = mutableListOf<TemPlateFragment>()
    private val itemIds = mutableListOf<Long>()
    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
    fun getFragmentLists():MutableList<TemPlateFragment>{
        return fragments
    }

    override fun getItemCount(): Int {
        return templateGroups.size
    }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    fun upData() {
        itemIds.clear()
        fragments.clear()
        templateGroups.forEach { group ->
            itemIds.add(group.hashCode().toLong())
            val fragment = TemPlateFragment.newInstance(group.items)
            fragments.add(fragment)
        }
        notifyDataSetChanged()
    }
}
