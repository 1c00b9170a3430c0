/*
 * Mutable record of one file's local, compressed and server locations, its timing, size, status
 * and upload progress. @Parcelize generates the Parcelable code, so instances can travel in
 * Android Bundles and Intents.
 */
package com.rendazo.android.saas.base.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlowVideoCacheData(
    var id: Long = -1L,
    //针对于布局判断类型
    var itemType: Int? = 0,

    //作为头部显示的时间计数
    var itemHeaderTimeCount: Long = 0L,

    //task_id 针对于找task id的上传文件
    var taskID: String? = null,
    //文件名称
    var fileName: String? = null,
    //文件的本地地址
    var fileLocalUrl: String? = null,
    //文件的起始数据
    var fileStartData: String? = null,

    //文件开始时间与结束时间
    var fileStartTime: Long? = 0L,
    var fileEndTime: Long? = 0L,
    //文件大小
    var fileSize: Double? = 0.0,
    //文件本地地址 压缩过后
    var fileCompressLocalUrl: String? = null,
    //文件上传后的url
    var fileServerUrl: String? = null,
    //文件的状态
    var fileStatus: Int? = 0,
    var fileUpLoadProgress: Int? = 0,//上传的进度
    //文件在obs存储的key
    var fileObsObjectKey: String? = null
) : Parcelable
