/*
 * Overrides only the two touch entry points, each wrapping the inherited handling and returning
 * false when that exception escapes.
 */
package com.rendazo.android.saas.base.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pages (PhotoView): the IllegalArgumentException that ViewPager throws when
 * a multi-touch gesture ends inside a zoomed child is swallowed instead of crashing.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False means the pager does not take the gesture, so the event keeps going to the
            // zoomed child.
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False reports the event as not consumed by the pager; only IllegalArgumentException
            // is caught, and other exceptions still propagate.
            return false;
        }
    }
}
