// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): not an SDK
// type. The link from an overlay back to the map that holds it (the map lives in another package),
// so that remove(), showInfoWindow() and setToTop() reach the map.
package com.amap.api.maps.model;

public interface OverlayHost {

    void removeOverlay(BaseOverlay overlay);

    void showInfoWindow(Marker marker);

    void bringToTop(Marker marker);
}
