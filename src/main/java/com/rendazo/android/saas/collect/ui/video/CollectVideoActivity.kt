/*
 * Shows one passenger-flow record's details and its list of collection videos, and drives each
 * video through recording, compression, upload and final submission. Videos already on the server
 * come from the view model's details response. Recorded but unsubmitted videos are kept in MMKV
 * under a per-user, per-flow key and merged into the same list. Compression and upload progress
 * come back through the VideoCompressUpLoadable callbacks, which find the row by taskID, update it
 * on the main thread and rewrite the cache. Submitting sends only uploaded rows; on success the
 * returned OBS keys are excluded from the cache before the page closes.
 */
package com.rendazo.android.saas.collect.ui.video

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import com.rendazo.android.saas.base.data.FlowVideoCacheData
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.ui.listener.VideoCompressUpLoadable
import com.rendazo.android.saas.base.utils.AppInfoUtils
import com.rendazo.android.saas.base.utils.NavigationUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.divider.VerticalLineDividerItemDecoration
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.common.utils.upload.ObsUpLoadFileUtils
import com.rendazo.android.saas.collect.data.FlowFileRespData
import com.rendazo.android.saas.collect.data.FlowVideoDetailsData
import com.rendazo.android.saas.collect.data.VideoHintData
import com.rendazo.android.saas.collect.databinding.CollectActivityVideoLayoutBinding
import com.rendazo.android.saas.collect.ui.adapter.RecordHintAdapter
import com.rendazo.android.saas.collect.ui.adapter.RecordVideoAdapter
import com.rendazo.android.saas.dbp.DbpManager
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.watermark.ui.compress.VideoCompressUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

@RouterAnno(path = "VIDEO_COLLECT_PAGE")
class CollectVideoActivity : BaseActivity(), OnAntiShakeClickListener, VideoCompressUpLoadable {

    companion object {
        /**
         * Static reference to an instance of this activity, assigned in onCallCreateView; other
         * classes can reach the current page through it.
         */
        var activity: CollectVideoActivity? = null
    }

    private lateinit var viewBinding: CollectActivityVideoLayoutBinding
    /**
     * Set only from the loaded flow details; while null, the map button does nothing.
     */
    private var location: LatLng? = null

    /**
     * Set to true once the details request succeeds.
     */
    var isFlowLoaded = false
    /**
     * Read from the intent extra keyed by ModuleConfig.Collect.CollectCustomerFlowIsH5, default
     * false.
     */
    var isH5Flow = false
    /**
     * Flow id from the "id" intent extra; -1 means none was given, and requests and tracking then
     * send null or omit the id.
     */
    var passengerFlowId = -1
    /**
     * OBS object keys returned by a successful submit; doSaveMMKVData leaves rows with these keys
     * out of the cache so submitted videos are not restored on the next visit.
     */
    var excludedObsKeys: List<String> = mutableListOf() //过滤掉的文件ObsKey

    /**
     * Built by doBuildMMKVKey; every cache read and write uses it, so it must be set before the
     * list is loaded or saved.
     */
    private var mmkvKey: String? = null // MMKV 的 Key
    /**
     * Toggled by the auto-upload button; when true, a finished recording is compressed and
     * uploaded even without Wi-Fi.
     */
    private var autoUpload = false // 是否自动上传

    val logTag = "CollectVideoActivity" // LOG Tag

    private val viewModel: CollectVideoViewModel by viewModels()
    /**
     * Holds header and video rows; its data list is the single source for caching, submitting and
     * callback lookups by taskID.
     */
    internal val videoAdapter by lazy { RecordVideoAdapter() }
    private val hintAdapter by lazy { RecordHintAdapter() }

