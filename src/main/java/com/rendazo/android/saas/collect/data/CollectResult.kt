/*
 * Pairs an optional CollectModuleData with a raw org.json JSONArray payload; only the array must
 * be non-null.
 */
package com.rendazo.android.saas.collect.data

import org.json.JSONArray

data class CollectResult(
    val collectModuleData: CollectModuleData?,
    val data: JSONArray
)
