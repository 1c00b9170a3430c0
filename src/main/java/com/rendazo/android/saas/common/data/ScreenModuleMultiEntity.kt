package com.rendazo.android.saas.common.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class ScreenModuleMultiEntity(val itemData: ScreenModuleEntity) : MultiItemEntity {
    override val itemType: Int
        get() {
            // 101 is the default item type, also kept when dataType matches none of the branches.
            var itemTypeEntity: Int? = 101
            when (itemData.dataType) {
                ScreenModuleDataType.TYPE_MULTIPLE.type -> {
                    // A childDataType absent from the map gives null, which the elvis below turns
                    // into 101.
                    itemTypeEntity = screenModuleMultiMap[itemData.childDataType]
                }
                ScreenModuleDataType.TYPE_RADIO.type -> {
                    itemTypeEntity = screenModuleRadioMap[itemData.childDataType]
                }
                ScreenModuleDataType.TYPE_PAGE.type -> {
                    itemTypeEntity = screenModulePageMap[itemData.childDataType]
                }
                ScreenModuleDataType.TYPE_TIME.type -> {
                    itemTypeEntity = screenModuleTimeMap[itemData.childDataType]
                }
            }
            // Unknown child data types fall back to the default item type
            return itemTypeEntity ?: 101
        }
}
