/*
 * Parcelable holder for an inspection's status, responsible person, type, name and region, which
 * also answers the inspection-type listener's type and name queries.
 */
package com.rendazo.android.saas.base.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessInspectionTransData(
    var status: Int? = -1,
    var chargePersonId: Long? = 0L,
    var chargePersonName: String? = null,
    var blockingTime: String? = null,
    var type: Int? = null,
    var name: String? = null,
    var sourceId: String? = null,
    var range: Int? = null,
    var polygonRegion: String? = null
) : Parcelable, OnBusinessInspectionTypeListener {

    override fun getInspectionType(): String {
        // A null type comes back as the text "null".
        return type.toString()
    }

    override fun getInspectionName(): String {
        return name ?: ""
    }

}
