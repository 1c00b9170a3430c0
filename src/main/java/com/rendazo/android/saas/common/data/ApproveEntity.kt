package com.rendazo.android.saas.common.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 多布局类型的附件信息
 */
class ApproveEntity(itemDta: ApproveListItemData): MultiItemEntity {
    private var itemData: ApproveListItemData? = itemDta

    fun getItemData(): ApproveListItemData? {
        return itemData
    }

    override fun getItemType(): Int {
        // Yields -1 when either the wrapped item or its itemType is null.
        return itemData?.itemType ?: -1
    }
}
