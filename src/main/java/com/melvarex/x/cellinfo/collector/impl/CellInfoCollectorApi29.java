/*
 * Collects cells on API 29 and above, where the platform can also refresh cell data on demand. The
 * two queries call getAllCellInfo and pass the raw list to the inherited parsers for one station
 * or the full list, and update requests go straight to TelephonyManager.
 */
package com.melvarex.x.cellinfo.collector.impl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.melvarex.x.cellinfo.BaseStationCollector;
import com.melvarex.x.cellinfo.model.BaseStation;

import java.util.List;

@TargetApi(Build.VERSION_CODES.Q)
public class CellInfoCollectorApi29 extends BaseStationCollector {
    public CellInfoCollectorApi29(Context context) {
        super(context);
    }

    /**
     * Lint is suppressed, so the caller must already hold fine location permission or the platform
     * may throw a SecurityException.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected BaseStation getCurrentCell(TelephonyManager tm) {
        return parseFirstCell(tm.getAllCellInfo());
    }

    @SuppressLint("MissingPermission")
    @Override
    protected List<BaseStation> getAllCells(TelephonyManager tm) {
        return parseCellInfoList(tm.getAllCellInfo());
    }

    @Override
    protected void requestCellInfoUpdate(TelephonyManager tm, TelephonyManager.CellInfoCallback callback) {
        // The callback runs on the main thread through the context's main executor, so it must not
        // block; results arrive after this returns.
        tm.requestCellInfoUpdate(context.getMainExecutor(), callback);
    }
}
