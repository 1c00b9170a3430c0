// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the video encoder settings.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/**
 * The setters only store their values, which no method returns; the library's recorder encodes
 * video with them.
 */
public class PLVideoEncodeSetting {

    private int encodingBitrate;
    private boolean hwCodecEnabled = true;
    private boolean constFrameRateEnabled;
    private int preferredWidth;
    private int preferredHeight;
    private PLDisplayMode displayMode = PLDisplayMode.FULL;
    private int rotationInMetadata;

    public PLVideoEncodeSetting(Context context) {
    }

    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        this.encodingBitrate = bitrate;
        return this;
    }

    public PLVideoEncodeSetting setHWCodecEnabled(boolean enabled) {
        this.hwCodecEnabled = enabled;
        return this;
    }

    public PLVideoEncodeSetting setConstFrameRateEnabled(boolean enabled) {
        this.constFrameRateEnabled = enabled;
        return this;
    }

    public PLVideoEncodeSetting setPreferredEncodingSize(int width, int height) {
        this.preferredWidth = width;
        this.preferredHeight = height;
        return this;
    }

    public PLVideoEncodeSetting setDisplayMode(PLDisplayMode displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    public PLVideoEncodeSetting setRotationInMetadata(int rotation) {
        this.rotationInMetadata = rotation;
        return this;
    }
}
