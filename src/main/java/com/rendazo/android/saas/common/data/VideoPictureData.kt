package com.rendazo.android.saas.common.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 视频、图片公共类
 * @param defaultSelectIndex 默认选中第一个
 * @param items 数据集合
 */
@Parcelize
data class VideoPictureData(
    val source: Int,
    val defaultSelectIndex: Int? = 0,
    val items: List<VideoPictureValueData>
) : Parcelable
