/*
 * Wraps a nullable list of AssessBunkItemData records.
 */
package com.rendazo.android.saas.common.data

data class AssessBunkData(
    /**
     * 数据
     */
    val records: List<AssessBunkItemData>?
)
