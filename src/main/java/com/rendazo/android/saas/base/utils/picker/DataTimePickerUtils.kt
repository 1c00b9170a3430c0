/*
 * Builds wheel-style date and time pickers on the Android-PickerView library, all with the same
 * look: white background, full-width divider lines, non-cyclic wheels, six visible rows, and fixed
 * center and outer text colors. One method embeds an hour-and-minute picker inside a ViewGroup the
 * caller supplies, and it reports wheel movement through the change listener passed in. The other
 * methods each build a dialog picker whose column mask shows a different subset of year, month,
 * day, hour, minute and second. Each dialog builder then stretches the picker container to the
 * screen width and pins the window to the bottom with a slide animation and a light dim. The
 * dialog is returned without being shown, so the caller decides when to show it.
 */
package com.rendazo.android.saas.base.utils.picker

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.wheelview.view.WheelView
import com.rendazo.android.saas.base.R
import java.util.Calendar
import java.util.Date

/**
 * Holds no state. Every call builds a new picker, and the only shared inputs are the colors read
 * through the Context passed in.
 */
object DataTimePickerUtils {
    /**
     * Builds an inline picker that shows only the hour and minute wheels, which are flags four and
     * five of the six-column mask. With isDialog(false) and setDecorView(view), the picker is
     * placed into the given ViewGroup rather than into a dialog window. The layout resource viewId
     * supplies the picker's surrounding layout. startData and endData bound the wheels, and
     * selectedDate sets where they start. Nothing here shows the returned view.
     */
    fun createTimeWithHourMinView(
        context: Context,
        view: ViewGroup,
        selectedDate: Calendar,
        startData: Calendar,
        endData: Calendar,
        viewId: Int,
        changeListener: OnTimeSelectChangeListener
    ): TimePickerView? {
        // The select callback goes to onTimeChanged and the custom-layout callback goes to
        // onCustomLayout, and both have empty bodies, so changeListener is this picker's only
        // output. setOutSideCancelable(false) keeps a tap outside from dismissing it.
        return TimePickerBuilder(context) { date: Date?, v: View? ->
            onTimeChanged(
                date,
                v
            )
        }
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setContentTextSize(16)
            .setBgColor(
                ContextCompat.getColor(context, com.qmuiteam.qmui.R.color.qmui_config_color_white)
            )
            .isCyclic(false)
            .setLineSpacingMultiplier(2.6f)
            .setDividerType(WheelView.DividerType.FILL)
            .setDividerColor(
                ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_wheel_line_bg)
            )
            .setTextColorCenter(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
            .setTextColorOut(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_cancel_tv))
            .setRangDate(startData, endData)
            .setDate(selectedDate)
            .setLayoutRes(
                viewId
            ) { v: View? -> onCustomLayout(v) }
            .setOutSideCancelable(false)
            .setTimeSelectChangeListener(changeListener)
            .setItemVisibleCount(6)
            .setLabel("", "", "", "时", "分", "")
            .isDialog(false)
            .setDecorView(view)
            .build()
    }

    /**
     * Builds a date-time dialog with year, month, day, hour and minute wheels; the seconds column
     * stays hidden. startData and endData limit the values the wheels can reach, and selectedDate
     * is where they start. The title, cancel and confirm texts are the fixed strings set on the
     * builder.
     */
    fun getDataTimePicker(
        context: Context,
        selectedDate: Calendar,
        startData: Calendar,
        endData: Calendar,
        dialogTitle: String? = "选择时间",
        listener: OnTimeSelectListener
    ): Dialog? {
        // The mask runs year, month, day, hour, minute, second, and setLabel uses the same six
        // positions, so a flag and its label must change together. setOutSideCancelable(true) lets
        // a tap outside dismiss the dialog. The line spacing of 2.6 and the six visible rows match
        // every other builder here.
        val pvTime: TimePickerView = TimePickerBuilder(context, listener)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setCancelText("取消")
            .setCancelColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_cancel_tv))
            .setTitleSize(16)
            .setTitleText("选择时间")
            .setTitleColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_title_text))
            .setSubCalSize(16)
            .setSubmitText("确认")
            .setSubmitColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
            .setContentTextSize(16)
            .setTitleBgColor(
                ContextCompat.getColor(context, com.qmuiteam.qmui.R.color.qmui_config_color_white)
            )
            .setBgColor(
                ContextCompat.getColor(context, com.qmuiteam.qmui.R.color.qmui_config_color_white)
            )
            .isCyclic(false)
            .setLineSpacingMultiplier(2.6f)
            .setDividerType(WheelView.DividerType.FILL)
            .setDividerColor(
                ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_wheel_line_bg)
            )
            .setTextColorCenter(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
            .setTextColorOut(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_cancel_tv))
            .setRangDate(startData, endData)
            .setDate(selectedDate)
            .setGravity(Gravity.BOTTOM)
            .setItemVisibleCount(6)
            .setLabel("年", "月", "日", "时", "分", "")
            .setOutSideCancelable(true)
            .setGravity(Gravity.CENTER)
            .isDialog(true)
            .build()
        // The picker's content sits in dialogContainerLayout. Giving it the full display width in
        // pixels, zero side margins and bottom gravity makes the sheet span edge to edge. For
        // example, on a 1080-pixel-wide screen the container becomes 1080 px wide and only as tall
        // as its wheels need.
        val params = FrameLayout.LayoutParams(context.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialogContainerLayout.layoutParams = params
        // pvTime.dialog is nullable, so the window styling below runs only when the library
        // created a dialog. Otherwise null is returned as is.
        val dialog: Dialog? = pvTime.dialog
        //修改动画样式
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                // The window attributes are read, edited and written back as one object. Setting
                // the width to the same display width as the container makes the window match its
                // content, 1080 px against 1080 px in the example above.
                val wl: WindowManager.LayoutParams =
                    window.getAttributes()
                wl.width = context.resources.displayMetrics.widthPixels
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.setAttributes(wl)
                //修改位置
                window.setGravity(Gravity.BOTTOM)
                //修改动画
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                // A dim amount of 0.2 darkens the screen behind the sheet to one fifth of full
                // dimming, on the 0 to 1 scale.
                window.setDimAmount(0.2f)
            }
        }
        // The dialog is returned unshown. The caller calls show(), and the OnTimeSelectListener
        // receives the chosen Date when the confirm button is pressed.
        return dialog
    }

    /**
     * Builds a dialog in the same way as the full date-time builder, but the mask stops at the
     * hour, so the minute and second columns stay hidden.
     */
    fun getDataTimeWithHourPicker(
        context: Context,
        selectedDate: Calendar,
        startData: Calendar,
        endData: Calendar,
        dialogTitle: String? = "选择时间",
        listener: OnTimeSelectListener
    ): Dialog? {
        // The fifth and sixth flags are false, leaving four wheels. Only the first four label
        // positions carry text, matching those wheels.
        val pvTime: TimePickerView = TimePickerBuilder(context, listener)
            .setType(booleanArrayOf(true, true, true, true, false, false))
            .setCancelText("取消")
            .setCancelColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_cancel_tv))
            .setTitleSize(16)
            .setTitleText("选择时间")
            .setTitleColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_title_text))
            .setSubCalSize(16)
            .setSubmitText("确认")
            .setSubmitColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
            .setContentTextSize(16)
            .setTitleBgColor(
                ContextCompat.getColor(context, com.qmuiteam.qmui.R.color.qmui_config_color_white)
            )
            .setBgColor(
                ContextCompat.getColor(context, com.qmuiteam.qmui.R.color.qmui_config_color_white)
            )
            .isCyclic(false)
            .setLineSpacingMultiplier(2.6f)
            .setDividerType(WheelView.DividerType.FILL)
            .setDividerColor(
                ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_wheel_line_bg)
            )
            .setTextColorCenter(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
            .setTextColorOut(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_cancel_tv))
            .setRangDate(startData, endData)
            .setDate(selectedDate)
            .setGravity(Gravity.BOTTOM)
            .setItemVisibleCount(6)
            .setLabel("年", "月", "日", "时", "", "")
            .setOutSideCancelable(true)
            .setGravity(Gravity.CENTER)
            .isDialog(true)
            .build()
        // As in the other dialog builders, the container layout takes the full display width, so
        // the four wheels spread across the whole screen.
        val params = FrameLayout.LayoutParams(context.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialogContainerLayout.layoutParams = params
        val dialog: Dialog? = pvTime.dialog
        //修改动画样式
        if (dialog != null) {
            // The property syntax window.attributes does the same read, edit and write-back as
            // getAttributes and setAttributes in the sibling builders.
            val window = dialog.window
            if (window != null) {
                val wl = window.attributes
                wl.width = context.resources.displayMetrics.widthPixels
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = wl
                //修改位置
                window.setGravity(Gravity.BOTTOM)
                //修改动画
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                // After the window is anchored to the bottom, it uses the library's slide
                // animation style for showing and hiding, and it dims the content behind it to
                // 0.2.
                window.setDimAmount(0.2f)
            }
        }
        // The result is null when no dialog exists, so callers need a null check before calling
        // show().
        return dialog
    }

    /**
     * Turns on all six flags, year through second. This is the only builder here that shows a
     * seconds wheel, and it labels all six columns.
     */
    fun getDataTimeWithMillPicker(
        context: Context,
        selectedDate: Calendar,
        startData: Calendar,
        endData: Calendar,
        dialogTitle: String? = "选择时间",
        listener: OnTimeSelectListener
    ): Dialog? {
        val pvTime: TimePickerView = TimePickerBuilder(context, listener)
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setCancelText("取消")
            .setCancelColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_cancel_tv))
            .setTitleSize(16)
            .setTitleText("选择时间")
            .setTitleColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_title_text))
            .setSubCalSize(16)
            .setSubmitText("确认")
            .setSubmitColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
            .setContentTextSize(16)
            .setTitleBgColor(
                ContextCompat.getColor(context, com.qmuiteam.qmui.R.color.qmui_config_color_white)
            )
            .setBgColor(
                ContextCompat.getColor(context, com.qmuiteam.qmui.R.color.qmui_config_color_white)
            )
            .isCyclic(false)
            .setLineSpacingMultiplier(2.6f)
            .setDividerType(WheelView.DividerType.FILL)
            .setDividerColor(
                ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_wheel_line_bg)
            )
            .setTextColorCenter(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
            .setTextColorOut(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_cancel_tv))
            .setRangDate(startData, endData)
            .setDate(selectedDate)
            .setGravity(Gravity.BOTTOM)
            .setItemVisibleCount(6)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setOutSideCancelable(true)
            .setGravity(Gravity.CENTER)
            .isDialog(true)
            .build()
        // The container sizing is the same as in the other dialog builders: screen width, wrapped
        // height, bottom gravity and no side margins.
        val params = FrameLayout.LayoutParams(context.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialogContainerLayout.layoutParams = params
        // The window step below runs only when the built picker actually has a dialog.
        val dialog: Dialog? = pvTime.dialog
        //修改动画样式
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Sets the window width to the display width and the height to wrap its content,
                // so the window matches the container sized above.
                val wl: WindowManager.LayoutParams =
                    window.getAttributes()
                wl.width = context.resources.displayMetrics.widthPixels
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.setAttributes(wl)
                //修改位置
                window.setGravity(Gravity.BOTTOM)
                //修改动画
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                // The dim amount matches the other dialog builders, so every picker looks the same
                // behind its sheet.
                window.setDimAmount(0.2f)
            }
        }
        // Returned unshown. The selected value arrives through the listener passed in, not through
        // this return value.
        return dialog
    }

    /**
     * Builds a date-only dialog with year, month and day wheels. Unlike the time builders, it sets
     * no title text or title size. It also skips the window width and height step, so its
     * full-width layout rests only on the container layout params.
     */
    fun getDayRangeTypeData(
        context: Context,
        selectedDate: Calendar,
        startData: Calendar,
        endData: Calendar,
        listener: OnTimeSelectListener
    ): Dialog? {
        // Because isCyclic(false) is set, each wheel stops at its first and last value instead of
        // wrapping around. The reachable dates are further limited to the range from startData to
        // endData.
        val pvTime: TimePickerView = TimePickerBuilder(context, listener)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setCancelColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_cancel_tv))
            .setSubmitText("确认")
            .setSubmitColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
            .setContentTextSize(16)
            .setTitleBgColor(
                ContextCompat.getColor(context, com.qmuiteam.qmui.R.color.qmui_config_color_white)
            )
            .setBgColor(
                ContextCompat.getColor(context, com.qmuiteam.qmui.R.color.qmui_config_color_white)
            )
            .isCyclic(false)
            .setLineSpacingMultiplier(2.6f)
            .setDividerType(WheelView.DividerType.FILL)
            .setDividerColor(
                ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_wheel_line_bg)
            )
            .setTextColorCenter(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
            .setTextColorOut(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_cancel_tv))
            .setRangDate(startData, endData)
            .setDate(selectedDate)
            .setGravity(Gravity.BOTTOM)
            .setItemVisibleCount(6)
            .setLabel("年", "月", "日", "", "", "")
            .setOutSideCancelable(true)
            .setGravity(Gravity.CENTER)
            .isDialog(true)
            .build()
        // This container sizing is the only place this builder forces the screen width.
        val params = FrameLayout.LayoutParams(context.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialogContainerLayout.layoutParams = params
        // The dialog is fetched after the container params are set, so its window is styled with
        // that layout already in place.
        val dialog: Dialog? = pvTime.dialog
        //修改动画样式
        if (dialog != null) {
            val window = dialog.window
            // Only gravity, animation and dim change here; the window keeps its own width and
            // height attributes.
            if (window != null) {
                //修改位置
                window.setGravity(Gravity.BOTTOM)
                //修改动画
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                // Uses the same dim as the other dialogs.
                window.setDimAmount(0.2f)
            }
        }
        // The result is null when the picker built no dialog.
        return dialog
    }

    /**
     * Builds a dialog with a single year wheel. Its range is taken from startData and endData, and
     * selectedDate sets the starting year. Like the date-only builder, it sets no title and leaves
     * the window's size attributes untouched.
     */
    fun getYearRangeTypeData(
        context: Context,
        selectedDate: Calendar,
        startData: Calendar,
        endData: Calendar,
        listener: OnTimeSelectListener
    ): Dialog? {
        // Only the first flag is true, so a single column is shown, and only the first label
        // position carries text.
        val pvTime: TimePickerView = TimePickerBuilder(context, listener)
            .setType(booleanArrayOf(true, false, false, false, false, false))
            .setCancelText("取消")
            .setCancelColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_cancel_tv))
            .setSubmitText("确认")
            .setSubmitColor(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
            .setContentTextSize(16)
            .setTitleBgColor(
                ContextCompat.getColor(context, com.qmuiteam.qmui.R.color.qmui_config_color_white)
            )
            .setBgColor(
                ContextCompat.getColor(context, com.qmuiteam.qmui.R.color.qmui_config_color_white)
            )
            .isCyclic(false)
            .setLineSpacingMultiplier(2.6f)
            .setDividerType(WheelView.DividerType.FILL)
            .setDividerColor(
                ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_wheel_line_bg)
            )
            .setTextColorCenter(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_sure_tv))
            .setTextColorOut(ContextCompat.getColor(context, com.rendazo.android.saas.base.R.color.lib_base_cancel_tv))
            .setRangDate(startData, endData)
            .setDate(selectedDate)
            .setGravity(Gravity.BOTTOM)
            .setItemVisibleCount(6)
            .setLabel("年", "", "", "", "", "")
            .setOutSideCancelable(true)
            .setGravity(Gravity.CENTER)
            .isDialog(true)
            .build()
        // Without any window width change, this container width is what stretches the year wheel's
        // sheet across the screen.
        val params = FrameLayout.LayoutParams(context.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialogContainerLayout.layoutParams = params
        // Same nullable dialog handling as the other builders.
        val dialog: Dialog? = pvTime.dialog
        //修改动画样式
        if (dialog != null) {
            val window = dialog.window
            // Sets bottom placement, the slide animation and the dim, but leaves the window's
            // width and height unchanged.
            if (window != null) {
                //修改位置
                window.setGravity(Gravity.BOTTOM)
                //修改动画
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                // The same 0.2 dim as the other dialogs.
                window.setDimAmount(0.2f)
            }
        }
        // Returned unshown; the caller shows the dialog and reads the year from the listener.
        return dialog
    }

    /**
     * The select handler used by createTimeWithHourMinView. Its body is empty, so a selection in
     * that picker reaches the caller only through the change listener.
     */
    private fun onTimeChanged(date: Date?, v: View?) {}
    /**
     * The custom-layout hook for the layout inflated from viewId. It binds no views and sets no
     * click handlers.
     */
    private fun onCustomLayout(v: View?) {}

}
