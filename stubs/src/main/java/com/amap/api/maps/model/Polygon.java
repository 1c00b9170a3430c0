// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): a polygon on
// the map, holding its points, stroke and fill as set.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon extends BaseOverlay {

    private final List<LatLng> points;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;

    public Polygon(PolygonOptions options, OverlayHost host) {
        super(host);
        points = new ArrayList<>(options.points);
        strokeWidth = options.strokeWidth;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }
}
