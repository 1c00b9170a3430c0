/*
 * Wraps a single CollectModuleData that may be null, so callers must handle its absence.
 */
package com.rendazo.android.saas.collect.data

data class SaveCollectResult(
    val collectModuleData: CollectModuleData?
)
