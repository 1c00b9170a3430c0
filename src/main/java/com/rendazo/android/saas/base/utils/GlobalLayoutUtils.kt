/*
 * Resizes the activity's content child to follow the window's visible frame, so a shown soft
 * keyboard or navigation bar shrinks it instead of covering it. The constructor takes the first
 * child of the content frame and hooks a global layout listener. On each layout pass the listener
 * measures the visible frame. When that differs from the last measurement, it picks a new height
 * for the child's layout params and requests layout.
 */
package com.rendazo.android.saas.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

class GlobalLayoutUtils(activity: Activity, private val useBottomEdge: Boolean = true) {

    private val contentView: View
    private val contentLayoutParams: FrameLayout.LayoutParams
    private var lastVisibleHeight = 0

    init {
        // Construction fails when the content frame has no child at index 0 or that child's params
        // are not FrameLayout params.
        contentView = (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
        contentView.viewTreeObserver.addOnGlobalLayoutListener { adjustContentHeight(activity) }
        contentLayoutParams = contentView.layoutParams as FrameLayout.LayoutParams
    }

    private fun getVisibleFrameHeight(): Int {
        return Rect().apply {
            contentView.getWindowVisibleDisplayFrame(this)
        }.let {
            // With useBottomEdge the result is the frame's bottom coordinate, which also counts
            // the space above the frame. Otherwise it is only the frame's own height.
            if (useBottomEdge) it.bottom else (it.bottom - it.top)
        }
    }

    private fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // Returns 0 when the platform dimension is not found.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    private fun adjustContentHeight(activity: Activity) {
        val newVisibleHeight = getVisibleFrameHeight()
        // Unchanged heights skip resizing, so the requestLayout below does not keep retriggering
        // this listener.
        if (newVisibleHeight != lastVisibleHeight) {
            var totalHeight = contentView.rootView.height
            var heightDifference = totalHeight - newVisibleHeight
            // A negative difference means the visible height exceeds the root view's height, so
            // the root width is used as the full size instead.
            if (heightDifference < 0) {
                totalHeight = contentView.rootView.width
                heightDifference = totalHeight - newVisibleHeight
            }
            // Example: root 2000 and visible 1200 give a difference of 800, above 500, so the
            // height becomes 1200. A difference of 120 with a 100-pixel bar gives 1900.
            if (heightDifference > (totalHeight / 4)) {
                // 如果软键盘显示出现，将根视图布局高度减去键盘高度
                contentLayoutParams.height = totalHeight - heightDifference
            } else if (heightDifference >= getNavigationBarHeight(activity)) {
                // 有导航栏时，布局高度减去导航栏高度
                // 部分手机有底部滑动条，总高度是屏幕高度，包含非全面屏导航栏区域，但是实际预览视图高度被压缩了，也需要减去一个导航高度，否则被压缩在上半部分
                contentLayoutParams.height = totalHeight - getNavigationBarHeight(activity)
            } else {
                // 导航栏消失
                contentLayoutParams.height = newVisibleHeight
            }
            contentView.requestLayout()
        }
        // Recorded on every pass, even when nothing changed.
        lastVisibleHeight = newVisibleHeight
    }
}
