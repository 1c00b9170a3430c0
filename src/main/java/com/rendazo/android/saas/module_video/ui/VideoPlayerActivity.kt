/*
 * Full-screen player screen that reads a video URL and a type from the launching intent, plays the
 * URL looping with caching while it plays, and offers either a button that downloads the video to
 * the gallery or a confirm button that returns RESULT_OK. OrientationUtils handles switching to
 * landscape, so a back press while landscape rotates back instead of leaving. The lifecycle
 * callbacks forward pause, resume and release to the player.
 */
package com.rendazo.android.saas.module_video.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.MediaStoreUtils
import com.rendazo.android.saas.base.utils.UriUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.module_video.VideoPlayerType
import com.rendazo.android.saas.module_video.databinding.VideoPlayerActivityBinding
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.xiaojinzi.component.anno.RouterAnno
import java.io.File

@RouterAnno(path = "VIDEO_PLAYER")
class VideoPlayerActivity : BaseActivity() {

    private lateinit var binding: VideoPlayerActivityBinding

    private lateinit var orientationUtils: OrientationUtils
    private var videoUrl: String? = null

    /**
     * App-specific external Movies directory for downloads; getExternalFilesDir returns null when
     * shared storage is unavailable, so this can stay null.
     */
    private var downloadDir: String? = null

    /**
     * Holds the ordinary-video default until onCallCreateView overwrites it from the intent extra.
     */
    private var videoType = VideoPlayerType.TYPE_ORDINARY_VIDEO.value

    /**
     * Download result handler: the progress view is always hidden, and the download button comes
     * back only on failure, so a saved video cannot be downloaded again from this screen.
     */
    private val downloadCallback: (Boolean, File?) -> Unit = { state, file ->
        if (state) {
            MediaStoreUtils.saveVideoToGallery(this, file)
            CommonToast.toastSuccess("已保存至系统相册")
        } else {
            CommonToast.toastError("保存失败！请重试~")
        }
        binding.viewProgress.visibility = View.GONE
        binding.tvDownLoad.visibility = if (state) View.GONE else View.VISIBLE
    }

    /**
     * Backing field for isDarkMode, starting as true.
     */
    private var _darkMode = true

    override fun getViewBinding(): ViewBinding {
        binding = VideoPlayerActivityBinding.inflate(layoutInflater)
        return binding
    }

    override var isDarkMode: Boolean get() {
        return _darkMode
    }

        set(darkMode) {
        _darkMode = darkMode
    }

    override fun onBackPressed() {
        // In landscape, clicking the fullscreen button runs resolveByClick to rotate back, which
        // consumes the back press instead of closing the screen.
        if (orientationUtils.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.videoPlayer.fullscreenButton.performClick()
        } else {
            // Callbacks are cleared before finishing, so player events no longer reach this
            // activity while it closes.
            binding.videoPlayer.setVideoAllCallBack(null)
            super.onBackPressed()
        }
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // videoType is only read from the intent in onCallCreateView; if this runs first, the
        // default ordinary type decides which button shows.
        if (videoType == VideoPlayerType.TYPE_ORDINARY_VIDEO.value) {
            //普通视频播放
            binding.tvSure.visibility = View.GONE
            binding.tvDownLoad.visibility = View.VISIBLE
        } else if (videoType == VideoPlayerType.TYPE_WATER_MARK_VIDEO.value) {
            //水印视频
            binding.tvSure.visibility = View.VISIBLE
        }
        binding.tvSure.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                binding.videoPlayer.setVideoAllCallBack(null)
                ScreenUtils.setPortrait(this@VideoPlayerActivity)
                // Returns the launching intent unchanged as the result data.
                setResult(RESULT_OK, intent)
                // Calls the base back handling directly, skipping this class's landscape check;
                // the screen was already forced to portrait on the line before.
                super@VideoPlayerActivity.onBackPressed()
            }
        })
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layout)
        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, binding.videoPlayer)

        binding.videoPlayer.backButton.setOnClickListener {
            onBackButtonClick(it)
        }
        binding.videoPlayer.fullscreenButton.setOnClickListener {
            onFullscreenButtonClick(it)
        }

        // A missing extra falls back to the ordinary type, which shows the download button.
        videoType = intent.getIntExtra(
            ModuleConfig.Video.VIDEO_TYPE.value,
            VideoPlayerType.TYPE_ORDINARY_VIDEO.value
        )
        val fileUrl = intent.getStringExtra(ModuleConfig.Video.EXTRA_URL.value)
        fileUrl?.also {
            videoUrl = fileUrl
            // Player setup only happens when a URL extra exists; without one, the player is never
            // built or started, and videoUrl stays null.
            GSYVideoOptionBuilder().setUrl(it).setCacheWithPlay(true)
                .setReleaseWhenLossAudio(false).setStartAfterPrepared(true).setLooping(true)
                .setIsTouchWiget(true)
                .build(binding.videoPlayer)
            binding.videoPlayer.startPlayLogic()
        }
        downloadDir =
            getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        binding.tvDownLoad.setOnClickListener(object : OnAntiShakeClickListener{
            override fun onViewClick(v: View) {
                binding.viewProgress.visibility = View.VISIBLE
                binding.tvDownLoad.visibility = View.GONE
                val fileName = UriUtils.getFileName(videoUrl)
                Log.v("DL", "fileUrl=${videoUrl}   \n fileName=${fileName}")
                // The progress view runs the download itself and reports back through
                // downloadCallback; videoUrl and downloadDir are passed as they are, even when
                // null.
                binding.viewProgress.start(fileName, videoUrl, downloadDir, true, downloadCallback)
            }
        })
    }

    private fun onBackButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

    private fun onFullscreenButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        //直接横屏
        orientationUtils.resolveByClick()
    }

    /**
     * The player is released after the base teardown, then the orientation listener is
     * unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.release()
        orientationUtils.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }
}
