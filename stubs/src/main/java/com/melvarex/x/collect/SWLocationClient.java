// Plain stand-in for the melvarex location SDK client (a cell/Wi-Fi/scene location service that can't
// run here): start() reports a successful start, the scene-recognition calls answer false (nothing
// is located), and no location callback is ever made.
package com.melvarex.x.collect;

import android.content.Context;

public class SWLocationClient {

    private static SWLocationClient instance;

    private CycleLocationListener cycleLocationListener;
    private LocationListener locationListener;
    private OnClientStartListener onClientStartListener;
    private boolean started;

    private SWLocationClient() {
    }

    public static synchronized void initialization(Context context, boolean isDebug) {
        if (instance == null) {
            instance = new SWLocationClient();
        }
    }

    public static synchronized SWLocationClient getInstance() {
        if (instance == null) {
            instance = new SWLocationClient();
        }
        return instance;
    }

    public void registerCycleLocationListener(CycleLocationListener listener) {
        this.cycleLocationListener = listener;
    }

    public void registerLocationListener(LocationListener listener) {
        this.locationListener = listener;
    }

    public void setOnClientStartListener(OnClientStartListener listener) {
        this.onClientStartListener = listener;
    }

    public void start() {
        started = true;
        if (onClientStartListener != null) {
            onClientStartListener.onStartSuccess();
        }
    }

    public void stop() {
        started = false;
    }

    public boolean sceneRecognizeUI() {
        return false;
    }

    public boolean startCycleSceneRecognizeUI() {
        return false;
    }

    public boolean stopCycleSceneRecognizeUI() {
        return false;
    }

    public interface OnClientStartListener {
        void onStartFail();

        void onStartSuccess();
    }
}
