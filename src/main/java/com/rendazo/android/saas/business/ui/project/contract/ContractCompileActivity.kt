/*
 * Lets the user edit a shop's signed contract (sign date, amount, rent period, remark and attached
 * files) and submit it. On creation it reads shopId and signContentId from the "params" JSON
 * extra, asks ContractViewModel for the existing details and fills the form from them in
 * showSignedDetail. File rows in contractAdapter start as one "add" row of type 1 followed by file
 * rows of type 2; picking a file runs through filePickerLauncher, and upload progress, success and
 * failure come back through the adapter listener methods at the bottom. validateInput blocks
 * submission while any file is uploading or has failed, then submitSign builds the request JSON in
 * the same shape that showSignedDetail reads.
 */
package com.rendazo.android.saas.business.ui.project.contract

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.permissionx.guolindev.PermissionX
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.ResultContract
import com.rendazo.android.saas.base.utils.UriUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener
import com.rendazo.android.saas.base.utils.files.FileSizeUtil
import com.rendazo.android.saas.base.utils.picker.DataTimePickerUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ContractFileMultiItemData
import com.rendazo.android.saas.business.data.SignedDetailsData
import com.rendazo.android.saas.business.databinding.BusinessActivityContractCompileBinding
import com.rendazo.android.saas.business.ui.adapter.ContractCompileAdapter
import com.rendazo.android.saas.business.utils.ContractUpLoadFileStatus
import com.rendazo.android.saas.business.utils.UpLoadFileUtils
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registers this screen with the router under the path string below, so it is opened by path
 * rather than by class.
 */
@RouterAnno(
    path = "SHOP_SIGNED_PAGE"
)
/**
 * Serves as its own anti-shake click listener for the date fields and the submit button, and as
 * the adapter's upload listener for per-file progress and results.
 */
