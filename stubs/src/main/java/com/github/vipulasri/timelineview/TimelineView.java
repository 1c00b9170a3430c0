// Working replacement for vipulasri's TimelineView: one row of a vertical timeline — a round marker
// in the middle with a line going up to the row before and down to the row after. The first row
// has no line above, the last none below, a lone row neither (getTimeLineViewType / initLine).
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    public static class LineType {
        public static final int NORMAL = 0;
        public static final int START = 1;
        public static final int END = 2;
        public static final int ONLYONE = 3;
    }

    private static final int MARKER_COLOR = 0xFF347FFF;
    private static final int LINE_COLOR = 0xFFD5D9E0;

    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showStartLine = true;
    private boolean showEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        // The XML attributes go to View but are never read, so the marker and line look are fixed.
        // The library takes the marker, its size and the line colours and width from the layout.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerPaint.setColor(MARKER_COLOR);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(2 * density);
    }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.START;
        } else if (position == totalSize - 1) {
            return LineType.END;
        } else {
            return LineType.NORMAL;
        }
    }

    public void initLine(int viewType) {
        showStartLine = viewType != LineType.START && viewType != LineType.ONLYONE;
        showEndLine = viewType != LineType.END && viewType != LineType.ONLYONE;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = Math.round(20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(side + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(side + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(width, getHeight()) / 4f;
        if (showStartLine) {
            canvas.drawLine(cx, 0, cx, cy - radius, linePaint);
        }
        if (showEndLine) {
            canvas.drawLine(cx, cy + radius, cx, getHeight(), linePaint);
        }
        canvas.drawCircle(cx, cy, radius, markerPaint);
    }
}
