/*
 * Holds the readings of one round; SWLocationClient fills it on its task thread and listeners read
 * it afterwards. The getters return read-only views over the live collections, not copies. Sensor
 * samples and their Sensor objects are kept under the same name.
 */
package com.melvarex.x.collect.entities;

import android.hardware.Sensor;

import com.melvarex.x.bluetoothcollecter.CollectResult;
import com.melvarex.x.cellinfo.model.BaseStation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What one round of scene recognition read from the device: the cells, the bluetooth devices
 * (strongest first) and the sensor samples (by sensor name).
 */
public class LocationData {
    private final long timestamp;
    private final String event;
    private final List<BaseStation> baseStations = new ArrayList<>();
    private final List<CollectResult> bluetoothResults = new ArrayList<>();
    /**
     * Keeps insertion order, so samples come out in the order the sensors answered; a second put
     * under one name replaces the earlier samples.
     */
    private final Map<String, List<float[]>> sensorSamples = new LinkedHashMap<>();
    private final Map<String, Sensor> sensors = new LinkedHashMap<>();

    public LocationData(long timestamp, String event) {
        this.timestamp = timestamp;
        this.event = event;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEvent() {
        return event;
    }

    public List<BaseStation> getBaseStations() {
        return Collections.unmodifiableList(baseStations);
    }

    public List<CollectResult> getBluetoothResults() {
        return Collections.unmodifiableList(bluetoothResults);
    }

    public Map<String, List<float[]>> getSensorSamples() {
        return Collections.unmodifiableMap(sensorSamples);
    }

    public Sensor getSensor(String name) {
        return sensors.get(name);
    }

    /**
     * True only when no cell, no bluetooth result and no sensor samples were added; this picks the
     * error callback over the success one.
     */
    public boolean isEmpty() {
        return baseStations.isEmpty() && bluetoothResults.isEmpty() && sensorSamples.isEmpty();
    }

    public void addBaseStations(List<BaseStation> stations) {
        // A null list is ignored; entries are appended as given, duplicates included.
        if (stations != null) baseStations.addAll(stations);
    }

    public void addBluetoothResults(List<? extends CollectResult> results) {
        if (results != null) bluetoothResults.addAll(results);
    }

    public void putSensorSamples(String name, Sensor sensor, List<float[]> samples) {
        // Null or empty samples leave both maps untouched, so a sensor that read nothing does not
        // make the data non-empty.
        if (samples == null || samples.isEmpty()) return;
        sensorSamples.put(name, samples);
        if (sensor != null) sensors.put(name, sensor);
    }
}
