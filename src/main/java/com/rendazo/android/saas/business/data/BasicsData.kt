/*
 * Bundles a basic-data screen's response: an optional title and list page, plus button, sort-type
 * and title pull-down options and a default sort id.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

/**
 * Only title and data may be null; the three lists and defaultSelectSortId must always be given.
 */
data class BasicsData(
    val title: String?,
    val data: BasicListData?,
    val buttonList: List<ButtonData>,
    val sortTypeList: List<SortTypeData>,
    val titlePullDown: List<TitlePullDownData>,
    val defaultSelectSortId: Int
)
