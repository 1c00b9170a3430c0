/*
 * Bundles display texts, input settings such as type, maximum length and required flag, a link and
 * a value; only brandDataList is reassignable and may be null.
 */
package com.rendazo.android.saas.assess.data

import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.common.data.Item
import java.util.ArrayList

data class JointBrand(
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
    val value: String,
    var brandDataList: ArrayList<Item>?
)
