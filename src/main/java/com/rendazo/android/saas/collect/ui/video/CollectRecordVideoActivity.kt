/*
 * Records back-camera video with CameraX into the app's external movies folder as a chain of
 * clips, and mirrors each clip into a VideoCompressUpLoadData record that it hands to a shared
 * view model. onCallCreateView starts asynchronous camera binding and registers a clock/battery
 * receiver; the record button then calls startRecording, whose events arrive in
 * recordEventListener. A Start event creates the clip record in Recording status, and Finalize
 * marks it RecordSuccess and, unless stopRequested is set, starts the next clip straight away.
 * stopRequested is the shared switch: the half-hour tick clears it to split clips, while pausing,
 * low battery and the stop button set it to end the chain.
 */
package com.rendazo.android.saas.collect.ui.video

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.TextView

import androidx.activity.viewModels
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.viewbinding.ViewBinding

import com.google.common.util.concurrent.ListenableFuture
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.AppInfoUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.databinding.CollectActivityRecordVideoLayoutBinding
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

import me.jessyan.autosize.AutoSizeCompat

/**
 * Acts as its own click listener for the four buttons and as the chronometer's tick listener.
 */
@RouterAnno(path = "RECORD_VIDEO_COLLECT_PAGE")
class CollectRecordVideoActivity : BaseActivity(), OnAntiShakeClickListener, Chronometer.OnChronometerTickListener {

    companion object {
        /**
         * Battery threshold in percent; the receiver compares level * 100 / scale against it, so
         * level 4 of scale 100 gives 4.0, which is at or below 5.0 and halts recording.
         */
        const val minBatteryLevel = 5.0f
    }

