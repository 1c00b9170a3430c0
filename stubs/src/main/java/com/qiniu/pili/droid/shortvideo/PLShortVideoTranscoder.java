// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the transcoder. There is no video codec here, so transcode() does the plain working thing: it
// copies the source to the destination unchanged, reports the progress (done) and then the saved
// file through the listener, or a failure when the source can't be copied.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PLShortVideoTranscoder {

    /** The source could not be read or the destination not written. */
    public static final int ERROR_IO = 18;

    private final String srcFilePath;
    private final String dstFilePath;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        this.srcFilePath = srcFilePath;
        this.dstFilePath = dstFilePath;
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        return transcode(width, height, bitrate, 0, listener);
    }

    /**
     * width, height, bitrate and rotateBy are ignored here; the library's transcoder re-encodes
     * the video to that size, bitrate and rotation.
     */
    public boolean transcode(int width, int height, int bitrate, int rotateBy, PLVideoSaveListener listener) {
        try {
            Files.copy(new File(srcFilePath).toPath(), new File(dstFilePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            if (listener != null) {
                listener.onSaveVideoFailed(ERROR_IO);
            }
            return false;
        }
        if (listener != null) {
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dstFilePath);
        }
        return true;
    }

    public void cancelTranscode() {
    }
}
