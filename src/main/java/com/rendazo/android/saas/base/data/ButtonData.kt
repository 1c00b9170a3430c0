/*
 * Immutable button description with display and enable flags, icon URL, link, label and type, all
 * non-null.
 */
package com.rendazo.android.saas.base.data

import com.rendazo.android.saas.base.entities.Link

data class ButtonData(
    val code: String,
    val displayFlag: Int,
    val enableFlag: Int,
    val extensionObject: String,
    val iconUrl: String,
    val link: Link,
    val text: String,
    val type: String
)
