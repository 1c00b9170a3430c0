/*
 * Holds the recording folder and file path, set by init from the Application, plus default indexes
 * into the RecordSettings arrays.
 */
package com.rendazo.android.saas.watermark.utils;

import android.app.Application;
import android.os.Environment;

import java.io.File;

/**
 * Where the watermark camera keeps its recordings, and the default positions (indexes into the
 * {@link RecordSettings} arrays) that callers hand to the recording screen as extras.
 */
public final class WaterMarkConfig {

    public static String VIDEO_STORAGE_DIR = "";

    public static String RECORD_FILE_PATH = "";

    public static final int PREVIEW_SIZE_RATIO_POS = 1;

    public static final int PREVIEW_SIZE_LEVEL_POS = 3;

    // 0 selects the hardware codec.
    public static final int ENCODING_MODE_LEVEL_POS = 0;

    public static final int ENCODING_SIZE_LEVEL_POS = 3;

    /**
     * Selects 1000 * 1000 bits per second.
     */
    public static final int ENCODING_BITRATE_LEVEL_POS = 2;

    /**
     * Selects 1 channel, mono.
     */
    public static final int AUDIO_CHANNEL_NUM_POS = 0;

    private WaterMarkConfig() {
    }

    /**
     * The storage folder ends with "/" and exists once this has run.
     */
    public static void init(Application application) {
        // This is null when external storage is unavailable; then a Movies folder under the
        // internal files folder is used.
        File dir = application.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(application.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        dir.mkdirs();
        // The trailing '/' lets callers append file names directly.
        VIDEO_STORAGE_DIR = dir.getAbsolutePath() + "/";
        // The name is fixed, so each recording written to this path replaces the last one.
        RECORD_FILE_PATH = VIDEO_STORAGE_DIR + "record.mp4";
    }
}
