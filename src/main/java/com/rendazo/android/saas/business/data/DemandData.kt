package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.data.TitlePullDownData

//商户需求单
data class DemandData(
    val current: Int,//	当前页
    val pages: Int,//	总页数
    val records: List<DemandItemData>,//	商户需求单信息
    val sortTypeList: List<SortTypeData>,//	排列方式列表
    val titlePullDown: List<TitlePullDownData>,//	筛选列表
    val size: Int,//	每页大小
    val total: Int//	总条目数
)
