// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): what a new
// circle is made of (centre, radius in metres, stroke and fill). The dotted-line type is -1 for a
// solid stroke, 0 or 1 for the SDK's two dash styles.
package com.amap.api.maps.model;

public final class CircleOptions {

    LatLng center;
    double radius;
    float strokeWidth = 10f;
    int strokeColor = 0xFF000000;
    int fillColor;
    int strokeDottedLineType = -1;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public CircleOptions setStrokeDottedLineType(int type) {
        this.strokeDottedLineType = type;
        return this;
    }
}
