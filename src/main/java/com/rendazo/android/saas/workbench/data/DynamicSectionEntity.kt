/*
 * Represents one row of the grouped dynamic-edit list for a sectioned adapter; every row carries
 * its group's id, name and key.
 */
package com.rendazo.android.saas.workbench.data

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * Description: structure of dynamic edit groups
 */
class DynamicSectionEntity : SectionEntity {

    /**
     * Set only through the constructor, it tells the section adapter whether this row is a group
     * header or an option row.
     */
    override val isHeader: Boolean
    val groupId: Int
    val groupName: String
    val groupKey: String // distinguish which group, eg dynamicTypeList
    val data: DynamicTypeEntity?

    constructor(isHeader: Boolean,
                groupId: Int,
                groupName: String,
                groupKey: String,
                data: DynamicTypeEntity?) {
        this.isHeader = isHeader
        this.groupId = groupId
        this.groupName = groupName
        this.groupKey = groupKey
        this.data = data
    }
}
