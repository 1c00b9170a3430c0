/*
 * Pairs a heading with nullable expand, putAway and a mutable contentRespList; the mutable
 * headLayout is @Transient, so its JVM field is transient.
 */
package com.rendazo.android.saas.collect.data

import android.view.ViewGroup

data class CollectModuleGroupContentData(
    val headTwoConfigResp: CollectModuleHeadData?,
    val expand: String?,
    val putAway: String?,
    val isHasRequired: Boolean = false,

    var contentRespList: List<CollectModuleContentData>?,
    @Transient
    var headLayout: ViewGroup?,
)