    /**
     * The lambda given to initLoadingPage reruns the details request, so a retry from the failed
     * page goes through the same observers below.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        initLoadingPage {
            requestFlowVideoDetails()
        }

        // 录制回调
        viewModel.recordLiveData.observeForever { itemData ->
            when (itemData.fileStatus) {
                // Recording-start events are only logged; the row is added when the recording
                // finishes.
                VideoCompressUpLoadData.Companion.Status.Recording.type -> {
                    Log.v(logTag, "开始录制 --- $itemData")
                }
                // A finished recording becomes a new row that is cached at once, so it survives
                // leaving the page before the upload ends.
                VideoCompressUpLoadData.Companion.Status.RecordSuccess.type -> {
                    Log.v(logTag, "录制结束 --- $itemData")

                    // Adding the row before doSaveMMKVData matters, because the save reads the
                    // adapter's data list.
                    videoAdapter.addItemDate(itemData)

                    // 保存至缓存
                    doSaveMMKVData()

                    // The first row added makes the details area visible.
                    processPageStates()

                    // With auto-upload off, a recording made on mobile data stays local until the
                    // user taps the row's upload button.
                    if (autoUpload || AppInfoUtils.isWifi(this)) {
                        // Compression runs on the IO dispatcher; its progress and result come back
                        // through the onCompress callbacks below.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // 执行压缩
                            compressVideoResource(itemData)
                        }
                    }
                }
                else -> {}
            }
        }
        val onFlowVideoDetailsLiveData = viewModel.flowVideoDetailsLiveData
        // Observed with this activity as owner, so results are delivered only while the page is
        // started.
        onFlowVideoDetailsLiveData.observe(this) {
            // Marks the details as loaded, hides the loading page and fills the header and list.
            onSuccess { data ->
                isFlowLoaded = true
                showLoadingPage(false)
                onFlowDetailsLoaded(data)
            }
            // Failure keeps isFlowLoaded unchanged and swaps the content for the load-failed
            // state.
            onFailed {
                // the failed page's reload button requests the details again (initLoadingPage)
                CommonToast.toastError(it.msg)
                showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
            }
        }

        val recordVideoLiveData = viewModel.addVideoLiveData
        recordVideoLiveData.observe(this) {
            onSuccess { keys ->
                excludedObsKeys = keys ?: mutableListOf()
                // Rewriting the cache after the keys are stored drops the submitted rows from
                // MMKV; rows still uploading stay cached.
                doSaveMMKVData()
                showLoadingPage(false)
                CommonToast.toastSuccess("提交成功")
                finish()
            }
            onFailed {
                showLoadingPage(false)
                CommonToast.toastError(it.msg)
            }
        }

        // Starts the first details load; the loading page covers the screen until either observer
        // branch hides it.
        requestFlowVideoDetails()
    }

    /**
     * Keeps the screen on, reads the intent extras, then builds the cache key and both lists.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        //屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // An exception while reading extras is reported to Bugly and the defaults stay in place.
        try {
            intent?.let {
                // Read before doBuildMMKVKey, which puts this id into the cache key.
                passengerFlowId = it.getIntExtra("id", -1)
                isH5Flow =
                    it.getBooleanExtra(ModuleConfig.Collect.CollectCustomerFlowIsH5.value, false)
            }
        } catch (throwable: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "CustomerMapActivity -- onCallCreateView()",
                    throwable
                )
            )
        }

        // Publishes this instance through the companion reference.
        activity = this

        // Must follow the intent read; with no extra the key ends in -1.
        doBuildMMKVKey()
        onInitHintRecycleView()
        onInitRecycleView()

        // All buttons share onViewClick, which tells them apart by view id.
        viewBinding.let {
            it.mapTv.setOnClickListener(this)
            it.backImg.setOnClickListener(this)
            it.mapTv.setOnClickListener(this)
            it.submitLayout.setOnClickListener(this)
            it.startRecordLayout.setOnClickListener(this)
            it.autoUploadImg.setOnClickListener(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()

        // Redraws every row on return, since status changes may have landed while the page was in
        // the background.
        videoAdapter.notifyDataSetChanged()
        // Records a page view each time the page resumes, not only on first open.
        trackTrackPageView()
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.recordLiveData.removeObservers(this)
        // Cancels the compression tasks started from this page so they do not run on after it is
        // destroyed.
        VideoCompressUtils.cancelAllTaskById()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Redraws rows after a rotation or other configuration change handled by the activity
        // itself.
        super.onConfigurationChanged(newConfig)
        videoAdapter.notifyDataSetChanged()
    }

    /**
     * Single click handler for the back, record, map, submit and auto-upload buttons.
     */
    override fun onViewClick(v: View) {
        viewBinding.run {
            if (v.id == R.id.back_img) {
                onBackPressed()
            } else if (v.id == R.id.start_record_layout) {
                // Battery is compared as a percentage: 5.0 or lower blocks recording with a
                // dialog, while 5.1 goes on to the permission request.
                val systemBattery = AppInfoUtils.getPhoneSystemBattery(this@CollectVideoActivity)
                if (systemBattery <= 5.0f) {
                    showLowBatteryDialog("当前电量低于5%，无法进行拍摄，请保持电量充足进行拍摄")
                    return
                }
                Log.v(logTag, "onViewClick ---- 打开录制功能")
                // Storage, camera, audio and coarse location are asked for together; the record
                // page opens only when every one is granted.
                PermissionX.init(this@CollectVideoActivity)
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ).onForwardToSettings { scope, deniedList ->
                        showPermissionSettingsDialog(scope, deniedList)
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {

                            // The record page is opened with an empty result handler; finished
                            // recordings come back through recordLiveData instead.
                            Router.with(this@CollectVideoActivity)
                                .host(ModuleConfig.Collect.Host.value)
                                .path(ModuleConfig.Collect.CollectRecordVideoPage.value)
                                .forward{response->

                                }
                        }
                    }
            } else if (v.id == R.id.map_tv) {
                // Navigation needs the location permission dialog to report true and the flow's
                // location to be loaded; otherwise the click has no effect.
                PermissionHelper.showDialogPermission(this@CollectVideoActivity) {
                    if (it) {
                        location?.let { location ->
                            NavigationUtils.showChooseNavigation(
                                this@CollectVideoActivity,
                                supportFragmentManager,
                                LatLng(location.latitude, location.longitude)
                            )
                        }
                    }
                }
            } else if (v.id == R.id.submit_layout) {
                onSubmitClicked()
            } else if (v.id == R.id.auto_upload_img) {
                // The flag flips and the icon is redrawn from the new value; the flag is not
                // persisted, so each visit starts with auto-upload off.
                autoUpload = !autoUpload

                viewBinding.autoUploadImg.background = ContextCompat.getDrawable(
                    this@CollectVideoActivity,
                    if (autoUpload) {
                        com.rendazo.android.saas.base.R.drawable.lib_base_choose_off_icon
                    } else {
                        com.rendazo.android.saas.base.R.drawable.lib_base_choose_on_icon
                    }
                )
            }
        }
    }

    private fun requestFlowVideoDetails() {
        showLoadingPage(true)
        // Android's JSONObject.put removes the key when the value is null, so a missing flow id
        // (-1) sends the body {} and an id of 7 sends {"id":7}.
        viewModel.getFlowVideoDetailsData(JSONObject().apply {
            put("id", if (passengerFlowId == -1) null else passengerFlowId)
        }.toString())
    }

    /**
     * 视频加载完成回调，填充基本信息
     */
    fun onFlowDetailsLoaded(data: FlowVideoDetailsData?) {
        // A null details object leaves the header and list unchanged.
        data?.let { details ->
            viewBinding.apply {
                nameTv.text = details.name
                addressTv.text = details.address
                // Stored for the map button; the navigation dialog builds a new LatLng from it.
                location = LatLng(details.lat, details.lon)
            }
            // Server files from the response are loaded first, then cached local rows are appended
            // after them.
            loadVideoData(details.passengerFlowFileRespList)
        }
    }

    /**
     * 加载已有视频文件数据
     */
    private fun loadVideoData(list: List<FlowFileRespData>?) {
        // Server rows are built as already uploaded: status UpLoadSuccess, progress 100 and the
        // server id, which keeps them out of doSaveMMKVData since that only caches id -1.
        val videoList: MutableList<VideoCompressUpLoadData> = mutableListOf()
        // Each file group's date becomes fileStartData for every detail in it; start and end times
        // are parsed as yyyy-MM-dd HH:mm:ss.
        list?.forEach { fileData ->
            fileData.passengerFlowFileDetailList?.forEach { detail ->
                videoList.add(
                    VideoCompressUpLoadData(
                        id = detail.id.toLong(),
                        itemType = VideoCompressUpLoadData.Companion.ItemType.IsVideo.type,
                        taskID = UUID.randomUUID().toString().replace("-", ""),
                        fileName = detail.fileName,
                        fileStartData = fileData.date,
                        fileStartTime = TimeUtils.string2Millis(
                            detail.startTime,
                            TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                        ),
                        fileEndTime = TimeUtils.string2Millis(
                            detail.endTime,
                            TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                        ),
                        fileSize = detail.fileSize,
                        fileServerUrl = detail.fileUrl,
                        fileStatus = VideoCompressUpLoadData.Companion.Status.UpLoadSuccess.type,
                        fileUpLoadProgress = 100,
                        fileObsObjectKey = detail.fileUrlKey
                    )
                )
            }
        }

        // Reads MMKV once for this log and again below.
        Log.v("MMKV", "--- getMMKVData --- List=${getCachedStrings()}")

        // Each cached JSON string is decoded back into FlowVideoCacheData and copied field by
        // field into a list row; no cache under the key adds nothing.
        getCachedStrings()?.let { set ->
            set.forEachIndexed { _, string ->
                val cacheData = GsonUtils.fromJson<FlowVideoCacheData>(
                    string,
                    object : com.google.gson.reflect.TypeToken<FlowVideoCacheData>() {}.type
                )
                Log.v("MMKV", "--- cacheData=$cacheData")

                // Cached rows keep their taskID, so later callbacks can still find them by taskID.
                videoList.add(
                    VideoCompressUpLoadData(
                        id = cacheData.id,
                        itemType = cacheData.itemType,
                        itemHeaderTimeCount = cacheData.itemHeaderTimeCount,
                        taskID = cacheData.taskID,
                        fileName = cacheData.fileName,
                        fileLocalUrl = cacheData.fileLocalUrl,

                        fileStartData = cacheData.fileStartData,
                        fileStartTime = cacheData.fileStartTime,
                        fileEndTime = cacheData.fileEndTime,
                        fileSize = cacheData.fileSize,
                        fileCompressLocalUrl = cacheData.fileCompressLocalUrl,

                        fileServerUrl = cacheData.fileServerUrl,

                        fileStatus = cacheData.fileStatus,
                        fileUpLoadProgress = cacheData.fileUpLoadProgress,
                        fileObsObjectKey = cacheData.fileObsObjectKey
                    )
                )
            }
        }

        val newList = videoList
        // Server and cached rows are handed to the adapter together in one call.
        videoAdapter.addMultiItemDates(newList)

        processPageStates()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onInitHintRecycleView() {
        viewBinding.let {
            it.hintRecycleView.layoutManager = LinearLayoutManager(this@CollectVideoActivity)

            it.hintRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // Kotlin's indexed set calls Rect.set(left, top, right, bottom): each hint row
                    // gets 14dp of horizontal inset and no vertical inset.
                    outRect[SizeUtils.dp2px(14f), 0, SizeUtils.dp2px(14f)] = 0
                }
            })
            // A vertical line divider is drawn between the hint steps, on top of the inset above.
            it.hintRecycleView.addItemDecoration(
                VerticalLineDividerItemDecoration(
                    this@CollectVideoActivity
                )
            )

            it.hintRecycleView.adapter = hintAdapter
            // Nested scrolling is off so the list scrolls with the surrounding page.
            it.hintRecycleView.isNestedScrollingEnabled = false

            // Four fixed guidance steps are added in order, then a single full refresh draws them.
            hintAdapter.addData(
                VideoHintData(
                    "录制准备",
                    "1. 视角：尽可能侧面拍摄铺位，客流迎面拍摄效果更佳\n\n" +
                            "2. 高度：1.6米以上、5米以下，轻度俯视角效果更佳\n\n" +
                            "3. 距离：客流监测位置3-10米，客流经过需达到3秒以上\n\n" +
                            "4. 避开玻璃，避免反射人影！\n\n" +
                            "5. 避开人形广告牌、海报、动画等！\n\n" +
                            "6. 避免在昏暗处拍摄！"
                )
            )
            hintAdapter.addData(VideoHintData("开始录制", "开始录制后将跳转至拍摄页，请横屏固定放置"))
            hintAdapter.addData(
                VideoHintData(
                    "录制中", "1. 录制5分钟，观察无闪退\n\n" +
                            "2. 录制画面没有卡住不动或黑屏\n\n" +
                            "3. 保持联网，会自动上传，不能接打电话或操作其他软件，以防录制中断\n\n" +
                            "4. 自动熄屏是省电模式，轻点屏幕就会亮起，可随时检查录制是否正常"
                )
            )
            hintAdapter.addData(
                VideoHintData(
                    "录制结束", "点击停止录制后视频自动上传（需提前打开自动上传开关），" +
                            "或点击开始上传按钮进行上传"
                )
            )
            hintAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets up the video list: 12dp side insets, long-press delete and the play and upload buttons
     * on each row.
     */
    private fun onInitRecycleView() {
        viewBinding.let {
            it.recordVideoRy.layoutManager = LinearLayoutManager(this@CollectVideoActivity)

            it.recordVideoRy.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // Same Rect.set pattern as the hint list: 12dp left and right, 0 top and
                    // bottom.
                    outRect[SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f)] = 0
                }
            })

            it.recordVideoRy.adapter = videoAdapter
            it.recordVideoRy.isNestedScrollingEnabled = false

            // Long-press goes to onItemLongClick, whose return value tells the adapter whether the
            // press was handled.
            videoAdapter.setOnItemLongClickListener { adapter, view, position ->
                onItemLongClick(adapter, view, position)
            }

            // Child clicks are reported only for views registered here; a new row button must be
            // added to this list.
            videoAdapter.addChildClickViewIds(
                R.id.video_play_tv,
                R.id.start_upLoad_tv,
                R.id.re_upLoad_tv
            )
            videoAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.video_play_tv -> {
                        // Play works only for rows with a server URL, so a video that is still
                        // local does nothing on tap.
                        videoAdapter.data[position].fileServerUrl?.let {
                            // The top activity is used as the context for opening the player.
                            Router.with(ActivityUtils.getTopActivity())
                                .host(ModuleConfig.Video.HOST.value)
                                .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                                .putString(ModuleConfig.Video.EXTRA_URL.value, it)
                                .forward()
                        }
                    }
                    R.id.start_upLoad_tv -> {
                        // Start and re-upload share one path; doStartUpLoad chooses between
                        // compressing and uploading.
                        doStartUpLoad(position)
                    }
                    R.id.re_upLoad_tv -> {
                        doStartUpLoad(position)
                    }
                }
            }
        }
    }

    /**
     * Starts work for one row by position; the row must still have a local file, original or
     * compressed.
     */
    private fun doStartUpLoad(position: Int) {
        val itemData = videoAdapter.data[position]

        // The file checks are repeated below, so a file removed between the two checks still ends
        // in the same error toast.
        if (!(FileUtils.isFileExists(itemData.fileLocalUrl)
                    || FileUtils.isFileExists(itemData.fileCompressLocalUrl))
        ) {
            CommonToast.toastError("本地视频源文件已被删除，请移除该条视频！")
            return
        }

        // The compressed file is checked before the original: a compressed file is uploaded as it
        // is (its original was deleted after compressing), the original is compressed first.
        if (!itemData.fileCompressLocalUrl.isNullOrEmpty()
            && FileUtils.isFileExists(itemData.fileCompressLocalUrl)
        ) {
            // A compressed file is uploaded directly on the IO dispatcher; progress arrives
            // through onProgress.
            lifecycleScope.launch(Dispatchers.IO) {
                ObsUpLoadFileUtils.onUploadFile(itemData)
            }

            // Redraws the row at once, before any callback has changed its status.
            videoAdapter.notifyItemChanged(position)
        } else if (!itemData.fileLocalUrl.isNullOrEmpty()
            && FileUtils.isFileExists(itemData.fileLocalUrl)
        ) {
            // An original file must be compressed first; onCompressSuccess then starts the upload.
            lifecycleScope.launch(Dispatchers.IO) {
                compressVideoResource(itemData)
            }

            videoAdapter.notifyItemChanged(position)
        } else {
            CommonToast.toastError("本地视频源文件已被删除，请移除该条视频！")
        }
    }

    /**
     * 构建MMKV数据-Key
     */
    private fun doBuildMMKVKey() {
        // Ties the cache to both the user and the flow: user id 42 and flow id 7 give
        // VideoFlow-42-7}, and with no user the middle part is null.
        mmkvKey = "VideoFlow-${SaasUserManager.getUser()?.id}-${passengerFlowId}}"
        Log.v("MMKV", " --- VideoFlow --- key=${mmkvKey}")
    }

    /**
     * 查询当前缓存
     */
    private fun getCachedStrings(): Set<String>? {
        // Returns null when nothing is stored under the key.
        val res = MMKV.defaultMMKV().decodeStringSet(mmkvKey)
        Log.v("MMKV", "--- getMMKVData --=$res")
        return res
    }

    /**
     * 添加至MMKV缓存数据中
     */
    internal fun doSaveMMKVData() {
        // 仅缓存尚未提交到服务端的视频
        val query = videoAdapter.data.filter { it.itemType == VideoCompressUpLoadData.Companion.ItemType.IsVideo.type && it.id == -1L }

        // A set of JSON strings, so two rows with identical fields collapse into one entry.
        val filterList = mutableSetOf<String>()
        query.forEach {
            // Rows whose OBS key came back from a successful submit are skipped, removing them
            // from the cache.
            if (!excludedObsKeys.contains(it.fileObsObjectKey)) {
                var status: Int? = null
                // A Compressing or UpLoading row is stored as RecordSuccess because no task is
                // running after a reload; the row then reappears as recorded and can be started
                // again.
                if (it.fileStatus == VideoCompressUpLoadData.Companion.Status.Compressing.type) {
                    status = VideoCompressUpLoadData.Companion.Status.RecordSuccess.type
                } else if (it.fileStatus == VideoCompressUpLoadData.Companion.Status.UpLoading.type) {
                    status = VideoCompressUpLoadData.Companion.Status.RecordSuccess.type
                } else {
                    status = it.fileStatus
                }

                // Every list field is copied except the status, which takes the mapped value
                // above.
                var cacheDada = FlowVideoCacheData().apply {
                    id = it.id
                    itemType = it.itemType
                    itemHeaderTimeCount = it.itemHeaderTimeCount
                    taskID = it.taskID
                    fileName = it.fileName
                    fileLocalUrl = it.fileLocalUrl

                    fileStartData = it.fileStartData
                    fileStartTime = it.fileStartTime
                    fileEndTime = it.fileEndTime
                    fileSize = it.fileSize
                    fileCompressLocalUrl = it.fileCompressLocalUrl

                    fileServerUrl = it.fileServerUrl
                    fileStatus = status
                    fileUpLoadProgress = it.fileUpLoadProgress
                    fileObsObjectKey = it.fileObsObjectKey
                }

                // Rows are stored as Gson JSON, the format loadVideoData decodes with the same
                // type.
                val storeData = GsonUtils.toJson(cacheDada)
                filterList.add(storeData)
            }
        }

        Log.v("MMKV", "--- doSaveMMKVData --- filterList=${filterList}")

        lifecycleScope.launch(Dispatchers.IO) {
            // The whole set replaces what was stored, so a removed row disappears from the cache
            // on the next save; the write runs on the IO dispatcher.
            MMKV.defaultMMKV().encode(mmkvKey, filterList)
        }
    }

    /**
     * Asks for confirmation before removing the row at itemIndex; the dialog cannot be closed by
     * tapping outside.
     */
    private fun showDeleteVideoDialog(itemIndex: Int) {
        @SuppressLint("InflateParams") val layoutView = LayoutInflater.from(this)
            .inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null)
        var tvTitle = layoutView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "视频删除后将无法恢复，确认是否删除？"
        val wardDialog =
            DialogHelper.getDoubleBtDialog(this@CollectVideoActivity, layoutView, "取消", "确定",
                object : DialogHelper.DoubleClickListener {
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()

                        // Removes the row from the list first, so the save that follows writes a
                        // cache without it.
                        videoAdapter.removeAtData(itemIndex)

                        doSaveMMKVData()
                        processPageStates()
                    }
                })
        wardDialog.setCanceledOnTouchOutside(false)
        wardDialog.show()
    }

    /**
     * Single-button warning; dismissal is handled by LowBatteryDismissListener.
     */
    private fun showLowBatteryDialog(title: String) {
        @SuppressLint("InflateParams") val layoutView = LayoutInflater.from(this)
            .inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_video_out, null)
        var tvTitle = layoutView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title

        // Only the message is set here; the button text comes from this call.
        val warnDialog = DialogHelper.getSingleBtDialog(
            this,
            layoutView,
            "确定",
            LowBatteryDismissListener()
        )
        warnDialog.setCanceledOnTouchOutside(false)
        warnDialog.show()
    }

    /**
     * Confirmation shown when some videos are not uploaded yet; here the left button submits and
     * the right one cancels.
     */
    private fun showSubmitConfirmDialog(title: String) {
        @SuppressLint("InflateParams") val layoutView = LayoutInflater.from(this)
            .inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_video_out, null)
        var tvTitle = layoutView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        val wardDialog =
            DialogHelper.getDoubleBtDialog(this@CollectVideoActivity, layoutView, "提交", "取消",
                object : DialogHelper.DoubleClickListener {
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()

                        // Submits after closing the dialog; only uploaded rows are sent.
                        submitPassengerFlowFiles()
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()
                    }
                })
        wardDialog.setCanceledOnTouchOutside(false)
        wardDialog.show()
    }

    /**
     * Confirmation for an empty list; here the right button submits, the reverse of
     * showSubmitConfirmDialog.
     */
    private fun showNoVideoConfirmDialog(title: String) {
        @SuppressLint("InflateParams") val layoutView = LayoutInflater.from(this)
            .inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_video_out, null)
        var tvTitle = layoutView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        val wardDialog =
            DialogHelper.getDoubleBtDialog(this@CollectVideoActivity, layoutView, "取消", "确认",
                object : DialogHelper.DoubleClickListener {
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()

                        // With no rows, the submit sends an empty file array.
                        submitPassengerFlowFiles()
                    }
                })
        wardDialog.setCanceledOnTouchOutside(false)
        wardDialog.show()
    }

    /**
     * Only video rows react to a long press.
     */
    private fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ): Boolean {
        // Returning true consumes the press; headers and unknown types return false.
        return when (videoAdapter.data[position].itemType) {
            VideoCompressUpLoadData.Companion.ItemType.IsHeader.type -> {
                false
            }

            // Opens the delete dialog for this position and reports the press as handled.
            VideoCompressUpLoadData.Companion.ItemType.IsVideo.type -> {
                showDeleteVideoDialog(position)
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * 列表为空时隐藏视频详情区域
     */
    private fun processPageStates() {
        // Shows the details area only while the list has at least one row, header or video.
        viewBinding.run {
            when (videoAdapter.data.size) {
                0 -> {
                    videoDetailsLayout.visibility = View.GONE
                }

                else -> {
                    videoDetailsLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 提交
     */
    private fun onSubmitClicked() {
        // An empty list asks for confirmation before submitting nothing.
        val hasVideoFlag = videoAdapter.data.isNotEmpty()
        if (!hasVideoFlag) {
            showNoVideoConfirmDialog("当前暂未录制视频，是否确定提交？")
            return
        }

        // Only video rows count; header rows are ignored in every check below.
        val videos = videoAdapter.data.filter { it.itemType == VideoCompressUpLoadData.Companion.ItemType.IsVideo.type }
        //视频均已上传
        var allUpLoadedFlag = videos.isEmpty() || videos.all { it.fileStatus == VideoCompressUpLoadData.Companion.Status.UpLoadSuccess.type }
        // When every video is uploaded, or there are no video rows at all, the submit goes ahead
        // without a dialog.
        if (allUpLoadedFlag) {
            submitPassengerFlowFiles()
            return
        }

        // Reached only when at least one video is not uploaded; both remaining branches show the
        // same confirmation.
        val list = videoAdapter.data.filter { it.itemType == VideoCompressUpLoadData.Companion.ItemType.IsVideo.type }
        val noneUpLoadedFlag = list.isEmpty() || list.all { it.fileStatus != VideoCompressUpLoadData.Companion.Status.UpLoadSuccess.type }
        // For example, three rows that are all uploading give true here and show the dialog.
        if (noneUpLoadedFlag) {
            showSubmitConfirmDialog("存在正在上传中视频！提交后上传中视频可通过继续录制继续上传，是否提交？")
            return
        }

        // Covers a mix such as two uploaded and one failed, which shows the same dialog.
        if (videoAdapter.data.filter { it.itemType == VideoCompressUpLoadData.Companion.ItemType.IsVideo.type }
                .any { it.fileStatus != VideoCompressUpLoadData.Companion.Status.UpLoadSuccess.type }) {
            showSubmitConfirmDialog("存在正在上传中视频！提交后上传中视频可通过继续录制继续上传，是否提交？")
        }
    }

    /**
     * PermissionX calls this when permissions were denied permanently; it offers to open the app
     * settings.
     */
    private fun showPermissionSettingsDialog(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "前往设置相机拍摄权限",
            "去设置",
            "取消"
        )
    }

    /**
     * Upload progress for one row; a null item or a row no longer in the list is ignored.
     */
    override fun onProgress(itemData: VideoCompressUpLoadData?, progress: Int) {
        if (itemData == null) return

        // The update runs on the main thread because it changes the adapter.
        lifecycleScope.launch(Dispatchers.Main) {
            // Rows are matched by taskID, not by position, since rows may have been added or
            // removed since the upload started.
            val index = videoAdapter.data.indexOfFirst { it.taskID == itemData.taskID }
            if (index == -1) return@launch

            //视频数据
            itemData.fileStatus = VideoCompressUpLoadData.Companion.Status.UpLoading.type
            itemData.fileUpLoadProgress = progress

            // The callback's object replaces the list entry, so any later change to that object is
            // what the row shows.
            videoAdapter.data[index] = itemData
            videoAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Marks the row uploaded, stores the server URL, caches the list and deletes the local file
     * that was sent.
     */
    override fun onSuccess(itemData: VideoCompressUpLoadData?, fileServerUrl: String) {
        Log.v(logTag, "onSuccess --- itemData=${itemData}")

        if (itemData == null) return

        // Everything below, including the file deletion, is skipped when the row is no longer in
        // the list.
        lifecycleScope.launch(Dispatchers.Main) {
            val index = videoAdapter.data.indexOfFirst { it.taskID == itemData.taskID }
            if (index == -1) return@launch

            //视频数据
            itemData.fileStatus = VideoCompressUpLoadData.Companion.Status.UpLoadSuccess.type
            itemData.fileUpLoadProgress = 100
            itemData.fileServerUrl = fileServerUrl

            // Replaces the row with the updated object and redraws it.
            videoAdapter.data[index] = itemData
            videoAdapter.notifyItemChanged(index)
            processPageStates()
            // 保存至缓存
            doSaveMMKVData()

            // 删除源文件
            if (itemData.fileCompressLocalUrl.isNullOrEmpty()) {
                // With no compressed path the original was uploaded, so the original is deleted;
                // otherwise only the compressed copy is.
                Log.v(logTag, "删除原始文件 --- fileLocalUrl=${itemData.fileLocalUrl}")
                FileUtils.delete(itemData.fileLocalUrl)
            } else {
                Log.v(logTag, "删除压缩文件 ---  fileCompressLocalUrl=${itemData.fileCompressLocalUrl}")
                FileUtils.delete(itemData.fileCompressLocalUrl)
            }
        }
    }

    /**
     * Marks the row as failed and saves the list; no new upload is started here.
     */
    override fun onFailure(itemData: VideoCompressUpLoadData?) {
        if (itemData == null) return

        lifecycleScope.launch(Dispatchers.Main) {
            val index = videoAdapter.data.indexOfFirst { it.taskID == itemData.taskID }
            if (index == -1) return@launch

            // set here too: a progress update queued before the failure would mark the row as uploading again
            itemData.fileStatus = VideoCompressUpLoadData.Companion.Status.UpLoadFailed.type
            // Replaces the list entry with the callback's object, as the other callbacks do.
            videoAdapter.data[index] = itemData
            videoAdapter.notifyItemChanged(index)
            // 保存至缓存
            doSaveMMKVData()
        }
    }

    /**
     * Compression progress uses the same progress field as upload, with status Compressing so the
     * row can tell the two phases apart.
     */
    override fun onCompressProgress(itemData: VideoCompressUpLoadData?, progress: Int) {
        if (itemData == null) return

        lifecycleScope.launch(Dispatchers.Main) {
            val index = videoAdapter.data.indexOfFirst { it.taskID == itemData.taskID }
            if (index == -1) return@launch

            // The status is set on every call, so the row shows Compressing from the first
            // progress event.
            itemData.fileStatus = VideoCompressUpLoadData.Companion.Status.Compressing.type
            itemData.fileUpLoadProgress = progress

            // Same taskID match and row replacement as onProgress.
            videoAdapter.data[index] = itemData
            videoAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Runs when compression finishes; the cache is saved before the original is deleted and the
     * upload starts.
     */
    override fun onCompressSuccess(itemData: VideoCompressUpLoadData?, outputFile: String?) {
        Log.v(logTag, "onCompressSuccess --- itemData=${itemData}")

        if (itemData == null) return

        // 保存至缓存
        doSaveMMKVData()

        // 删除原始文件
        Log.v(logTag, "删除原始文件 --- fileLocalUrl=${itemData.fileLocalUrl}")
        // The original file is removed here, so from now on doStartUpLoad finds only the
        // compressed file for this row.
        FileUtils.delete(itemData.fileLocalUrl)

        // Starts the upload on the IO dispatcher; its result arrives through onProgress, onSuccess
        // or onFailure.
        lifecycleScope.launch(Dispatchers.IO) {
            ObsUpLoadFileUtils.onUploadFile(itemData)
        }
    }

    /**
     * A failed compression is shown as a failed upload; the original file is kept, so the row can
     * be started again.
     */
    override fun onCompressFailure(itemData: VideoCompressUpLoadData?) {
        if (itemData == null) return

        lifecycleScope.launch(Dispatchers.Main) {
            val index = videoAdapter.data.indexOfFirst { it.taskID == itemData.taskID }
            if (index == -1) return@launch

            // Uses the same failed status as an upload failure, so both cases are shown and cached
            // alike.
            itemData.fileStatus = VideoCompressUpLoadData.Companion.Status.UpLoadFailed.type
            videoAdapter.data[index] = itemData
            videoAdapter.notifyItemChanged(index)
            // 保存至缓存
            doSaveMMKVData()
        }
    }

    /**
     * 构建文件提交数据
     */
    private fun submitPassengerFlowFiles() {
        // The loading dialog stays up until the addVideoLiveData observer hides it on success or
        // failure.
        showLoadingDialog("正在提交数据~")
        viewModel.savePassengerFlowFile(JSONObject().apply {
            // The flow id is always sent, -1 included.
            put("passengerFlowId", passengerFlowId)

            val jsonArray = JSONArray()

            videoAdapter.data.forEach {
                // A row is sent only if it is a video, uploaded, and has both a server URL and an
                // OBS key; the others are left out.
                if (it.itemType == VideoCompressUpLoadData.Companion.ItemType.IsVideo.type
                    && it.fileStatus == VideoCompressUpLoadData.Companion.Status.UpLoadSuccess.type
                    && !it.fileServerUrl.isNullOrEmpty() && !it.fileObsObjectKey.isNullOrEmpty()
                ) {
                    val item = JSONObject().apply {
                        put("fileName", it.fileName)
                        put("fileSize", it.fileSize)
                        // The file type is sent as a fixed value for every row.
                        put("fileType", 2)
                        put("fileUrl", it.fileServerUrl)
                        put("fileUrlKey", it.fileObsObjectKey)
                        // New rows have id -1, so put with null drops the key and the server gets
                        // no id; rows loaded from the server send their id.
                        put(
                            "id",
                            if (it.id == -1L) null else it.id
                        )
                        // Times go back out in the yyyy-MM-dd HH:mm:ss format that loadVideoData
                        // parses.
                        put(
                            "startTime",
                            TimeUtils.millis2String(it.fileStartTime!!, "yyyy-MM-dd HH:mm:ss")
                        )
                        put(
                            "endTime",
                            TimeUtils.millis2String(it.fileEndTime!!, "yyyy-MM-dd HH:mm:ss")
                        )
                    }

                    jsonArray.put(item)
                }
            }
            // This runs after the loop, so the array is attached even when no row
            // matches, and an empty list gets an empty array.
            put("passengerFlowFileDataReqList", jsonArray)
        }.toString())
    }

    /**
     * Cancels AutoSize's density adaptation on the main thread before returning the resources, so
     * this page uses the system metrics.
     */
    override fun getResources(): Resources {
        try {
            // Off the main thread the adaptation is left alone and the resources are returned as
            // they are.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                AutoSizeCompat.cancelAdapt(super.getResources())
            }
        } catch (throwable: Throwable) {
            // An exception is reported to Bugly and the resources are still returned.
            CrashReport.postCatchedException(
                Throwable(
                    "$logTag --- getResources()",
                    throwable
                )
            )
        }

        return super.getResources()
    }

    override fun getViewBinding(): ViewBinding {
        // Inflating here also assigns viewBinding, which the other methods read; it must run
        // before any of them touch the views.
        viewBinding = CollectActivityVideoLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    private fun trackTrackPageView() {
        // Sends a page-view tracking event with fixed page codes; the flow id is sent as text, or
        // null when it is -1.
        DbpManager.get().insertBuriedPointData(
            "D_GG",
            "S_CJKLLZ",
            null,
            null,
            null,
            if (passengerFlowId == -1) null else passengerFlowId.toString(),
            null,
            DbpManager.DbpActionName.PageView.value
        )
    }
}
