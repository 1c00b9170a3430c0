// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the callbacks of saving a video (joining sections, transcoding).
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {

    void onSaveVideoSuccess(String filePath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
