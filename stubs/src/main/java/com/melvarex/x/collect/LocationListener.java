// Plain stand-in for the melvarex location SDK's one-shot location callback (the SDK can't run here).
package com.melvarex.x.collect;

import com.melvarex.x.collect.entities.LocationData;

public interface LocationListener {
    void onError(int code, String msg);

    void onLocationSuccess(int code, String msg, LocationData locationData);
}
