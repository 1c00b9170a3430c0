package com.rendazo.android.saas.workbench.data

/**
 * Description: 编辑动态
 *
 */
data class DynamicBaseRespData(
    val dataTitle: String,
    val refType: Int,
    val dynamicRelationRespList: List<DynamicRelationResp>
)
