// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): how the
// "my location" dot is shown and how often the map asks for a new fix (interval, in ms).
package com.amap.api.maps.model;

public final class MyLocationStyle {

    /** Keeps locating and turns the dot with the device, without moving the map to it. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private long interval = 1000;
    private BitmapDescriptor myLocationIcon;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;
    private float strokeWidth = 1f;
    private int radiusFillColor;
    private int myLocationType = 4;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
