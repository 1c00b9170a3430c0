/*
 * Wraps an attachment item so a multi-layout list adapter can use it, and defines two top-level
 * lookup tables. ApproveEntity reports its layout type from the itemType of the wrapped
 * ApproveListItemData. The maps key tracker page data by business type value and store names by
 * store type.
 */
package com.rendazo.android.saas.common.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.saas.base.utils.BasePageTracker

/**
 * 多布局类型的附件信息
 */
class ApproveEntity(itemData: ApproveListItemData): MultiItemEntity {
    var itemData: ApproveListItemData? = itemData

    override val itemType: Int
        get() {
        // Returns -1 when itemData or its itemType is null; the getter reads itemData on every
        // call, so reassigning it changes the reported type.
        return itemData?.itemType ?: -1
    }
}

val mBusinessTrackMap: Map<Int, BasePageTracker.PageData> = mutableMapOf(
        BusinessType.TYPE_FOLLOW_UP_RECORDS.value to BasePageTracker.PageData("D_GG", "S_XGJ"),
        BusinessType.TYPE_APPROVE.value to BasePageTracker.PageData("D_SY", "S_QRTG"),
        BusinessType.TYPE_SCHEDULE.value to BasePageTracker.PageData("D_YW", "S_CJJDXZ"),
        BusinessType.TYPE_COMMENT.value to BasePageTracker.PageData("D_GG", "S_XPL"),
        BusinessType.TYPE_CLOCK_IN.value to BasePageTracker.PageData("D_YW", "S_SYXJDK"),
        BusinessType.TYPE_COM_RECORD.value to BasePageTracker.PageData("D_YW", "S_TJGTJL"),
        BusinessType.TYPE_APPROVE_COMMENT.value to BasePageTracker.PageData("D_GG", "S_SPXPL"),
        BusinessType.TYPE_APPROVE_CARE.value to BasePageTracker.PageData("D_SY", "S_ZJ"))

val mStoreTypeMap: Map<Int, String> = mutableMapOf(StoreType.Store_SELF.type to StoreType.Store_SELF.value,
        StoreType.Store_CONTEND.type to StoreType.Store_CONTEND.value,
        StoreType.Store_SYNERGY.type to StoreType.Store_SYNERGY.value)
