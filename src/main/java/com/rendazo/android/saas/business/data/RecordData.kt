package com.rendazo.android.saas.business.data

/**
 * 文件记录数据
 */
data class RecordData(
    val h5Url: String?,
    val fileName: String?,
    val fileUrl: String?,
    val gmtCreate: String?,
    val gmtCreatePre: String?,
    val projectName: String?,
    val projectNamePre: String?,
    val reportId: Long?,
    val reportName: String?,
    val reportStatus: Int?,
    val reportStatusText: String?,
    val reportType: Int?,
    val reportTypeText: String?,
    val reportTypeTextPre: String?,
    val gmtCreateBy: String?,
    val gmtCreateByPre: String?,
    val reportInstanceStatus: Int?,
    val reportInstanceStatusText: String?,
) : BaseBusinessSearchData()
