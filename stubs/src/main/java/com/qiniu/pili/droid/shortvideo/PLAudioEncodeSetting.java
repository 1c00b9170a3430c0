// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the audio encoder settings.
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {

    private boolean hwCodecEnabled = true;
    private int channels = 1;

    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        this.hwCodecEnabled = enabled;
        return this;
    }

    public PLAudioEncodeSetting setChannels(int channels) {
        this.channels = channels;
        return this;
    }
}
