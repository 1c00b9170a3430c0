/*
 * Groups a shop list with its buttons, sort choices, title pull-down entries and default sort id;
 * only title and data are nullable.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

data class ShopData(
    val title: String?,
    val data: ShopListData?,
    val buttonList: List<ButtonData>,
    val sortTypeList: List<SortTypeData>,
    val titlePullDown: List<TitlePullDownData>,
    val defaultSelectSortId: Int
)
