package com.rendazo.android.saas.home.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 请求过滤项API
 */
@Parcelize
data class Condition (
    val name: String,
    val selectChild: List<SelectChild>?,
    val type: Int
) : Parcelable
