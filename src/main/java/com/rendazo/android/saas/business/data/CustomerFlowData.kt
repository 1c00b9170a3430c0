/*
 * Same fields as CustomerData, but carrying CustomerFlowListData; as a data class, equals,
 * hashCode and copy cover all six constructor properties.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

data class CustomerFlowData(
    val title: String?,
    val data: CustomerFlowListData?,
    val buttonList: List<ButtonData>,
    val sortTypeList: List<SortTypeData>,
    val titlePullDown: List<TitlePullDownData>,
    val defaultSelectSortId: Int
)
