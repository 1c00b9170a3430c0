/*
 * Holds one row of the contract-editing file list for a multi-item adapter. The row's layout is
 * chosen from type, while the upload status, progress, server URL and task id are var and can be
 * changed on the same instance.
 */
package com.rendazo.android.saas.business.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.saas.business.ui.adapter.ContractCompileAdapter

/**
 * 文件附件
 * */
data class ContractFileMultiItemData(
    val fileName: String? = null,
    val filePath: String? = null,
    val fileCreateTime: String? = null,
    var fileType: Int? = 0,
    var fileServerUrl: String? = null,
    var fileProgress: Int? = 0,
    val fileSize: String? = null,
    var type: Int?,
    var uoLoadStatus: Int? = 0,//上传状态
    var listener: ContractCompileAdapter.onUpLoadFileListener? = null,
    var taskID:String?=null,
) : MultiItemEntity {
    /**
     * Values for type: an add-file row or a selected-file row.
     */
    companion object {
        //编辑合同 - 添加文件
        const val CONTRACT_FILE_ADD = 1

        //编辑合同 - 选择文件列表
        const val CONTRACT_FILE_SELECT = 2
    }
    /**
     * A null type yields -1, which matches neither constant.
     */
    override val itemType: Int
        get() = type ?: -1
}
