// Working replacement for Android-PickerView's WheelView: a wheel of items (from its adapter) with
// the selected one in the middle between two divider lines. Dragging turns it and it settles on
// the item nearest the middle; tapping an item turns it to that item. A turn by the user is
// reported to the item-selected listener (setCurrentItem is not). Items are shown by their
// picker text (IPickerViewData), numbers with two digits, else their string; the middle item
// carries the label. A cyclic wheel runs round from the last item to the first.
package com.bigkoo.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.wheelview.adapter.WheelAdapter;
import com.bigkoo.wheelview.interfaces.IPickerViewData;
import com.bigkoo.wheelview.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private int gravity = Gravity.CENTER;
    private int visibleRows = 9;
    private String label;
    private int currentItem;

    private float downY;
    private float lastY;
    private float offset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        centerPaint.setTextSize(18 * density);
        outPaint.setTextSize(18 * density);
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, density));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    /** The selected index, within the adapter's items. */
    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) return 0;
        return cyclic ? Math.floorMod(currentItem, count) : Math.max(0, Math.min(count - 1, currentItem));
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0f) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** The size is in dp, as the library takes it. */
    public void setTextSize(float size) {
        if (size > 0f) {
            float px = size * getResources().getDisplayMetrics().density;
            centerPaint.setTextSize(px);
            outPaint.setTextSize(px);
            requestLayout();
        }
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    /** Shows this many rows; an even count gets one more row so that one is in the middle. */
    public void setItemsVisibleCount(int visibleCount) {
        visibleRows = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        int count = Math.min(itemCount(), 200);
        for (int i = 0; i < count; i++) {
            widest = Math.max(widest, centerPaint.measureText(textAt(i, true)));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * visibleRows) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        int count = itemCount();
        int half = visibleRows / 2 + 1;
        float widestCenter = 0;
        for (int row = -half; row <= half; row++) {
            int index = currentItem + row - Math.round(offset / itemHeight);
            float y = centerY + row * itemHeight + (offset - Math.round(offset / itemHeight) * itemHeight);
            if (count == 0 || (!cyclic && (index < 0 || index >= count))) continue;
            int item = Math.floorMod(index, count);
            boolean inMiddle = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = inMiddle ? centerPaint : outPaint;
            String text = textAt(item, inMiddle);
            if (inMiddle) widestCenter = paint.measureText(text);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, textX(paint), baseline, paint);
        }
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        if (dividerType == DividerType.WRAP) {
            float middle = (left + right) / 2f;
            float halfWidth = widestCenter / 2f + itemHeight / 4f;
            left = Math.max(left, middle - halfWidth);
            right = Math.min(right, middle + halfWidth);
        }
        canvas.drawLine(left, top, right, top, dividerPaint);
        canvas.drawLine(left, bottom, right, bottom, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) return super.onTouchEvent(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) dragging = true;
                if (dragging) {
                    offset += y - lastY;
                    if (!cyclic) {
                        float itemHeight = itemHeight();
                        float max = getCurrentItem() * itemHeight;
                        float min = -(itemCount() - 1 - getCurrentItem()) * itemHeight;
                        offset = Math.max(min, Math.min(max, offset));
                    }
                    lastY = y;
                    invalidate();
                }
                return true;
            // Release settles at once on the nearest item, with no fling, inertia or smooth
            // scroll, unlike the library, whose wheel keeps turning after a fling and eases onto
            // the item.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    select(currentItem - Math.round(offset / itemHeight()));
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    select(currentItem + Math.round((y - centerY) / itemHeight()));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index) {
        int count = itemCount();
        offset = 0;
        dragging = false;
        int before = getCurrentItem();
        currentItem = cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
        invalidate();
        if (getCurrentItem() != before && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    private int itemCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    /** A row is the text size times the line spacing. */
    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    private float textX(Paint paint) {
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
            paint.setTextAlign(Paint.Align.LEFT);
            return getPaddingLeft();
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            paint.setTextAlign(Paint.Align.RIGHT);
            return getWidth() - getPaddingRight();
        }
        paint.setTextAlign(Paint.Align.CENTER);
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private String textAt(int index, boolean withLabel) {
        Object item = adapter.getItem(index);
        String text;
        if (item instanceof IPickerViewData) {
            text = ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            text = String.format(java.util.Locale.ROOT, "%02d", (Integer) item);
        } else {
            text = String.valueOf(item);
        }
        return withLabel && label != null ? text + label : text;
    }
}
