/*
 * Groups an optional title and optional record list with button, sort-type and pull-down filter
 * lists, plus a default sort id.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

/**
 * Only title and data may be null; the three lists and defaultSelectSortId must always be
 * supplied.
 */
data class AllianceData(
    val title: String?,
    val data: AllianceListData?,
    val buttonList: List<ButtonData>,

    //排序信息
    val sortTypeList: List<SortTypeData>,//排序方式
    val titlePullDown: List<TitlePullDownData>,//下拉筛选
    val defaultSelectSortId:Int,
    )
