/*
 * Caps its own height and can drop touch events. The cap comes from the maxHeight attribute or
 * from setMaxHeight, and onMeasure applies it as an AT_MOST spec only while it is positive and
 * maxEnable is true. An optional TouchEventInterceptor is asked before each event is dispatched.
 */
package com.rendazo.android.saas.base.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.rendazo.android.saas.base.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;
    private TouchEventInterceptor touchEventInterceptor;
    private boolean maxEnable = true;

    public interface TouchEventInterceptor {
        boolean intercept(MotionEvent event);
    }

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyleAttributes(context, attrs);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, which come back negative
        // and so act as no cap; without the attribute the current 0 is kept.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        typedArray.recycle();
    }

    private void applyMaxHeight(int maxHeight){
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchEventInterceptor != null) {
            if (touchEventInterceptor.intercept(event)) {
                // Returning false reports the event as unhandled, and neither the list nor its
                // children see it.
                return false;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public TouchEventInterceptor getTouchEventInterceptor() {
        return touchEventInterceptor;
    }

    public boolean isMaxEnable() {
        return maxEnable;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: maxHeight 600 gives AT_MOST 600, so content 1000px tall measures 600 and
        // content 300px tall measures 300; the parent's own height spec is ignored while capped.
        int spec = maxHeight > 0 && maxEnable ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, spec);
    }

    public void setMaxEnable(boolean maxEnable) {
        this.maxEnable = maxEnable;
    }

    public void setMaxHeight(final int maxHeight) {
        // Deferred through the view's message queue, so the cap applies after any pass in
        // progress; applyMaxHeight then requests a layout.
        post(() -> applyMaxHeight(maxHeight));
    }

    public void setTouchEventInterceptor(TouchEventInterceptor touchEventInterceptor) {
        this.touchEventInterceptor = touchEventInterceptor;
    }
}
