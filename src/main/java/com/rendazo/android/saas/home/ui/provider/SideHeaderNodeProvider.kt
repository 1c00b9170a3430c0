/*
 * Binds the header row of a side list, showing a fold or unfold icon from the node's expanded
 * state, plus a selection icon and a title taken from the node's childData.
 */
package com.rendazo.android.saas.home.ui.provider

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.home.R

class SideHeaderNodeProvider: BaseNodeProvider(){

    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.home_side_item_header_layout

    /**
     * The cast requires every item handed to this provider to be a SideHeaderNode, and any other
     * type throws ClassCastException. The expand icon is set only when the item is also a
     * BaseExpandNode.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is BaseExpandNode) {
            helper.setBackgroundResource(
                    R.id.fold_img,
                    if (item.isExpanded) com.rendazo.android.saas.base.R.drawable.lib_base_unfold_icon else com.rendazo.android.saas.base.R.drawable.lib_base_fold_icon)
        }
        val entity = (item as SideHeaderNode).childData
        // When enableSelectFlag is false, the selection image is hidden, but its drawable is still
        // set from selectedFlag below.
        helper.setGone(R.id.header_choose_img, !entity.enableSelectFlag)
        helper.setBackgroundResource(R.id.header_choose_img,
                if (entity.selectedFlag) com.rendazo.android.saas.base.R.drawable.lib_base_choose_off_icon else com.rendazo.android.saas.base.R.drawable.lib_base_choose_on_icon)
        helper.setText(R.id.title_tv, entity.subName)
    }
}
