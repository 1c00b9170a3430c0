/*
 * Called on the main thread after each periodic round: onCycleError with CODE_NO_DATA when the
 * round read nothing, otherwise onCycleLocationSuccess.
 */
package com.melvarex.x.collect;

import com.melvarex.x.collect.entities.LocationData;

/**
 * Results of the periodic scene recognition (startCycleSceneRecognizeUI), one call a round.
 */
public interface CycleLocationListener {
    void onCycleError(int code, String msg);

    void onCycleLocationSuccess(int code, String msg, LocationData locationData);
}
