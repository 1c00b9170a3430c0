/*
 * Carries the customer bunk screen payload: a title, its list data, buttons, sort options, title
 * pull-down entries and the default selected sort id, all nullable.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

data class CustomerBunkData(
    val title: String?,
    val data: CustomerBunkListData?,
    val buttonList: List<ButtonData>?,
    val sortTypeList: List<SortTypeData>?,
    val titlePullDown: List<TitlePullDownData>?,
    val defaultSelectSortId: Int?,
)
