// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the transcoder. There is no video codec here: transcode() reports ERROR_NO_CODEC to the listener
// and writes nothing; there is never a running transcode to cancel.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {

    /** No video codec is available to transcode with. */
    public static final int ERROR_NO_CODEC = 17;

    private final String srcFilePath;
    private final String dstFilePath;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        this.srcFilePath = srcFilePath;
        this.dstFilePath = dstFilePath;
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        return transcode(width, height, bitrate, 0, listener);
    }

    public boolean transcode(int width, int height, int bitrate, int rotateBy, PLVideoSaveListener listener) {
        if (listener != null) {
            listener.onSaveVideoFailed(ERROR_NO_CODEC);
        }
        return false;
    }

    public void cancelTranscode() {
    }
}
