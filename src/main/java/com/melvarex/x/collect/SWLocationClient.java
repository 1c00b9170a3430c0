/*
 * A singleton that reads the cells, a bluetooth scan and four sensors into one LocationData per
 * round and passes it to listeners. initialization must run before getInstance, and start must
 * succeed before any round is accepted. The field round is the shared state: it is only read and
 * written on the task handler's thread, and a request arriving while it is set joins that round
 * instead of starting another. Every source answer is reposted to that thread and dropped once
 * round no longer points at its own round. complete clears round, stops the running tasks and
 * answers the once or cycle listeners, chosen by the flags the round gathered.
 */
package com.melvarex.x.collect;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melvarex.bluetooth.scan.BluetoothScanner;
import com.melvarex.sensor.SensorCollector;
import com.melvarex.x.bluetoothcollecter.BleCollector;
import com.melvarex.x.bluetoothcollecter.CollectResult;
import com.melvarex.x.cellinfo.BaseStationCollector;
import com.melvarex.x.cellinfo.collector.impl.CellInfoCollectorApi17;
import com.melvarex.x.cellinfo.collector.impl.CellInfoCollectorApi18;
import com.melvarex.x.cellinfo.collector.impl.CellInfoCollectorApi29;
import com.melvarex.x.cellinfo.collector.impl.LegacyCellCollector;
import com.melvarex.x.collect.entities.LocationData;
import com.melvarex.x.collect.util.ErrorReporter;
import com.melvarex.x.collect.util.PermissionUtil;
import com.melvarex.x.log.SWLog;
import com.melvarex.x.task.BaseTask;
import com.melvarex.x.task.KeyValueStore;
import com.melvarex.x.task.TaskRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The location client: "scene recognition" reads what the device reports around it in one round
 * (the cells, the bluetooth devices in reach, a second of sensor samples) and hands the round on as
 * LocationData, once (sceneRecognizeUI) or every CYCLE_INTERVAL_MS (startCycleSceneRecognizeUI).
 * Rounds run on the TaskRunner thread; listeners are called on the main thread.
 */
public class SWLocationClient {

    /**
     * Told the outcome of start on the caller's thread: fail when the location permission is
     * missing, success otherwise.
     */
    public interface OnClientStartListener {
        void onStartSuccess();

        void onStartFail();
    }

    /**
     * Codes handed to the listeners: CODE_SUCCESS with the data when the round read anything,
     * CODE_NO_DATA with the joined error text when LocationData is empty.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NO_DATA = 1;

    /**
     * Well under CYCLE_INTERVAL_MS, so a cycle round normally ends before the next tick; if it
     * doesn't, the tick joins the running round.
     */
    public static final long ROUND_TIMEOUT_MS = 6000L;
    /**
     * Measured from when a cycle round begins, not from when it completes, because the repost
     * follows collect, and collect only starts the sources.
     */
    public static final long CYCLE_INTERVAL_MS = 60_000L;
    // From Android 10 on the cell list is read only with the fine location permission.
    private static final String[] LOCATION_PERMISSIONS = {Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ? Manifest.permission.ACCESS_FINE_LOCATION : Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Paired with SENSOR_NAMES by index: the constructor reads both arrays with one counter, so
     * they must keep the same length.
     */
    private static final int[] SENSOR_TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE, Sensor.TYPE_LIGHT};
    private static final String[] SENSOR_NAMES = {"加速度", "磁场", "气压", "光线"};

    /**
     * volatile so getInstance, which reads without locking, sees the object fully built inside
     * initialization.
     */
    private static volatile SWLocationClient instance;

    private final Context context;
    /**
     * Every round step runs on this handler, which is what lets round go without locking.
     */
    private final Handler taskHandler = TaskRunner.getInstance().getHandler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One store for the client's life, passed to every bluetooth and sensor start; the constructor
     * puts the bluetooth result holder under the scanner's key.
     */
    private final KeyValueStore store = new KeyValueStore();
    private final BaseStationCollector cellCollector;
    private final BluetoothScanner<CollectResult> bluetoothScanner;
    private final List<SensorCollector> sensorCollectors = new ArrayList<>();
    /**
     * Copy-on-write lists let complete iterate on the main thread while other threads register,
     * without a ConcurrentModificationException.
     */
    private final List<CycleLocationListener> cycleListeners = new CopyOnWriteArrayList<>();
    private final List<LocationListener> locationListeners = new CopyOnWriteArrayList<>();
    private volatile OnClientStartListener startListener;
    private volatile boolean started;
    private volatile boolean cycling;
    /**
     * The round being read; touched on the task thread only.
     */
    private Round round;

    private SWLocationClient(Context context) {
        this.context = context;
        this.cellCollector = createCellCollector(context);
        this.bluetoothScanner = new BluetoothScanner<>(context, "蓝牙");
        store.put(bluetoothScanner.storeKey(), new BleCollector.ResultStore<CollectResult>());
        for (int i = 0; i < SENSOR_TYPES.length; i++) {
            sensorCollectors.add(new SensorCollector(context, SENSOR_NAMES[i], SENSOR_TYPES[i]));
        }
    }

