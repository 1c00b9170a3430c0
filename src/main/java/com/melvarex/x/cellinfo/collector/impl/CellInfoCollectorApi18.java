/*
 * Reads cells on API 18 devices, the level where CellInfoWcdma appears. Both queries call
 * getAllCellInfo and pass the raw list to the inherited WCDMA parsers, one taking the first cell
 * and one the list, while update requests do nothing.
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

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class CellInfoCollectorApi18 extends BaseStationCollector {
    public CellInfoCollectorApi18(Context context) {
        super(context);
    }

    /**
     * Each query takes its own snapshot, so this result and the list result can differ if the
     * radio changes between calls.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected BaseStation getCurrentCell(TelephonyManager tm) {
        return parseFirstWcdmaCell(tm.getAllCellInfo());
    }

    @SuppressLint("MissingPermission")
    @Override
    protected List<BaseStation> getAllCells(TelephonyManager tm) {
        return parseWcdmaCellList(tm.getAllCellInfo());
    }

    /**
     * Empty because the platform refresh call exists only from API 29.
     */
    @Override
    protected void requestCellInfoUpdate(TelephonyManager tm, TelephonyManager.CellInfoCallback callback) {

    }
}
