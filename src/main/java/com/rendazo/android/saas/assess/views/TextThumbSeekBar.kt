/*
 * A SeekBar that draws its progress as "+N" text under the track, moving along with the thumb. The
 * init block builds the text paint and sets the horizontal padding, and onDraw reuses that same
 * padding to map progress onto an x position.
 */
package com.rendazo.android.saas.assess.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.SeekBar
import com.blankj.utilcode.util.ConvertUtils
import com.rendazo.android.saas.base.R

@SuppressLint("AppCompatCustomView")
class TextThumbSeekBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr) {
    private val textBounds = Rect()
    private val padding = ConvertUtils.dp2px(25f)
    private var textPaint: Paint? = null
    private fun initPaint() {
        textPaint = TextPaint()
        textPaint!!.isAntiAlias = true
        textPaint!!.color = context.getColor(R.color.lib_base_sure_tv)
        textPaint!!.textSize = ConvertUtils.sp2px(12f).toFloat()
        // Half the padding goes on each side, so the two together equal the full padding that
        // onDraw subtracts from the width.
        setPadding(padding / 2, 0, padding / 2, 0)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = "+" + this.progress
        textPaint?.getTextBounds(text, 0, text.length, textBounds)
        // For example, progress 30 with max 100 gives a scale of 0.3.
        val scale = progress.toFloat() / max
        // This integer division centres the text inside a padding-wide slot around the thumb,
        // truncating any odd pixel.
        val thumbOffset = (padding - textBounds.width()) / 2
        val x = (width - padding) * scale + thumbOffset
        // The baseline sits half the text height plus 12dp below the vertical centre, so the text
        // appears under the track.
        val y = height / 2f + textBounds.height() / 2f + ConvertUtils.dp2px(12f)
        textPaint?.let {
            canvas.drawText(
                text,
                x,
                y,
                it
            )
        }
    }

    fun setMix(mix: Int) {}

    /**
     * This runs after the property initializers above, so padding already holds its value when
     * initPaint reads it.
     */
    init {
        initPaint()
    }
}
