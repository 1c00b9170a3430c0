/*
 * Immutable value holder bundling an optional title and optional CustomerListData with lists of
 * buttons, sort types and title pull-down entries, plus a default sort id.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

data class CustomerData(
    val title: String?,
    val data: CustomerListData?,
    val buttonList: List<ButtonData>,
    val sortTypeList: List<SortTypeData>,
    val titlePullDown: List<TitlePullDownData>,
    val defaultSelectSortId: Int,
)
