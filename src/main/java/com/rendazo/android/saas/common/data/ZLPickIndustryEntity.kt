/*
 * Holds up to three picked levels of a selection; any level may be null.
 */
package com.rendazo.android.saas.common.data

data class ZLPickIndustryEntity(
        val level1: ZLMultiLevelData? = null,
        val level2: ZLMultiLevelData? = null,
        val level3: ZLMultiLevelData? = null,
)
