/*
 * Describes one attachment row for a multi-type list adapter. It holds fixed file details plus
 * mutable upload state: type, progress, status, server URL, task ID and progress listener.
 */
package com.rendazo.android.saas.collect.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.saas.collect.ui.adapter.AttachmentsGroupAdapter

data class AttachmentsUpLoadData(
    val fileName: String? = null,//文件名称
    val filePath: String? = null,//文件地址
    val fileCreateTime: String? = null,//文件创建时间
    var fileType: Int? = 0, //文件类型
    var fileServerUrl: String? = null,//上传后返回的服务器文件链接地址
    var fileProgress: Int? = 0,//上传进度
    val fileSize: String? = null,//文件大小
    var type: Int?,//adapter 文件选择 或者上传文件列表
    var uoLoadStatus: Int? = 0,//文件上传状态
    var listener: AttachmentsGroupAdapter.onUpLoadFileListener? = null,//文件上传进度回调
    var taskID :String? = null,//文件taskID
) : MultiItemEntity {
    companion object {
        const val CONTRACT_FILE_ADD = 1 //合同附件上传
        const val CONTRACT_FILE_SELECT = 2 //合同附件选择
    }

    /**
     * The adapter picks a row layout from itemType, and a null type falls back to
     * CONTRACT_FILE_ADD; for example, type = null gives itemType 1.
     */
    override val itemType: Int
        get() = type ?: CONTRACT_FILE_ADD

}
