/*
 * Computes screen coordinates for placing a child view against an anchor view, from the anchor's
 * on-screen position and both views' measured sizes, so both must already be measured.
 */
package com.rendazo.android.saas.base.utils

import android.view.View

object ViewLocationUtils {

    /**
     * 获取横向左端位置
     */
    fun getViewXLeftLocation(view: View, childView: View): Float {
        val locations = IntArray(2)
        view.getLocationOnScreen(locations)
        // Centers the child horizontally on the anchor: anchor x=100, width 200 and child width 80
        // give 100+100-40=160.
        val startX = locations[0] + view.measuredWidth / 2
        return (startX - childView.measuredWidth / 2).toFloat()
    }

    /**
     * 获取纵向位置
     */
    fun getViewYTopLocation(view: View, childView: View): Float {
        val locations = IntArray(2)
        view.getLocationOnScreen(locations)
        // Puts the child's bottom edge on the anchor's top: anchor y=500 and child height 120 give
        // 380.
        return (locations[1] - childView.measuredHeight).toFloat()
    }
}
