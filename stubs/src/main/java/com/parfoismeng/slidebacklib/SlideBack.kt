// Working replacement for parfoismeng SlideBack: registerSlideBack(activity, haveScroll) { .. }
// puts a thin edge strip over the left side of the activity's window; a swipe from it to the
// right (past a quarter of the screen width) calls the callback. haveScroll is accepted; the strip
// works the same either way.
package com.parfoismeng.slidebacklib

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

fun registerSlideBack(activity: Activity, haveScroll: Boolean, callBack: () -> Unit) {
    val decor = activity.window.decorView as? ViewGroup ?: return
    decor.findViewWithTag<View>(SlideBackEdgeView.TAG)?.let { decor.removeView(it) }
    val density = activity.resources.displayMetrics.density
    val edge = SlideBackEdgeView(activity, callBack)
    edge.tag = SlideBackEdgeView.TAG
    decor.addView(
        edge,
        FrameLayout.LayoutParams((16 * density).toInt(), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START)
    )
}

private class SlideBackEdgeView(context: Context, private val callBack: () -> Unit) : View(context) {

    private var downX = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.rawX
            MotionEvent.ACTION_UP -> {
                if (event.rawX - downX > resources.displayMetrics.widthPixels / 4f) {
                    callBack()
                }
            }
        }
        return true
    }

    companion object {
        const val TAG = "com.parfoismeng.slidebacklib.edge"
    }
}
