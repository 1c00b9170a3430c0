/*
 * Shows a single image whose URL arrives as an intent extra, and offers two exits: back, or
 * confirm. Confirming returns RESULT_OK to the caller. The binding is created in getViewBinding,
 * which must run before onCallCreateData and onCallCreateView, since both read the lateinit
 * viewBinding.
 */
package com.rendazo.android.saas.watermark.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.watermark.databinding.ActivityPreviewPictureBinding
import com.xiaojinzi.component.anno.RouterAnno

/**
 * 预览图片
 */
@RouterAnno(path = "PREVIEW_PICTURE_PAGE")
class PreviewPictureActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityPreviewPictureBinding

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityPreviewPictureBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // If the extra is missing, nothing is loaded and the image view stays empty.
        val url = intent.getStringExtra(ModuleConfig.Watermark.IMAGE_URL.value)
        url?.let {
            val imageView = viewBinding.imageView
            ImageLoadUtils.loadImage(imageView.context, it, imageView)
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.backImg.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // Leaves without calling setResult, so the caller receives the Activity default,
                // RESULT_CANCELED.
                super@PreviewPictureActivity.onBackPressed()
            }
        })
        viewBinding.tvSure.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // The received intent is handed back unchanged as result data, so the caller gets
                // back its own extras, including the image URL.
                setResult(Activity.RESULT_OK, intent)
                super@PreviewPictureActivity.onBackPressed()
            }
        })
    }
}
