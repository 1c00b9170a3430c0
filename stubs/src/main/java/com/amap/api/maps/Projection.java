// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): turns map
// points into view pixels and back for one camera position and view size, in the Web Mercator
// projection the map uses: at zoom z the world is 256 * 2^z dp wide, and the camera target sits
// at the view's centre point (or the point set by AMap.setPointToCenter).
package com.amap.api.maps;

import android.graphics.PointF;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;

public final class Projection {

    private static final double MAX_LATITUDE = 85.05112878;

    private final double worldSize;
    private final double targetX;
    private final double targetY;
    private final float centerX;
    private final float centerY;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, float density, float centerX, float centerY, int width, int height) {
        this.worldSize = 256.0 * density * Math.pow(2.0, zoom);
        this.targetX = mercatorX(target.longitude);
        this.targetY = mercatorY(target.latitude);
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
    }

    /**
     * Corners come from the flat view only; camera tilt and bearing, which the SDK's projection
     * takes into account, play no part.
     */
    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(fromScreen(0, height), fromScreen(width, height),
                fromScreen(0, 0), fromScreen(width, 0));
    }

    PointF toScreen(LatLng point) {
        return new PointF((float) (centerX + (mercatorX(point.longitude) - targetX) * worldSize),
                (float) (centerY + (mercatorY(point.latitude) - targetY) * worldSize));
    }

    LatLng fromScreen(float x, float y) {
        double mx = targetX + (x - centerX) / worldSize;
        double my = Math.max(0.0, Math.min(1.0, targetY + (y - centerY) / worldSize));
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(lat, mx * 360.0 - 180.0);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
    }
}
