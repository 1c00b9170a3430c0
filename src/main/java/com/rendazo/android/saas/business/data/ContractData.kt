/*
 * Holds one screen's contract list payload: a title, list data, buttons, sort choices and title
 * pull-down entries.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

/**
 * Only title, data and buttonList may be null; titlePullDown may hold null entries, and
 * defaultSelectSortId has no default.
 */
data class ContractData(
    val title: String?,
    val data: ContractListData?,
    val buttonList: MutableList<ButtonData>?,
    val sortTypeList: List<SortTypeData>,
    val titlePullDown: MutableList<TitlePullDownData?>,
    val defaultSelectSortId: Int
)
