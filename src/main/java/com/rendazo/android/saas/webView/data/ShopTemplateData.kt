/*
 * Combines ext, a list of TemplateGroup, a Link and a nullable title with the signleTemplate and
 * isAntiCheatFlag booleans.
 */
package com.rendazo.android.saas.webView.data

import com.rendazo.android.saas.base.entities.Link

data class ShopTemplateData(
    val ext: String,
    val groupList: List<TemplateGroup>,
    val link: Link,
    val signleTemplate: Boolean,
    val isAntiCheatFlag: Boolean,
    val title: String?,
)
