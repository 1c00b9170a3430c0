/*
 * Expandable header node that wraps one SelectChild, uses the supplied list as its children and
 * starts expanded.
 */
package com.rendazo.android.saas.home.ui.provider

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.rendazo.android.saas.home.data.SelectChild

/**
 * @功能：选项列表
 *
 */
class SideHeaderNode(itemData: SelectChild, listHeaderNode: MutableList<BaseNode>) : BaseExpandNode() {
    override val childNode: MutableList<BaseNode>? = listHeaderNode
    val childData: SelectChild = itemData

    init {
        isExpanded = true
    }
}
