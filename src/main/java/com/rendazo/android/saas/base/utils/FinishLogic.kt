/*
 * One press time is kept for the whole process in this object and shared by every screen that
 * calls onKeyBack.
 */
package com.rendazo.android.saas.base.utils

/**
 * description:双击返回键退出
 */
object FinishLogic {

    //两次返回键的最大间隔
    private const val INTERVAL_MILLIS = 2000L

    private var lastPressTime = 0L

    /**
     * 间隔内的第二次返回调用exit，否则调用firstPress并重新计时
     */
    fun onKeyBack(firstPress: () -> Unit, exit: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastPressTime > INTERVAL_MILLIS) {
            lastPressTime = now
            firstPress.invoke()
        } else {
            // Resetting to zero makes the next press count as a first press again.
            lastPressTime = 0L
            exit.invoke()
        }
    }
}
