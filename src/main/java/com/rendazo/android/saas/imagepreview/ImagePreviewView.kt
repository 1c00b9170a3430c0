/*
 * A frame view showing one image with a download button. The button fetches the image into the
 * app's external pictures directory and then saves it to the gallery. initPhotoView sets the URL
 * that is shown and later downloaded. saveCallback restores the button and progress views when the
 * download ends.
 */
package com.rendazo.android.saas.imagepreview

import android.content.Context
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.base.utils.UriUtils
import com.rendazo.android.saas.base.utils.MediaStoreUtils
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.imagepreview.databinding.ImagepreviewImagePreviewBinding
import java.io.File

class ImagePreviewView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated with no parent, then attached in init through addView.
     */
    private val binding = ImagepreviewImagePreviewBinding.inflate(LayoutInflater.from(context))
    private var imageUrl: String? = null
    private var saveDirectory: String? = null

    /**
     * The click listener reads saveCallback only when clicked, after construction has finished.
     * Its declaration further down is therefore initialized by the time it is used.
     */
    init {
        initDownloadListener()
        addView(binding.root)
    }
    private fun initDownloadListener() {
        saveDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        // 下载
        binding.tvDownLoad.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                binding.viewProgress.visibility = View.VISIBLE
                binding.tvDownLoad.visibility = View.GONE
                val fileName = UriUtils.getFileName(imageUrl)
                binding.viewProgress.start(
                    fileUrl = imageUrl,
                    fileLocalPath = saveDirectory,
                    fileName = fileName,
                    cancelable = true,
                    operation = saveCallback
                )
            }
        })
    }

    /**
     * 保存下载的图片
     */
    private val saveCallback: (success: Boolean, filePath: File?) -> Unit = { success, file ->
        if (success) {
            MediaStoreUtils.saveImageToGallery(context, file)
            CommonToast.toastSuccess("已保存至系统相册")
        } else {
            CommonToast.toastError("保存失败！请重试~")
        }
        binding.viewProgress.visibility = View.GONE
        binding.tvDownLoad.visibility = if (success) View.GONE else View.VISIBLE
    }

    /**
     * Loads the image only while imageUrl is still null or empty, but always stores url. For
     * example, initPhotoView("a") then initPhotoView("b") keeps showing a, and a later download
     * uses b.
     */
    fun initPhotoView(url: String?) {
        if (imageUrl.isNullOrEmpty()) {
            ImageLoadUtils.loadImage(binding.viewPhoto.context, url, binding.viewPhoto)
        }
        imageUrl = url
    }
}
