/*
 * Kotlin extensions that let a View or a BaseQuickAdapter take a lambda as its click handler. The
 * lambda is wrapped in OnAntiShakeClickListener or OnAntiShakeItemClickListener, and it runs from
 * their onViewClick or onAntiShakeItemClick callbacks.
 */
@file:JvmName("AntiShakeKt")

package com.rendazo.android.saas.base.utils.anti

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener

/**
 * 防抖动点击事件监听
 */
fun View.setAntiClickListener(method: (view: View) -> Unit) {
    // setOnClickListener replaces any earlier listener, so only the last lambda set on a view
    // stays active.
    this.setOnClickListener(object : OnAntiShakeClickListener {
        override fun onViewClick(view: View) {
            method.invoke(view)
        }
    })
}

/**
 * 防抖动点击事件监听
 */
fun BaseQuickAdapter<*, *>.setAntiItemClickListener(method: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    this.setOnItemClickListener(object : OnAntiShakeItemClickListener {
        override fun onAntiShakeItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            method.invoke(adapter, view, position)
        }
    })
}
