/*
 * Leaf node for the node adapter that carries one SearchCondition and never has children.
 */
package com.rendazo.android.saas.home.ui.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.rendazo.android.saas.home.data.SearchCondition

/**
 * @功能：选项列表
 *
 */
class SideContentNode(val childData: SearchCondition) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null

}
