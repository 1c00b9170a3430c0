// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): the common
// type of what is laid over the map (markers, circles, polygons, lines, layers). Removing one takes
// it off the map that holds it.
package com.amap.api.maps.model;

public abstract class BaseOverlay {

    final OverlayHost host;

    BaseOverlay(OverlayHost host) {
        this.host = host;
    }

    public void remove() {
        host.removeOverlay(this);
    }
}
