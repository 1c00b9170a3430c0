/*
 * Called on the main thread after a one-shot round: onError when it read nothing, otherwise
 * onLocationSuccess.
 */
package com.melvarex.x.collect;

import com.melvarex.x.collect.entities.LocationData;

/**
 * Result of a one-shot scene recognition (sceneRecognizeUI).
 */
public interface LocationListener {
    void onError(int code, String msg);

    void onLocationSuccess(int code, String msg, LocationData locationData);
}
