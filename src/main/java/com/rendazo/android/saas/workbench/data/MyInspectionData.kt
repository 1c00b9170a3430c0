/*
 * Bundles a title, a Data payload and a default sort id with button, sort-type and title pull-down
 * lists; no field accepts null.
 */
package com.rendazo.android.saas.workbench.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

data class MyInspectionData(
    val title: String,
    val data: Data,
    val defaultSelectSortId: Int,
    val buttonList: List<ButtonData>,
    val sortTypeList: List<SortTypeData>,
    val titlePullDown: List<TitlePullDownData>
)
