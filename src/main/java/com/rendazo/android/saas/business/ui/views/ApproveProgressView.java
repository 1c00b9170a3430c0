/*
 * Draws a filled dot near the top-left corner and a stroked vertical line running down from the
 * dot's centre. The two-argument constructor reads the colours and sizes from XML attributes into
 * fields. onDraw paints the dot first and the line second from those fields. onMeasure replaces
 * AT_MOST sizes with fixed pixel values. Nothing changes the fields after construction.
 */
package com.rendazo.android.saas.business.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rendazo.android.saas.base.utils.DrawableHelper;
import com.rendazo.android.saas.business.R;

import org.jetbrains.annotations.Nullable;

public final class ApproveProgressView extends View {

    /**
     * Offset of the dot's centre from the left and top edges. The drawn radius is half this value,
     * so the default 6 gives a dot of radius 3 centred at (6, 6), and the line runs along x = 6.
     */
    private float circleRadius;

    private float lineWidth;

    /**
     * Fill colour of the dot, which is also the default for lineColor when the attributes give no
     * line colour.
     */
    private int circleBackgroundColor = -1;

    private int lineColor = -1;

    public ApproveProgressView(@Nullable Context context) {
        super(context);
    }


    public ApproveProgressView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context);
        if (context != null) {
            // Attributes are read only in this constructor. The circle colour falls back to the
            // base primary colour, the line colour falls back to the circle colour, and the radius
            // and width fall back to 6 and 1 raw pixels.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.approveProgressView);
            if (typedArray != null) {
                int circleColor = typedArray.getColor(R.styleable.approveProgressView_circleBackground,
                        DrawableHelper.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary));
                circleBackgroundColor = circleColor;
                typedArray.getColor(R.styleable.approveProgressView_circleBorderColor, circleBackgroundColor);
                circleRadius = typedArray.getDimension(R.styleable.approveProgressView_circleRadiusWidth, 6f);
                lineColor = typedArray.getColor(R.styleable.approveProgressView_lineColor, circleBackgroundColor);
                lineWidth = typedArray.getDimension(R.styleable.approveProgressView_lineWidth, 1f);
                // Returns the TypedArray to the framework, so it must not be read after this line.
                typedArray.recycle();
            }
        }
    }

    /**
     * Only the context is passed on here, so no attributes are read: both colours stay -1, and the
     * radius and width stay 0.
     */
    public ApproveProgressView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context);
    }

    public ApproveProgressView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context);
    }

    private final void drawProgressCircle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(circleBackgroundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(circleRadius, circleRadius, circleRadius / 2, paint);
    }


    private final void drawProgressLine(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        // The line starts at the dot's centre and runs straight down to y = getBottom(), with a
        // stroke width of lineWidth.
        canvas.drawLine(circleRadius, circleRadius, circleRadius, getBottom(), paint);
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        // Drawing the dot before the line means the line is painted over the lower half of the
        // dot, where the two overlap.
        if (canvas != null) {
            drawProgressCircle(canvas);
            drawProgressLine(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Every AT_MOST case forces the width to 60 px, even when the other dimension is exact. An
        // AT_MOST height becomes 300 px, while any other height mode keeps heightSize. When
        // neither mode is AT_MOST, the size set by super.onMeasure stands.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(60, 300);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(60, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(60, 300);
        }
    }
}
