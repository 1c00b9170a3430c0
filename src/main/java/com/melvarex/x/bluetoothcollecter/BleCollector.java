/*
 * Collects BLE advertisements for one timed window per start call. Callers build it with
 * ResultStore.builder(listener), optionally scanWindow(ms), then build(). start registers
 * scanCallback and posts windowEnd on the TaskRunner handler. Every callback goes through add,
 * which records the reading into the shared store and reports it at once. The volatile scanning
 * flag gates the whole flow: add ignores results when it is false, start refuses to begin while it
 * is true, and stopScan clears it before stopping the scanner. pause and stop cancel the pending
 * window end, so no onResults follows them, and stop also empties the store.
 */
package com.melvarex.x.bluetoothcollecter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;

import com.melvarex.x.log.SWLog;
import com.melvarex.x.task.TaskRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A BLE scan over a fixed window: every advertisement heard goes into the result store (the last
 * reading of each device), and at the end of the window the store's readings go to the listener.
 */
public class BleCollector {

    /**
     * Called from add for each advertisement as it is stored, from windowEnd once with the whole
     * window, and from start or onScanFailed with a message when the scan cannot run. Once onError
     * is reported for a window, that window's onResults is not delivered.
     */
    public interface ResultListener<T> {
        void onResult(T t);

        void onError(String err);

        void onResults(List<T> results);
    }

    /**
     * Readings of one scan window, by device address. Kept by the task between scans.
     */
    public static class ResultStore<T> {
        /**
         * Keys keep first-seen order. Readings A, B, A leave the entries as [latest A, B], because
         * a repeated put replaces the value but keeps the key's place.
         */
        private final Map<String, T> results = new LinkedHashMap<>();

        public ResultStore() {
        }

        public Builder<T> builder(ResultListener<T> listener) {
            return new Builder<>(this, listener);
        }

        /**
         * Synchronized so that puts, copies and clears coming from different threads do not
         * interleave on the map.
         */
        synchronized void clear() {
            results.clear();
        }

        synchronized void put(String key, T t) {
            results.put(key, t);
        }

        /**
         * Returns a copy, so the list handed to onResults stays fixed even if a later window
         * clears or refills the store.
         */
        synchronized List<T> values() {
            return new ArrayList<>(results.values());
        }
    }

    public static class Builder<T> {
        private final ResultStore<T> store;
        private final ResultListener<T> listener;
        /**
         * Stays at DEFAULT_SCAN_WINDOW_MS (4000 ms) unless scanWindow is called before build.
         */
        private long scanWindowMs = DEFAULT_SCAN_WINDOW_MS;

        Builder(ResultStore<T> store, ResultListener<T> listener) {
            this.store = store;
            this.listener = listener;
        }

        public Builder<T> scanWindow(long ms) {
            this.scanWindowMs = ms;
            return this;
        }

        public BleCollector build() {
            return new BleCollector(store, listener, scanWindowMs);
        }
    }

    public static final long DEFAULT_SCAN_WINDOW_MS = 4000L;

    private final ResultStore<Object> store;
    private final ResultListener<Object> listener;
    private final long scanWindowMs;
    private final Handler handler = TaskRunner.getInstance().getHandler();
    private BluetoothLeScanner scanner;
    private String event;
    private volatile boolean scanning;

    @SuppressWarnings("unchecked")
    private <T> BleCollector(ResultStore<T> store, ResultListener<T> listener, long scanWindowMs) {
        // T is treated as Object from here on, and add always passes CollectResult instances to
        // the store and listener, whatever T the builder was typed with.
        this.store = (ResultStore<Object>) store;
        this.listener = (ResultListener<Object>) listener;
        this.scanWindowMs = scanWindowMs;
    }

    /**
     * Single and batched results both go through add, so the scanning check applies to every
     * result.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            add(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            if (results == null) return;
            for (ScanResult result : results) add(result);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Cancelling the pending window end means no onResults follows this error, and
            // clearing scanning lets a later start run.
            handler.removeCallbacks(windowEnd);
            scanning = false;
            listener.onError("蓝牙扫描失败: " + errorCode);
        }
    };

    private final Runnable windowEnd = new Runnable() {
        @Override
        public void run() {
            // Stopping first clears scanning, so add drops any result that arrives while the
            // snapshot is taken.
            stopScan();
            listener.onResults(store.values());
        }
    };

    @SuppressLint("MissingPermission")
    private void add(ScanResult result) {
        // Drops results delivered after stopScan and results with no device. The address is the
        // store key, so each device keeps only its latest reading.
        if (!scanning || result == null || result.getDevice() == null) return;
        String address = result.getDevice().getAddress();
        String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
        // ScanResult's nanos are since boot; the reading is stamped with the wall clock.
        Object t = new CollectResult(address, name, result.getRssi(), result.getTxPower(), System.currentTimeMillis(), event);
        store.put(address, t);
        listener.onResult(t);
    }

    /**
     * Starts a scan window; a scan already running is left to end its window.
     */
    @SuppressLint("MissingPermission")
    public void start(String scanEvent, Context context) {
        // A second start during a window leaves event and the store unchanged and reports no
        // error.
        if (scanning) return;
        this.event = scanEvent;
        try {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
            if (adapter == null || !adapter.isEnabled()) {
                listener.onError("蓝牙不可用");
                return;
            }
            scanner = adapter.getBluetoothLeScanner();
            if (scanner == null) {
                listener.onError("蓝牙扫描不可用");
                return;
            }
            // The store is cleared only once a scanner exists, so a start that fails on the
            // adapter keeps the previous window's readings.
            store.clear();
            // Set before startScan so that add does not drop results delivered during that call.
            scanning = true;
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            scanner.startScan(null, settings, scanCallback);
            // The window end is posted only after startScan returns, so a throw from startScan
            // leaves no timer behind.
            handler.postDelayed(windowEnd, scanWindowMs);
        } catch (Exception e) {
            SWLog.tag("e").w(e, "ble scan fail");
            // Resets scanning even if it was set just before startScan threw, so start can be
            // retried.
            scanning = false;
            listener.onError("蓝牙扫描失败");
        }
    }

    /**
     * Stops scanning; the readings of the window so far stay in the store.
     */
    public void pause() {
        // Cancelling windowEnd means a paused window never reports onResults.
        handler.removeCallbacks(windowEnd);
        stopScan();
    }

    public void stop() {
        pause();
        // Clearing after pause empties the store object passed to the builder, which other
        // builders made from it also use.
        store.clear();
    }

    @SuppressLint("MissingPermission")
    private void stopScan() {
        // Returns at once when not scanning, so calling pause after a window ended, or twice in a
        // row, does nothing.
        if (!scanning) return;
        scanning = false;
        try {
            if (scanner != null) scanner.stopScan(scanCallback);
        } catch (Exception e) {
            SWLog.tag("e").w(e, "ble stop fail");
        }
    }
}
