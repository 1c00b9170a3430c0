/*
 * Supplies a fixed list of prebuilt MessageFragment pages to a ViewPager2, one page per fragment.
 */
package com.rendazo.android.saas.me.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rendazo.android.saas.me.ui.message.MessageFragment

class MessagePageAdapter(fragmentActivity: FragmentActivity, itemListData: List<MessageFragment>) :
    FragmentStateAdapter(fragmentActivity) {

    private val fragments = mutableListOf<MessageFragment>()

    init {
        // Copies the given list, so later changes to the caller's list don't alter the page count.
        fragments.addAll(itemListData)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
