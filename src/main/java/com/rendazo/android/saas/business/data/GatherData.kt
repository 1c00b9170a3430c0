/*
 * Holds a gather list screen response: action buttons, a page of gather records, a title, sort
 * options with a default sort id, and title pull-down entries.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

data class GatherData(
    val buttonList: List<ButtonData>,
    val data: GatherListData,
    val title: String,
    val sortTypeList: List<SortTypeData>,
    val titlePullDown: List<TitlePullDownData>,
    val defaultSelectSortId: Int,
)
