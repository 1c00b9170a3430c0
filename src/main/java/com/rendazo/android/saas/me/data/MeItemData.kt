/*
 * One entry of a module, where every field, including the Link, may be null.
 */
package com.rendazo.android.saas.me.data

import com.rendazo.android.saas.base.entities.Link

data class MeItemData(
    val title: String?,
    val icon: String?,
    val value: String?,
    val link: Link?
)
