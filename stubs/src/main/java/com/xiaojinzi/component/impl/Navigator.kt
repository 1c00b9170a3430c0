// Working replacement for the xiaojinzi Component router's navigator: host(..).path(..).put..()
// builds the route "scheme://host/path" and its Bundle; forward() looks the route up and starts
// its target Activity with the Bundle as extras; forwardForResult(..) starts it for its result
// through RouterFragment. A failed route goes to the callback's onError (or the log), never throws.
package com.xiaojinzi.component.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.support.LogUtil
import java.io.Serializable
import java.util.ArrayList

class Navigator internal constructor(
    private val context: Context?,
    private val fragment: Fragment?
) {

    private var host: String? = null
    private var path: String? = null
    private val bundle = Bundle()
    private var intentFlags = 0
    private var requestCode: Int? = null

    fun host(host: String?): Navigator = apply { this.host = host }

    fun path(path: String?): Navigator = apply { this.path = path }

    fun putString(key: String, value: String?): Navigator = apply { bundle.putString(key, value) }

    fun putInt(key: String, value: Int): Navigator = apply { bundle.putInt(key, value) }

    fun putLong(key: String, value: Long): Navigator = apply { bundle.putLong(key, value) }

    fun putDouble(key: String, value: Double): Navigator = apply { bundle.putDouble(key, value) }

    fun putBoolean(key: String, value: Boolean): Navigator = apply { bundle.putBoolean(key, value) }

    fun putParcelable(key: String, value: Parcelable?): Navigator = apply { bundle.putParcelable(key, value) }

    fun putParcelableArrayList(key: String, value: ArrayList<out Parcelable?>?): Navigator =
        apply { bundle.putParcelableArrayList(key, value) }

    @Suppress("UNCHECKED_CAST")
    fun putStringArrayList(key: String, value: ArrayList<out String?>?): Navigator =
        apply { bundle.putStringArrayList(key, value as ArrayList<String>?) }

    fun putSerializable(key: String, value: Serializable?): Navigator = apply { bundle.putSerializable(key, value) }

    fun addIntentFlags(vararg flags: Int): Navigator = apply { flags.forEach { intentFlags = intentFlags or it } }

    /** Any Int; it is mapped into the range Android accepts (0..0xffff) when the screen is started. */
    fun requestCode(requestCode: Int): Navigator = apply { this.requestCode = requestCode }

    fun forward() = forward(null as Callback?)

    fun forward(callback: Callback?) = onMainThread { navigate(callback, null) }

    fun forward(callback: (RouterResult) -> Unit) = forward(object : Callback {
        override fun onSuccess(result: RouterResult) = callback(result)

        override fun onError(errorResult: RouterErrorResult) {
            LogUtil.loge("route failed", errorResult.error)
        }
    })

    fun forwardForResult(callback: BiCallback<ActivityResult>) = onMainThread { navigate(null, callback) }

    private fun onMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Handler(Looper.getMainLooper()).post(action)
        }
    }

    private fun navigate(callback: Callback?, resultCallback: BiCallback<ActivityResult>?) {
        val result: RouterResult
        try {
            val config = Component.getConfig()
            val url = "${config.defaultScheme}://$host/$path"
            val from = fragment?.context ?: context
                ?: throw IllegalStateException("no Context to open $url from")
            val bean = RouterCenter.find(url) ?: throw IllegalStateException("no route $url")
            RouterCenter.checkRepeat(config, url)
            val intent = Intent(from, bean.targetClass).putExtras(bundle)
            intent.addFlags(intentFlags)
            if (fragment == null && from !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            result = RouterResult(url)
            if (resultCallback != null) {
                val fragmentManager = fragment?.childFragmentManager
                    ?: (from as? FragmentActivity)?.supportFragmentManager
                    ?: throw IllegalStateException("$url needs a FragmentActivity or a Fragment to return a result to")
                // The code is masked to 16 bits, so requestCode 0x12345 is sent as 0x2345.
                val code = (requestCode ?: nextRequestCode++) and 0xffff
                RouterFragment.of(fragmentManager).start(intent, code) { resultCallback.onSuccess(result, it) }
                return
            }
            if (fragment != null) fragment.startActivity(intent) else from.startActivity(intent)
        } catch (e: Exception) {
            val error = RouterErrorResult(e)
            when {
                callback != null -> callback.onError(error)
                resultCallback != null -> resultCallback.onError(error)
                else -> LogUtil.loge("route failed", e)
            }
            return
        }
        callback?.onSuccess(result)
    }

    private companion object {
        var nextRequestCode = 1
    }
}
