// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the recording settings (length, speed, where the sections and the result would go).
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {

    private long maxRecordDuration;
    private boolean recordSpeedVariable;
    private String videoCacheDir;
    private String videoFilepath;
    private PLDisplayMode displayMode = PLDisplayMode.FULL;

    public PLRecordSetting setMaxRecordDuration(long durationMs) {
        this.maxRecordDuration = durationMs;
        return this;
    }

    public PLRecordSetting setRecordSpeedVariable(boolean variable) {
        this.recordSpeedVariable = variable;
        return this;
    }

    public PLRecordSetting setVideoCacheDir(String dir) {
        this.videoCacheDir = dir;
        return this;
    }

    public PLRecordSetting setVideoFilepath(String path) {
        this.videoFilepath = path;
        return this;
    }

    public PLRecordSetting setDisplayMode(PLDisplayMode displayMode) {
        this.displayMode = displayMode;
        return this;
    }
}
