/*
 * Immutable value holding one column's icon, key, link, title and shown value.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

data class Column(
    val icon: String,
    val key: Any,
    val link: Link,
    val title: String,
    val value: String
)
