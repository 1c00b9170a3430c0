/*
 * Holds a list of template groups alongside an ext string, a Link and two boolean flags.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.entities.Link

data class ShopTemplateData(
    val ext: String,
    val groupList: List<TemplateGroup>,
    val link: Link,
    val signleTemplate: Boolean,
    val isAntiCheatFlag: Boolean
)
