// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): a layer of
// many points. The app only names the type (in a map it keeps), so it has no members here.
package com.amap.api.maps.model;

public final class MultiPointOverlay {

    private MultiPointOverlay() {
    }
}
