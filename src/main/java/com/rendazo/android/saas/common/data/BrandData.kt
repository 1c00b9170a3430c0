/*
 * Holds one brand's details as a Parcelable value so it can travel between Android components in a
 * Bundle or Intent; every field defaults to null or false, so partial data still builds an
 * instance.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 品牌
 */
@Parcelize
data class BrandData(
    val code: String? = null,
    val name: String? = null,
    val logo: String? = null,
    val disabled: Boolean = false,  //true:禁用状态
    val disabledText: String? = null,
    val pinyin: String? = null,
    val categoryCode: String? = null,
    val categoryName: String? = null,
    val secondCategoryCode: String? = null,
    val secondCategoryName: String? = null,
    val joinTotalCost: String? = null,//总投资金额
    val isRecord: Boolean? = null,
    val formedStr: String? = null, //文本
    val shopNum: Int? = null,//门店数量
    val joinNumTotal: Int? = null,//项目总数
    @Transient var selfDisabled: Boolean = false,  //true-禁用状态
) : Parcelable {

    /**
     * The code "0000" stands for the no-limit brand choice.
     */
    companion object {
        // "0000" -> 不限
        const val NOT_LIMITED_BRAND_CODE = "0000"
    }
}
