/*
 * Implementers supply only onResult. The default onStations forwards to it, so overriding
 * onStations bypasses onResult.
 */
package com.melvarex.x.cellinfo;

import com.melvarex.x.cellinfo.model.BaseStation;

import java.util.List;

/**
 * Receives the cells of one collect. SignalStrengthCollector hands its snapshot on as onStations,
 * which is the same as onResult.
 */
public interface StationCallback {
    void onResult(List<BaseStation> stations);

    default void onStations(List<BaseStation> stations) {
        onResult(stations);
    }
}
