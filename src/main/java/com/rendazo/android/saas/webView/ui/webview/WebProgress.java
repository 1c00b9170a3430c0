/*
 * Draws a left-aligned bar whose width is the progress percent of the view; setProgress clamps the
 * value, shows or hides the view, and redraws.
 */
package com.rendazo.android.saas.webView.ui.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页加载进度条：页面顶部的一条细线，宽度随加载进度增长，加载完（100）自动隐藏
 */
public class WebProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 0;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar stays blue until setColor changes it.
        paint.setColor(Color.BLUE);
    }

    /**
     * 进度条颜色
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * @param newProgress 0~100，到 100 时隐藏
     */
    public void setProgress(int newProgress) {
        // For example, 130 becomes 100 and hides the bar, while -5 becomes 0 and shows it.
        progress = Math.max(0, Math.min(100, newProgress));
        if (progress >= 100) {
            hide();
        } else {
            show();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, width 1080 at progress 40 draws a bar 432 px wide; the float division keeps
        // fractional widths.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
