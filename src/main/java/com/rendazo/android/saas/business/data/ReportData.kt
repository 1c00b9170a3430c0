package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.data.ButtonData
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

/**
 * 报告列表实体类
 */
data class ReportData(
    val title: String?,                     //标题
    val data: ReportListData?,              //数据
    val buttonList: List<ButtonData>,       //button
    val sortTypeList: List<SortTypeData>?,  //排序列表
    val titlePullDown: List<TitlePullDownData>?,    //标题-下拉列表
    val defaultSelectSortId: Int?,                  //默认选中的排序
)
