/*
 * A click listener whose default onClick drops any click AntiShake.check rejects, keyed by the
 * view's toString, and passes the rest to onViewClick.
 */
package com.rendazo.android.saas.base.utils.anti

import android.view.View

/**
 * 防抖动点击事件监听：同一个View 1秒内的重复点击被丢弃，其余点击交给onViewClick
 */
interface OnAntiShakeClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        if (v == null || AntiShake.check(v.toString())) return
        onViewClick(v)
    }

    fun onViewClick(v: View)
}
