/*
 * Loads images for the PictureSelector library through Glide, with one ImageEngine method per kind
 * of image. Every load first returns silently if ActivityCompatHelper.assertValidRequest rejects
 * the context, or if the context or target view is null. A single instance is held in a private
 * holder object and handed out by createGlideEngine, since the constructor is private.
 */
package com.rendazo.android.saas.base.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class PictureSelectorGlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        if (context == null || imageView == null) return
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Glide decodes to at most maxWidth by maxHeight instead of the view's own size.
     */
    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        if (context == null || imageView == null) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        if (context == null || imageView == null) return
        // The 180 by 180 target is scaled by sizeMultiplier 0.5, so the bitmap is loaded at 90 by
        // 90, then center-cropped and given 8 px rounded corners.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(CenterCrop(), RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView)
    }

    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        if (context == null || imageView == null) return
        // Grid cells load at a fixed 200 by 200 with center crop and the library's placeholder.
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.ps_image_placeholder).into(imageView)
    }

    /**
     * Pause and resume act on Glide's request manager for the given context; a null context is
     * ignored.
     */
    override fun pauseRequests(context: Context?) {
        if (context != null) {
            Glide.with(context).pauseRequests()
        }
    }

    override fun resumeRequests(context: Context?) {
        if (context != null) {
            Glide.with(context).resumeRequests()
        }
    }

    companion object {
        fun createGlideEngine(): PictureSelectorGlideEngine {
            return EngineHolder.engine
        }
    }

    /**
     * Kotlin objects are initialized on first access, so the engine is created on the first
     * createGlideEngine call and shared from then on.
     */
    private object EngineHolder {
        val engine = PictureSelectorGlideEngine()
    }

}
