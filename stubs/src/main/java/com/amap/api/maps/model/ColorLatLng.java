// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): one cell of
// a heat-map grid layer — the cell's outline and the colour it is filled with.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class ColorLatLng {

    final List<LatLng> points;
    final int color;

    public ColorLatLng(List<LatLng> points, int color) {
        this.points = new ArrayList<>(points);
        this.color = color;
    }
}
