/*
 * Holds one screen module's settings, such as its data types, hint, input limits, link and title,
 * along with a mutable value and source data.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.entities.Link

data class ScreenModuleEntity(
    val dataType: String,
    val childDataType: String,
    val hint: String,
    val iconTitle: String,
    val id: Int,
    val inputType: String,
    val link: Link,
    val maxLength: Int,
    val require: Boolean,
    var sourceData: String?,
    val title: String,
    val unit: String,
    var value: String?,
)