    /**
     * Only the first call creates the client; later calls still switch debug logging but keep the
     * existing client and its context.
     */
    public static void initialization(Context context, boolean isDebug) {
        SWLog.setDebug(isDebug);
        synchronized (SWLocationClient.class) {
            if (instance == null) {
                // The application context keeps the singleton from holding an Activity; the passed
                // context is used only when getApplicationContext returns null.
                Context app = context.getApplicationContext();
                instance = new SWLocationClient(app != null ? app : context);
            }
        }
    }

    public static SWLocationClient getInstance() {
        SWLocationClient client = instance;
        if (client == null) {
            throw new IllegalStateException("SWLocationClient.initialization must be called first");
        }
        return client;
    }

    /**
     * The collector for this Android version: from Q on the cell list is refreshed before reading.
     */
    private static BaseStationCollector createCellCollector(Context context) {
        // Checks run newest first and the first match wins: on API 28 the Q test fails and the
        // JELLY_BEAN_MR2 test (18) passes, so CellInfoCollectorApi18 is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return new CellInfoCollectorApi29(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) return new CellInfoCollectorApi18(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) return new CellInfoCollectorApi17(context);
        return new LegacyCellCollector(context);
    }

    public void registerCycleLocationListener(CycleLocationListener listener) {
        // Null or an already listed listener is ignored, so registering twice still gives one
        // callback per round.
        if (listener != null && !cycleListeners.contains(listener)) cycleListeners.add(listener);
    }

    public void registerLocationListener(LocationListener listener) {
        if (listener != null && !locationListeners.contains(listener)) locationListeners.add(listener);
    }

    public void setOnClientStartListener(OnClientStartListener listener) {
        this.startListener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Starts the client; without the location permission it fails (the cells are located by it).
     */
    public void start() {
        // The volatile field is read once so both branches call the same listener even if it is
        // replaced meanwhile.
        OnClientStartListener listener = startListener;
        if (!PermissionUtil.hasPermissions(context, LOCATION_PERMISSIONS)) {
            // Cleared on failure, so a client that started earlier stops accepting rounds once the
            // permission is gone.
            started = false;
            SWLog.tag("e").w("start fail: no location permission");
            if (listener != null) listener.onStartFail();
            return;
        }
        // Starting reads nothing by itself: rounds begin only through sceneRecognizeUI or
        // startCycleSceneRecognizeUI.
        started = true;
        if (listener != null) listener.onStartSuccess();
    }

    public void stop() {
        // Flags are cleared at once so any queued tick or collect returns; the running round is
        // cancelled by a post because round may only be touched on the task thread.
        started = false;
        cycling = false;
        taskHandler.removeCallbacks(cycleRound);
        taskHandler.post(new Runnable() {
            @Override
            public void run() {
                Round r = round;
                // Cleared before cancel so any answer still queued for that round finds round
                // changed and is dropped.
                round = null;
                if (r != null) r.cancel();
            }
        });
    }

    /**
     * One round; false when the client is not started.
     */
    public boolean sceneRecognizeUI() {
        // This check only decides the return value; collect checks again on the task thread, so a
        // stop between post and run makes the request do nothing.
        if (!started) return false;
        taskHandler.post(new Runnable() {
            @Override
            public void run() {
                collect(false);
            }
        });
        return true;
    }

    /**
     * A round now and every CYCLE_INTERVAL_MS; false when not started or already cycling.
     */
    public boolean startCycleSceneRecognizeUI() {
        if (!started || cycling) return false;
        // Set before the post so a second call returns false instead of starting another chain of
        // reposting ticks.
        cycling = true;
        taskHandler.post(cycleRound);
        return true;
    }

    public boolean stopCycleSceneRecognizeUI() {
        if (!cycling) return false;
        cycling = false;
        // Removes only the pending tick; a round already running still completes and reports to
        // the cycle listeners.
        taskHandler.removeCallbacks(cycleRound);
        return true;
    }

    private final Runnable cycleRound = new Runnable() {
        @Override
        public void run() {
            // A tick queued before the cycle or client was stopped ends the chain here by not
            // reposting.
            if (!cycling || !started) return;
            collect(true);
            // Reposted right after the round starts, so ticks fall at about 0, 60 000 and 120 000
            // ms.
            taskHandler.postDelayed(this, CYCLE_INTERVAL_MS);
        }
    };

    private void collect(boolean cycle) {
        if (!started) return;
        // A once request during a cycle round sets once too, so both listener lists get the same
        // data.
        if (round != null) {
            // a round is being read: it answers this request too
            round.want(cycle);
            return;
        }
        final Round r = new Round(cycle ? "cycle" : "once");
        r.want(cycle);
        // Set before begin so any request arriving while the sources start joins this round.
        round = r;
        r.begin();
    }

    /**
     * One reading of every source; ends when each has answered or at ROUND_TIMEOUT_MS.
     */
    private final class Round implements ErrorReporter {
        private final LocationData data;
        /**
         * Synchronized because report is an outside entry point whose calling thread is chosen by
         * the collector, not by this class.
         */
        private final List<String> errors = Collections.synchronizedList(new ArrayList<String>());
        private final List<BaseTask<?, ?, ?>> running = new ArrayList<>();
        /**
         * Which listener lists this round answers; both can end up true when requests merge.
         */
        private boolean once;
        private boolean cycle;
        /**
         * Sources not yet answered; complete runs when it reaches zero.
         */
        private int pending;
        private final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                // A timeout that fires after the round ended or was cancelled finds round changed
                // and does nothing.
                if (round != Round.this) return;
                // The round is cut short but still reports whatever arrived, with this text in its
                // message.
                errors.add("采集超时");
                complete();
            }
        };

