package com.rendazo.android.saas.assess.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Wraps one component so a multi-type list adapter can pick its view from the dataType.
 */
class ProviderMultiEntity(itemData: AppComponentBean) : MultiItemEntity {
    var itemData: AppComponentBean? = itemData

    /**
     * The cast lets a null dataType be used as a lookup key, so it also gets the empty type.
     */
    override val itemType: Int get() {
        // Unknown or missing data types fall back to the empty view type
        @Suppress("UNCHECKED_CAST")
        return (assessModuleViewMap as Map<String?, Int>)
            .getOrDefault(itemData?.dataType, AssessModuleViewType.EMPTY_TYPE.value).toInt()
    }

}
