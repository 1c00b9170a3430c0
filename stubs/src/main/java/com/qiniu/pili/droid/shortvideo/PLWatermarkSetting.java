// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the watermark drawn over the recorded picture (bitmap, position and size as fractions of the
// picture, alpha).
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

/**
 * Values are only stored; the library's recorder draws the watermark from them.
 */
public class PLWatermarkSetting {

    private Bitmap bitmap;
    private float x;
    private float y;
    private float width;
    private float height;
    private int alpha = 255;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
