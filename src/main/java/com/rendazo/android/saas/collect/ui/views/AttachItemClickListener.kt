/*
 * Wraps a lambda as an OnAntiShakeItemClickListener: each onAntiShakeItemClick call passes the
 * adapter, clicked view and position straight to that lambda.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener

class AttachItemClickListener(
    private val action:(adapter:BaseQuickAdapter<*,*>,view:View,position:Int)->Unit
) : OnAntiShakeItemClickListener {
    override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        action.invoke(adapter,view,i)
    }
}
