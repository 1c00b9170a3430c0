/*
 * Holds one column of an approval list's title row: its icon, key, link target, display title and
 * value.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

data class ApproveListTitleColumn(
    val icon: String,
    val key: String,
    val link: Link,
    val title: String,
    val value: String,
)
