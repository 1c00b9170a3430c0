/*
 * Hit-tests a point in raw screen coordinates against a view's on-screen bounds.
 */
package com.rendazo.android.saas.base.utils.anti

import android.view.View

/**
 * description:触摸点判断
 */
object TouchEvent {

    /**
     * x、y为屏幕坐标(rawX/rawY)；view为null或不可见时返回false
     */
    fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null || !view.isShown) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        // The measured size is used, so a view not yet measured covers only its top-left point.
        // Both edges count as inside.
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y in top..bottom && x in left..right
    }
}
