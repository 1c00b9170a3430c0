/*
 * Shows a row of single-digit numeric EditText cells with a transparent view laid over them that
 * takes taps and long presses. Each cell's text change goes to afterTextChanged, which joins all
 * cells, reports the result to listener and moves focus to the first empty cell; once no cell is
 * empty, it disables every cell and hides the keyboard. Delete key releases go to onKey, which
 * empties the filled cell nearest the end. Pasted digits come either through the first cell's
 * input filter or through the long-press popup, and both write one digit per cell from the left.
 * Children are found by index: cells at 0 until textCount and the overlay at index textCount.
 */
package com.rendazo.android.saas.login.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.ClipboardManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.view.MarginLayoutParamsCompat

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.login.R

import java.util.regex.Pattern

@SuppressLint("SoonBlockedPrivateApi")
class VerificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), TextWatcher, View.OnKeyListener {

    /**
     * Set in onMeasure from the raw measure-spec sizes and read by onLayout to size and place the
     * children.
     */
    private var height = 0
    private var width = 0

    @Deprecated("replace by listener")
    var finish: ((String) -> Unit)? = null

    /**
     * Called with the joined cell text and whether its length equals textCount, e.g. ("12", false)
     * when four cells hold "1", "2", "", "".
     */
    var listener: ((String, Boolean) -> Unit)? = null

    /**
     * Does nothing unless every character is a digit. Digit i goes into cell i while i <
     * textCount, so extra digits are dropped and cells past the text's end keep what they hold.
     * Each setText triggers afterTextChanged, so focus moves on after every digit.
     */
    private val pasteListenerLazy = lazy {
        object : VerifyEditText.PasteListener {
            override fun onPaste(text: String?) {
                if (checkIsAllNum(text)) {
                    text?.length?.let {
                        for (i in 0 until it) {
                            if (i < textCount) {
                                (getChildAt(i) as EditText).setText(text[i].toString())
                            }
                        }
                    }
                }
            }

        }
    }

    private val thirdPartyInputFilterLazy = lazy {
        InputFilter { source, start, end, dest, dstart, dend ->
            BaseLog.d(source.toString())
            // Only the first field has this filter. An insertion longer than one character is
            // taken as a paste and the fields are filled from the inserted text. The source is
            // still returned, and the length filter after it cuts it to one character.
            if (source.isNotEmpty() && source.length > 1) {
                pasteListener.onPaste(source.subSequence(start, end).toString())
            }
            source
        }
    }

    /**
     * Written before every change in any cell. onKey reads it when a delete key is released on the
     * last cell, so deleting that cell's own digit does not also clear the cell before it.
     */
    private var lastFieldEmpty = true

    /**
     * Scales the default text size, e.g. 18 at density 3 gives 54 px.
     */
    private val density: Float = resources.displayMetrics.density

    /**
     * 文字大小
     */
    private var textSize: Float = 18f * density

    /**
     * 文本数量
     */
    internal var textCount: Int = 4

    /**
     * 文本框背景
     */
    private var backgroundResource: Int = 0

    private var backgroundColor = Color.BLACK

    /**
     * 文字颜色
     */
    private var textColor: Int = Color.BLACK

    private var cursorDrawableResource: Int = 0

    private var autoShowInputBoard = true

    private var fixedWidth: Float = 0f
    private var lineColor: Int = 0
    private var lineHeight: Float = 0f
    private var widthPercent: Float = 0f


    init {

        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationView)
        textSize =
            a.getDimension(R.styleable.VerificationView_vTextSize, 18f * density)
        textCount =
            a.getInteger(R.styleable.VerificationView_vTextCount, 4)
        backgroundResource =
            a.getResourceId(R.styleable.VerificationView_vBackgroundResource, 0)
        backgroundColor =
            a.getColor(R.styleable.VerificationView_vBackgroundColor, Color.BLACK)
        textColor = a.getColor(R.styleable.VerificationView_vTextColor, Color.BLACK)
        cursorDrawableResource =
            a.getResourceId(R.styleable.VerificationView_vCursorDrawable, 0)
        autoShowInputBoard =
            a.getBoolean(R.styleable.VerificationView_vAutoShowInputBoard, true)

