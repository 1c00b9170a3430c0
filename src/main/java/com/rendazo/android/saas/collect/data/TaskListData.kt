/*
 * Wraps one page of TaskItemData records with current, size and total counters.
 */
package com.rendazo.android.saas.collect.data

data class TaskListData(
    val current: Int,
    val records: List<TaskItemData>,
    val size: Int,
    val total: Int
)
