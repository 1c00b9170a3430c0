/*
 * Nullable name and code pair, the type of module and group heads.
 */
package com.rendazo.android.saas.collect.data

data class CollectModuleHeadData(
    val name: String?,
    val code: String?
)