        fixedWidth = a.getDimension(R.styleable.VerificationView_vWidth, 0f)
        // The default of 1 keeps fixedWidth as read; any other value makes onLayout derive the
        // cell width from the view width.
        widthPercent = a.getFloat(R.styleable.VerificationView_vWidthPercent, 1f)
        lineColor = a.getColor(R.styleable.VerificationView_vLineColor, Color.BLACK)
        lineHeight = a.getDimension(R.styleable.VerificationView_vLineHeight, 1f)
        a.recycle()

        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false)

        for (i in 0 until textCount) {
            val et = EditText(context)
            et.gravity = Gravity.CENTER
            et.textAlignment = TEXT_ALIGNMENT_CENTER
            et.includeFontPadding = false
            // Black counts as unset here because it is also the default color; a background
            // resource applied below replaces this color.
            if (backgroundColor != Color.BLACK) {
                et.background = ColorDrawable(backgroundColor)
            }
            et.includeFontPadding = false
            if (backgroundResource != 0) {
                et.setBackgroundResource(backgroundResource)
            }
            et.setEms(1)
            if (cursorDrawableResource != 0) {
                try {
                    val res = context.getDrawable(cursorDrawableResource)
                    if (res != null) {
                        setCursorDrawable(et, res)
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            et.inputType = InputType.TYPE_CLASS_NUMBER
            et.setTextColor(textColor)
            et.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            et.addTextChangedListener(this)
            et.setOnKeyListener(this)
            // The tag holds the cell index, which onKey compares with textCount - 1 to spot the
            // last cell.
            et.tag = i
            // Filters run in array order, so the paste check sees the whole insertion before
            // LengthFilter cuts it to one character.
            if (i == 0) {
                et.filters = arrayOf(thirdPartyInputFilter,
                    InputFilter.LengthFilter(1))
            } else {
                et.filters = arrayOf(InputFilter.LengthFilter(1))
            }

            addView(et)
        }

        //添加一个透明View，当点击该View时，focus到最后点即可
        val clickableView = View(context)
        clickableView.setOnLongClickListener { v: View? ->
            showPastePopup(context, this, clickableView, v)
        }
        clickableView.setOnClickListener { v: View? ->
            onContainerClick(this, v)
        }
        // Added after the cells, so it gets index textCount, which onLayout stretches over the
        // whole view; as the last child it is drawn on top and gets touches first.
        addView(clickableView)

    }

    private val pasteListener: VerifyEditText.PasteListener
        get() = pasteListenerLazy.value

    private val thirdPartyInputFilter: InputFilter
        get() = thirdPartyInputFilterLazy.value

    /**
     * Scans from the last cell back and empties only the first cell found with one character, e.g.
     * "1", "2", "", "" becomes "1", "", "", "". Does nothing when every cell is empty.
     */
    private fun clearLastChar() {
        var i = textCount - 1
        while (i >= 0) {
            val et = getChildAt(i) as EditText
            if (et.text.length == 1) {
                et.setText("")
                break
            }
            i--
        }
    }

    /**
     * Cells are re-enabled one by one up to and including the first empty one, which takes focus
     * before returning; later cells keep their enabled state. The final block runs only when no
     * cell is empty, locking every cell and dropping the keyboard.
     */
    private fun updateInputState() {
        val stringBuffer = StringBuffer()
        for (i in 0 until textCount) {
            val et = getChildAt(i) as EditText
            stringBuffer.append(et.text.toString())
        }
        this.listener?.invoke(stringBuffer.toString(), stringBuffer.length == textCount)
        for (i in 0 until textCount) {
            val child = getChildAt(i) as EditText
            child.isEnabled = true
            if (child.text.isEmpty()) {
                focusAndShowKeyboard(child)
                child.isCursorVisible = true
                return
            }
        }
        val lastField = getChildAt(textCount - 1) as EditText
        if (lastField.text.isNotEmpty()) {
            for (i in 0 until textCount)
            (getChildAt(i) as EditText).isEnabled = false
            val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(lastField.windowToken, 0)
            lastField.isCursorVisible = false
            lastField.clearFocus()
        }
    }

    /**
     * Runs on a tap on the overlay. When the last cell holds a digit, only that cell is enabled
     * again and focused so the code can be edited from the end; otherwise the first empty cell
     * gets focus.
     */
    private fun focusLastField() {
        val lastField = getChildAt(textCount - 1) as EditText
        if (lastField.text.isNotEmpty()) {
            lastField.isEnabled = true
            focusAndShowKeyboard(lastField)
            lastField.isCursorVisible = true
        } else {
            updateInputState()
        }
    }

    /**
     * The focusable flags are set first because requestFocus does nothing on a view that cannot
     * take focus.
     */
    private fun focusAndShowKeyboard(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Every cell shares this watcher, so any edit in any cell refreshes focus, the enabled states
     * and the listener.
     */
    override fun afterTextChanged(s: Editable?) {
        synchronized(this) {
            updateInputState()
        }
    }

    /**
     * Fires for a change in any cell, but always records the last cell's state as it was before
     * the change.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val lastField = getChildAt(textCount - 1) as EditText
        lastFieldEmpty = lastField.text.isEmpty()
    }

    /**
     * Returns false for null or empty input. matches() needs the whole string to be ASCII digits,
     * so "1234" passes while "12a4" and " 1234" fail.
     */
    fun checkIsAllNum(s: String?): Boolean {
        if (s.isNullOrEmpty()) {
            return false
        }
        val pattern = Pattern.compile("[0-9]*")
        val isNum = pattern.matcher(s)
        if (isNum.matches()) {
            return true
        }
        return false
    }

    /**
     * The watcher is removed while each cell is emptied so updateInputState runs once at the end
     * rather than after every cell.
     */
    fun clear() {
        for (i in 0 until textCount) {
            val et = getChildAt(i) as EditText
            et.removeTextChangedListener(this)
            et.setText("")
            et.addTextChangedListener(this)
        }
        updateInputState()
    }

    /**
     * Acts only on the release of a delete key and returns false so the EditText still handles the
     * key itself.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event?.action == KeyEvent.ACTION_UP) {
                if (v?.tag == textCount - 1) {
                    //最后一个
                    if (this.lastFieldEmpty) {
                        clearLastChar()
                    }
                    lastFieldEmpty = true
                } else {
                    clearLastChar()
                }
            }
        }
        return false
    }

    /**
     * Uses only the first clip item. Null text becomes the string "null", which fails the digit
     * check, so nothing is written. The digits are then filled in the same way as by the paste
     * listener.
     */
    fun doPaste() {
        val cm = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (cm.hasPrimaryClip()) {
            if (cm.primaryClip?.itemCount ?: 0 > 0) {
                val addedText = cm.primaryClip?.getItemAt(0)?.text
                val addedTextString = addedText.toString()
                if (checkIsAllNum(addedTextString)) {
                    addedTextString.length.let {
                        for (i in 0 until it) {
                            if (i < textCount) {
                                (getChildAt(i) as EditText).setText(addedTextString[i].toString())
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoShowInputBoard)
        // Waits 200 ms after attach before focusing the first empty cell and asking for the
        // keyboard.
        postDelayed({
            updateInputState()
        }, 200)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Any widthPercent other than 1 replaces fixedWidth on every layout. For example, with
        // four cells, 400 * 0.8 / 4 gives 80.
        if (widthPercent != 1f) {
            fixedWidth = width * widthPercent / textCount
        }
        // With fixedWidth at 0 each cell is as wide as the view is tall, which makes square cells.
        val myWidth = if (fixedWidth != 0f) fixedWidth.toInt() else height
        // Spreads the leftover width over the textCount - 1 gaps with integer division, e.g. width
        // 400 and four cells of 80 give (400 - 320) / 3 = 26.
        val padding = (width - textCount * myWidth) / (textCount - 1)
        for (i in 0 until textCount) {
            val child = getChildAt(i) as EditText
            // The first cell's layout params object is reused and written for each cell.
            val lpChildTemp = getChildAt(0).layoutParams
            lpChildTemp.width = myWidth
            lpChildTemp.height = height
            child.layoutParams = lpChildTemp
            child.setPadding(0, 0, 0, 0)
            // With the numbers above, the left edges are 0, 106, 212 and 318.
            val left = i * (padding + myWidth)
            val right = left + myWidth
            val top = 0
            val bottom = height
            child.layout(left, top, right, bottom)
        }
        // The overlay covers the whole view so that every tap or long press lands on it.
        getChildAt(textCount).layout(0, 0, width, height)
    }

    private val paint: Paint = Paint()
    /**
     * Returns early when fixedWidth is 0; otherwise it only sets the paint's antialiasing, color
     * and stroke width from lineColor and lineHeight.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (fixedWidth == 0f) {
            return
        }
        paint.isAntiAlias = true
        //设置颜色
        paint.color = lineColor
        //设置宽度
        paint.strokeWidth = lineHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
        // Children get the parent's own specs; their final sizes come from onLayout.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * From Android Q on, the public setter is used; on older versions TextView's private
     * mCursorDrawable field is written by reflection. Any exception is logged and the cell keeps
     * its default cursor.
     */
    @SuppressLint("BlockedPrivateApi")
    fun setCursorDrawable(et: EditText, res: Drawable) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                et.setTextCursorDrawable(res)
            } else {
                val f = TextView::class.java.getDeclaredField("mCursorDrawable")
                f.isAccessible = true
                f[et] = res
                f.isAccessible = false
            }
        } catch (e: Exception) {
            BaseLog.e(e.message,e)
        }
    }

    /**
     * 改良的EditText，为了捕获用户的粘贴事件
     */
    class VerifyEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : androidx.appcompat.widget.AppCompatEditText(context, attrs, defStyleAttr) {

        /**
         * Receives the first clipboard item's text when paste is chosen from the context menu.
         */
        var mPasteListener: PasteListener? = null

        /**
         * On paste, the clip text is passed to mPasteListener. Every menu id returns true without
         * calling super, so the default handling of the chosen item does not run.
         */
        override fun onTextContextMenuItem(id: Int): Boolean {
            if (id == android.R.id.paste) {
                val cm = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (cm.hasPrimaryClip()) {
                    if (cm.primaryClip?.itemCount ?: 0 > 0) {
                        val addedText = cm.primaryClip?.getItemAt(0)?.text
                        mPasteListener?.onPaste(addedText.toString())
                    }
                }
            }
            return true
        }

        interface PasteListener {
            fun onPaste(
                text: String?,
            )
        }
    }

    companion object {
        /**
         * Companion helpers take the view as a parameter because they are called from listeners
         * set up in init.
         */
        private fun onContainerClick(v: VerificationView, view: View?) {
            v.focusLastField()
        }

        /**
         * Builds a one-item popup whose tap dismisses it and pastes from the clipboard. The x
         * offset is the screen width minus the popup width, minus twice the view's end margin,
         * e.g. 1080 - 200 - 2 * 40 = 800, and the popup sits 10 px below the overlay. Returning
         * true consumes the long press.
         */
        private fun showPastePopup(context: Context, v: VerificationView, clickableView: View, view: View?): Boolean {
            val textView = TextView(context)
            textView.text = "粘贴"
            textView.setTextColor(Color.WHITE)

            // Set the popup window's padding
            val padding = 20
            textView.setPadding(padding * 2, padding, padding * 2, padding)
            textView.background = context.resources.getDrawable(com.rendazo.android.saas.base.R.drawable.lib_base_common_cursor)

            // Create the popup window
            val popupWindow = PopupWindow(textView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true)
            // The tap goes through dismissAndPaste, which closes the popup before the clipboard
            // digits are written.
            textView.setOnClickListener { view1: View? ->

                dismissAndPaste(popupWindow, v, view1)
            }

            // Set the popup window's behavior
            popupWindow.isTouchable = true
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))

            // Show the popup window
            textView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            var endMargin = 0
            val layoutParams = v.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                endMargin = MarginLayoutParamsCompat.getMarginEnd(layoutParams)
            }
            println(endMargin)
            var rightMargin = 0
            val layoutParams1 = v.layoutParams
            if (layoutParams1 is ViewGroup.MarginLayoutParams) {
                rightMargin = layoutParams1.rightMargin
            }
            println(rightMargin)
            endMargin = 0
            // Subtracting the measured popup width keeps the popup from running past the right
            // edge of the screen.
            val screenWidth = QMUIDisplayHelper.getScreenWidth(context) - textView.measuredWidth
            val layoutParams3 = v.layoutParams
            if (layoutParams3 is ViewGroup.MarginLayoutParams) {
                endMargin = MarginLayoutParamsCompat.getMarginEnd(layoutParams3)
            }
            popupWindow.showAsDropDown(clickableView, screenWidth - 2 * endMargin, 10)
            return true
        }

        /**
         * The popup is dismissed before doPaste, so it is gone before the cells are filled and
         * focus moves on.
         */
        private fun dismissAndPaste(
            popupWindow: PopupWindow,
            v: VerificationView,
            view1: View?
        ) {
            popupWindow.dismiss()
            v.doPaste()
        }

    }
}
