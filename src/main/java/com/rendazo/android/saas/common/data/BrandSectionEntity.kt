package com.rendazo.android.saas.common.data

import com.chad.library.adapter.base.entity.SectionEntity

class BrandSectionEntity(
    override val isHeader: Boolean,
    val brandData: BrandData
) : SectionEntity {

    // Entities with an empty brand code never match another entity
    override fun equals(other: Any?): Boolean {
        // Null and other types fall back to reference equality; two entities compare by brand code
        // alone, ignoring isHeader.
        return if (other == null || other !is BrandSectionEntity) {
            super.equals(other)
        } else {
            !brandData.code.isNullOrEmpty() && brandData.code == other.brandData.code
        }
    }
}
