/*
 * Hides or shows the soft keyboard around touches and focus. Both outside-touch checks act only on
 * ACTION_DOWN and test raw screen coordinates against view bounds through TouchEvent.
 */
package com.rendazo.android.saas.base.utils

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.rendazo.android.saas.base.BaseApplication
import com.rendazo.android.saas.base.utils.anti.TouchEvent

/**
 * description:软键盘工具
 */
object KeyboardUtils {

    /**
     * 按下点不在view内时收起软键盘；事件本身不消费
     */
    fun hideKeyboardWhenTouchViewOutSide(activity: Activity, ev: MotionEvent?, view: View?) {
        if (ev == null || ev.action != MotionEvent.ACTION_DOWN) {
            return
        }
        if (!TouchEvent.isTouchPointInView(view, ev.rawX.toInt(), ev.rawY.toInt())) {
            hideSoftInput(activity)
        }
    }

    /**
     * 按下点不在views中任一view内时，收起currentFocus的软键盘
     */
    fun hideKeyboardWhenTouchViewsOutSide(currentFocus: View?, ev: MotionEvent?, views: List<View>) {
        if (currentFocus == null || ev == null || ev.action != MotionEvent.ACTION_DOWN) {
            return
        }
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        // Touching the focused field itself, or any listed view below, keeps the keyboard open, so
        // moving between registered inputs does not close it.
        if (TouchEvent.isTouchPointInView(currentFocus, x, y)) {
            return
        }
        if (views.none { TouchEvent.isTouchPointInView(it, x, y) }) {
            hideSoftInput(currentFocus)
        }
    }

    fun hideSoftInput(activity: Activity) {
        // The decor view stands in when nothing is focused, so there is still a window token to
        // hide from.
        val view = activity.currentFocus ?: activity.window.decorView
        hideSoftInput(view)
    }

    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        // Clearing focus after hiding fires focus-lost listeners, such as the callback set by
        // EditTextUtils.onInitEditText.
        view.clearFocus()
    }

    fun showSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // The view is made focusable first, because requestFocus does nothing on a view that
        // cannot take focus.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 导航栏高度(px)，取不到时为0
     */
    fun getNavBarHeight(): Int {
        val resources = BaseApplication.getAppContext().resources
        val resId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resId != 0) resources.getDimensionPixelSize(resId) else 0
    }
}
