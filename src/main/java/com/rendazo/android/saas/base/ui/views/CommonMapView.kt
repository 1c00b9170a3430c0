/*
 * Extends the AMap map view to report gestures to callers before the map handles them. Every down
 * event fires touchDownListener, and a lift that follows at least one move fires moveEndListener
 * with the lift's y position in pixels.
 */
package com.rendazo.android.saas.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.amap.api.maps.MapView

class CommonMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MapView(context, attrs, defStyleAttr) {

    var moveEndListener: ((y: Int) -> Unit)? = null
    var touchDownListener: (() -> Unit)? = null

    /**
     * Set by any move and cleared on lift or cancel, so a plain tap or a cancelled drag never
     * fires moveEndListener.
     */
    private var moving = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            touchDownListener?.invoke()
        }
        if (ev?.action == MotionEvent.ACTION_MOVE) {
            moving = true
        }
        if (ev?.action == MotionEvent.ACTION_UP && moving) {
            moving = false
            moveEndListener?.invoke(ev.y.toInt())
        }
        if (ev?.action == MotionEvent.ACTION_CANCEL) {
            moving = false
        }
        return super.dispatchTouchEvent(ev)
    }
}
