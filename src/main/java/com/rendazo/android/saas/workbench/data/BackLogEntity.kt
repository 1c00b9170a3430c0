/*
 * Carries nullable counts of pending to-do items, one per category.
 */
package com.rendazo.android.saas.workbench.data

data class BackLogEntity(
    val approvaNumberValue: Int?,//待审批数量
    val surveyNumberValue: Int?,//待我勘查数量
    val demandShopValue: Int?,//待反馈需求商圈数量
    val appointValue: Int?
)
