/*
 * Draws a ProgressBar as a ring: after the platform drawing it strokes a full circle in the
 * unreached color, then an arc in the reached color that starts at the top and sweeps clockwise in
 * proportion to progress over max. Radius and center are recomputed from the current size on every
 * draw, and one Paint is reused for both strokes.
 */
package com.rendazo.android.saas.base.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.rendazo.android.saas.base.R
import kotlin.properties.Delegates
import me.rosuh.filepicker.utils.getDp

class SaasProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private val unreachedColor = ContextCompat.getColor(context, R.color.lib_base_progress_unreached)
    private val reachedColor = ContextCompat.getColor(context, R.color.lib_base_progress_reached)
    private val textColor = ContextCompat.getColor(context, R.color.lib_base_progress_text)
    private val defaultRadius = getDp(20)
    private val defaultStrokeWidth = getDp(3)
    private val defaultMax = 16

    private val paint = Paint()
    private val arcBounds = RectF()
    private val textBounds = Rect()

    private var radius = defaultRadius
    /**
     * Delegates.notNull makes a read before the first onDraw throw; onDraw assigns both before
     * using them.
     */
    private var mCenterX: Int by Delegates.notNull()
    private var mCenterY: Int by Delegates.notNull()

    private val strokeWidth: Int = defaultStrokeWidth

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val width = width
        val height = height
        // Takes half the larger side, then subtracts half the stroke in integer math: a 100 by 60
        // view with a 9-pixel stroke gives 50, then 50 - 4 = 46.
        radius = if (width > height) width / 2 else height / 2

        radius -= strokeWidth / 2

        mCenterX = width / 2
        mCenterY = height / 2

        // 绘制未完成部分
        paint.style = Paint.Style.STROKE
        paint.color = unreachedColor
        paint.strokeWidth = strokeWidth.toFloat()

        canvas?.drawCircle(mCenterX.toFloat(), mCenterY.toFloat(), radius.toFloat(), paint)

        // 绘制已完成部分
        arcBounds.set(
            (mCenterX - radius).toFloat(), (mCenterY - radius).toFloat(), (mCenterX + radius).toFloat(), (mCenterY + radius).toFloat()
        )
        // Multiplying by 1.0f first forces float division; progress 4 with max 16 gives 0.25 × 360
        // = 90 degrees, drawn from -90, the 12 o'clock point.
        val sweepAngle = progress * 1.0f / max * 360

        paint.color = reachedColor
        paint.style = Paint.Style.STROKE
        // useCenter false draws only the arc's stroke rather than a wedge joined to the center.
        canvas?.drawArc(arcBounds, -90F, sweepAngle, false, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }
}
