/*
 * Fills input and text-area fields of a collect form with "big data" values fetched from the
 * server, and shows a spinning refresh icon on each field while a value is pending. init stores
 * the field list, lifecycle scope and task id, and must run before any request because the scope
 * is lateinit. doCheckBigDataWithAll starts every spinner, asks for a task id, then polls the
 * value endpoint after a one-second delay per round until the task status reaches END.
 * upDataWithBigData refreshes one key the same way, and mUpDataStatus decides whether existing
 * text may be overwritten. Location-change checks and a confirmation dialog block moving the
 * location while a task runs.
 */
package com.rendazo.android.saas.collect.model.bigData

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.api.RetrofitUtils
import com.rendazo.android.saas.collect.data.CollectBigData
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.network.NetworkRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONObject

/*
* 大数据字段管理
* */
object CollectBigDataManager {
    //当前大数据任务的已知ID
    private var mBigDataTaskId: Long? = null

    //大数据任务状态
    private var mTaskStatus: Int = CollectBigData.Status.NO.type

    //大数据内容列表
    private val mBigDataContentList by lazy {
        // Holds the fields passed to init; onBindAllBigData writes each fetched value into a
        // field's mBigDataValue, and the views come from attachedView.
        mutableListOf<CollectModuleContentData>()
    }

    //地址是否改变
    private val isChangedLocation by lazy {
        // While true, a full refresh overwrites text the user already typed; it is cleared once a
        // task reaches END.
        AtomicBoolean(false)
    }

    //大数据协程
    private var mBigDatJob: Job? = null

    /**
     * init only sets this when it gets a non-empty list, so any request made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLifecycleScope: LifecycleCoroutineScope

    //用户单个刷新列表
    private val mUserRefreshList by lazy {
        // Keys the user asked to refresh one at a time. A key stays here until its value is
        // written in LOCALITY mode or its request fails, and while it is present, repeat taps on
        // it are ignored.
        mutableListOf<String>()
    }

    //刷新状态
    private var mUpDataStatus = UpDataStatus.FULL_DOSE.status

    //错误toast
    private val isShowErrorToast by lazy {
        // Failed polls retry at once, so this flag keeps the error toast to one per task; it is
        // reset when the status reaches END.
        AtomicBoolean(false)
    }

    //动画map
    private val mViewAnimationMap by lazy {
        // One animator per refresh icon, so repeated starts reuse it; entries are removed when the
        // scope given to init is cancelled.
        mutableMapOf<View, ObjectAnimator>()
    }

    //刷新状态分两种：1.常规的状态刷新，后端下发有字段更新就刷新 2.用户主动刷新,直到拿到结果刷新
    enum class UpDataStatus(val status: Int) {
        FULL_DOSE(0),
        LOCALITY(1)
    }

    /*
    * 重置大数据
    * */
    fun resetWithBigData(key: String?) {
        // Writes the last fetched value back into every input or text-area field with this key,
        // which replaces whatever the user typed.
        if (key.isNullOrEmpty()) {
            return
        }
        if (mBigDataContentList.isEmpty()) {
            return
        }
        for (item in mBigDataContentList) {
            if (item.dataKey == key && (item.dataType == CollectModuleContentData.Type.Input.value || item.dataType == CollectModuleContentData.Type.TextArea.value)) {
                val contentView = item.attachedView
                val mEditText =
                    contentView?.findViewById<EditText>(R.id.et_input)
                mEditText?.setText(item.mBigDataValue)
            }
        }
    }

    /*
    * 单个字段更新大数据
    * */
    fun upDataWithBigData(taskId: Long?, key: String?) {
        if (taskId == null || key.isNullOrEmpty()) {
            return
        }
        // The key is already in flight, so no second request or animation is started.
        if (mUserRefreshList.contains(key)) {
            return
        }
        // Switches the whole manager to LOCALITY, so a poll that is already running now writes
        // only keys in mUserRefreshList and no longer fills other fields.
        setUpDataViewStatus(UpDataStatus.LOCALITY.status)
        mUserRefreshList.add(key)
        doChangedBigDataWithDataKey(taskId, mutableListOf(key))
        val data = mBigDataContentList.firstOrNull {
            it.dataKey == key
        } ?: return
        val view = data.attachedView ?: return
        val imgView = view.findViewById<ImageView>(R.id.refresh_img)
        imgView?.let { onStartAnimationWithView(it) }
    }

