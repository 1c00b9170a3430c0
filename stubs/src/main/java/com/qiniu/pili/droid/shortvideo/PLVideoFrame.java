// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// a captured picture. No camera runs here, so the recorder never captures one.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

public class PLVideoFrame {

    private final Bitmap bitmap;
    private final long timestampMs;
    private final int rotation;

    PLVideoFrame(Bitmap bitmap, long timestampMs, int rotation) {
        this.bitmap = bitmap;
        this.timestampMs = timestampMs;
        this.rotation = rotation;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public long getTimestampMs() {
        return timestampMs;
    }

    public int getRotation() {
        return rotation;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }
}
