// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the microphone settings the recorder would record with.
package com.qiniu.pili.droid.shortvideo;

import android.media.AudioFormat;

public class PLMicrophoneSetting {

    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    public PLMicrophoneSetting setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }
}
