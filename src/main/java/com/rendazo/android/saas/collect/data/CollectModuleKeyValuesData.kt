/*
 * Plain holder pairing a nullable key with a nullable value list and text.
 */
package com.rendazo.android.saas.collect.data

data class CollectModuleKeyValuesData(
    val key: String?,
    val values: List<String>?,
    val text: String?
)
