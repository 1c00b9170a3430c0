// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// a saved recording (its settings and sections). Nothing is recorded here, so no draft is made.
package com.qiniu.pili.droid.shortvideo;

import java.util.List;

public class PLDraft {

    private final PLCameraSetting cameraSetting;
    private final PLMicrophoneSetting microphoneSetting;
    private final PLVideoEncodeSetting videoEncodeSetting;
    private final PLAudioEncodeSetting audioEncodeSetting;
    private final PLRecordSetting recordSetting;
    private final PLFaceBeautySetting faceBeautySetting;
    private final List<Long> sectionDurations;

    PLDraft(PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
            PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
            PLRecordSetting recordSetting, PLFaceBeautySetting faceBeautySetting, List<Long> sectionDurations) {
        this.cameraSetting = cameraSetting;
        this.microphoneSetting = microphoneSetting;
        this.videoEncodeSetting = videoEncodeSetting;
        this.audioEncodeSetting = audioEncodeSetting;
        this.recordSetting = recordSetting;
        this.faceBeautySetting = faceBeautySetting;
        this.sectionDurations = sectionDurations;
    }

    public PLCameraSetting getCameraSetting() {
        return cameraSetting;
    }

    public PLMicrophoneSetting getMicrophoneSetting() {
        return microphoneSetting;
    }

    public PLVideoEncodeSetting getVideoEncodeSetting() {
        return videoEncodeSetting;
    }

    public PLAudioEncodeSetting getAudioEncodeSetting() {
        return audioEncodeSetting;
    }

    public PLRecordSetting getRecordSetting() {
        return recordSetting;
    }

    public PLFaceBeautySetting getFaceBeautySetting() {
        return faceBeautySetting;
    }

    public int getSectionCount() {
        return sectionDurations.size();
    }

    public long getSectionDuration(int index) {
        return sectionDurations.get(index);
    }
}