    /*
    * 重新埋位
    * */
    fun doChangedLocation(callBack: ((Boolean) -> Unit)) {
        // Refuses while fields exist and the task is ING; the callback receives false.
        if (!isCanHangedLocation()) {
            CommonToast.toastError("大数据字段正在获取，无法更改位置信息")
            callBack.invoke(false)
            return
        }
        // Once any field holds a value, the user must confirm, because the new location will
        // overwrite it.
        if (isShowTipsWithChangedLocation()) {
            showDialogTips(callBack)
        } else {
            callBack.invoke(true)
        }
    }

    /*
    * 是否可以重新埋位
    * */
    fun isCanHangedLocation(): Boolean {
        // True when there are no big-data fields, or when the status is NO or END.
        return !haveBigDataView() || !isAllBigDataStarting()
    }

    /*
    * 是否需要显示Tips
    * */
    fun isShowTipsWithChangedLocation(): Boolean {
        return isHaveBigData()
    }

    fun getLocationChangedStatus(): Boolean {
        return isChangedLocation.get()
    }

    fun setLocationIsChanged(value: Boolean) {
        isChangedLocation.set(value)
    }

    /*
    * 是否全部大数据出结果
    * */
    fun isGetAllBigData() =
        mBigDataContentList.all {
            !it.mBigDataValue.isNullOrEmpty()
        }

    /*
    * 是否有大数据出结果
    * */
    fun isHaveBigData() = mBigDataContentList.any {
        !it.mBigDataValue.isNullOrEmpty()
    }

    /*
    * 是否全部任务未开始
    * */
    fun isAllBigDataUnStart() =
        getTaskStatus() == CollectBigData.Status.NO.type

    /*
    * 是否全部任务结束
    * */
    fun isAllBigDataEnd() =
        getTaskStatus() == CollectBigData.Status.END.type

    /*
    * 是否全部任务正在进行中
    * */
    fun isAllBigDataStarting() =
        getTaskStatus() == CollectBigData.Status.ING.type

    /*
    * 是否含有大数据字段
    * */
    fun haveBigDataView() = mBigDataContentList.isNotEmpty()

    fun init(
        lifecycleScope: LifecycleCoroutineScope,
        mContentList: List<CollectModuleContentData>?,
        taskId: Long?
    ) {
        // An empty list returns without touching the previous fields, status or scope.
        if (mContentList.isNullOrEmpty()) {
            return
        }
        mBigDataContentList.clear()
        mUserRefreshList.clear()
        // Resets the status so a stale ING from an earlier page does not block location changes.
        setTaskStatus(CollectBigData.Status.NO.type)
        mBigDataContentList.addAll(mContentList)
        mLifecycleScope = lifecycleScope
        setTaskId(taskId)
        // Suspends until the lifecycle scope is cancelled; the finally block then cancels and
        // drops this list's animators so the map does not keep the views.
        lifecycleScope.launch {
            try {
                awaitCancellation()
            } finally {
                mContentList.forEach {
                    val imgAnim = it.attachedView?.findViewById<ImageView>(R.id.refresh_img) ?: return@forEach
                    mViewAnimationMap.remove(imgAnim)?.cancel()
                }
            }
        }
    }

