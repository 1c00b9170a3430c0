/*
 * Collects readings from one Android sensor type for a set time and returns them as the task
 * result. obtainManager stores the SensorManager, and initSensor uses it to look up the default
 * sensor. registerSensor then starts listening on the TaskRunner handler and resets the clock and
 * the buffer. Each onSensorChanged callback stores a copy of the values; once the run time is
 * reached, the collector publishes a snapshot with the sensor as extra, unregisters and finishes.
 */
package com.melvarex.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.melvarex.x.task.BaseTask;
import com.melvarex.x.task.KeyValueStore;
import com.melvarex.x.task.TaskRunner;
import com.melvarex.x.log.SWLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 简单传感器采集器，按照指定时长采集传感器数据.
 */
public class SensorCollector extends BaseTask<float[], SensorManager, Object> implements SensorEventListener {
    /**
     * Filled from sensor callbacks on the task handler and copied out at the end of a run; the
     * copy-on-write list lets it be read while callbacks add to it.
     */
    final List<float[]> samples = new CopyOnWriteArrayList<>();
    private final Context context;
    private final int sensorType;
    private Sensor sensor;
    private SensorManager sensorManager;
    /**
     * Run length in milliseconds; the five-argument constructor replaces it only with values of
     * 100 or more, so passing 50 keeps 1000.
     */
    private int sampleDurationMs = 1000;
    private int samplingRate = 0;
    private long startTimeMs = 0L;

    public SensorCollector(@NonNull Context context, @NonNull String name, int sensorType) {
        this(context, name, sensorType, 0);
    }

    public SensorCollector(@NonNull Context context, @NonNull String name, int sensorType, int samplingRate) {
        super(name, TaskRunner.getInstance().getHandler());
        this.context = context;
        this.sensorType = sensorType;
        // Only the delay constants from SENSOR_DELAY_FASTEST (0) to SENSOR_DELAY_NORMAL (3) are
        // kept; any other value, such as 20000, leaves the rate at 0, the fastest delay.
        if (samplingRate >= SensorManager.SENSOR_DELAY_FASTEST && samplingRate <= SensorManager.SENSOR_DELAY_NORMAL) {
            this.samplingRate = samplingRate;
        }
    }

    public SensorCollector(@NonNull Context context, @NonNull String name, int sensorType, int samplingRate, int sampleDuration) {
        super(name, TaskRunner.getInstance().getHandler());
        this.context = context;
        this.sensorType = sensorType;
        if (sampleDuration >= 100) {
            this.sampleDurationMs = sampleDuration;
        }
        if (samplingRate >= SensorManager.SENSOR_DELAY_FASTEST && samplingRate <= SensorManager.SENSOR_DELAY_NORMAL) {
            this.samplingRate = samplingRate;
        }
    }

    private float[] copyValues(float[] dest, float[] src) {
        System.arraycopy(src, 0, dest, 0, src.length);
        return dest;
    }

    @Override
    protected SensorManager obtainManager(KeyValueStore kv) {
        // initSensor and unregisterSensor read this field, so this method must run before them.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager;
    }

    @Override
    protected void clearSamples() {
        if (samples != null) {
            samples.clear();
        }
    }

    /**
     * 设置传感器持续采集数据的时间，默认1秒。
     *
     * @param sampleDuration 持续时间，单位毫秒
     */
    public void setSampleDuration(int sampleDuration) {
        this.sampleDurationMs = sampleDuration;
    }

    @Override
    protected void registerSensor(KeyValueStore kv, SensorManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A max report latency of 0 asks for events without batching, and callbacks arrive on
            // the TaskRunner handler.
            manager.registerListener(this, sensor, samplingRate, 0, TaskRunner.getInstance().getHandler());
        } else {
            manager.registerListener(this, sensor, samplingRate, TaskRunner.getInstance().getHandler());
        }
        // The clock and the buffer are reset after registering, so samples from an earlier run are
        // dropped.
        startTimeMs = System.currentTimeMillis();
        samples.clear();
    }

    @Override
    public boolean initSensor() {
        try {
            // If sensorManager is still null, this call throws; the catch logs it and false is
            // returned.
            sensor = sensorManager.getDefaultSensor(sensorType);
            if (sensor != null) {
                return true;
            }
            reportError("此手机不存在" + getName() + "传感器");
        } catch (Exception e) {
            SWLog.tag("e").w(e, "init sensor " + getName() + "fail");
        }
        return false;
    }

    @Override
    public String[] getPermissions() {
        return new String[0];
    }

    @Override
    protected void unregisterSensor() {
        sensorManager.unregisterListener(this);
    }

    /**
     * 设置传感器取样率，默认SensorManager.SENSOR_DELAY_FASTEST。
     *
     * @param samplingRate 采样率
     */
    public void setSamplingRate(int samplingRate) {
        this.samplingRate = samplingRate;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        if (values != null && values.length > 0) {
            // The framework may reuse the event's values array, so each reading is copied into its
            // own array.
            float[] vs = new float[values.length];
            samples.add(copyValues(vs, values));
        }
        // The check runs after adding, so the reading that crosses the limit is kept: with a start
        // at 5000 ms and a 1000 ms duration, a reading at 6002 ms is stored and ends the run.
        if ((System.currentTimeMillis() - startTimeMs) >= this.sampleDurationMs) {
            // The result is a separate ArrayList, so later clears of samples do not change it.
            setResult(new ArrayList<>(samples));
            setExtra(sensor);
            setState(TaskState.DONE, TaskState.IDLE);
            sensorManager.unregisterListener(this, event.sensor);
            finish();
        }
    }
}
