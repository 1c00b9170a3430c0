package com.rendazo.android.saas.home.data

import com.rendazo.android.saas.base.entities.Link

/**
 *按钮数据
 */
data class Button(
    val code: String,
    val displayFlag: Int,
    val enableFlag: Int,
    val link: Link,
    val text: String,
    val type: String,
    val iconUrl: String,
    val extensionObject: List<Button>
)
