/*
 * Wraps a Param as a multi-type adapter item, deriving its view type from dataType and
 * componentType.
 */
package com.rendazo.android.saas.home.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class ProviderMultiEntity(val param: Param) : MultiItemEntity {
    private val mParam = param

    val itemData: Param
        get() = mParam

    /**
     * 根据数据类型和组件类型确定Itemtype
     */
    override val itemType: Int get() {
        val dataType = param.dataType
        val sideItemType: Int? = when (dataType) {
            SideScreenItemDatatype.TYPE_MULTIPLE.type -> HomeDataKt.getSideScreenMultipleMap()[param.componentType]
            SideScreenItemDatatype.TYPE_INPUT.type -> HomeDataKt.getSideScreenInputMap()[param.componentType]
            else -> 101
        }
        // Null arises only when the component type is missing from the chosen map; other data
        // types already got 101.
        return sideItemType ?: SideScreenNumberType.TYPE_INPUT_INTERVAL.type
    }
}
