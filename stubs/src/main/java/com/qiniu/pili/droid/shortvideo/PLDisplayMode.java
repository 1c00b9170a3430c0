// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// how the picture fills the view.
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode {
    FULL,
    FIT
}
