/*
 * Pairs task records with a total count that is not checked against the list's size.
 */
package com.rendazo.android.saas.business.data

data class TaskListData(
    val records: List<TaskItemData>,
    val total: Int
)
