/*
 * Holds one button's text, input limits, required flag and link as an immutable value.
 */
package com.rendazo.android.saas.assess.data

import com.rendazo.android.saas.base.entities.Link

/**
 * All thirteen properties are non-null, so each must be supplied when constructed.
 */
data class PreviousButton(
    val buttonText: String,
    val data: String,
    val dataType: String,
    val hint: String,
    val iconTitle: String,
    val id: Long,
    val inputType: String,
    val link: Link,
    val maxLength: Int,
    val require: Boolean,
    val title: String,
    val unit: String,
    val value: String
)
