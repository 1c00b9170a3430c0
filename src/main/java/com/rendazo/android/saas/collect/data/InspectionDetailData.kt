package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.entities.Link

/**
 * Equality is by shop id alone, and hashCode follows the same id, so equal entries hash alike.
 */
data class InspectionDetailData(
    /*调研id*/
    val surveyId: Int?,
    /*项目id*/
    val projectId: Int?,
    /*门店ID*/
    val id: Long?,
    val door: String?,
    val addressPre: String?,
    val address: String?,
    val city: String?,
    /*调研时间前缀*/
    val gmtCreatePre: String?,
    /*调研时间*/
    val gmtCreate: String?,
    val province: String?,
    val shopName: String?,
    /*上报状态*/
    val status: Int?,
    val statusText: String?,
    val statusPre: String?,
    /*提交状态*/
    var submitStatus: Int?,
    val submitStatusIcon: String?,
    val lng: Double?,
    val lat: Double?,
    val provinceInfoPre: String?,
    val provinceInfo: String?,
    /*上报进度前缀*/
    val progressPre: String?,
    /*上报进度*/
    val progressText: String?,
    /*完成时间前缀*/
    val finishTimePre: String?,
    /*完成时间*/
    val finishTime: String?,
    val shopType: String?,
    /*场所前缀*/
    val shopTypePre: String?,
    val link: Link?,
    val type: Int?,
) {
    companion object {
        /**
         * Integer codes matched against status: 0 not reported, 1 reported.
         */
        enum class Status(val value: Int) {
            /*未上报*/
            NotReported(0),

            /*已上报*/
            Reported(1)
        }
    }

    // Two entries are equal only when both carry the same non-null id
    override fun equals(other: Any?): Boolean {
        if (other != null && other is InspectionDetailData) {
            try {
                // A null id never matches, so entries without an id are all unequal.
                return id != null && other.id == id
            } catch (e: Throwable) {
            }
        }
        // Reached only for null or other types; falls back to reference identity.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: super.hashCode()
    }
}
