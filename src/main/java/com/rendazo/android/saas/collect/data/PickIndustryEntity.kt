package com.rendazo.android.saas.collect.data

/**
 * 行业选择联合数据
 */

data class PickIndustryEntity(
    val level1: MultiLevelData?,
    val level2: MultiLevelData?,
    val level3: MultiLevelData?
)
