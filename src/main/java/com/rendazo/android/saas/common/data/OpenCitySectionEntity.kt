/*
 * Row for a sectioned open-city list, flagged as header or item, and carrying its index word and
 * city.
 */
package com.rendazo.android.saas.common.data

import com.chad.library.adapter.base.entity.SectionEntity

class OpenCitySectionEntity( // 开放城市section
    override val isHeader: Boolean,
    val word: String,
    val openCity: MultiLevelData
) : SectionEntity
