/*
 * Supplies cell data on API 17 devices by overriding the three collector hooks. Both queries take
 * a fresh getAllCellInfo snapshot and hand the raw list to the inherited legacy parsers, one
 * returning a single station and one the whole list, while update requests do nothing.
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

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class CellInfoCollectorApi17 extends BaseStationCollector {
    public CellInfoCollectorApi17(Context context) {
        super(context);
    }

    /**
     * Permission lint is silenced, so the caller must already hold location permission; otherwise
     * getAllCellInfo can throw a SecurityException.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected BaseStation getCurrentCell(TelephonyManager tm) {
        return parseFirstLegacyCell(tm.getAllCellInfo());
    }

    @SuppressLint("MissingPermission")
    @Override
    protected List<BaseStation> getAllCells(TelephonyManager tm) {
        return parseLegacyCellList(tm.getAllCellInfo());
    }

    /**
     * Left empty because the on-demand refresh call exists only from API 29, so the callback is
     * never invoked here.
     */
    @Override
    protected void requestCellInfoUpdate(TelephonyManager tm, TelephonyManager.CellInfoCallback callback) {

    }
}
