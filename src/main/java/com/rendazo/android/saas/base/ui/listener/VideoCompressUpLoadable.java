package com.rendazo.android.saas.base.ui.listener;

import com.rendazo.android.saas.base.data.VideoCompressUpLoadData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 视频压缩和上传相关协议类
 */
public interface VideoCompressUpLoadable {

    // 视频压缩进度
    public void onCompressProgress(@Nullable VideoCompressUpLoadData videoCompressUpLoadData, int percent);

    // 压缩成功
    public void onCompressSuccess(@Nullable VideoCompressUpLoadData videoCompressUpLoadData, @Nullable String videoOutPutPath);

    // 视频上传进度
    public void onProgress(@Nullable VideoCompressUpLoadData videoCompressUpLoadData, int percent);

    // 视频上传成功
    public void onSuccess(@Nullable VideoCompressUpLoadData videoCompressUpLoadData, @NotNull String result);

    // 压缩失败
    public void onCompressFailure(@Nullable VideoCompressUpLoadData videoCompressUpLoadData);

    // 视频上传失败
    public void onFailure(@Nullable VideoCompressUpLoadData videoCompressUpLoadData);
}
