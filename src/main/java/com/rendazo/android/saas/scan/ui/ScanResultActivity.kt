/*
 * Shows the outcome of a scanned login QR code and lets the user confirm or cancel that login from
 * this device. The code and a first status arrive as intent extras in onCallCreateData, which
 * draws a status panel and subscribes to the view model's confirm and cancel results. Taps on the
 * panel go through onViewClick. Confirm and cancel post the stored code as JSON and show a loading
 * dialog that the matching result observer dismisses. The expired and timeout panels instead
 * request permissions and reopen the scanning page.
 */
package com.rendazo.android.saas.scan.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.permissionx.guolindev.PermissionX
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.scan.R
import com.rendazo.android.saas.scan.data.ScanConfirmData
import com.rendazo.android.saas.scan.data.ScanPCLoginStatus
import com.rendazo.android.saas.scan.data.ScanQrCodeStatus
import com.rendazo.android.saas.scan.databinding.ScanActivityScanResultLayoutBinding
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import org.json.JSONObject

/**
 * Registered under this router path so other modules can open the page by path, passing the code
 * and status extras.
 */
@RouterAnno(path = "SCAN_RESULT_PAGE")
class ScanResultActivity : BaseActivity(), OnAntiShakeClickListener {

    /**
     * Assigned in getViewBinding, so every later use depends on that call happening first.
     */
    private lateinit var binding: ScanActivityScanResultLayoutBinding
    private val viewModel by viewModels<ScanViewModel>()
    private var qrCode: String? = null
    private var status: String? = null

    override fun getViewBinding(): ViewBinding {
        binding = ScanActivityScanResultLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        intent?.run {
            qrCode = getStringExtra(ModuleConfig.ScanQrCode.ScanResultValue.value)
            status = getStringExtra(ModuleConfig.ScanQrCode.ScanResultStatus.value)
            // Without a status extra, no panel is drawn until a confirm result supplies one.
            status?.let {
                showStatusView(it)
            }
        }
        // Both branches dismiss the loading dialog shown by confirmLogin, so it never outlives the
        // request.
        viewModel.confirmLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                onConfirmData(data)
            }
            onFailed { _, _, msg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }
        viewModel.cancelLiveData.observe(this) {
            // A successful cancel shows the server's message and then leaves the page.
            onSuccessMsg { data, msg ->
                dismissLoadingDialog()
                CommonToast.toastSuccess(msg)
                onBackPressed()
            }
            onFailed { _, _, msg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        binding.imgClose.setOnClickListener(this)
    }

    /**
     * Null data or a null qrStatus leaves the current panel unchanged.
     */
    private fun onConfirmData(data: ScanConfirmData?) {
        data?.qrStatus?.let {
            showStatusView(it)
        }
    }

    private fun showStatusView(status: String) {
        // The frame is cleared first so each call shows at most one panel; a status that matches
        // no branch leaves the frame empty.
        binding.layoutFrame.removeAllViews()
        when(status) {
            ScanQrCodeStatus.TYPE_QR_CODE_SUCCESS.value -> {
                // Listeners are attached after every inflation because each panel is a new view;
                // onViewClick tells the buttons apart by id.
                val statusView = LayoutInflater.from(this).inflate(R.layout.scan_item_scan_success_layout, null)
                statusView.findViewById<TextView>(R.id.tv_login_submit).setOnClickListener(this)
                statusView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
                binding.layoutFrame.addView(statusView)
            }
            ScanQrCodeStatus.TYPE_QR_CODE_EXPIRED.value -> {
                val statusView = LayoutInflater.from(this).inflate(R.layout.scan_item_confirm_expired_layout, null)
                statusView.findViewById<TextView>(R.id.tv_expired_bottom).setOnClickListener(this)
                binding.layoutFrame.addView(statusView)
            }
            // Reuses the expired layout and its bottom button, exactly as the QR-code-expired case
            // does.
            ScanPCLoginStatus.TYPE_PC_LOGIN_EXPIRED.value -> {
                val statusView = LayoutInflater.from(this).inflate(R.layout.scan_item_confirm_expired_layout, null)
                statusView.findViewById<TextView>(R.id.tv_expired_bottom).setOnClickListener(this)
                binding.layoutFrame.addView(statusView)
            }
            ScanPCLoginStatus.TYPE_PC_LOGIN_TIMEOUT.value -> {
                val statusView = LayoutInflater.from(this).inflate(R.layout.scan_item_confirm_timeout_layout, null)
                statusView.findViewById<TextView>(R.id.tv_timeout_bottom).setOnClickListener(this)
                binding.layoutFrame.addView(statusView)
            }
            ScanPCLoginStatus.TYPE_PC_LOGIN_FAIL.value -> {

            }
            // A successful PC login status closes this page instead of drawing a panel.
            ScanPCLoginStatus.YPE_PC_LOGIN_SUCCESS.value -> {
                onBackPressed()
            }
        }
    }

    /**
     * Clicks arrive through the anti-shake listener interface, and ids not listed here are
     * ignored.
     */
    override fun onViewClick(view: View) {
        when(view.id) {
            R.id.img_close -> {
                onBackPressed()
            }
            R.id.tv_cancel -> {
                cancelLogin()
            }
            R.id.tv_login_submit -> {
                confirmLogin()
            }
            R.id.tv_timeout_bottom, R.id.tv_expired_bottom -> {
                // Storage and camera permissions are requested before rescanning, and the answer
                // is passed to onPermissionResult.
                PermissionX.init(this)
                    .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(::onPermissionResult)
            }
        }
    }

    /**
     * Nothing happens if any permission is denied. Once the scan page opens successfully, this
     * page closes so the user does not return to a stale result.
     */
    private fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            Router.with(this).host(ModuleConfig.ScanQrCode.Host.value).path(ModuleConfig.ScanQrCode.ScanQrCodePage.value).forward(object : CallbackAdapter() {
                override fun onSuccess(result: RouterResult) {
                    this@ScanResultActivity.onBackPressed()
                }
            })
        }
    }

    /**
     * The confirmLiveData observer dismisses this dialog on success and on failure alike.
     */
    private fun confirmLogin() {
        showLoadingDialog("")
        val params = JSONObject()
        // If qrCode is null, JSONObject.put removes the key, so the body is sent as an empty
        // object.
        params.put("qrCode", qrCode)
        viewModel.postConfirmLoginQrCode(params.toString())
    }

    /**
     * Mirrors confirmLogin, but its result arrives through cancelLiveData, which closes the page
     * on success.
     */
    private fun cancelLogin() {
        showLoadingDialog("")
        val params = JSONObject()
        params.put("qrCode", qrCode)
        viewModel.postCancelLoginQrCode(params.toString())
    }

}
