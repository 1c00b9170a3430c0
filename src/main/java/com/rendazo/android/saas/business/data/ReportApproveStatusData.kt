/*
 * Bundles two optional Int styling values, a text color and a background, either of which may be
 * null.
 */
package com.rendazo.android.saas.business.data

data class ReportApproveStatusData(
    val argbTv: Int?, //字体颜色
    val drawable: Int?, //背景
)
