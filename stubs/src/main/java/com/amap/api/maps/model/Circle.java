// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): a circle on
// the map, holding its centre, radius (metres), stroke and fill as set.
package com.amap.api.maps.model;

public final class Circle extends BaseOverlay {

    private LatLng center;
    private double radius;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;
    private int strokeDottedLineType;

    public Circle(CircleOptions options, OverlayHost host) {
        super(host);
        center = options.center;
        radius = options.radius;
        strokeWidth = options.strokeWidth;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        strokeDottedLineType = options.strokeDottedLineType;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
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

    public void setStrokeDottedLineType(int type) {
        this.strokeDottedLineType = type;
    }
}
