/*
 * Draws a circular progress indicator: a faint full ring, then a white arc that starts at the top
 * and sweeps clockwise. The arc's length follows progress.
 */
package com.rendazo.android.saas.base.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

class ProgressView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress = 0f
        set(value) {
            // The setter takes a percentage and stores a fraction. Assigning 25 stores 0.25, which
            // onDraw draws as a 90 degree arc. Reading progress back returns the fraction.
            field = value / 100f
            invalidate()
        }

    private val strokeWidth = SizeUtils.dp2px(2.5f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = this@ProgressView.strokeWidth
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = 0x72FFFFFF
        // Both centre coordinates and the radius come from width alone, and the stroke is inset by
        // its width.
        val cx = width / 2f
        canvas.drawCircle(cx, cx, cx - strokeWidth, paint)

        paint.color = Color.WHITE
        arcBounds.set(
            strokeWidth,
            strokeWidth,
            width - strokeWidth,
            width - strokeWidth
        )
        // -90 degrees is the top of the circle, and the positive sweep of progress × 360 runs
        // clockwise.
        canvas.drawArc(
            arcBounds,
            -90f,
            progress * 360,
            false,
            paint
        )
    }
}
