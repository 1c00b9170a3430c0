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

/**
 * Lookup tables from a child data type's string key to its integer code, grouped by kind. They are
 * built once and shared by all callers.
 */
// Keys come from getType(). If two constants ever share a type, the later pair overwrites
// the earlier one. mutableMapOf keeps insertion order.
val screenModuleMultiMap: Map<String, Int> = mutableMapOf(ScreenModuleChildDataType.TYPE_MULTI_PULL_DOWN.type to ScreenModuleChildDataType.TYPE_MULTI_PULL_DOWN.value, ScreenModuleChildDataType.TYPE_MULTI_TILE.type to ScreenModuleChildDataType.TYPE_MULTI_TILE.value)

val screenModuleRadioMap: Map<String, Int> = mutableMapOf(ScreenModuleChildDataType.TYPE_RADIO_PULL_DOWN.type to ScreenModuleChildDataType.TYPE_RADIO_PULL_DOWN.value, ScreenModuleChildDataType.TYPE_RADIO_TILE.type to ScreenModuleChildDataType.TYPE_RADIO_TILE.value)

val screenModulePageMap: Map<String, Int> = mutableMapOf(ScreenModuleChildDataType.TYPE_CITY_AREA.type to ScreenModuleChildDataType.TYPE_CITY_AREA.value, ScreenModuleChildDataType.TYPE_MULTI_CITY_AREA.type to ScreenModuleChildDataType.TYPE_MULTI_CITY_AREA.value, ScreenModuleChildDataType.TYPE_PERSON.type to ScreenModuleChildDataType.TYPE_PERSON.value, ScreenModuleChildDataType.TYPE_BRAND.type to ScreenModuleChildDataType.TYPE_BRAND.value)

// The time group holds only the day type.
val screenModuleTimeMap: Map<String, Int> = mutableMapOf(ScreenModuleChildDataType.TYPE_DATE_DAY.type to ScreenModuleChildDataType.TYPE_DATE_DAY.value)

// Builds a new mutable list on each call, so callers may change it freely. TYPE_LIKE and
// TYPE_IN are left out of number inputs.
val inputNumberRuleTypes: List<ScreenModuleRuleType>
    get() = mutableListOf(ScreenModuleRuleType.TYPE_BETWEEN, ScreenModuleRuleType.TYPE_EQ, ScreenModuleRuleType.TYPE_GT, ScreenModuleRuleType.TYPE_LT)
