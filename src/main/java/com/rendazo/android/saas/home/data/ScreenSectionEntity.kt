/*
 * Adapter section item flagged as header or content, carrying search-condition data.
 */
package com.rendazo.android.saas.home.data

import com.chad.library.adapter.base.entity.SectionEntity

class ScreenSectionEntity(override val isHeader: Boolean, val data: SearchConditionItemData) :
    SectionEntity
