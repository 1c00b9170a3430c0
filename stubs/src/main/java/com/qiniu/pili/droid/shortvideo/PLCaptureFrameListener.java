// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the callback of captureFrame; the frame is null when none could be captured.
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {

    void onFrameAvailable(PLVideoFrame frame);
}
