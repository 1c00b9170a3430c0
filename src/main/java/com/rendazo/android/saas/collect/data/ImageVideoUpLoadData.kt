/*
 * Holds one picked image or video as it is uploaded: the picker's LocalMedia and paths, the
 * server's file name and URL, status, progress, callback and task ID.
 */
package com.rendazo.android.saas.collect.data

import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter

/**
 * Every field is a nullable var defaulting to null, so an instance can be built with no arguments.
 */
data class ImageVideoUpLoadData(
    var localMedia: LocalMedia? = null,
    var realPath: String? = null,
    var path: String? = null,
    var fileName: String? = null,  //服务器返回的文件名
    var fileServerUrl: String? = null,  //服务器返回的文件Url
    var upLoadStatus: Int? = null,  //上传状态
    var upLoadProgress: Int? = null, //当前进度
    var listener: ImageGroupAdapter.onUpLoadFileListener? = null,  //上传回调
    var taskID: String? = null
)
