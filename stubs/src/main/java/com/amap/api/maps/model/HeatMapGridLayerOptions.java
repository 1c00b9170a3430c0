// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): what a new
// heat-map grid layer is made of (its coloured cells, z-index and grid type).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class HeatMapGridLayerOptions {

    final List<ColorLatLng> data = new ArrayList<>();
    float zIndex;
    int type;

    public HeatMapGridLayerOptions data(List<ColorLatLng> data) {
        this.data.clear();
        this.data.addAll(data);
        return this;
    }

    public HeatMapGridLayerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public HeatMapGridLayerOptions type(int type) {
        this.type = type;
        return this;
    }
}