    /*
    * 获取需要大数据字段列表
    * */
    fun doCheckBigDataWithAll(
        poiItem: PoiItem? = null,
        stageType: Int? = null,
        collectionTemplateId: Int? = null,
        businessId: Int? = null,
        businessType: Int? = null
    ) {
        if (mBigDataContentList.isEmpty()) {
            return
        }
        // FULL_DOSE lets the coming results fill every empty field, not only user-requested keys.
        setUpDataViewStatus(UpDataStatus.FULL_DOSE.status)
        mBigDataContentList.forEach {
            val attachedView = it.attachedView ?: return@forEach
            val imgAnim = attachedView.findViewById<ImageView>(R.id.refresh_img)
            imgAnim?.let { onStartAnimationWithView(it) }
        }
        doGetTaskIdWithHttp(poiItem, stageType, collectionTemplateId, businessId, businessType)
    }

    /*
    * 查询拿TaskId
    * */
    private fun doGetTaskIdWithHttp(
        poiItem: PoiItem?,
        stageType: Int?,
        collectionTemplateId: Int?,
        businessId: Int?,
        businessType: Int?
    ) {
        (ActivityUtils.getTopActivity() as BaseActivity).showLoadingDialog("正在请求大数据字段~")
        // A negative businessId or stageType is sent as null, and org.json's put with null removes
        // the key. For example, businessId -1 leaves businessId out of the body, while 5 sends 5.
        // A null lat or lon is likewise omitted.
        mLifecycleScope.launch(Dispatchers.IO) {
            val json = JSONObject()?.apply {
                // 负数视为无id
                businessId?.takeIf {
                    it < 0
                }?.run {
                    put("businessId", null)
                } ?: run {
                    put("businessId", businessId)
                }
                put("businessType", businessType)
                put("lat", poiItem?.latLonPoint?.latitude)
                put("lon", poiItem?.latLonPoint?.longitude)
                stageType?.takeIf {
                    it < 0
                }?.run {
                    put("status", null)
                } ?: run {
                    put("status", stageType)
                }
                put("templateId", collectionTemplateId)
            }
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getTaskId(json.toString())
            }
            // Back on the main thread: code 0 with an id stores it and starts polling; a null id
            // or an error code stops every spinner.
            withContext(Dispatchers.Main) {
                (ActivityUtils.getTopActivity() as BaseActivity).dismissLoadingDialog()
                when (result.code) {
                    0 -> {
                        if (result.data != null) {
                            setTaskId(result.data)
                            doGetBidDataWithHttp()
                        } else {
                            //结束动画
                            doEndAllAnimation()
                        }
                    }
                    else -> {
                        //结束动画
                        CommonToast.toastError(result.msg)
                        doEndAllAnimation()
                    }
                }
            }
        }
    }

    /*
    * 结束ALL的动画
    * */
    private fun doEndAllAnimation() {
        if (mBigDataContentList.isEmpty()) {
            return
        }
        mBigDataContentList.forEach {
            val attachedView = it.attachedView ?: return@forEach
            val imgAnim = attachedView.findViewById<ImageView>(R.id.refresh_img)
            imgAnim?.let { onStopAnimationWithView(it) }
        }
    }

    /*
    * 结束单个动画
    * */
    private fun doEndLocalityAnimation() {
        if (mBigDataContentList.isEmpty() || mUserRefreshList.isEmpty()) {
            return
        }
        mBigDataContentList.forEach {
            for (key in mUserRefreshList) {
                if (it.dataKey == key) {
                    val attachedView = it.attachedView ?: return@forEach
                    val imgAnim = attachedView.findViewById<ImageView>(R.id.refresh_img)
                    imgAnim?.let { view ->
                        onStopAnimationWithView(view)
                    }
                }
            }
        }
    }

    /*
    * 查询拿大数据内容
    * */
    private fun doGetBidDataWithHttp() {
        // Cancels any previous poll so only one polling loop runs; each call makes one request
        // after a one-second delay.
        mBigDatJob?.cancel()
        mBigDatJob = mLifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            // The status becomes ING before the request, on the IO dispatcher, so location changes
            // are refused while the request is pending.
            setTaskStatus(CollectBigData.Status.ING.type)
            val json = JSONObject().apply {
                put("taskId", getTaskId())
            }
            val result = NetworkRepository.request {
                RetrofitUtils.appService.getAllBidData(json.toString())
            }
            withContext(Dispatchers.Main) {
                when (result.code) {
                    0 -> {
                        val data = result.data
                        if (data != null) {
                            onBindAllBigData(data)
                        }
                    }
                    else -> {
                        if (!isShowErrorToast.get()) {
                            CommonToast.toastError(result.msg ?: "网络异常~")
                            isShowErrorToast.set(true)
                        }
                        // A failure schedules another round with the same one-second delay; the
                        // loop ends only when a reply reports END, or on doCancelBidDataWithHttp
                        // or scope cancellation.
                        doGetBidDataWithHttp()
                    }
                }
            }
        }
    }

    private fun getUpDataViewStatus(): Int {
        return mUpDataStatus
    }

    private fun setUpDataViewStatus(status: Int) {
        mUpDataStatus = status
    }

    /*
    * 大数据填充处理
    * */
    internal fun onBindAllBigData(data: CollectBigData?) {
        if (data == null) {
            return
        }
        // Every valueMap entry whose key matches a field is copied into it and shown; fields whose
        // keys are absent keep their earlier value.
        mBigDataContentList.forEach { itemData ->
            data.valueMap?.forEach { map ->
                if (itemData.dataKey == map.key) {
                    itemData.mBigDataValue = map.value
                    upDataViewWithBigData(itemData.dataKey)
                }
            }
        }
        // A null status becomes NO, which is not END, so polling continues. For example,
        // taskStatus null leads to another round.
        setTaskStatus(data.taskStatus)
        if (getTaskStatus() != CollectBigData.Status.END.type) {
            doGetBidDataWithHttp()
        } else {
            // 大数据最终状态
            setLocationIsChanged(false)
            isShowErrorToast.set(false)
        }
    }

    @SuppressLint("Recycle")
    private fun onCreateAnimationWithView(view: View): ObjectAnimator {
        // One full turn per second, repeated without end, at constant speed.
        val anim = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        anim.duration = 1000
        anim.repeatCount = ObjectAnimator.INFINITE
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {

            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

        })
        return anim
    }

    private fun onStartAnimationWithView(view: View) {
        var anim = mViewAnimationMap[view]
        if (anim == null) {
            anim = onCreateAnimationWithView(view)
            mViewAnimationMap[view] = anim
        }
        // The isStarted check keeps a running spinner from jumping back to 0°.
        if (!anim.isStarted) {
            anim.start()
        }
    }

    private fun onStopAnimationWithView(view: View) {
        val anim = mViewAnimationMap[view]
        // The animator stays in the map so the next start reuses it.
        anim?.cancel()
    }

    /*
    * 有结果停止转圈并填充
    * */
    private fun upDataViewWithBigData(key: String?) {
        val data =
            mBigDataContentList.firstOrNull { it.dataKey == key } ?: return
        // Fields that are not bigData, have no value, or are not input or text-area return here
        // before their spinner is stopped.
        if (data.bigData != true) {
            return
        }
        val bigDataValue = data.mBigDataValue
        if (bigDataValue.isNullOrEmpty()) {
            return
        }
        if (data.dataType != CollectModuleContentData.Type.Input.value && data.dataType != CollectModuleContentData.Type.TextArea.value) {
            return
        }
        val contentView = data.attachedView
        val imgAnim = contentView?.findViewById<ImageView>(R.id.refresh_img)
        imgAnim?.visibility = View.VISIBLE
        imgAnim?.let { onStopAnimationWithView(it) }
        val mEditText =
            contentView?.findViewById<EditText>(R.id.et_input)
        // FULL_DOSE overwrites the text only after a location change and otherwise fills empty
        // boxes only. For example, typed "abc" is kept if the location is unchanged and replaced
        // after a change.
        when (getUpDataViewStatus()) {
            UpDataStatus.FULL_DOSE.status -> {
                if (getLocationChangedStatus()) {
                    mEditText?.setText(data.mBigDataValue)
                } else {
                    val currentText = mEditText?.text

                    // 如果输入框已有内容则不填充大数据
                    if (currentText.isNullOrEmpty()) {
                        mEditText?.setText(data.mBigDataValue)
                    }
                }
            }
            // LOCALITY writes only keys the user requested, then removes each one so later polls
            // do not overwrite it again.
            UpDataStatus.LOCALITY.status -> {
                if (mUserRefreshList.contains(data.dataKey)
                ) {
                    mEditText?.setText(data.mBigDataValue)
                    mUserRefreshList.remove(data.dataKey)
                }
            }
        }
    }

    /*
    * 取消查询大数据
    * */
    fun doCancelBidDataWithHttp() {
        // Stops polling and sets the status to NO, which allows location changes again; spinners
        // are not stopped here.
        mBigDatJob?.cancel()
        mBigDatJob = null
        setTaskStatus(CollectBigData.Status.NO.type)
    }

    internal fun getTaskStatus(): Int {
        return mTaskStatus
    }

    internal fun setTaskStatus(status: Int?) {
        // A null status maps to NO.
        mTaskStatus = status ?: CollectBigData.Status.NO.type
    }

    fun getTaskId(): Long? {
        return mBigDataTaskId
    }

    fun setTaskId(taskId: Long?) {
        mBigDataTaskId = taskId
    }

    // the task id and the location flag under the property names the collect page uses
    var taskId: Long? @JvmName("taskIdValue") get() = getTaskId() @JvmName("taskIdAssign") set(value) = setTaskId(value)
    var locationIsChanged: Boolean @JvmName("locationIsChangedValue") get() = getLocationChangedStatus() @JvmName("locationIsChangedAssign") set(value) = setLocationIsChanged(value)

    private fun doChangedBigDataWithDataKey(taskId: Long, dataKey: List<String>) {
        mLifecycleScope.launch(Dispatchers.IO) {
            val json = JSONObject().apply {
                put("taskId", taskId)
                // The keys are sent as a JSON array under attrKeys.
                put("attrKeys", JSONArray(dataKey))
            }
            val result = NetworkRepository.request {
                RetrofitUtils.appService.doChangedBigDataWithDataKey(json.toString())
            }
            withContext(Dispatchers.Main) {
                when (result.code) {
                    0 -> {
                        val data = result.data
                        if (data != null) {
                            // The reply is a task id that replaces the current one. Polling
                            // restarts only when the status is not ING, because an active poll
                            // reads getTaskId on its next round and picks up the new id.
                            setTaskId(result.data)
                            if (getTaskStatus() != CollectBigData.Status.ING.type) {
                                doGetBidDataWithHttp()
                            }
                        } else {
                            CommonToast.toastError("网络异常~")
                            //结束增量动画
                            doEndLocalityAnimation()
                            // On failure the keys leave the refresh list so the user can tap
                            // again; the spinners are stopped first, because
                            // doEndLocalityAnimation walks this list.
                            mUserRefreshList.removeAll(dataKey)
                        }
                    }
                    else -> {
                        CommonToast.toastError(result.msg)
                        //结束增量动画
                        doEndLocalityAnimation()
                        mUserRefreshList.removeAll(dataKey)
                    }
                }
            }
        }
    }

    /**
     * Shows the confirmation for a location change: the left button passes false and the right
     * button passes true to the callback, and a touch outside the dialog does not close it.
     */
    private fun showDialogTips(callBack: ((Boolean) -> Unit)) {
        val inflate =
            LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null).apply {
                val tvTips = findViewById<TextView>(R.id.tv_title)
                tvTips.text = "更改位置将重新获取大数据字段并覆盖原有内容，是否确认？"
            }
        DialogHelper.getDoubleBtDialog(ActivityUtils.getTopActivity(), inflate, "取消", "确定",
            object : DialogHelper.DoubleClickListener {
                override fun onLeftClicked(dialog: Dialog) {
                    callBack.invoke(false)
                    dialog.dismiss()
                }

                override fun onRightClicked(dialog: Dialog) {
                    callBack.invoke(true)
                    dialog.dismiss()
                }

            }).apply {
            setCanceledOnTouchOutside(false)
        }.show()
    }

}
