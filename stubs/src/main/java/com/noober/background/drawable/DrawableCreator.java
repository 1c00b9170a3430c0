// Working replacement for noober BackgroundLibrary's DrawableCreator: Builder().set...().build()
// makes the GradientDrawable (solid colour, corner radius, stroke) the setters describe.
// Sizes are in pixels; the int overloads take the Int px values of the app's dp helpers.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    private DrawableCreator() {
    }

    public static class Builder {

        private Integer solidColor;
        private float cornersRadius;
        private float strokeWidth;
        private int strokeColor;

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setCornersRadius(int cornersRadius) {
            return setCornersRadius((float) cornersRadius);
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setStrokeWidth(int strokeWidth) {
            return setStrokeWidth((float) strokeWidth);
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (strokeWidth > 0) {
                drawable.setStroke((int) strokeWidth, strokeColor);
            }
            return drawable;
        }
    }
}
