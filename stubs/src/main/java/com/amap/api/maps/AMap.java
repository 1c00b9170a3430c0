// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): the map
// behind a MapView, with nothing drawn. It keeps the overlays added to it and its camera, and calls
// the app's listeners where the SDK would: onMapLoaded once after MapView.onCreate; onCameraChange
// and onCameraChangeFinish (on the main thread) after moveCamera / animateCamera, and while and
// after the view is dragged; onMarkerClick for a tap on a marker's icon, else onMapClick with the
// tapped point; onMyLocationChange for each fix the device's location service gives while the
// location layer is on and the view is resumed (none without the location permission).
// Info windows are the adapter's views (or the title), laid over the view above their marker.
// There is no map content, so the content approval number is empty.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.HeatMapGridLayer;
import com.amap.api.maps.model.HeatMapGridLayerOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.OverlayHost;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** The SDK's default marker is a pin of about this size, in dp. */
    private static final int DEFAULT_MARKER_WIDTH_DP = 24;
    private static final int DEFAULT_MARKER_HEIGHT_DP = 36;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<BaseOverlay> overlays = new CopyOnWriteArrayList<>();
    private final OverlayHost host = new Host();

    // The SDK opens on Tian'anmen, Beijing, at zoom 10.
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private float minZoomLevel = 3f;
    private float maxZoomLevel = 20f;
    private int[] pointToCenter;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private int mapType = MAP_TYPE_NORMAL;

    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    private boolean created;
    private boolean resumed;
    private boolean destroyed;
    private boolean locating;
    private Marker infoWindowMarker;
    private View infoWindow;

    /**
     * Hands on the platform's fix unchanged, with no shift into the map's coordinate system such
     * as the SDK applies in mainland China. A fix never moves the camera, whatever the location
     * style asks.
     */
    private final LocationListener locationListener = location -> {
        OnMyLocationChangeListener listener = myLocationChangeListener;
        if (listener != null && !destroyed) {
            listener.onMyLocationChange(location);
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /**
     * Jumps at once, as moveCamera does; the SDK's animateCamera moves the camera through a short
     * animation instead.
     */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void setPointToCenter(int x, int y) {
        pointToCenter = new int[]{x, y};
    }

    public Projection getProjection() {
        CameraPosition position = camera;
        int width = view.getWidth();
        int height = view.getHeight();
        float centerX = pointToCenter != null ? pointToCenter[0] : width / 2f;
        float centerY = pointToCenter != null ? pointToCenter[1] : height / 2f;
        return new Projection(position.target, position.zoom, density(), centerX, centerY, width, height);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public String getMapContentApprovalNumber() {
        return "";
    }

    public Marker addMarker(MarkerOptions options) {
        return add(new Marker(options, host));
    }

    public Circle addCircle(CircleOptions options) {
        return add(new Circle(options, host));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return add(new Polygon(options, host));
    }

    public Polyline addPolyline(PolylineOptions options) {
        return add(new Polyline(options, host));
    }

    public HeatMapGridLayer addHeatMapGridLayer(HeatMapGridLayerOptions options) {
        return add(new HeatMapGridLayer(options, host));
    }

    /** The markers whose position lies inside the part of the map the view shows. */
    public List<Marker> getMapScreenMarkers() {
        Projection projection = getProjection();
        int width = view.getWidth();
        int height = view.getHeight();
        List<Marker> result = new ArrayList<>();
        for (BaseOverlay overlay : overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).getPosition() != null) {
                PointF point = projection.toScreen(((Marker) overlay).getPosition());
                if (point.x >= 0 && point.x <= width && point.y >= 0 && point.y <= height) {
                    result.add((Marker) overlay);
                }
            }
        }
        return result;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (locating) {
            stopLocating();
            updateLocating();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocating();
    }

    public float getMinZoomLevel() {
        return minZoomLevel;
    }

    public void setMinZoomLevel(float zoom) {
        minZoomLevel = zoom;
    }

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoomLevel = zoom;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        // Only stored: no traffic layer is drawn, unlike the SDK.
        trafficEnabled = enabled;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        // Only stored: every type looks the same because nothing is drawn, unlike the SDK, which
        // switches the map's imagery.
        mapType = type;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    // ---- the MapView's lifecycle and gestures ----

    void onCreate() {
        if (created) return;
        created = true;
        main.post(() -> {
            OnMapLoadedListener listener = mapLoadedListener;
            if (listener != null && !destroyed) {
                listener.onMapLoaded();
            }
        });
    }

    void onResume() {
        resumed = true;
        updateLocating();
    }

    void onPause() {
        resumed = false;
        updateLocating();
    }

    void onDestroy() {
        resumed = false;
        updateLocating();
        destroyed = true;
        hideInfoWindow();
    }

    /** A drag of the view by (dx, dy) pixels moves the map with the finger. */
    void panBy(float dx, float dy) {
        // Drags only pan here, with no pinch, rotate or tilt. Only the all-gestures switch is
        // read, not the per-gesture switches the SDK also honours.
        if (!uiSettings.isAllGesturesEnabled()) return;
        Projection projection = getProjection();
        float centerX = pointToCenter != null ? pointToCenter[0] : view.getWidth() / 2f;
        float centerY = pointToCenter != null ? pointToCenter[1] : view.getHeight() / 2f;
        CameraPosition old = camera;
        camera = new CameraPosition(projection.fromScreen(centerX - dx, centerY - dy), old.zoom, old.tilt, old.bearing);
        OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            listener.onCameraChange(camera);
        }
        placeInfoWindow();
    }

    void panEnded() {
        if (!uiSettings.isAllGesturesEnabled()) return;
        OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            listener.onCameraChangeFinish(camera);
        }
    }

    /** A tap at (x, y): the topmost marker whose icon covers the point, else the map itself. */
    void tap(float x, float y) {
        Projection projection = getProjection();
        List<Marker> markers = new ArrayList<>();
        for (BaseOverlay overlay : overlays) {
            if (overlay instanceof Marker) markers.add((Marker) overlay);
        }
        // Later markers lie above earlier ones of the same z-index.
        Collections.reverse(markers);
        markers.sort((a, b) -> Float.compare(b.getOptions().getZIndex(), a.getOptions().getZIndex()));
        for (Marker marker : markers) {
            MarkerOptions options = marker.getOptions();
            if (options.getPosition() == null) continue;
            PointF point = projection.toScreen(options.getPosition());
            float width = iconWidth(options);
            float height = iconHeight(options);
            float left = point.x - options.getAnchorU() * width;
            float top = point.y - options.getAnchorV() * height;
            if (x >= left && x <= left + width && y >= top && y <= top + height) {
                OnMarkerClickListener listener = markerClickListener;
                if (listener == null || !listener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        hideInfoWindow();
        OnMapClickListener listener = mapClickListener;
        if (listener != null) {
            listener.onMapClick(projection.fromScreen(x, y));
        }
    }

    void placeInfoWindow() {
        View window = infoWindow;
        Marker marker = infoWindowMarker;
        if (window == null || marker == null || marker.getPosition() == null) return;
        MarkerOptions options = marker.getOptions();
        PointF point = getProjection().toScreen(options.getPosition());
        if (window.getMeasuredWidth() == 0 && window.getMeasuredHeight() == 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            window.measure(unspecified, unspecified);
        }
        float markerTop = point.y - options.getAnchorV() * iconHeight(options);
        window.setTranslationX(point.x - window.getMeasuredWidth() / 2f + options.getInfoWindowOffsetX());
        window.setTranslationY(markerTop - window.getMeasuredHeight() + options.getInfoWindowOffsetY());
    }

    // ---- inside the map ----

    private <T extends BaseOverlay> T add(T overlay) {
        overlays.add(overlay);
        return overlay;
    }

    private void changeCamera(CameraUpdate update) {
        CameraPosition old = camera;
        float zoom = Float.isNaN(update.zoom) ? old.zoom : update.zoom;
        zoom = Math.max(minZoomLevel, Math.min(maxZoomLevel, zoom));
        LatLng target = update.target != null ? update.target : old.target;
        CameraPosition position = new CameraPosition(target, zoom, old.tilt, old.bearing);
        camera = position;
        main.post(() -> {
            if (destroyed) return;
            OnCameraChangeListener listener = cameraChangeListener;
            if (listener != null) {
                listener.onCameraChange(position);
                listener.onCameraChangeFinish(position);
            }
            placeInfoWindow();
        });
    }

    private void showInfoWindow(Marker marker) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> showInfoWindow(marker));
            return;
        }
        if (destroyed || !overlays.contains(marker)) return;
        hideInfoWindow();
        View window = null;
        // The view from getInfoContents is shown bare, with no default bubble around it as the SDK
        // draws. With no adapter, only the title shows, never the snippet the SDK's default window
        // adds.
        InfoWindowAdapter adapter = infoWindowAdapter;
        if (adapter != null) {
            window = adapter.getInfoWindow(marker);
            if (window == null) {
                window = adapter.getInfoContents(marker);
            }
        } else if (marker.getOptions().getTitle() != null) {
            TextView title = new TextView(view.getContext());
            title.setText(marker.getOptions().getTitle());
            window = title;
        }
        if (window == null) return;
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        infoWindowMarker = marker;
        infoWindow = window;
        view.addView(window, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    private void hideInfoWindow() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(this::hideInfoWindow);
            return;
        }
        View window = infoWindow;
        infoWindow = null;
        infoWindowMarker = null;
        if (window != null) {
            view.removeView(window);
        }
    }

    private void updateLocating() {
        boolean wanted = myLocationEnabled && resumed && !destroyed;
        if (wanted && !locating) {
            startLocating();
        } else if (!wanted && locating) {
            stopLocating();
        }
    }

    private void startLocating() {
        LocationManager manager = locationManager();
        if (manager == null) return;
        long interval = myLocationStyle != null ? myLocationStyle.getInterval() : 1000;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, interval, 0f, locationListener, Looper.getMainLooper());
                    locating = true;
                }
            }
        } catch (SecurityException e) {
            // Without the location permission the map gets no fix, as the SDK.
            manager.removeUpdates(locationListener);
            locating = false;
        }
    }

    private void stopLocating() {
        LocationManager manager = locationManager();
        if (manager != null) {
            manager.removeUpdates(locationListener);
        }
        locating = false;
    }

    private LocationManager locationManager() {
        return (LocationManager) view.getContext().getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private float iconWidth(MarkerOptions options) {
        Bitmap bitmap = bitmap(options.getIcon());
        return bitmap != null ? bitmap.getWidth() : DEFAULT_MARKER_WIDTH_DP * density();
    }

    private float iconHeight(MarkerOptions options) {
        Bitmap bitmap = bitmap(options.getIcon());
        return bitmap != null ? bitmap.getHeight() : DEFAULT_MARKER_HEIGHT_DP * density();
    }

    private static Bitmap bitmap(BitmapDescriptor icon) {
        return icon != null ? icon.getBitmap() : null;
    }

    private final class Host implements OverlayHost {

        @Override
        public void removeOverlay(BaseOverlay overlay) {
            overlays.remove(overlay);
            if (overlay == infoWindowMarker) {
                hideInfoWindow();
            }
        }

        @Override
        public void showInfoWindow(Marker marker) {
            AMap.this.showInfoWindow(marker);
        }

        @Override
        public void bringToTop(Marker marker) {
            if (overlays.remove(marker)) {
                overlays.add(marker);
            }
        }
    }
}
