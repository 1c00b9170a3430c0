/*
 * Draws a scan overlay: a square frame centred on the display, a translucent dark mask around it,
 * corner brackets, a scan-line image that slides down inside the frame, and optional hint text
 * above or below the frame. Styling comes from XML attributes read once in init by readAttributes.
 * Each onDraw recomputes the frame, advances linePosition by moveSpeed and schedules the next
 * redraw of the frame area, so the view animates without outside calls. One Paint is reused for
 * every drawing step, so the order in which its colour, alpha and text settings change matters.
 */
package com.rendazo.android.saas.scan.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.rendazo.android.saas.scan.R

class CustomViewfinderView(private val context: Context, attrs: AttributeSet) :
    View(context, attrs) {
    private val paint: Paint = Paint()
    private var tipTextSize = 0
    private var tintColor = 0
    private var cornerColor = 0
    private var cornerWidth = 0
    private var cornerLength = 0
    private var textPadding = 0
    private var textAboveRect = false
    private var tipText: String? = null

    /**
     * lineResId is the optional scan-line drawable, and moveSpeed is the number of pixels the line
     * moves per frame, at most 5.
     */
    private var lineResId = 0
    private var moveSpeed = 0
    /**
     * Top y of the scan line in screen pixels, kept between frames; linePositionInitialized makes
     * the first draw start it at the frame top.
     */
    private var linePosition = 0
    private var titleText: String? = null
    private var linePositionInitialized = false
    /**
     * Rebuilt on every draw and read only inside onDraw.
     */
    private var frameRect: Rect? = null

    /**
     * 刷新界面
     */
    fun drawViewfinder() {
        // Only requests a redraw; the animation keeps running anyway because onDraw schedules the
        // next frame itself.
        invalidate()
    }

    /**
     * 获取扫描框标题
     */
    val scanViewTitle: String
        get() = if (TextUtils.isEmpty(titleText)) "扫描二维码" else titleText!!

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        // 获取屏幕的宽和高
        val metrics = context.resources.displayMetrics
        val density = metrics.density
        val widthPixels = metrics.widthPixels
        val heightPixels = metrics.heightPixels
        // The frame is centred on the whole display size, not on this view's own size.
        val screenResolution = Point(widthPixels, heightPixels)
        //设置中间的扫描框宽240 高240
        val size = (240 * density).toInt()
        // Example: density 3 on a 1080x2340 display gives size 720, so left 180, right 900, top
        // 810 and bottom 1530.
        frameRect = Rect()
        frameRect!!.left = screenResolution.x / 2 - size / 2
        frameRect!!.right = screenResolution.x / 2 + size / 2
        frameRect!!.top = screenResolution.y / 2 - size / 2
        frameRect!!.bottom = screenResolution.y / 2 + size / 2
        // Runs once, so the line starts at the frame top and then keeps its own position across
        // frames.
        if (!linePositionInitialized) {
            linePositionInitialized = true
            linePosition = frameRect!!.top
        }
        // The view size bounds the mask, while the frame uses the screen size.
        val width = width
        val height = height

        paint.color = Color.BLACK
        // Alpha is set after color because assigning a colour also replaces the alpha; 64 of 255
        // gives a light dimming.
        paint.alpha = 64
        // The mask is four strips: above, left, right and below the frame; the +1 offsets leave
        // the frame's bottom row and right column unmasked.
        canvas.drawRect(0f, 0f, width.toFloat(), frameRect!!.top.toFloat(), paint)
        canvas.drawRect(
            0f,
            frameRect!!.top.toFloat(),
            frameRect!!.left.toFloat(),
            (frameRect!!.bottom + 1).toFloat(),
            paint
        )
        canvas.drawRect(
            (frameRect!!.right + 1).toFloat(), frameRect!!.top.toFloat(),
            width.toFloat(), (frameRect!!.bottom + 1).toFloat(), paint
        )
        canvas.drawRect(
            0f, (frameRect!!.bottom + 1).toFloat(), width.toFloat(),
            height.toFloat(), paint
        )
        // Each corner is two rectangles: a horizontal arm cornerLength long and cornerWidth thick,
        // and a vertical arm with the sizes swapped, for example 30 by 1 pixels with the defaults.
        paint.alpha = 255
        paint.color = cornerColor
        //绘制四个角
        canvas.drawRect(
            frameRect!!.left.toFloat(),
            frameRect!!.top.toFloat(),
            (frameRect!!.left + cornerLength).toFloat(),
            (frameRect!!.top + cornerWidth).toFloat(),
            paint
        )
        canvas.drawRect(
            frameRect!!.left.toFloat(),
            frameRect!!.top.toFloat(),
            (frameRect!!.left + cornerWidth).toFloat(),
            (frameRect!!.top + cornerLength).toFloat(),
            paint
        )
        canvas.drawRect(
            (frameRect!!.right - cornerLength).toFloat(),
            frameRect!!.top.toFloat(),
            frameRect!!.right.toFloat(),
            (frameRect!!.top + cornerWidth).toFloat(),
            paint
        )
        canvas.drawRect(
            (frameRect!!.right - cornerWidth).toFloat(),
            frameRect!!.top.toFloat(),
            frameRect!!.right.toFloat(),
            (frameRect!!.top + cornerLength).toFloat(),
            paint
        )
        canvas.drawRect(
            frameRect!!.left.toFloat(),
            (frameRect!!.bottom - cornerWidth).toFloat(),
            (frameRect!!.left + cornerLength).toFloat(),
            frameRect!!.bottom.toFloat(),
            paint
        )
        canvas.drawRect(
            frameRect!!.left.toFloat(),
            (frameRect!!.bottom - cornerLength).toFloat(),
            (frameRect!!.left + cornerWidth).toFloat(),
            frameRect!!.bottom.toFloat(),
            paint
        )
        canvas.drawRect(
            (frameRect!!.right - cornerLength).toFloat(),
            (frameRect!!.bottom - cornerWidth).toFloat(),
            frameRect!!.right.toFloat(),
            frameRect!!.bottom.toFloat(),
            paint
        )
        canvas.drawRect(
            (frameRect!!.right - cornerWidth).toFloat(),
            (frameRect!!.bottom - cornerLength).toFloat(),
            frameRect!!.right.toFloat(),
            frameRect!!.bottom.toFloat(),
            paint
        )

        // 移动扫描线，到底部后回到顶部
        linePosition += moveSpeed
        // Wraps before the 100-pixel line passes the bottom: with top 810, bottom 1530 and speed
        // 5, it resets once linePosition reaches 1430.
        if (linePosition + 100 >= frameRect!!.bottom) {
            linePosition = frameRect!!.top
        }
        // The line image is stretched to the frame's width and a fixed height of 100 pixels.
        val lineRect = Rect()
        lineRect.left = frameRect!!.left
        lineRect.right = frameRect!!.right
        lineRect.top = linePosition
        lineRect.bottom = linePosition + 100
        //扫描的时候显示线条图片
        var lineBitmap = BitmapFactory.decodeResource(resources, lineResId)
        // If the configured resource yields no bitmap, the bundled line image is used instead,
        // recoloured with tintColor.
        if (null == lineBitmap) {
            //默认线条图片
            lineBitmap = BitmapFactory.decodeResource(resources, R.drawable.scan_ic_line_qr)
            lineBitmap = tintBitmap(lineBitmap, tintColor)
        }
        // The shared paint still holds cornerColor here, so that colour's alpha also applies to
        // the line image.
        canvas.drawBitmap(lineBitmap!!, null, lineRect, paint)
        paint.color = Color.WHITE
        paint.textSize = tipTextSize.toFloat()
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        //设置字体加粗
        paint.typeface = Typeface.create(CustomViewfinderView::class.java.simpleName, Typeface.BOLD)
        //扫描框的顶部
        if (!TextUtils.isEmpty(tipText)) {
            if (textAboveRect) {
                // With centre alignment the text's middle sits at half the view width; above the
                // frame, the baseline is textPadding pixels over the frame top.
                canvas.drawText(
                    tipText!!,
                    (width shr 1).toFloat(),
                    (frameRect!!.top - textPadding).toFloat(),
                    paint
                )
            } else {
                // Below the frame, the baseline is pushed down by the measured text height plus
                // textPadding so the glyphs start under the frame.
                val rect = Rect()
                paint.getTextBounds(tipText, 0, tipText!!.length, rect)
                //扫描框的底部
                canvas.drawText(
                    tipText!!,
                    (width shr 1).toFloat(),
                    (frameRect!!.bottom + rect.height() + textPadding).toFloat(),
                    paint
                )
            }
        }
        // Schedules the next frame after 1 ms and invalidates only the frame area where the line
        // moves; this call keeps the view animating.
        postInvalidateDelayed(
            1L,
            frameRect!!.left, frameRect!!.top, frameRect!!.right, frameRect!!.bottom
        )
    }


    private fun readAttributes(attrs: AttributeSet) {
        // The defaults passed below are raw pixel values, not dp, and apply when the layout omits
        // an attribute.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView)
        //扫描框文字描述
        tipText = array.getString(R.styleable.ViewfinderView_scan_tip_text)
        //扫描框文字的位置
        textAboveRect =
            array.getBoolean(R.styleable.ViewfinderView_scan_text_above_rect, false)
        //扫描框文字的上下间隔
        textPadding = array.getDimensionPixelSize(
            R.styleable.ViewfinderView_scan_text_padding_rect,
            10
        )
        //扫描框文字大小
        tipTextSize = array.getDimensionPixelSize(
            R.styleable.ViewfinderView_scan_tip_text_size,
            14
        )
        //扫描框角线的长度
        cornerLength = array.getDimensionPixelSize(
            R.styleable.ViewfinderView_scan_rect_corner_length,
            30
        )
        //扫描框角线的颜色
        cornerColor = array.getColor(
            R.styleable.ViewfinderView_scan_rect_corner_color,
            -0xff0100
        )
        // tintColor reads the same attribute and default as cornerColor, so the default scan line
        // takes the corner colour.
        tintColor = array.getColor(
            R.styleable.ViewfinderView_scan_rect_corner_color,
            -0xff0100
        )
        //扫描框角线的宽度
        cornerWidth = array.getDimensionPixelOffset(
            R.styleable.ViewfinderView_scan_rect_corner_width, 1
        )

        //扫描时图片
        lineResId = array.getResourceId(R.styleable.ViewfinderView_scan_line_res, -1)

        titleText = array.getString(R.styleable.ViewfinderView_scan_view_title_text)

        // Values above 5 are capped, so a speed of 8 becomes 5 pixels per frame.
        moveSpeed = array.getInteger(R.styleable.ViewfinderView_scan_line_move_speed, 5)
        moveSpeed = if (moveSpeed > 5) 5 else moveSpeed

        // Recycling hands the TypedArray back to the system, so it must come after all reads.
        array.recycle()
    }

    companion object {
        /**
         * 染色
         */
        fun tintBitmap(bitmap: Bitmap?, color: Int): Bitmap? {
            // A null input returns null without drawing anything.
            if (null == bitmap) {
                return null
            }
            // The output has the same size and pixel config as the source.
            val outBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height, bitmap.config
            )
            val canvas = Canvas(outBitmap)
            val paint = Paint()
            // SRC_IN keeps each source pixel's alpha and replaces its colour with color, so
            // transparent areas stay transparent and the shape becomes a solid colour.
            paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return outBitmap
        }
    }

    /**
     * Attributes are read at construction so the fields are set before the first onDraw.
     */
    init {
        Log.e("ViewfinderView", "ViewfinderView: 进入：  ")
        readAttributes(attrs)
    }
}
