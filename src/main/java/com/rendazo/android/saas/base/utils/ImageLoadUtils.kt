/*
 * Wraps Glide loads so each call first checks its context and reports any thrown error to the
 * crash reporter instead of letting it propagate. loadBitmap fetches a bare bitmap and hands it to
 * a callback on the UI thread. The loadImage and loadImageRes overloads put a URL or integer model
 * straight into an ImageView, with an optional placeholder and rounded cropping. When the context
 * check fails, the ImageView overloads return without touching the view, while loadBitmap reports
 * a failure to its listener.
 */
package com.rendazo.android.saas.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tencent.bugly.crashreport.CrashReport

object ImageLoadUtils {

    private fun isContextAlive(context: Context?): Boolean {
        // A null context fails. A non-Activity context such as the application context always
        // passes, and an Activity must also pass isActivityAvailable.
        return context != null && (context !is Activity || context.isActivityAvailable())
    }

    /**
     * Both callbacks receive the URL exactly as passed in, including null.
     */
    interface LoadBitmapListener {
        fun onLoadFailed(url: String?, throwable: Throwable?)
        fun onResourceReady(url: String?, bitmap: Bitmap?)
    }

    fun loadBitmap(context: Context, url: String?, listener: LoadBitmapListener? = null, width: Int = 0, height: Int = 0) {
        try {
            if (!isContextAlive(context)) {
                // This failure is delivered synchronously on the caller's thread, unlike the Glide
                // callbacks below, which are posted to the UI thread.
                listener?.onLoadFailed(url, Throwable("context is not valid"))
                return
            }
            // A null URL is swapped for an empty string, and the request times out after 10000 ms.
            val requestBuilder = Glide.with(context)
                .asBitmap()
                .timeout(10000)
                .load(url ?: "")
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        ThreadUtils.runOnUiThread {
                            listener?.onLoadFailed(url, e)
                        }
                        // Returning true marks the event as handled, so Glide delivers nothing
                        // further to the target and the listener is the only output.
                        return true
                    }

                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        ThreadUtils.runOnUiThread {
                            listener?.onResourceReady(url, resource)
                        }
                        // As above, the bitmap reaches only the listener.
                        return true
                    }
                })
            if (width > 0 && height > 0) {
                // Both sizes must be positive to constrain the decode; otherwise submit() requests
                // the source's original size.
                requestBuilder.submit(width, height)
            } else {
                requestBuilder.submit()
            }
        } catch (e: Throwable) {
            // Exceptions thrown while building or submitting the request end up here, and the
            // listener is not called for them.
            CrashReport.postCatchedException(Throwable("loadBitmap failed with scope=$context, url=$url", e))
        }
    }

    fun loadImage(scope: Context, url: String?, @DrawableRes placeholder: Int, imageView: ImageView) {
        try {
            if (!isContextAlive(scope)) {
                // A dead context leaves the ImageView as it is, with neither placeholder nor image
                // set.
                return
            }
            Glide.with(scope)
                .load(url)
                .placeholder(placeholder)
                .into(imageView)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("loadImage1 failed with scope=$scope, url=$url, placeholder=$placeholder", e))
        }
    }
    /**
     * Loads an integer model, such as a drawable resource id, with no placeholder.
     */
    fun loadImageRes(scope: Context, integer:Int?,imageView: ImageView) {
        try {
            if (!isContextAlive(scope)) {
                return
            }
            Glide.with(scope)
                .load(integer)
                .into(imageView)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("loadImage1 failed with scope=$scope, url=$integer", e))
        }
    }

    fun loadImage(scope: Context, url: String?, @DrawableRes placeholder: Int,roundSize:Int, imageView: ImageView) {
        try {
            if (!isContextAlive(scope)) {
                return
            }
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bounds.
            // roundSize is the corner radius in pixels.
            val options = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(roundSize))
            Glide.with(scope)
                .load(url)
                .apply(options)
                .placeholder(placeholder)
                .into(imageView)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("loadImage1 failed with scope=$scope, url=$url, placeholder=$placeholder", e))
        }
    }
    fun loadImageRes(scope: Context, integer:Int?,@DrawableRes placeholder: Int,imageView: ImageView) {
        try {
            if (!isContextAlive(scope)) {
                return
            }
            Glide.with(scope)
                .load(integer)
                .placeholder(placeholder)
                .into(imageView)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("loadImage1 failed with scope=$scope, url=$integer, placeholder=$placeholder", e))
        }
    }

    fun loadImage(scope: Fragment, url: String?, @DrawableRes placeholder: Int, imageView: ImageView) {
        try {
            // The fragment's activity is checked, so a fragment with a null activity skips the
            // load.
            if (!isContextAlive(scope.activity)) {
                return
            }
            // Passing the fragment ties the request to the fragment's lifecycle rather than the
            // activity's.
            Glide.with(scope)
                .load(url)
                .placeholder(placeholder)
                .into(imageView)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("loadImage2 failed with scope=$scope, url=$url, placeholder=$placeholder", e))
        }
    }

    fun loadImage(scope: Context, url: String?, imageView: ImageView) {
        try {
            if (!isContextAlive(scope)) {
                return
            }
            Glide.with(scope)
                .load(url)
                .into(imageView)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("loadImage3 failed with scope=$scope, url=$url", e))
        }
    }
}
