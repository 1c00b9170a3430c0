// Plain stand-in for Huawei HMS Scan Kit (camera scanning and a native decoder that can't run here):
// how a picture is to be decoded (photo mode: a still picture rather than a camera frame).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    /**
     * Only photo mode is kept, and ScanUtil here never reads it.
     */
    private final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Creator {

        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
