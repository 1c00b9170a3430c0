package com.rendazo.android.saas.collect.data

import androidx.appcompat.widget.LinearLayoutCompat

data class CollectModuleData(
    val headConfigResp: CollectModuleHeadData?,
    val headAndContents: List<CollectModuleGroupContentData>?,
    val isHasRequired: Boolean = false,
    @Transient
    var tabIndex: Int?,
    @Transient
    var contentLayout: LinearLayoutCompat?,
) {
    // Hashes by identity rather than by the data class fields
    override fun hashCode(): Int {
        // Stays fixed when tabIndex or contentLayout are reassigned, so hashed collections still
        // find this instance.
        return System.identityHashCode(this)
    }
}
