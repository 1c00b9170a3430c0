/*
 * Parcelable selector configuration that holds a title, a mode, a selection cap and avoid, prefer
 * and selected item lists, with helpers that pick user-facing labels by mode.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ZLSelectorParams(
    var title: String? = "",
    var type: Int = TYPE_PREFER,
    var maxSize: Int = 1,
    var avoid: List<ZLItem>? = null,
    var prefer: List<ZLItem>? = null,
    var selectItemList: List<ZLItem>? = null,
) : Parcelable {

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_PREFER = 1
        const val TYPE_AVOID = 2
    }

    /**
     * Only TYPE_AVOID gets the first text, so TYPE_DEFAULT and TYPE_PREFER share the second.
     */
    fun getBrandItemMsg(): String {
        return if (type == TYPE_AVOID) "已选择协同" else "已选择竞对"
    }

    /**
     * Tests TYPE_PREFER instead, so TYPE_DEFAULT gets the avoid-side tip here, unlike
     * getBrandItemMsg.
     */
    fun getBrandTip(): String {
        return if (type == TYPE_PREFER) {
            "竞对的品牌支持多选，协同的品牌不可选择"
        } else {
            "协同的品牌支持多选，竞对的品牌不可选择"
        }
    }

    fun getIndustryTip(): String {
        return if (type == TYPE_PREFER) {
            "偏好的业态支持多选，已避开的业态不可选择"
        } else {
            "避开的业态支持多选，已偏好的业态不可选择"
        }
    }

    fun getMaxSizeBrandDesc(): String {
        // maxSize is put into the text as is; for example, 3 yields a limit of 3 brands.
        return if (type == TYPE_PREFER) "最多选择${maxSize}个竞对品牌" else "最多选择${maxSize}个协同品牌"
    }

    fun getMaxSizeIndustryDesc(): String {
        return if (type == TYPE_PREFER) "最多选择${maxSize}个偏好业态" else "最多选择${maxSize}个避开业态"
    }
}
