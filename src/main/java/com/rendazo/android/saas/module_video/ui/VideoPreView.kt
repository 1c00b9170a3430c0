/*
 * Embeddable preview view that plays a video from a caller-supplied GSYVideoOptionBuilder, hides
 * the player's back and fullscreen buttons, and offers a download-to-gallery button.
 * doViewOnStart, doViewOnPause and doViewOnResume carry no lifecycle annotations, so the host must
 * call them itself. The player is released when the view leaves the window.
 */
package com.rendazo.android.saas.module_video.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.MediaStoreUtils
import com.rendazo.android.saas.base.utils.UriUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.module_video.databinding.VideoPlayerLayoutBinding
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.io.File

@SuppressLint("ViewConstructor")
class VideoPreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleObserver {

    private val logTag = "VideoPreView - "

    /**
     * Inflated without a parent; the init block attaches its root to this FrameLayout.
     */
    private val binding = VideoPlayerLayoutBinding.inflate(LayoutInflater.from(context))

    private var videoUrl: String? = null

    private var downloadDir: String? = null

    private var videoBuilder: GSYVideoOptionBuilder? = null

    /**
     * initViews only wires listeners and hides buttons, so it can run before the root is added.
     */
    init {
        initViews()
        addView(binding.root)
    }

    private fun releasePlayer() {
        Log.v(logTag, "doViewOnDestroy")
        binding.videoPlayer.release()
        binding.videoPlayer.setVideoAllCallBack(null)
    }

    private fun initViews() {
        downloadDir =
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        binding.tvDownLoad.setOnClickListener(object : OnAntiShakeClickListener{
            override fun onViewClick(v: View) {
                // An empty URL also hits this branch, so no download starts and the button stays
                // visible.
                if (videoUrl.isNullOrEmpty()) {
                    CommonToast.toastError("文件地址有误，请重试！")
                    return
                }
                binding.viewProgress.visibility = View.VISIBLE
                binding.tvDownLoad.visibility = View.GONE
                val fileName = UriUtils.getFileName(videoUrl)
                Log.v("DL", "fileUrl=${videoUrl}   \n fileName=${fileName}")
                binding.viewProgress.start(fileName, videoUrl, downloadDir, true, downloadCallback)
            }
        })
        binding.videoPlayer.backButton.visibility = View.GONE
        binding.videoPlayer.fullscreenButton.visibility = View.GONE
    }

    fun doViewOnPause() {
        Log.v(logTag, "doViewOnPause")
        binding.videoPlayer.onVideoPause()
    }

    fun doViewOnResume() {
        Log.v(logTag, "doViewOnResume")
        binding.videoPlayer.onVideoResume()
    }

    fun doViewOnStart() {
        Log.v(logTag, "doViewOnStart")
        binding.videoPlayer.startPlayLogic()
    }

    /**
     * Only the first call configures the player. Later calls update videoUrl, which the download
     * button uses, but the player keeps the first URL and builder.
     */
    fun initVideo(url: String, build: GSYVideoOptionBuilder) {
        videoUrl = url
        if (videoBuilder == null) {
            videoBuilder = build
            videoBuilder?.setUrl(url)
            videoBuilder?.build(binding.videoPlayer)
        }
    }

    /**
     * Detaching, for example when a list recycles this view, releases the player; a later reattach
     * does not rebuild it, because videoBuilder is already set.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }

    /**
     * Declared below the init block but read only on a button click after construction, so it is
     * set by then. The button reappears only after a failed download.
     */
    private val downloadCallback: (Boolean, File?) -> Unit = { state, file ->
        if (state) {
            MediaStoreUtils.saveVideoToGallery(context, file)
            CommonToast.toastSuccess("已保存至系统相册")
        } else {
            CommonToast.toastError("保存失败！请重试~")
        }
        binding.viewProgress.visibility = View.GONE
        binding.tvDownLoad.visibility = if (state) View.GONE else View.VISIBLE
    }
}
