/*
 * Wraps a filter field entity so a multi-type list adapter can choose a row layout for it.
 * itemType is recomputed on every read from the wrapped entity's searchType. Because itemData
 * refers to the same entity that was passed in, editing that entity's searchType later changes the
 * row's view type.
 */
package com.rendazo.android.saas.common.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class ScreenModuleCustomMultiEntity(data:ScreenModuleCustomEntity):MultiItemEntity {
    val itemData: ScreenModuleCustomEntity

    init {
        this.itemData=data
    }

    /**
     * The string comparisons run in order and the first match wins; for example, a searchType
     * equal to TYPE_DATE_RANGE.type returns TYPE_DATE_RANGE.value.
     */
    override val itemType: Int get() {
        val searchType = itemData.searchType
        if (searchType==ScreenModuleCustomType.TYPE_BRAND_MULTIPLE.type){
            return ScreenModuleCustomType.TYPE_BRAND_MULTIPLE.value
        }
        else if (searchType==ScreenModuleCustomType.TYPE_COLLECT_MULTIPLE.type){
            return ScreenModuleCustomType.TYPE_COLLECT_MULTIPLE.value
        }
        else if (searchType==ScreenModuleCustomType.TYPE_STORE_MULTIPLE.type){
            return ScreenModuleCustomType.TYPE_STORE_MULTIPLE.value
        }
        else if (searchType==ScreenModuleCustomType.TYPE_DATE_RANGE.type){
            return ScreenModuleCustomType.TYPE_DATE_RANGE.value
        }
        else if (searchType==ScreenModuleCustomType.TYPE_YEAR_RANGE.type){
            return ScreenModuleCustomType.TYPE_YEAR_RANGE.value
        }else if (searchType==ScreenModuleCustomType.TYPE_DEPT_MULTIPLE.type){
            return ScreenModuleCustomType.TYPE_DEPT_MULTIPLE.value
        }else if (searchType==ScreenModuleCustomType.TYPE_EMPLOYEE_MULTIPLE.type){
            return ScreenModuleCustomType.TYPE_EMPLOYEE_MULTIPLE.value
        }else if (searchType==ScreenModuleCustomType.TYPE_REGION_MULTIPLE.type){
            return ScreenModuleCustomType.TYPE_REGION_MULTIPLE.value
        }else if (searchType==ScreenModuleCustomType.TYPE_INPUT_NUMBER.type){
            // Number input and text input get separate view types here, while the entity itself
            // only distinguishes number from everything else.
            return ScreenModuleCustomType.TYPE_INPUT_NUMBER.value
        }else if (searchType==ScreenModuleCustomType.TYPE_INPUT_TEXT.type){
            return ScreenModuleCustomType.TYPE_INPUT_TEXT.value
        }else if (searchType==ScreenModuleCustomType.TYPE_MULTIPLE.type){
            return ScreenModuleCustomType.TYPE_MULTIPLE.value
        }
        else {
            // Any searchType not matched above gets TYPE_EMPTY's value, including
            // ScreenModuleCustomType constants that the chain does not test.
            return ScreenModuleCustomType.TYPE_EMPTY.value
        }
    }

}
