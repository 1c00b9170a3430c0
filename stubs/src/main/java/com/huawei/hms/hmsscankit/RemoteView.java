// Plain stand-in for Huawei HMS Scan Kit (camera scanning and a native decoder that can't run here):
// the camera scanning view. There is no camera here: the view shows nothing and never decodes a
// code, so the result callback is never called; it has no torch, so the light stays off. It keeps
// the settings it was built with and whether continuous scanning is paused.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {

    private final boolean continuouslyScan;
    private final Rect boundingBox;
    private final int[] formats;
    private OnResultCallback onResultCallback;
    private boolean scanPaused;

    private RemoteView(Context context, boolean continuouslyScan, Rect boundingBox, int[] formats) {
        super(context);
        this.continuouslyScan = continuouslyScan;
        this.boundingBox = boundingBox;
        this.formats = formats;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        onResultCallback = callback;
    }

    /**
     * The lifecycle calls do nothing here. In the SDK the host activity must forward them, and
     * they open, start and release the camera.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        onResultCallback = null;
    }

    public void pauseContinuouslyScan() {
        scanPaused = true;
    }

    public void resumeContinuouslyScan() {
        scanPaused = false;
    }

    public boolean getLightStatus() {
        return false;
    }

    /** Returns whether the torch could be switched: never, with no camera. */
    public boolean switchLight() {
        return false;
    }

    public static class Builder {

        private Activity context;
        private boolean continuouslyScan;
        private Rect boundingBox;
        private int[] formats = new int[0];

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            int[] all = new int[formats.length + 1];
            all[0] = format;
            System.arraycopy(formats, 0, all, 1, formats.length);
            this.formats = all;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, continuouslyScan, boundingBox, formats);
        }
    }
}
