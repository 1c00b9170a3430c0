/*
 * Holds one row of a video list, which is either a header or a recorded video, with the file's
 * paths, times, size, storage key and upload progress as mutable fields. The Int fields fileStatus
 * and itemType hold the type codes of the nested Status and ItemType enums rather than the enums
 * themselves, so a stage is set by writing a code such as Status.Compressing.type.
 */
package com.rendazo.android.saas.base.data

import com.rendazo.android.saas.base.ui.listener.VideoCompressUpLoadable

/**
 * As a data class, equals and hashCode cover every constructor field, the listener included;
 * itemType defaults to 0, which is ItemType.IsHeader.
 */
data class VideoCompressUpLoadData(
    var id:Long = -1,
    var itemType:Int? = 0,
    var itemHeaderTimeCount: Long = 0, //item header time count
    var taskID:String? = null,
    var fileName:String? = null, //文件名
    var fileLocalUrl: String? = null, //文件本地地址
    var fileStartData: String? = null, //录制文件开始日期字符串
    var fileStartTime: Long? = 0L, //文件录制开始时间
    var fileEndTime: Long? = 0L, //文件录制结束时间
    var fileSize: Double? = 0.00, //视频本地大小
    var fileCompressLocalUrl: String? = null, //视频压缩后地址
    var fileServerUrl: String? = null, //服务器返回地址
    var fileStatus: Int? = 0, //状态码 0录制中 1录制完成 2视频文件压缩中 3开始上传 4上传成功 5上传失败 6提交后台成功
    var fileUpLoadProgress: Int? = 0, //视频上传进度 0~100
    var fileObsObjectKey: String? = null, //华为obs上传视频后的fileObsObjectKey
    var listener:VideoCompressUpLoadable? = null
) {
    companion object {
        /**
         * Codes 0 to 6 match, in order, the numbers listed beside fileStatus.
         */
        enum class Status(val type: Int) {
            /**
             * 录制中
             */
            Recording(0),

            /**
             * 录制完成
             */
            RecordSuccess(1),

            /**
             * 视频文件压缩中
             */
            Compressing(2),

            /**
             * 开始上传
             */
            UpLoading(3),

            /**
             * 上传成功
             */
            UpLoadSuccess(4),

            /**
             * 上传失败
             */
            UpLoadFailed(5),

            /**
             * 后台提交后端成功
             */
            SubmitSuccess(6),

        }

        enum class ItemType(val type: Int) {

            /**
             * item头部类型
             */
            IsHeader(0),

            /**
             * item视频类型
             */
            IsVideo(1),
        }
    }


}
