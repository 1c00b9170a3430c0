/*
 * Pairs string-keyed components with an optional area-type component and an optional link.
 */
package com.rendazo.android.saas.assess.data

import com.rendazo.android.saas.base.entities.Link

data class RimInquireTwoData(
    val appComponentBeanMap: Map<String, AppComponentBean>,
    val areaType: AppComponentBean?,
    val link: Link?
)
