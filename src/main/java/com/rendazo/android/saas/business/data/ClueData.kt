/*
 * Holds a clue list screen's payload: the optional title and list data, its buttons, sort choices,
 * title pull-down entries and the default sort id.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

/**
 * Only title and data are nullable; the three lists and the default sort id are always required.
 */
data class ClueData(
    val title: String?,
    val data: ClueListData?,
    val buttonList: List<ButtonData>,
    val sortTypeList: List<SortTypeData>,
    val titlePullDown: List<TitlePullDownData>,
    val defaultSelectSortId: Int,
)
