// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): a marker on
// the map. It keeps its options (position, icon, anchor ...) and the object the app hangs on it;
// the map it belongs to shows its info window, brings it to the top and takes it off.
package com.amap.api.maps.model;

import java.util.concurrent.atomic.AtomicInteger;

public final class Marker extends BaseOverlay {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String id = "Marker" + NEXT_ID.incrementAndGet();
    private final MarkerOptions options;
    private Object object;

    public Marker(MarkerOptions options, OverlayHost host) {
        super(host);
        // A copy, so that options reused for another marker don't change this one.
        this.options = new MarkerOptions().position(options.getPosition()).icon(options.getIcon())
                .anchor(options.getAnchorU(), options.getAnchorV()).zIndex(options.getZIndex())
                .setInfoWindowOffset(options.getInfoWindowOffsetX(), options.getInfoWindowOffsetY())
                .title(options.getTitle());
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void setToTop() {
        host.bringToTop(this);
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
