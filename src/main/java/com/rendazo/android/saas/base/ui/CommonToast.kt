/*
 * Shows centered toasts through one shared ToastUtils instance. Plain toasts show text directly,
 * while error and success toasts inflate a layout with an icon and a title. The string-resource
 * overloads resolve the text from the application context and delegate to the string versions.
 */
package com.rendazo.android.saas.base.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.base.R

/**
 * 快捷Toast
 */
object CommonToast {

    /**
     * Every call shares this instance, so all toasts use CENTER gravity with zero offsets.
     */
    private val toastUtils = ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)

    @JvmStatic
    fun toast(text: String?) {
        toastUtils.show(text, *arrayOf<Any>())
    }

    @JvmStatic
    fun toast(@StringRes messageId: Int) {
        toast(Utils.getApp().getString(messageId))
    }

    @JvmStatic
    fun toastError(text: String?) {
        // Null or empty text shows nothing here, unlike toast(), which passes its text through
        // unchecked.
        if (text.isNullOrEmpty()) {
            return
        }
        val view: View = LayoutInflater.from(Utils.getApp()).inflate(R.layout.lib_base_toast_state, null)
        (view.findViewById<View>(R.id.iv_toast) as ImageView).setImageResource(R.drawable.lib_base_toast_wrong)
        (view.findViewById<View>(R.id.tv_title) as TextView).text = text
        // Fixes the error toast at 161 dp wide, while toastSuccess sets no layout params on its
        // view.
        val lp = ViewGroup.LayoutParams(QMUIDisplayHelper.dp2px(Utils.getApp(), 161), ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = lp
        toastUtils.show(view)
    }

    @JvmStatic
    fun toastError(@StringRes id: Int) {
        toastError(Utils.getApp().getString(id))
    }

    @JvmStatic
    fun toastSuccess(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        val view: View = LayoutInflater.from(Utils.getApp()).inflate(R.layout.lib_base_toast_state, null)
        (view.findViewById<View>(R.id.iv_toast) as ImageView).setImageResource(R.drawable.lib_base_toast_ok)
        (view.findViewById<View>(R.id.tv_title) as TextView).text = text
        toastUtils.show(view)
    }

    @JvmStatic
    fun toastSuccess(@StringRes id: Int) {
        toastSuccess(Utils.getApp().getString(id))
    }
}
