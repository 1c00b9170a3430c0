/*
 * Builds a two-level side list where each SelectChild becomes a header node holding one content
 * node per search condition, drawn by two full-span providers.
 */
package com.rendazo.android.saas.home.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.rendazo.android.saas.home.data.SelectChild
import com.rendazo.android.saas.home.ui.provider.SideContentNode
import com.rendazo.android.saas.home.ui.provider.SideContentNodeProvider
import com.rendazo.android.saas.home.ui.provider.SideHeaderNode
import com.rendazo.android.saas.home.ui.provider.SideHeaderNodeProvider

class SideCollectAdapter : BaseNodeAdapter() {

    init {
        //增加两个 provider
        addFullSpanNodeProvider(SideHeaderNodeProvider())
        addFullSpanNodeProvider(SideContentNodeProvider())
    }

    /**
     * Headers are type 0 and content nodes are type 1; any other node falls back to 0.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is SideHeaderNode -> 0
            is SideContentNode -> 1
            else -> 0
        }
    }

    /**
     * Appends to the existing data, and a null list adds nothing. A child with three search
     * conditions yields one header holding three content nodes.
     */
    fun addAllData(list: ArrayList<SelectChild>?) {
        val resultList = ArrayList<BaseNode>()
        list?.forEach { child ->
            val subList = ArrayList<BaseNode>()
            // The header keeps this same subList object, so conditions added after the header is
            // created still belong to it.
            val sideHeader = SideHeaderNode(child, subList)
            child.searchCondition?.forEach { search ->
                subList.add(SideContentNode(search))
            }
            resultList.add(sideHeader)
        }
        this.addData(resultList)
        notifyDataSetChanged()
    }

}
