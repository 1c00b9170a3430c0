// Plain stand-in for the AMap 3D map SDK (its map engine is native and can't load here): makes the
// images for markers. A resource is drawn through the application's resources, so a drawable of
// any kind (bitmap, shape, vector) gives a bitmap of its own size (48 px a side when it has none).
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptorFactory {

    private static final int DEFAULT_SIDE = 48;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromResource(int resId) {
        Context context = application();
        if (context == null) {
            return new BitmapDescriptor(null);
        }
        Drawable drawable;
        try {
            drawable = context.getResources().getDrawable(resId, context.getTheme());
        } catch (RuntimeException e) {
            return new BitmapDescriptor(null);
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_SIDE;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIDE;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    /** The running application, as the SDK finds it without being handed a context. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
