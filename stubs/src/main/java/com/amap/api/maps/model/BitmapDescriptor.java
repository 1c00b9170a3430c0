// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): an image
// for a marker or the location dot. The bitmap may be null when its source could not be drawn.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
