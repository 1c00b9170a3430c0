/*
 * Draws letters in fixed-height slots and turns touches into slot indexes. lettersTop centres the
 * block in the view, and both onDraw and onTouchEvent use it with itemHeight, so drawing and
 * hit-testing agree. choose holds the slot under the finger, which is drawn with the choose colour
 * and size; it is reset on release and whenever letters changes.
 */
package com.rendazo.android.saas.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.rendazo.android.saas.common.R

/**
 * Letter index beside a grouped list. The letters are drawn top to bottom, centred vertically;
 * touching or dragging over them reports the letter under the finger.
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSideBarTouchListener {
        fun onLetterTouching(touching: Boolean)

        fun onLetterChanged(letter: String?, index: Int, y: Float)
    }

    /**
     * Holds the string array resource until a caller assigns a new list.
     */
    var letters: List<String> = context.resources.getStringArray(R.array.ui_SideBarLetters).toList()
        set(value) {
            field = value
            // Reset so that a stale index never points past a shorter list; requestLayout and
            // invalidate redraw the view with the new letters.
            choose = -1
            requestLayout()
            invalidate()
        }

    private var listener: OnSideBarTouchListener? = null
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    private var touchBackgroundColor = Color.TRANSPARENT
    private var itemHeight = dp(16f)
    private var textColor = Color.parseColor("#FF666666")
    private var textColorChoose = Color.parseColor("#FF347FFF")
    private var textSize = sp(11f)
    private var textSizeChoose = sp(13f)

    init {
        // Each styled attribute falls back to the value set above when it is absent, and the
        // TypedArray is recycled once read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ui_SideBarView)
        touchBackgroundColor = ta.getColor(R.styleable.ui_SideBarView_ui_sidebarBackgroundColor, touchBackgroundColor)
        itemHeight = ta.getDimension(R.styleable.ui_SideBarView_ui_sidebarItemHeight, itemHeight)
        textColor = ta.getColor(R.styleable.ui_SideBarView_ui_sidebarTextColor, textColor)
        textColorChoose = ta.getColor(R.styleable.ui_SideBarView_ui_sidebarTextColorChoose, textColorChoose)
        textSize = ta.getDimension(R.styleable.ui_SideBarView_ui_sidebarTextSize, textSize)
        textSizeChoose = ta.getDimension(R.styleable.ui_SideBarView_ui_sidebarTextSizeChoose, textSizeChoose)
        ta.recycle()
    }

    fun setOnSideBarTouchListener(listener: OnSideBarTouchListener?) {
        this.listener = listener
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    // 字母区的顶部，字母整体垂直居中
    private fun lettersTop(): Float = (height - itemHeight * letters.size) / 2f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = lettersTop()
        letters.forEachIndexed { index, letter ->
            val selected = index == choose
            paint.color = if (selected) textColorChoose else textColor
            paint.textSize = if (selected) textSizeChoose else textSize
            // Example: an ascent of -30 and a descent of 8 give an offset of 11, so the middle of
            // the text sits on the centre of its slot.
            val baseline = top + itemHeight * index + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2f
            canvas.drawText(letter, width / 2f, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no letters there is nothing to hit, so the touch is left for other views.
        if (letters.isEmpty()) {
            return false
        }
        // Example: a height of 600, itemHeight 48 and 10 letters put the top at 60, and y = 200
        // gives 2.9, so slot 2. Touches above or below the block clamp to the first or last
        // letter.
        val index = ((event.y - lettersTop()) / itemHeight).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The background and onLetterTouching(true) happen only on first contact, not
                    // on each move.
                    setBackgroundColor(touchBackgroundColor)
                    listener?.onLetterTouching(true)
                }
                // Moving within the same slot reports nothing; only crossing into another slot
                // calls onLetterChanged.
                if (index != choose) {
                    choose = index
                    listener?.onLetterChanged(letters[index], index, event.y)
                    invalidate()
                }
            }
            // Release and cancel both clear the highlight and the background.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setBackgroundColor(Color.TRANSPARENT)
                choose = -1
                listener?.onLetterTouching(false)
                invalidate()
            }
        }
        // Returning true keeps the later MOVE and UP events of the gesture coming to this view.
        return true
    }
}
