/*
 * Runs a Bluetooth LE scan as a task on the shared TaskRunner executor. createCollector builds one
 * BleCollector from a ResultStore, taken from the key-value store or created fresh, and
 * startCollect starts it with the stored context. The collector then reports back through the
 * ResultListener callbacks. onResults sorts devices by descending RSSI before publishing them, and
 * onError publishes null and finishes. The collector field is shared by the stop, pause and
 * restart paths, which either clear it or pause it.
 */
package com.melvarex.bluetooth.scan;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.melvarex.x.bluetoothcollecter.BleCollector;
import com.melvarex.x.bluetoothcollecter.BleCollector.ResultListener;
import com.melvarex.x.bluetoothcollecter.BleCollector.ResultStore;
import com.melvarex.x.bluetoothcollecter.CollectResult;
import com.melvarex.x.task.BaseTask;
import com.melvarex.x.task.KeyValueStore;
import com.melvarex.x.task.TaskRunner;
import com.melvarex.x.log.SWLog;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 蓝牙扫描
 */
public class BluetoothScanner<T extends CollectResult> extends BaseTask<T, BleCollector, Object> implements
        ResultListener<T> {

    /**
     * Kept from the constructor for startCollect and for the adapter check in checkBleEnabled.
     */
    private Context context;
    private ResultStore<T> store;
    private BleCollector collector;

    public BluetoothScanner(@NonNull Context context, @NonNull String key) {
        super(key, TaskRunner.get().getExecutor());
        this.context = context;
    }

    @Override
    protected BleCollector createCollector(@NonNull KeyValueStore store) {
        // The collector is built once; later calls return the same instance until stopCollector
        // sets it back to null.
        if (collector == null) {
            // Reuses the store kept under storeKey() and falls back to a new ResultStore when
            // nothing is stored there.
            ResultStore<T> s = (ResultStore<T>) store.get(storeKey());
            if (s == null) s = new ResultStore<>();
            // A store already held by this scanner wins over the looked-up one, so a rebuild after
            // stopCollector keeps the same store.
            if (this.store == null) this.store = s;
            collector = this.store.builder(this).build();
            bindCollector(collector);
        }
        return collector;
    }

    @Override
    protected void stopCollector() {
        // The null check makes repeated stops harmless, and clearing the field lets the next
        // createCollector build a fresh collector.
        if (collector != null) {
            collector.stop();
            collector = null;
        }
    }

    /**
     * Single results are ignored; only the batched list delivered to onResults is used.
     */
    @Override
    public void onResult(T t) {
    }

    @Override
    protected void startCollect(@NonNull KeyValueStore store, @NonNull BleCollector collector) {
        collector.start(scanEvent, context);
    }

    /**
     * On failure the results are set to null before finishing, so no partial list is kept.
     */
    @Override
    public void onError(String err) {
        setResults(null);
        finish();
    }

    @Override
    public void onResults(List<T> results) {
        // strongest signal first
        Collections.sort(results, new Comparator<T>() {
            @Override public int compare(T lh, T rh) {
                return compareByRssi(lh, rh);
            }

            private int compareByRssi(T lh, T rh) {
                // Higher RSSI sorts first: for lh at -40 and rh at -70, -70 - (-40) = -30 is
                // negative, so -40 comes before -70.
                return rh.getRssi() - lh.getRssi();
            }
        });
        // The list passed in is sorted in place and then published, so the caller's list ends up
        // reordered.
        setResults(results);
        changeState(TaskState.RESULTS, TaskState.COMPLETE);
    }

    /**
     * Logs one status line and returns the same value that isBleEnabled gives for the stored
     * context.
     */
    @Override public boolean checkBleEnabled() {
        StringBuilder buffer = new StringBuilder();
        boolean bleEnabled;
        if(isBleEnabled(context)){
            bleEnabled = true;
            buffer.append("蓝牙开关已开启.");buffer.append('\n');
        }else {
            bleEnabled = false;
            buffer.append("蓝牙开关未开启.");buffer.append('\n');
        }
        log(buffer.toString());
        return bleEnabled;
    }

    /**
     * Returns false for a null context, a device without the LE feature, no default adapter, or
     * any exception; otherwise it returns whether the adapter is enabled.
     */
    public boolean isBleEnabled(Context context) {
        try {
            if (context == null) return false;
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) return false;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) return false;
            return adapter.isEnabled();
        } catch (Exception e) {
            SWLog.tag("e").w(e, "isBleOpen fail");
        }
        return false;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
        };
    }

    @Override
    protected void onPause() {
        // Only pauses; unlike stopCollector, the collector instance is kept.
        if(collector != null)collector.pause();
    }

    @Override
    public void restart() {
        // Pauses and finishes but does not start a new scan itself.
        if(collector != null)collector.pause();
        finish();
    }
}
