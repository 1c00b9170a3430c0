/*
 * Immutable value for one advertisement, built by BleCollector.add. It holds the device address,
 * the advertised name (null when there is no scan record), RSSI, tx power, a wall-clock time and
 * the event label given to start.
 */
package com.melvarex.x.bluetoothcollecter;

/**
 * One bluetooth device heard in a scan.
 */
public class CollectResult {
    private final String address;
    private final String name;
    private final int rssi;
    private final int txPower;
    /**
     * Milliseconds since the epoch from System.currentTimeMillis, not the scan result's
     * boot-relative time.
     */
    private final long timestamp;
    private final String event;

    public CollectResult(String address, String name, int rssi, int txPower, long timestamp, String event) {
        this.address = address;
        this.name = name;
        this.rssi = rssi;
        this.txPower = txPower;
        this.timestamp = timestamp;
        this.event = event;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public int getTxPower() {
        return txPower;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEvent() {
        return event;
    }

    @Override
    public String toString() {
        // Leaves out tx power, timestamp and event, so two readings of one device can print the
        // same.
        return "CollectResult{" + address + ", " + name + ", rssi=" + rssi + "}";
    }
}