        Round(String event) {
            data = new LocationData(System.currentTimeMillis(), event);
        }

        /**
         * Only ever sets a flag, never clears one, so merged requests add up.
         */
        void want(boolean cycle) {
            if (cycle) this.cycle = true;
            else this.once = true;
        }

        @Override
        public void report(String code, String msg, String... permissions) {
            errors.add(code + ": " + msg);
        }

        void begin() {
            // One for the cells, one for bluetooth and one per sensor: with four sensor types that
            // is 6, and each source's callback calls done once.
            pending = 2 + sensorCollectors.size();
            // Armed before the sources start, so a source that never answers can't keep the round
            // open.
            taskHandler.postDelayed(timeout, ROUND_TIMEOUT_MS);
            cellCollector.getBaseStations(context, this, stations -> post(() -> {
                data.addBaseStations(stations);
                done(null);
            }));
            // Added before start so a cancel during the scan can stop it.
            running.add(bluetoothScanner);
            bluetoothScanner.start(context, store, data.getEvent(), new BaseTask.Callback<CollectResult, Object>() {
                @Override
                public void onTaskFinished(BaseTask<CollectResult, ?, Object> task, List<CollectResult> results, Object extra, String error) {
                    post(() -> {
                        running.remove(task);
                        data.addBluetoothResults(results);
                        done(error);
                    });
                }
            });
            for (SensorCollector collector : sensorCollectors) {
                running.add(collector);
                collector.start(context, store, data.getEvent(), new BaseTask.Callback<float[], Object>() {
                    @Override
                    public void onTaskFinished(BaseTask<float[], ?, Object> task, List<float[]> results, Object extra, String error) {
                        post(() -> {
                            running.remove(task);
                            // The sensor is taken from extra only when it is a Sensor; otherwise
                            // null is stored with the samples.
                            data.putSensorSamples(task.getName(), extra instanceof Sensor ? (Sensor) extra : null, results);
                            done(error);
                        });
                    }
                });
            }
        }

        /**
         * Moves a source's answer to the task thread and runs it only while this round is current,
         * so answers after a timeout or stop are dropped.
         */
        private void post(Runnable runnable) {
            taskHandler.post(() -> {
                if (round == Round.this) runnable.run();
            });
        }

        private void done(String error) {
            if (!TextUtils.isEmpty(error)) errors.add(error);
            // With 6 sources the sixth done brings pending to 0 and completes the round.
            if (--pending <= 0) complete();
        }

        void cancel() {
            taskHandler.removeCallbacks(timeout);
            // Iterates over a copy and then clears, so tasks stopped here aren't stopped again by
            // a later cancel.
            for (BaseTask<?, ?, ?> task : new ArrayList<>(running)) task.stop();
            running.clear();
        }

        private void complete() {
            // Cleared first, so the next collect starts a fresh round and anything still queued
            // for this one is dropped by post.
            round = null;
            cancel();
            // Flags and message are fixed here on the task thread; the main-thread lambda reads
            // only these copies and data.
            final boolean toOnce = once;
            final boolean toCycle = cycle;
            // A bluetooth error and a timeout, for example, give both texts joined by a semicolon
            // and a space.
            final String msg = errors.isEmpty() ? "success" : TextUtils.join("; ", errors);
            final boolean empty = data.isEmpty();
            SWLog.d("scene recognized: " + data.getBaseStations().size() + " cells, "
                    + data.getBluetoothResults().size() + " bluetooth, " + data.getSensorSamples().size() + " sensors");
            mainHandler.post(() -> {
                if (toOnce) {
                    for (LocationListener l : locationListeners) {
                        if (empty) l.onError(CODE_NO_DATA, msg);
                        else l.onLocationSuccess(CODE_SUCCESS, msg, data);
                    }
                }
                if (toCycle) {
                    for (CycleLocationListener l : cycleListeners) {
                        if (empty) l.onCycleError(CODE_NO_DATA, msg);
                        else l.onCycleLocationSuccess(CODE_SUCCESS, msg, data);
                    }
                }
            });
        }
    }
}
