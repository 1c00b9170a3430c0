/*
 * Holds a title with a nullable list of Column entries.
 */
package com.rendazo.android.saas.business.data

data class Item(
    val columnList: List<Column>?,
    val title: String
)
