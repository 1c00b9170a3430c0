// Working replacement for donkingliang's LabelsView: shows a list of texts as labels (rounded
// tags) laid out left to right, wrapping onto new lines when a line is full. setLabels(null)
// clears them.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {

    private static final int TEXT_COLOR = 0xFF347FFF;
    private static final int BACKGROUND_COLOR = 0xFFEBF3FF;

    private final int wordMargin;
    private final int lineMargin;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the platform's view attributes are read from attrs; margins, colours and padding are
     * fixed here, unlike the library, which reads them from its own XML attributes.
     */
    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wordMargin = dp(6);
        lineMargin = dp(6);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels != null) {
            for (String label : labels) {
                addView(newLabel(label));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = Math.min(child.getMeasuredWidth(), Math.max(available, 0));
            if (lineWidth > 0 && lineWidth + wordMargin + w > available) {
                totalHeight += lineHeight + lineMargin;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        totalHeight += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = Math.min(child.getMeasuredWidth(), Math.max(available, 0));
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x - getPaddingLeft() + w > available) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Labels get no click or selection handling here, unlike the library's labels, which can
     * report clicks and be selected.
     */
    private TextView newLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setSingleLine(true);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(TEXT_COLOR);
        label.setPadding(dp(8), dp(3), dp(8), dp(3));
        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND_COLOR);
        background.setCornerRadius(dp(4));
        label.setBackground(background);
        label.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
