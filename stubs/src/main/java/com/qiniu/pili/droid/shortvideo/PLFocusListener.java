// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the camera focus callbacks.
package com.qiniu.pili.droid.shortvideo;

public interface PLFocusListener {

    void onManualFocusStart(boolean result);

    void onManualFocusStop(boolean result);

    void onManualFocusCancel();

    void onAutoFocusStart();

    void onAutoFocusStop();
}
