// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): a line on
// the map, holding its points, width and colour as set.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends BaseOverlay {

    private final List<LatLng> points;
    private final float width;
    private final int color;

    public Polyline(PolylineOptions options, OverlayHost host) {
        super(host);
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
    }
}
