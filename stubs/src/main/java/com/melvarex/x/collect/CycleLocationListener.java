// Plain stand-in for the melvarex location SDK's periodic-location callback (the SDK can't run here).
package com.melvarex.x.collect;

import com.melvarex.x.collect.entities.LocationData;

public interface CycleLocationListener {
    void onCycleError(int code, String msg);

    void onCycleLocationSuccess(int code, String msg, LocationData locationData);
}
