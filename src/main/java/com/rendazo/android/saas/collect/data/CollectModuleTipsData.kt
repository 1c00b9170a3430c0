/*
 * Plain holder for a tip's text, icon and link, all nullable.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.entities.Link

data class CollectModuleTipsData(
    val text: String?,
    val icon: String?,
    val link: Link?
)
