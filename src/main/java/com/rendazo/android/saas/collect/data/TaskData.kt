/*
 * Bundles a nullable title and task list, a required button list, and optional sort choices.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.data.ButtonData

data class TaskData(
    val title: String?,
    val data: TaskListData?,
    val buttonList: List<ButtonData>,
    val sortTypeList: List<SortTypeListData>?,
    val defaultSelectSortId: Int?
)
