package com.rendazo.android.saas.common.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, so each field type must be parcelable.
 */
@Parcelize
data class OrganizationData(
    val deptAllUserMap: HashMap<String, List<Long>>?,
    val orgStructureList: List<Children>?,
    val title: String,
    val merchantName: String,
): Parcelable
