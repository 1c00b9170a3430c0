/*
 * Parcelable, mutable brand code and name pair, both defaulting to null.
 */
package com.rendazo.android.saas.common.data

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class Item(
    var brandCode: String? = null,
    var brandName: String? = null
) : Parcelable