    /**
     * Holds only the low-battery dialog, so showBatteryDialog can tell whether one is already on
     * screen.
     */
    private var dialog: Dialog? = null
    /**
     * Set by startRecording before the recording starts, so the Start event can copy it into the
     * new record.
     */
    private var videoFileName: String? = null
    /**
     * Record for the clip in progress; built on Start, then mutated on Finalize and sent to the
     * view model again.
     */
    private var uploadData: VideoCompressUpLoadData? = null
    private lateinit var viewBinding: CollectActivityRecordVideoLayoutBinding
    /**
     * Stays null when CollectVideoActivity.activity is null, in which case every record update is
     * skipped.
     */
    private var viewModel: CollectVideoViewModel? = null
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Non-null while a clip is active; the record and back buttons use it to choose between
     * starting, stopping or asking to confirm.
     */
    private var recording: Recording? = null
    private var camera: Camera? = null
    private var cameraControl: CameraControl? = null
    /**
     * Last lifecycle event of the recording; stopRecording reads it so it never stops a recording
     * that has already finalized.
     */
    private lateinit var recordingState: VideoRecordEvent
    /**
     * When true, the next Finalize ends the chain instead of starting a new clip.
     */
    private var stopRequested = false
    private var torchOn = false
    private var dimScreen = false
    private val tag = "CollectRecordVideoActivity"
    /**
     * Replaced in onCallCreateView by the screen's brightness before any dimming, so turning
     * dimming off can restore it; dimBrightness is the value applied while dimmed.
     */
    private var normalBrightness = 125
    private var dimBrightness = 10

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private val recordEventListener = Consumer<VideoRecordEvent> { event ->
        if (event !is VideoRecordEvent.Status) { //实时更新
            recordingState = event
        }
        when (event) {
            is VideoRecordEvent.Start -> {
                Log.i(tag, "captureListener: VideoRecordEvent.Start ---- 开始拍摄}")
                // Truncates to whole seconds, e.g. 12345678 ms becomes 12345000, so the title,
                // date and stored start time all agree.
                val dateStrTime = System.currentTimeMillis() / 1000 * 1000
                if (uploadData != null) uploadData = null
                viewBinding.timeFrameLayout.visibility = View.VISIBLE
                viewBinding.timeTitleTv.text =
                    SimpleDateFormat("yyyy-MM-dd").format(Date(dateStrTime)) + " (时段 ${
                        SimpleDateFormat("HH:mm:ss").format(Date(dateStrTime))
                    }) 录制中"
                // Resetting the base makes each chained clip count up from zero rather than
                // continuing the previous clip's time.
                viewBinding.chronometer.base = SystemClock.elapsedRealtime() //重新计时
                viewBinding.chronometer.isCountDown = false
                viewBinding.chronometer.format = "%s"
                viewBinding.chronometer.start()
                viewBinding.recordImg.background =
                    ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_collect_video_stop_record_icon)
                // The task id is a random UUID with its hyphens removed, leaving 32 hex
                // characters.
                uploadData = VideoCompressUpLoadData(
                    itemType = VideoCompressUpLoadData.Companion.ItemType.IsVideo.type,
                    taskID = UUID.randomUUID().toString().replace("-", ""),
                    fileName = videoFileName,
                    fileStartData = SimpleDateFormat("yyyy-MM-dd").format(Date(dateStrTime)),
                    fileStartTime = dateStrTime,
                    fileStatus = VideoCompressUpLoadData.Companion.Status.Recording.type
                )
                // The same object is mutated and sent again on Finalize, so the view model sees
                // one record move from Recording to RecordSuccess.
                viewModel?.upDataRecordData(uploadData!!)
            }

            is VideoRecordEvent.Finalize -> {
                Log.i(tag, "captureListener: VideoRecordEvent.Finalize ---- 结束拍摄")
                // Restores the idle UI before the next clip, if any, starts and sets it up again.
                viewBinding.timeFrameLayout.visibility = View.GONE
                viewBinding.timeTitleTv.text = null
                viewBinding.chronometer.stop()
                viewBinding.chronometer.text = "00:00"
                viewBinding.recordImg.background =
                    ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_collect_video_start_record_icon)
                // Falls back to the URI's own path when the content query gives no path.
                val path = getAbsolutePathFromUri(this@CollectRecordVideoActivity, event.outputResults.outputUri)
                // The same record created on Start is updated to RecordSuccess with the local path
                // and the end time, also truncated to whole seconds. An error finalize can still
                // leave a playable file (size limit, source inactive, storage full); only a
                // missing or empty file is dropped.
                val saved = !event.hasError() || (path != null && File(path).length() > 0)
                // When the file is judged unusable, the record is left as last sent, still in
                // Recording status.
                if (saved) uploadData?.apply {
                    this.fileLocalUrl = path
                    this.fileEndTime = System.currentTimeMillis() / 1000 * 1000
                    this.fileStatus = VideoCompressUpLoadData.Companion.Status.RecordSuccess.type
                    viewModel?.upDataRecordData(this)
                }
                // An error ends the chain; otherwise, unless a stop was requested, a new clip
                // starts immediately, which is how a half-hour tick turns one session into
                // consecutive files.
                if (event.hasError()) recording = null else if (!stopRequested) startRecording()
                Log.i(tag, "captureListener：filePath: $path")
            }
        }
    }

    /**
     * Stops the active recording and clears the reference at once instead of waiting for Finalize;
     * callers set stopRequested first because Finalize reads it to decide whether to chain.
     */
    private fun stopRecording() {
        if (recording != null) {
            // The lateinit check avoids reading recordingState before any event has arrived, which
            // would throw UninitializedPropertyAccessException.
            if (!::recordingState.isInitialized || recordingState !is VideoRecordEvent.Finalize) {
                recording?.stop()
                recording = null
            }
        }
    }

    /**
     * camera & 布局相关
     */

    @SuppressLint("UnsafeOptInUsageError", "RestrictedApi")
    private fun initCamera() {
        // The provider arrives asynchronously, and binding runs on the main thread once it is
        // ready.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            { this.bindCameraUseCases()}, ContextCompat.getMainExecutor(this)
        )
    }

    private fun bindCameraUseCases() {
        // The listener runs only after the future completes, so get() returns without blocking.
        cameraProvider = cameraProviderFuture.get()

        val preview = Preview.Builder().build()
        viewBinding.previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
        viewBinding.previewView.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        preview.setSurfaceProvider(viewBinding.previewView.surfaceProvider)
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        // Asks for HD; if unsupported, CameraX picks the nearest lower quality, or a higher one if
        // no lower quality exists.
        val qualitySelector = QualitySelector.fromOrderedList(
            listOf(Quality.HD),
            FallbackStrategy.lowerQualityOrHigherThan(Quality.HD)
        )
        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()
        videoCapture = VideoCapture.withOutput(recorder)

        try {
            // Clears anything already bound before binding preview and video capture together to
            // this activity's lifecycle.
            cameraProvider.unbindAll()
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, videoCapture)
            cameraControl = camera?.cameraControl
            cameraControl?.let {
                val camera2CameraControl = Camera2CameraControl.from(it)
                // A fixed 25..25 auto-exposure range requests a constant 25 fps.
                val captureRequestOptions = CaptureRequestOptions.Builder()
                    .setCaptureRequestOption(
                        CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range(25, 25)
                    )
                    .build()
                camera2CameraControl.setCaptureRequestOptions(captureRequestOptions)
            }
        } catch (exc: Throwable) {
            // On failure camera and cameraControl stay null, so updateTorch changes only the icon.
            Log.e(tag, "Use case binding failed", exc)
            CrashReport.postCatchedException(Throwable("${tag} --- initCameraX()", exc))
        }
    }

    /**
     * 定时提示
     */

    private val timeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                when (action) {
                    Intent.ACTION_TIME_TICK -> {
                        val calendar = Calendar.getInstance()
                        val hour = calendar.get(Calendar.HOUR_OF_DAY)
                        val min = calendar.get(Calendar.MINUTE)
                        Log.v(tag, "当前时间： --- hour=${hour} min=${min}")
                        // At minute 0 or 30 the clip is stopped with stopRequested false, so
                        // Finalize starts a fresh one; with nothing recording, stopRecording does
                        // nothing.
                        if (min == 0 || min == 30) {
                            stopRequested = false
                            stopRecording()
                        }
                    }

                    Intent.ACTION_BATTERY_CHANGED -> {
                        val level = getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                        val scale = getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                        if (level != -1 && scale != -1) {
                            // Multiplying before dividing keeps precision, e.g. level 45 of scale
                            // 50 gives 90.0 percent.
                            val batterLevel = (level * 100).toFloat() / scale
                            Log.v(tag, "当前电池电量： --- batterLevel=${batterLevel}")
                            // Ends the chain and explains why; the dialog's button then leaves the
                            // screen.
                            if (batterLevel <= minBatteryLevel) {
                                stopRequested = true
                                stopRecording()
                                showBatteryDialog("当前电量低于5%，视频拍摄已中止，请保持电量充足进行拍摄")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun registerTimeReceiver() {
        val intentFilter = IntentFilter()
        // ACTION_TIME_TICK is only delivered to receivers registered at runtime, once a minute.
        intentFilter.addAction(Intent.ACTION_TIME_TICK) //时钟，每分钟变化
        // Battery changes are a sticky broadcast, so the current level is delivered soon after
        // registering, and a low battery is caught at once.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED) //广播电池电量变化
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(timeReceiver, intentFilter)
    }

    /**
     * dialog相关
     */

    @SuppressLint("InflateParams")
    private fun showBatteryDialog(message: String) {
        // Battery broadcasts keep arriving, so this stops a second dialog from stacking on the
        // first.
        if (dialog?.isShowing == true) return
        val inflate = LayoutInflater.from(this).inflate(
            com.rendazo.android.saas.base.R.layout.lib_base_dialog_video_out, null
        )
        inflate.findViewById<TextView>(com.rendazo.android.saas.collect.R.id.tv_title).text = message
        dialog = DialogHelper.getSingleBtDialog(this,
            inflate,
            "确定",
            object : DialogHelper.SingleClickListener {
                override fun onClicked(dialog: Dialog) {
                    dialog.dismiss()
                    onBackPressed()
                }
            })
        dialog?.apply {
            // Only the confirm button closes the dialog, and that also leaves the screen.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    @SuppressLint("InflateParams")
    private fun showExitConfirmDialog() {
        val inflate = LayoutInflater.from(this).inflate(
            com.rendazo.android.saas.base.R.layout.lib_base_dialog_video_out, null
        )
        inflate.findViewById<TextView>(com.rendazo.android.saas.collect.R.id.tv_title)
            .text = "当前视频正在录制中，退出后将自动保存视频并进行上传，是否退出？"
        // The left button stops the clip and leaves the screen; the right one only closes the
        // dialog and recording continues.
        DialogHelper.getDoubleBtDialog(this, inflate, "退出", "继续录制", object :
            DialogHelper.DoubleClickListener {
            override fun onLeftClicked(dialog: Dialog) {
                dialog.dismiss()
                stopRecording()
                onBackPressed()
            }

            override fun onRightClicked(dialog: Dialog) {
                dialog.dismiss()
            }
        }).apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * viewBinding & viewModel
     */

    override fun getViewBinding(): ViewBinding {
        viewBinding = CollectActivityRecordVideoLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {}

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // Keeps the display awake for the length of a recording session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Takes the view model scoped to CollectVideoActivity, so records are shared with that
        // screen rather than owned here.
        viewModel = CollectVideoActivity.activity?.run {
            viewModels<CollectVideoViewModel>().value
        }
        // Captured before any dimming so updateScreenDimming can restore it.
        normalBrightness = AppInfoUtils.getScreenBrightness(this)
        Log.v(tag, " --- screenValue=" + normalBrightness)
        viewBinding.backImg.setOnClickListener(this)
        viewBinding.flashImg.setOnClickListener(this)
        viewBinding.screenImg.setOnClickListener(this)
        viewBinding.recordImg.setOnClickListener(this)
        viewBinding.chronometer.onChronometerTickListener = this
        // Camera binding finishes later; startRecording returns early until videoCapture is set.
        initCamera()
        registerTimeReceiver()
    }

    override fun onChronometerTick(chronometer: Chronometer?) {
        Log.v(tag, "计时器 --- ${chronometer?.text}")
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(timeReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Pausing ends the current clip without chaining, turns the torch off and restores normal
        // brightness.
        stopRequested = true
        stopRecording()
        torchOn = false
        updateTorch()
        dimScreen = false
        updateScreenDimming()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            com.rendazo.android.saas.collect.R.id.record_img -> {
                // With no active recording, starts only above the battery threshold; otherwise
                // stops without chaining and leaves the screen.
                if (recording == null) {
                    Log.v(tag, "当前电池电量：=${AppInfoUtils.getPhoneSystemBattery(this)}")
                    if (AppInfoUtils.getPhoneSystemBattery(this) <= minBatteryLevel) {
                        CommonToast.toastError("当前电量低于5%，无法进行拍摄，请保持电量充足进行拍摄")
                    } else {
                        stopRequested = false
                        startRecording()
                    }
                } else {
                    stopRequested = true
                    stopRecording()
                    onBackPressed()
                }
            }

            com.rendazo.android.saas.collect.R.id.back_img -> {
                // While recording, leaving asks for confirmation first.
                if (recording == null) onBackPressed()
                else showExitConfirmDialog()
            }

            com.rendazo.android.saas.collect.R.id.flash_img -> {
                torchOn = !torchOn
                updateTorch()
            }

            com.rendazo.android.saas.collect.R.id.screen_img -> {
                dimScreen = !dimScreen
                updateScreenDimming()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startRecording() {
        // Does nothing if the camera has not finished binding.
        if (!::videoCapture.isInitialized) return
        // Names the file "swsaas-", the user id (the text "null" when there is no user), and a
        // millisecond timestamp, so consecutive clips get distinct names.
        videoFileName =
            "swsaas-${SaasUserManager.getUser()?.id}-${SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.CHINA).format(System.currentTimeMillis())}.mp4"
        // App-specific external storage, so the recording can be written to a plain File output.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), videoFileName)
        val outputOptions = FileOutputOptions.Builder(file).build()
        // Events are delivered on the main executor, which lets the listener touch views directly.
        recording =
            videoCapture.output.prepareRecording(this, outputOptions).withAudioEnabled()
                .start(ContextCompat.getMainExecutor(this), recordEventListener)
    }

    private fun updateTorch() {
        // With no camera control only the icon changes, and the torch stays as it was.
        cameraControl?.enableTorch(torchOn)
        if (torchOn) {
            viewBinding.flashImg.background =
                ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_video_open_flash_icon)
        } else {
            viewBinding.flashImg.background =
                ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_video_close_flash_icon)
        }
    }

    /**
     * Applies brightness and icon from dimScreen; called by the button toggle and by onPause.
     */
    private fun updateScreenDimming() {
        if (dimScreen) {
            AppInfoUtils.setAppScreenBrightness(dimBrightness, this)
        } else {
            AppInfoUtils.setAppScreenBrightness(normalBrightness, this)
        }
        if (dimScreen) {
            viewBinding.screenImg.background =
                ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_choose_off_icon)
        } else {
            viewBinding.screenImg.background =
                ContextCompat.getDrawable(this, com.rendazo.android.saas.base.R.drawable.lib_base_choose_on_icon)
        }
    }

    /**
     * Reads the DATA column for the URI, leaving filePath null when the cursor is null or empty.
     */
    fun getAbsolutePathFromUri(context: Context, uri: Uri): String? {
        var filePath: String? = null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, proj, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                filePath = it.getString(columnIndex)
            }
        }
        return filePath ?: uri.path // 如果查询不到路径，尝试直接使用uri的路径
    }

    /**
     * On the main thread, AutoSize adaptation is cancelled each time resources are requested, and
     * any failure is reported instead of thrown, so resources are always returned.
     */
    override fun getResources(): Resources {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AutoSizeCompat.cancelAdapt(super.getResources())
            }
        } catch (t: Throwable) {
            CrashReport.postCatchedException(Throwable("${tag} --- getResources()", t))
        }
        return super.getResources()
    }

}
