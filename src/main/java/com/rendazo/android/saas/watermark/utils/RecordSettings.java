/*
 * Fixed option tables for the watermark camera recorder, read by index. For example,
 * WaterMarkConfig's default bitrate index 2 selects 1000 * 1000 bits per second, and its channel
 * index 0 selects 1 (mono). Speeds are multipliers where 1 is normal speed.
 */
package com.rendazo.android.saas.watermark.utils;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;

/**
 * The recording choices of the watermark camera. The callers send indexes into these arrays as
 * extras (see {@link WaterMarkConfig}).
 */
public final class RecordSettings {

    /**
     * The longest clip, in ms: one minute, the length the app allows for camera videos.
     */
    public static final long DEFAULT_MAX_RECORD_DURATION = 60 * 1000;

    /**
     * Slow to fast; index 2 is normal speed.
     */
    public static final double[] RECORD_SPEED_ARRAY = {0.333, 0.5, 1, 2, 3};

    /**
     * Bits per second, 500 kbps to 8 Mbps.
     */
    public static final int[] ENCODING_BITRATE_LEVEL_ARRAY = {
            500 * 1000,
            800 * 1000,
            1000 * 1000,
            1200 * 1000,
            1600 * 1000,
            2000 * 1000,
            2500 * 1000,
            4000 * 1000,
            8000 * 1000
    };

    /**
     * Mono, stereo.
     */
    public static final int[] AUDIO_CHANNEL_NUM_ARRAY = {1, 2};

    /**
     * No instances; every member is static.
     */
    private RecordSettings() {
    }

    /**
     * The watermark camera films the site in front of the user: the back camera.
     */
    public static PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        // Always the back camera; no device check is made.
        return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }
}
