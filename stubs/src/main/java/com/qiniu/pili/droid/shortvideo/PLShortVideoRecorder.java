// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the recorder. There is no camera here: prepare() reports ERROR_SETUP_CAMERA_FAILED to the state
// listener and onReady is never called; no section can begin, joining sections fails with
// ERROR_NO_VIDEO_TRACK, a frame capture gives null, and the camera has no flash, white-balance
// modes or exposure range.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.util.Collections;
import java.util.List;

public class PLShortVideoRecorder {

    /** No camera could be opened. */
    public static final int ERROR_SETUP_CAMERA_FAILED = 4;
    /** There is no recorded video to save. */
    public static final int ERROR_NO_VIDEO_TRACK = 13;

    private PLRecordStateListener recordStateListener;
    private PLFocusListener focusListener;
    private PLWatermarkSetting watermarkSetting;
    private double recordSpeed = 1.0;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.recordStateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        this.focusListener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
            PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
            PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        if (recordStateListener != null) {
            recordStateListener.onError(ERROR_SETUP_CAMERA_FAILED);
        }
    }

    /**
     * Always false: no draft can be restored, while the SDK rebuilds the recorder from the draft's
     * settings and sections.
     */
    public boolean recoverFromDraft(GLSurfaceView preview, PLDraft draft) {
        return false;
    }

    public void setRecordSpeed(double speed) {
        this.recordSpeed = speed;
    }

    /**
     * Nothing happens and the stored focus listener is never called, while the SDK reports manual
     * focus start and stop to it.
     */
    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
    }

    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public boolean deleteAllSections() {
        return false;
    }

    public void concatSections(PLVideoSaveListener listener) {
        if (listener != null) {
            listener.onSaveVideoFailed(ERROR_NO_VIDEO_TRACK);
        }
    }

    public void cancelConcat() {
    }

    public void captureFrame(PLCaptureFrameListener listener) {
        if (listener != null) {
            listener.onFrameAvailable(null);
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy(boolean clearSections) {
        recordStateListener = null;
        focusListener = null;
    }

    public boolean isFlashSupport() {
        return false;
    }

    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    /**
     * Does nothing here, while the SDK switches between the front and back camera.
     */
    public void switchCamera() {
    }

    public void setWatermark(PLWatermarkSetting watermarkSetting) {
        this.watermarkSetting = watermarkSetting;
    }

    public List<String> getSupportedWhiteBalanceMode() {
        return Collections.emptyList();
    }

    public void setWhiteBalanceMode(String mode) {
    }

    public int getMaxExposureCompensation() {
        return 0;
    }

    public int getMinExposureCompensation() {
        return 0;
    }
}
