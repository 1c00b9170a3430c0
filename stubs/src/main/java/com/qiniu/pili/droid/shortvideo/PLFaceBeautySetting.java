// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the face-beauty filter settings.
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {

    private final float beautyLevel;
    private final float whiten;
    private final float redden;
    private boolean enable = true;

    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
        this.beautyLevel = beautyLevel;
        this.whiten = whiten;
        this.redden = redden;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
