/*
 * Builds Android drawables for views: plain colors, two-color gradients, ovals with a ring, shapes
 * with per-corner radii and tinted copies. Color resource ids go through getColor, which the
 * PaintDrawable factory uses, while the ColorInt variants take the packed color directly. The
 * corner methods build on the PaintDrawable factories, and the corner-gradient method starts from
 * getGradientDrawable and then overrides its settings.
 */
package com.rendazo.android.saas.base.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableHelper {
    /**
     * Returns 0, a fully transparent color int, when context is null. From API 23 (M) on, the
     * color is resolved against the context's theme so theme-dependent color resources resolve;
     * below that the older lookup without a theme is used.
     */
    public static int getColor(Context context, @ColorRes int number) {
        if (context == null) {
            return 0;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(number, context.getTheme());
        }
        return context.getResources().getColor(number);
    }

    public static ColorDrawable getColorDrawable(@ColorInt int colorInt) {
        ColorDrawable colorDrawable = new ColorDrawable(colorInt);
        colorDrawable.setColorFilter(new PorterDuffColorFilter(colorInt,
                PorterDuff.Mode.SRC_ATOP));
        return colorDrawable;
    }

    public static Drawable getCornerGradientDrawable(Context context, @ColorInt int start,
                                                     @ColorInt int end, GradientDrawable.Orientation orientation, int gradientType,
                                                     float cornerRadius) {
        // The cast holds because getGradientDrawable always creates a GradientDrawable; its
        // default LEFT_RIGHT orientation is then replaced by the given one.
        final GradientDrawable gradientDrawable =
                (GradientDrawable) getGradientDrawable(start, end);

        // A radius of 0 or less leaves the corners square.
        if (cornerRadius > 0) {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
        gradientDrawable.setOrientation(orientation);
        gradientDrawable.setGradientType(gradientType);
        return gradientDrawable;
    }

    public static Drawable getCustomCornerDrawable(Context context, @ColorRes int colorRes,
                                                   float leftTop, float rightTop, float leftBottom, float rightBottom) {

        // Returns null unless at least one radius is positive, so callers must handle a null
        // drawable. Radii are stored as x,y pairs clockwise from top-left, hence the order
        // leftTop, rightTop, rightBottom, leftBottom; for example leftTop 8 with the rest 0 gives
        // {8,8,0,0,0,0,0,0}.
        if (leftTop > 0 || rightTop > 0 || leftBottom > 0 || rightBottom > 0) {
            final float[] rs = new float[]{
                    leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom
            };
            PaintDrawable paintDrawable = getPaintDrawable(context, colorRes);
            paintDrawable.setCornerRadii(rs);
            return paintDrawable;
        }
        return null;
    }

    /**
     * Same as getCustomCornerDrawable but takes a packed color instead of a resource id, so no
     * getColor lookup happens.
     */
    public static Drawable getCustomCornerDrawableWithColorInt(Context context, @ColorInt int colorInt,
                                                               float leftTop, float rightTop, float leftBottom, float rightBottom) {

        if (leftTop > 0 || rightTop > 0 || leftBottom > 0 || rightBottom > 0) {
            final float[] rs = new float[]{
                    leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom
            };
            PaintDrawable paintDrawable = getPaintDrawableWithColorInt(context, colorInt);
            paintDrawable.setCornerRadii(rs);
            return paintDrawable;
        }
        return null;
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id);
    }

    public static Drawable getGradientDrawable(@ColorInt int start,
                                               @ColorInt int end) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{start, end});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // An x center of 0.5 places the midpoint of the blend halfway between start and end.
        gradientDrawable.setGradientCenter(0.5f, 0);
        return gradientDrawable;
    }

    public static Drawable getOvalDrawable(@ColorInt int outerColor, int ringThickness,
                                           @ColorInt int ringColor) {
        // Gap and dash widths of 0 give a solid, undashed ring.
        return getOvalDrawable(outerColor, ringThickness, ringColor, 0, 0);
    }

    public static Drawable getOvalDrawable(@ColorInt int outerColor, int ringThickness,
                                           @ColorInt int ringColor, float gapWidth, float dashWidth) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(outerColor);
        gradientDrawable.setStroke(ringThickness, ringColor, gapWidth, dashWidth);
        return gradientDrawable;
    }

    /**
     * A null context yields color 0 through getColor, giving a transparent fill.
     */
    public static PaintDrawable getPaintDrawable(Context context, @ColorRes int colorRes) {
        return new PaintDrawable(getColor(context, colorRes));
    }

    public static PaintDrawable getPaintDrawableWithColorInt(Context context, @ColorInt int colorInt) {
        return new PaintDrawable(colorInt);
    }

    public static Drawable getTintDrawable(Drawable drawable, @ColorInt int tintColor) {
        if (drawable == null) {
            return null;
        }
        // mutate() runs before wrapping so the tint stays on this drawable's own state and is not
        // shared with other drawables loaded from the same resource.
        final Drawable tintDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(tintDrawable, ColorStateList.valueOf(tintColor));
        return tintDrawable;
    }
}
