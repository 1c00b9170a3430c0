/*
 * A GLSurfaceView that adds no behaviour, with the two constructors needed to create it in code or
 * inflate it from a layout.
 */
package com.rendazo.android.saas.watermark.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The camera preview the recorder draws into. Its size comes from its layout params, which the
 * recording screen sets to the screen width and 16:9.
 */
public class SquareGLSurfaceView extends GLSurfaceView {

    public SquareGLSurfaceView(Context context) {
        super(context);
    }

    public SquareGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
