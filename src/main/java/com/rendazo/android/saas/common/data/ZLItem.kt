/*
 * Parcelable, mutable code and name pair; both default to null.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ZLItem(
        var code: String? = null,
        var name: String? = null
) : Parcelable
