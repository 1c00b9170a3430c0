/*
 * Throttles actions by key. check reuses the SingleClick whose methodName matches, or else creates
 * one and offers it to a queue built with size 200. SingleClick.check returns true, meaning
 * blocked, when it is called within 1000 ms of its last accepted call.
 */
package com.rendazo.android.saas.base.utils.anti

import com.rendazo.android.saas.base.utils.LimitQueue

object AntiShake {

    //存储最近两百次点击的事件
    private val clickQueue = LimitQueue<SingleClick>(200)

    fun check(who: String): Boolean {
        for (value in clickQueue.arrayList) {
            if (value.methodName == who) {
                return value.check()
            }
        }
        val singleClick = SingleClick(who)
        clickQueue.offer(singleClick)
        return singleClick.check()
    }

    class SingleClick(val methodName: String) {
        //上次点击时间
        private var lastClickTime: Long = 0
        //设置时间区间
        private val intervalMillis = 1000

        fun check(): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            var isClick = false
            // The first call passes, since lastClickTime starts at 0. A blocked call leaves
            // lastClickTime unchanged, so fast repeated taps don't push the window forward.
            if (currentTimeMillis - lastClickTime > intervalMillis) {
                lastClickTime = currentTimeMillis
                isClick = false
            }else{
                isClick = true
            }
            return isClick
        }
    }
}
