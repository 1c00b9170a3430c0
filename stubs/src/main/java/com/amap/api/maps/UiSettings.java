// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): the map's
// on-screen controls and gestures. No control is drawn; with all gestures off the map view no
// longer pans under a drag (taps still reach the map, as in the SDK).
package com.amap.api.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean allGesturesEnabled = true;
    private boolean myLocationButtonEnabled;
    private int logoBottomMargin;

    UiSettings() {
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isAllGesturesEnabled() {
        return allGesturesEnabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    /**
     * The margin is only stored and never read, since no logo is drawn here, whereas the SDK
     * raises its logo by this margin.
     */
    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
