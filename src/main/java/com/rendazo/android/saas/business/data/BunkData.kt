/*
 * Holds one bunk list page: an optional title and data, plus button, sort and title pull-down
 * lists, and the default sort id.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

data class BunkData(
    val title: String?,
    val data: BunkListData?,
    val buttonList: List<ButtonData>,
    val sortTypeList: List<SortTypeData>,
    val titlePullDown: List<TitlePullDownData>,
    val defaultSelectSortId: Int
)
