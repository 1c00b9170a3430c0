/*
 * Bundles a task screen's optional title and task list with its buttons, sort options and
 * pull-down options.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

/**
 * defaultSelectSortId is not checked against sortTypeList.
 */
data class TaskData(
    val title: String?,
    val data: TaskListData?,
    val buttonList: List<ButtonData>,
    val sortTypeList: List<SortTypeData>,
    val titlePullDown: List<TitlePullDownData>,
    val defaultSelectSortId: Int,
)
