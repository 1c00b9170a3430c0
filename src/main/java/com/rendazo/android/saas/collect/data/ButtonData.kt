/*
 * Immutable value holding one button's fields, including a Link target and integer flags.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.entities.Link

data class ButtonData(
    val code: String,
    val displayFlag: Int,
    val enableFlag: Int,
    val iconUrl: String,
    val link: Link,
    val text: String,
    val type: String,
    val extensionObject: String
)
