/*
 * Holds one key and value pair of strings, either possibly null.
 */
package com.rendazo.android.saas.collect.data

data class CollectBigDataItemData(
    val key:String?,
    val value:String?
)
