/*
 * Falls back to getCellLocation, which reports only the serving cell, parses it and stamps it with
 * the current time. Neighbour cells can't be read this way, so the list query always returns an
 * empty list and update requests do nothing.
 */
package com.melvarex.x.cellinfo.collector.impl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.melvarex.x.cellinfo.BaseStationCollector;
import com.melvarex.x.cellinfo.model.BaseStation;

import java.util.Collections;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class LegacyCellCollector extends BaseStationCollector {

    public LegacyCellCollector(Context context) {
        super(context);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected BaseStation getCurrentCell(TelephonyManager tm) {
        // The parser's result can be null, as the check below allows, and null is returned
        // unchanged.
        BaseStation station = parseCellLocation(tm.getCellLocation());
        // This is wall-clock time at read, not when the radio saw the cell.
        if (station != null) station.setTimestamp(System.currentTimeMillis());
        return station;
    }

    @Override
    protected List<BaseStation> getAllCells(TelephonyManager tm) {
        // Collections.emptyList is immutable, so callers must not add to it.
        return Collections.emptyList();
    }

    @Override
    protected void requestCellInfoUpdate(TelephonyManager tm, TelephonyManager.CellInfoCallback callback) {

    }
}
