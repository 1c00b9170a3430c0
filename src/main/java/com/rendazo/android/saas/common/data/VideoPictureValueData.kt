/*
 * Parcelable video or picture value. Its type is also reported as the adapter item type, so a
 * multi-type list chooses its layout from it.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

import kotlinx.parcelize.Parcelize

/**
 * 类描述:视频/图片value对象实体
 */
@Parcelize
data class VideoPictureValueData(val type: Int, val url: String?) : Parcelable, MultiItemEntity {
    override val itemType: Int get() {
        return type
    }

    /**
     * Returns this same instance, not a copy.
     */
    fun getItemData(): VideoPictureValueData {
        return this
    }
}
