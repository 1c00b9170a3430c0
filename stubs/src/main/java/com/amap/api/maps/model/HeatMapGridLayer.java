// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): a heat-map
// grid layer on the map, holding its cells; destroy() takes it off the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class HeatMapGridLayer extends BaseOverlay {

    private final List<ColorLatLng> data;
    private final float zIndex;
    private final int type;

    public HeatMapGridLayer(HeatMapGridLayerOptions options, OverlayHost host) {
        super(host);
        data = new ArrayList<>(options.data);
        zIndex = options.zIndex;
        type = options.type;
    }

    public void destroy() {
        remove();
    }
}
