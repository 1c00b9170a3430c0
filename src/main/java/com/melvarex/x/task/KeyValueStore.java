/*
 * Thread-safe map of shared objects that outlive single task runs.
 */
package com.melvarex.x.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Objects the tasks keep between runs, by key (for instance the bluetooth result store under the
 * scanner's storeKey()).
 */
public class KeyValueStore {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String key) {
        // A null key reads as absent.
        return key == null ? null : values.get(key);
    }

    public void put(String key, Object value) {
        if (key == null) return;
        // Putting null removes the key, since ConcurrentHashMap accepts no null values; a null key
        // is ignored.
        if (value == null) values.remove(key);
        else values.put(key, value);
    }
}
