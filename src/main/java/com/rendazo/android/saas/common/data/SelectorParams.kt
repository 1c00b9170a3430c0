/*
 * Holds the settings for a selection screen as a Parcelable, so they can be passed between Android
 * components, and turns type and maxSize into display strings. Each text method compares type with
 * one constant and picks one of two fixed messages, so a null type or any other value gets the
 * second message.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectorParams(
    var title: String? = "",
    var type: Int? = 1,
    var minSize: Int? = 2,
    var maxSize: Int = 1,
    var avoid: List<Item>? = null,
    var prefer: List<Item>? = null,
    var selectItemList: List<Item>? = null,
    val businessType: String? = BrandBusinessType.DEFAULT.type,
    val cityCode: String? = null,
    val cityName: String? = null,
    val provinceCode: String? = null,
    val provinceName: String? = null,
    var brandSelectList: MutableList<Item>? = null
) : Parcelable {
    /**
     * The values overlap: TYPE_POINT_RADAR and TYPE_PREFER are both 1, and TYPE_AVOID and
     * TYPE_COMMUNITY_SEARCH are both 2, so a type of 1 counts as radar and prefer alike.
     */
    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_POINT_RADAR = 1
        const val TYPE_AVOID = 2
        const val TYPE_COMMUNITY_SEARCH = 2
        const val TYPE_PREFER = 1
    }

    fun getBrandTip(): String {
        return if (type != null && type == TYPE_POINT_RADAR) {
            "竞对的品牌支持多选，协同的品牌不可选择"
        } else {
            "协同的品牌支持多选，竞对的品牌不可选择"
        }
    }

    fun getIndustryTip(): String {
        return if (type != null && type == TYPE_POINT_RADAR) {
            "偏好的业态支持多选，已避开的业态不可选择"
        } else {
            "避开的业态支持多选，已偏好的业态不可选择"
        }
    }

    /**
     * With the default type 1 and maxSize 1, the first message is chosen with 1 put into it.
     */
    fun getMaxSizeBrandDesc(): String {
        return if (type != null && type == TYPE_POINT_RADAR) {
            "最多选择${maxSize}个竞对品牌"
        } else {
            "最多选择${maxSize}个协同品牌"
        }
    }

    fun getMaxSizeIndustryDesc(): String {
        return if (type != null && type == TYPE_POINT_RADAR) {
            "最多选择${maxSize}个偏好业态"
        } else {
            "最多选择${maxSize}个避开业态"
        }
    }

    /**
     * Tests TYPE_COMMUNITY_SEARCH instead of TYPE_POINT_RADAR, so the default type 1 gets the
     * second message here but the first in the other methods.
     */
    fun getBrandItemMsg(): String {
        return if (type != null && type == TYPE_COMMUNITY_SEARCH) {
            "已选择协同"
        } else {
            "已选择竞对"
        }
    }
}
