/*
 * Holds one attachment's file metadata and upload state, and presents it to the upload utility
 * through the UpLoadFileOption interface. The interface properties taskId, filePath and
 * upLoadInter read through to taskID, fileLocalUrl and listener, so changing those vars changes
 * what the uploader sees. Location, orientation and duration are body properties, so they are left
 * out of equals, hashCode and toString.
 */
package com.rendazo.android.saas.common.data

import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils

/**
 * 附件列表的数据
 */
data class ApproveListItemData(
    /**
     * 文件大小
     */
    val fileSize: String? = null,
    /**
     * 文件名
     */
    val fileName: String? = null,
    /**
     * 文件类型
     */
    val fileType: Int? = null,
    /**
     * 创建时间
     */
    val fileCreateTime: String? = null,
    /**
     * item的类型
     */
    val itemType: Int? = null,
    /**
     * 媒体文件类型
     */
    val mediaFileType: Int? = null,
    /**
     * 本地文件地址
     */
    var fileLocalUrl: String? = null,
    /**
     * 服务端链接地址
     */
    var fileServerUrl: String? = null,
    /**
     * 上传状态
     */
    var upLoadStatus: Int? = CollUpLoadFileStatus.NOT_UPLOAD.status,
    /**
     * 上传进度
     */
    var upLoadProgress: Int? = null,
    /**
     * 媒体信息
     */
    var localMedia: LocalMedia? = null,
    /**
     * 任务id
     */
    var taskID: String? = null,
    /**
     * 上传的回调
     */
    var listener: UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData>? = null
) : UpLoadFilesUtils.UpLoadFileOption<ApproveListItemData> {
    override val taskId: String?
        get() = taskID
    override val filePath: String?
        get() = fileLocalUrl
    override val upLoadInter: UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData>?
        get() = listener

    /**
     * 上传类型与本地路径，即 itemType 与 fileLocalUrl
     */
    val uploadType: Int?
        get() = itemType
    val localPath: String?
        get() = fileLocalUrl

    /**
     * 拍摄时的经纬度、方向与视频时长；未记录时为空
     */
    var lng: Double? = null
    /**
     * Because these are declared outside the constructor, copy() does not carry them over, and the
     * new instance starts with them null.
     */
    var lat: Double? = null
    var orientation: Int? = null
    var durationS: Int? = null
}
