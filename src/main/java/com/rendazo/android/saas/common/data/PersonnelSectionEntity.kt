/*
 * Section-list item in which isHeader marks a header row, with word and personnel carrying that
 * row's data.
 */
package com.rendazo.android.saas.common.data

import com.chad.library.adapter.base.entity.SectionEntity

class PersonnelSectionEntity(
    override val isHeader: Boolean,
    val word: String,
    val personnel: Children
) : SectionEntity
