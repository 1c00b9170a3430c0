// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): a change of
// the camera, made by CameraUpdateFactory: a new target, and a new zoom or none (NaN keeps it).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