class ContractCompileActivity : BaseActivity(), OnAntiShakeClickListener,
        ContractCompileAdapter.onUpLoadFileListener {

    /**
     * Set in getViewBinding; every other method reads it, so it must be assigned before any of
     * them run.
     */
    private lateinit var viewBinding: BusinessActivityContractCompileBinding
    /**
     * Stays null if the params extra is missing or malformed, and becomes -1 when the key is
     * absent; both cases are dropped from request JSON later.
     */
    private var shopId: Int? = null
    private var signContentId: Int? = null
    private val viewModel by viewModels<ContractViewModel>()
    /**
     * Lazy, so maxFileCount is read when the adapter is first used, after the property below has
     * been initialised to 3.
     */
    internal val contractAdapter by lazy { ContractCompileAdapter(maxFileCount) }
    private var maxFileCount = 3
    private val maxFileSizeMb = 20.0
    private val maxRemarkLength = 100
    /**
     * Filled by showDatePicker from the field being edited; null means the picker falls back to
     * today's date.
     */
    private var selectedYear: Int? = null
    private var selectedMonth: Int? = null
    private var selectedDay: Int? = null
    /**
     * Fixed when the activity is constructed; the month is zero-based as Calendar returns it, and
     * the three values anchor both the default date and the ±100 year picker range.
     */
    private var currentYear = Calendar.getInstance().get(Calendar.YEAR)
    private var currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    private var currentDay = Calendar.getInstance().get(Calendar.DATE)


    /**
     * Inflates the layout once and keeps the binding for all later view access.
     */
    override fun getViewBinding(): ViewBinding? {
        viewBinding = BusinessActivityContractCompileBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * 选择图片和文件类型
     */
    private val filePickerLauncher =
            registerForActivityResult(ResultContract()) { intent: Intent? ->
                if (intent != null) {
                    // An empty result or a URI with no resolvable absolute path ends the callback
                    // silently.
                    val mUri = intent.data ?: return@registerForActivityResult
                    var mFileName = UriUtils.getFileRealNameFromUri(applicationContext, mUri)
                    val mFilePath = UriUtils.getFileAbsolutePath(this, mUri)
                            ?: return@registerForActivityResult
                    // When the content resolver gives no display name, the name is taken from the
                    // resolved file path instead.
                    if (mFileName.isNullOrEmpty()) {
                        mFileName = UriUtils.getFileName(mFilePath)
                    }
                    // mFileTypes is null when no name could be found at all; only the OTHERS_TYPE
                    // value is rejected below.
                    val mFileTypes = mFileName?.let { UriUtils.getFileTypes(it) }
                    val fileType = mFileTypes == ContractFileTypes.OTHERS_TYPE.fileType
                    if (fileType) {
                        ToastUtils.showLong("仅可以上传Pdf文件、docx文档，图片，且不超20MB")
                        return@registerForActivityResult
                    }
                    // The size is compared against maxFileSizeMb, so a 25.3 result is refused
                    // while 20.0 passes; the type check runs first and both failures show the same
                    // toast.
                    val mFileSize = FileSizeUtil.getFileOrFilesSize(mFilePath, 3)
                    if (mFileSize > maxFileSizeMb) {
                        ToastUtils.showLong("仅可以上传Pdf文件、docx文档，图片，且不超20MB")
                        return@registerForActivityResult
                    }
                    LogUtils.d("mFileName ---- ", mFileName)
                    LogUtils.d("mFilePath ---- ", mFilePath)
                    LogUtils.d("mFileSize ---- ", mFileSize)
                    LogUtils.d("mFileTypes ---- ", mFileTypes)
                    // The upload is started in lifecycleScope so it is tied to this activity's
                    // lifecycle.
                    lifecycleScope.launch {
                        uploadSelectedFile(this@ContractCompileActivity,mFileTypes, mFilePath, mFileName, mFileSize)
                    }
                }
            }


    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // The title, back handling and ids all come from the launching intent's extras.
        intent?.let {
            val title = it.getStringExtra("title")
            viewBinding.titleView.setTitle(title)
            viewBinding.titleView.backClickListener(object : OnAntiShakeClickListener {
                override fun onViewClick(view: View) {
                    showExitDialog()
                }
            })
            val params = it.getStringExtra("params")
            try {
                // optInt with -1 turns a missing key into -1; a null or malformed params string
                // throws, is reported to Bugly, and leaves both ids null.
                val jsonObject = JSONObject(params)
                shopId = jsonObject.optInt("shopId", -1)
                signContentId = jsonObject.optInt("signContentId", -1)
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("error", e))
            }
        }
        // On each emission, callbacks built from this activity are passed to onSuccess and
        // onFailed.
        viewModel.signedDetailsLiveData.observe(this) {
            onSuccess(signedDetailSuccessCallback(activity = this@ContractCompileActivity))
            onFailed(signedDetailFailedCallback(activity = this@ContractCompileActivity))
        }
        viewModel.uploadSignLiveData.observe(this) {
            onSuccess(uploadSignSuccessCallback(activity = this@ContractCompileActivity))
            onFailed(uploadSignFailedCallback(activity = this@ContractCompileActivity))
        }
        // requestSignedDetail is given to the loading page and is also called once directly to
        // load the form.
        initLoadingPage {
            requestSignedDetail()
        }
        requestSignedDetail()
    }

    /**
     * 获取签约详情
     */
    private fun requestSignedDetail() {
        showLoadingPage(true)
        // JSONObject.put with a null value removes the key, so a -1 or null id is left out of the
        // request body.
        val json = JSONObject().apply {
            put("shopId", if (shopId != -1) shopId else null)
            put("signContentId", if (signContentId != -1) signContentId else null)
        }
        viewModel.getSignedDetail(json.toString())
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.singeDateTv.setOnClickListener(this@ContractCompileActivity)
        viewBinding.startDateTv.setOnClickListener(this@ContractCompileActivity)
        viewBinding.endDateTv.setOnClickListener(this@ContractCompileActivity)
        viewBinding.sureTv.setOnClickListener(this@ContractCompileActivity)

        // Restricts the amount field to digits with a decimal point.
        viewBinding.moneyDateTv.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        viewBinding.moneyDateTv.addTextChangedListener()
        viewBinding.markEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Truncates the remark to maxRemarkLength: typing a 105th character deletes positions
            // 100 to 105, leaving 100. The replace fires this watcher again, but then the length
            // is 100 and nothing happens.
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    val text = p0.toString()
                    if (text.isEmpty()) return
                    LogUtils.d(text)
                    if (text.length > maxRemarkLength) {
                        val deleteStart = maxRemarkLength
                        val deleteEnd = p0.length
                        p0.replace(deleteStart, deleteEnd, "")
                        CommonToast.toastError("字符不能超过${maxRemarkLength}个")
                    }
                }
            }

        })
        viewBinding.contractRecycleView.layoutManager = LinearLayoutManager(this@ContractCompileActivity)
        viewBinding.contractRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        viewBinding.contractRecycleView.adapter = contractAdapter
        contractAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // Type 1 is the "add" row added in showSignedDetail; type 2 rows are attached files.
        contractAdapter.setAntiItemClickListener { _, _, position ->
            val itemType = contractAdapter.data[position].itemType
            if (itemType == 1) {
                // The file picker is opened only when read storage permission is granted; a
                // permanent denial offers a jump to the system settings.
                PermissionX.init(this@ContractCompileActivity).permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onForwardToSettings { scope, deniedList ->
                            val message = "前往设置读取设备上的照片及文件权限"
                            scope.showForwardToSettingsDialog(deniedList, message, "去设置", "取消")
                        }
                        .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                            if (allGranted) {
                                // The chosen file comes back through filePickerLauncher above.
                                filePickerLauncher.launch(null)
                            }
                        }

            } else if (itemType == 2 && contractAdapter.data[position].fileServerUrl != null) {
                val fileType = contractAdapter.data[position].fileType
                // Images open in the router's image preview with a one-element URL list at index
                // 0; doc and pdf files open by URL through a chooser.
                if (fileType == ContractFileTypes.IMAGE_TYPE.fileType) {
                    Router.with(ActivityUtils.getTopActivity()).host(ModuleConfig.ImagePreview.Host.value)
                        .path(ModuleConfig.ImagePreview.ImagePreviewPage.value).putInt(
                            ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value, 0
                        ).putStringArrayList(
                            ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,
                            arrayListOf(contractAdapter.data[position].fileServerUrl!!)
                        )
                        .forward()
                } else if (fileType == ContractFileTypes.FILE_DOC_TYPE.fileType || fileType == ContractFileTypes.FILE_PDF_TYPE.fileType) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(contractAdapter.data[position].fileServerUrl)
                    // Without any app able to view the URL, an error toast is shown instead of
                    // starting the chooser.
                    if (intent.resolveActivity(packageManager) != null) {
                        intent.resolveActivity(packageManager)
                        startActivity(Intent.createChooser(intent, "请选择浏览器"))
                    } else {
                        CommonToast.toastError("链接错误或无浏览器")
                    }
                }
            }
        }
        // Registers four child views for clicks, but only the delete icon and the retry text are
        // handled below.
        contractAdapter.addChildClickViewIds(
            R.id.del_file_img,
            R.id.progress_layout,
            R.id.upload_again_tv,
            R.id.upload_fail_layout
        )
        contractAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.del_file_img -> {
                    contractAdapter.removeAtData(position)
                }

                R.id.upload_again_tv -> {
                    // A retry runs UploadContractFileTask for that row position on the IO
                    // dispatcher.
                    lifecycleScope.launch(Dispatchers.IO) {
                        UploadContractFileTask(this@ContractCompileActivity, position)()
                    }

                }
            }
        }
    }

    /**
     * Before normal dispatch, a touch outside either the amount or the remark field hides the
     * keyboard for that field.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.moneyDateTv)
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.markEdit)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A null data leaves the form empty; a present one fills every field and rebuilds the file
     * list.
     */
    fun showSignedDetail(data: SignedDetailsData?) {
        data?.let {
            if (!it.signTime.isNullOrEmpty()) {
                // Parsing and reformatting with yyyy-MM-dd cuts a stored value that carries a time
                // part down to its day part.
                val singeTime = TimeUtils.millis2String(
                    TimeUtils.string2Millis(
                        it.signTime,
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                    ), TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                )
                if (singeTime != null) {
                    viewBinding.singeDateTv.text = singeTime
                }
            }
            // An amount of exactly 0.0 leaves the field empty rather than showing "0.0".
            viewBinding.moneyDateTv.setText(it.amount.let {
                if (it == 0.0) {
                    null
                } else {
                    it.toString()
                }
            })
            try {
                // rentDate is itself a JSON string holding startDate and endDate, the same form
                // submitSign writes; a missing key sets empty text, and unparseable JSON is
                // reported to Bugly while the fields stay unchanged.
                val jsonObject = JSONObject(it.rentDate)
                val startDate = jsonObject.optString("startDate", null)
                val endDate = jsonObject.optString("endDate", null)
                viewBinding.startDateTv.text = startDate
                viewBinding.endDateTv.text = endDate
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("onUpdateIcon JSONObject onError", e))
            }

            viewBinding.markEdit.setText(it.remark)
            // The "add" row goes in before the existing attachments so it stays first in the list.
            contractAdapter.addData(ContractFileMultiItemData(type = 1))
            it.annexList.forEach { annex ->
                val fileName = annex.fileName
                val fileServerUrl = annex.fileUrl
                // Files that already exist on the server use their URL as both server URL and
                // local path.
                val fileLocalPath = annex.fileUrl
                // The size arrives as a number and is shown with an "MB" suffix.
                val fileSize = "${annex.fileSize}MB"
                val fileType = annex.fileType
                val fileLastTime = annex.gmtModified
                // Loaded files start as already uploaded, so validateInput does not block on them.
                val uoLoadStatus = ContractUpLoadFileStatus.UPLOAD_SUCCESS.status
                // A random UUID without its four dashes gives a 32-character hex id for the row.
                val id = UUID.randomUUID().toString().replace("-", "")
                val data =
                    ContractFileMultiItemData(
                        fileName,
                        fileServerUrl,
                        fileLastTime,
                        fileType,
                        fileLocalPath,
                        null,
                        fileSize,
                        2,
                        uoLoadStatus,
                        this@ContractCompileActivity,
                        id
                    )
                contractAdapter.addMultiData(data)
            }
        }
    }

    /**
     * Each date field opens the shared picker; the start and end fields check the chosen date
     * against the other field before accepting it.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.singe_date_tv -> {
                showDatePicker(viewBinding.singeDateTv) { selectedDate ->
                    viewBinding.singeDateTv.text = selectedDate
                }
            }

            R.id.start_date_tv -> {
                showDatePicker(viewBinding.startDateTv) { selectedDate ->
                    if (viewBinding.endDateTv.text.isNotEmpty()) {
                        val startDateTime = TimeUtils.string2Millis(
                            selectedDate,
                            TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                        )
                        val endDateTime = TimeUtils.string2Millis(
                            viewBinding.endDateTv.text.toString(),
                            TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                        )
                        // Equal dates are refused too, so the rent period must span at least one
                        // day; on refusal the field keeps its old value.
                        if (startDateTime >= endDateTime) {
                            CommonToast.toastError("合同开始时间需小于合同结束时间")
                            return@showDatePicker
                        }
                    }
                    viewBinding.startDateTv.text = selectedDate
                }
            }

            R.id.end_date_tv -> {
                showDatePicker(viewBinding.endDateTv) { selectedDate ->
                    if (viewBinding.startDateTv.text.isNotEmpty()) {
                        val endDateTime = TimeUtils.string2Millis(
                            selectedDate,
                            TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                        )
                        val startDateTime = TimeUtils.string2Millis(
                            viewBinding.startDateTv.text.toString(),
                            TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                        )
                        // Mirrors the start-date check: an end date on or before the start date is
                        // refused.
                        if (endDateTime <= startDateTime) {
                            CommonToast.toastError("合同结束时间需大于合同开始时间")
                            return@showDatePicker
                        }
                    }
                    viewBinding.endDateTv.text = selectedDate
                }
            }

            // Submission always goes through validateInput first.
            R.id.sure_tv -> validateInput()
        }
    }

    /**
     * 显示日期选择器
     */
    private fun showDatePicker(view: TextView, callback: (String?) -> Unit) {
        // A field with text opens the picker on that date; text that does not parse as yyyy-MM-dd
        // clears the selection and returns without showing a picker.
        if (view.text.isNotEmpty()) {
            try {
                val calendar = Calendar.getInstance()
                val date = SimpleDateFormat("yyyy-MM-dd").parse(view.text.toString())
                calendar.time = date
                selectedYear = calendar.get(Calendar.YEAR)
                selectedMonth = calendar.get(Calendar.MONTH)
                selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
            } catch (e: ParseException) {
                selectedYear = null
                selectedMonth = null
                selectedDay = null
                return
            }
        } else {
            selectedYear = null
            selectedMonth = null
            selectedDay = null
        }
        // Calendar months are zero-based, matching the stored selectedMonth and currentMonth, so
        // no conversion is needed.
        val defaultCalendar = Calendar.getInstance().apply {
            set(selectedYear ?: currentYear, selectedMonth ?: currentMonth, selectedDay ?: currentDay)
        }
        // The picker range runs from 100 years before to 100 years after the date this activity
        // was created.
        val startCalendar = Calendar.getInstance().apply {
            set(currentYear - 100, currentMonth, currentDay)
        }
        val endCalendar = Calendar.getInstance().apply {
            set(currentYear + 100, currentMonth, currentDay)
        }
        // The chosen Date is formatted back to yyyy-MM-dd, the same format every date field and
        // the submit request use.
        DataTimePickerUtils.getDayRangeTypeData(this, defaultCalendar, startCalendar, endCalendar) { date: Date, _: View? ->
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            callback(dateFormat.format(date))
        }?.show()
    }

    /**
     * 显示退出对话框
     */
    private fun showExitDialog() {
        // Reuses the shared hint dialog layout and only replaces its title text.
        val contentView = LayoutInflater.from(this).inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null)
        val tvTitle = contentView.findViewById<TextView>(com.rendazo.android.saas.base.R.id.tv_title)!!
        tvTitle.text = "新编辑信息可能会丢失，确定退出？"

        DialogHelper.getDoubleBtDialog(this, contentView, "取消", "确定", object : DialogHelper.DoubleClickListener {
            override fun onLeftClicked(dialog: Dialog) {
                dialog.dismiss()
            }

            // Confirming closes the dialog and then goes back through onBackPressed.
            override fun onRightClicked(dialog: Dialog) {
                dialog.dismiss()
                onBackPressed()
            }
        })?.apply {
            // A touch outside does not close the dialog, so the user must pick one of the two
            // buttons.
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * 验证输入
     */
    private fun validateInput() {
        // The checks run in form order and stop at the first missing field with its own toast.
        if (viewBinding.singeDateTv.text.isNullOrEmpty()) {
            CommonToast.toastError("请选择合同签署时间")
            return
        }
        if (viewBinding.moneyDateTv.text.isNullOrEmpty()) {
            CommonToast.toastError("请输入合同金额")
            return
        }
        if (viewBinding.startDateTv.text.isNullOrEmpty()) {
            CommonToast.toastError("请选择合同开始时间")
            return
        }
        if (viewBinding.endDateTv.text.isNullOrEmpty()) {
            CommonToast.toastError("请选择合同结束时间")
            return
        }
        // Any single row that is still uploading or has failed blocks submission, even if every
        // other file is done.
        for (data in contractAdapter.data) {
            val uoLoadStatus = data.uoLoadStatus
            if (uoLoadStatus == ContractUpLoadFileStatus.UPLOADING.status) {
                CommonToast.toastError("文件正在上传中,请稍后操作")
                return
            } else if (uoLoadStatus == ContractUpLoadFileStatus.UPLOAD_FAIL.status) {
                CommonToast.toastError("文件上传失败，请重新上传")
                return
            }
        }
        submitSign()
    }

    /**
     * 提交
     */
    private fun submitSign() {
        // The loading dialog is shown before the request goes out.
        showLoadingDialog("正在提交数据...")
        val fileList = ArrayList<JSONObject>()
        // Only type 2 rows are real files; the "add" row is left out of fileList.
        val filteredList = contractAdapter.data.filter { it.itemType == 2 }
        for (data in filteredList) {
            val jsonObject = JSONObject().apply {
                put("name", data.fileName)
                put("url", data.fileServerUrl)
                put("type", data.fileType)
            }
            fileList.add(jsonObject)
        }

        // Text fields are put as CharSequence values, which JSONObject writes out as JSON strings,
        // so the amount is sent as a string.
        val params = JSONObject().apply {
            put("signDate", viewBinding.singeDateTv.text)
            put("amount", viewBinding.moneyDateTv.text)
            put("fileList", JSONArray(fileList))
            put("shopId", if (shopId != -1) shopId else null)
            put("signContentId", if (signContentId != -1) signContentId else null)
            put("remark", viewBinding.markEdit.text.toString())
            // rentDate is nested as a serialized string rather than an object, matching how
            // showSignedDetail parses it.
            put("rentDate", JSONObject().apply {
                put("startDate", viewBinding.startDateTv.text)
                put("endDate", viewBinding.endDateTv.text)
            }.toString())
        }
        viewModel.postUploadSign(params.toString())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key shows the exit dialog and returns without calling the superclass, so the
        // key alone does not leave the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * UpLoadFileUtils.cancelAllTaskById is called after the superclass teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("onDestroy ---- super.onDestroy()")
        UpLoadFileUtils.cancelAllTaskById()
    }

    /**
     * Progress, success and failure from the adapter are each switched to the main dispatcher, so
     * the task classes run on the main thread whatever thread the listener is called on.
     */
    override fun onProgress(data: ContractFileMultiItemData?, progress: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            UploadContractProgressTask(data, progress, this@ContractCompileActivity)()
        }
    }

    override fun onSuccess(data: ContractFileMultiItemData?, fileServerUrl: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            UploadContractSuccessTask(data, fileServerUrl, this@ContractCompileActivity)()
        }
    }

    override fun onFailure(data: ContractFileMultiItemData?) {
        lifecycleScope.launch(Dispatchers.Main) {
            UploadContractFailedTask(data, this@ContractCompileActivity)()
        }
    }
}
