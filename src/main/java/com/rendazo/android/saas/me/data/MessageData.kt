/*
 * Groups MessageListData with buttons, sort types and a title, where every field is non-null.
 */
package com.rendazo.android.saas.me.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData

data class MessageData(
    val buttonList: List<ButtonData>,
    val data: MessageListData,
    val sortTypeList: List<SortTypeData>,
    val title: String,
)
