/*
 * Runs a full-screen camera QR scanner and an album-image decoder for the scan module. The camera
 * path goes RemoteView result callback, then onScansDecoded, which pauses scanning, then
 * handleDecodedScan for a format check, then submitQrCode, which posts the value through
 * ScanViewModel. The scanLiveData observer then either routes to the result page or shows an error
 * dialog whose button resumes scanning. The album path decodes the picked bitmap and hands the
 * HmsScan back to the caller as the activity result, skipping the format check and the request.
 * The lateinit binding is assigned in getViewBinding and must exist before onCallCreateView reads
 * it.
 */
package com.rendazo.android.saas.scan.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.scan.data.ScanCodeData
import com.rendazo.android.saas.scan.databinding.ScanActivityScanQrCodeLayoutBinding
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import java.io.IOException
import org.json.JSONObject
import unnamed.RegexUtils

@RouterAnno(path = "SCAN_QR_CODE_PAGE")
class ScanQrCodeActivity : BaseActivity() {

    private lateinit var binding: ScanActivityScanQrCodeLayoutBinding
    private val mViewModel: ScanViewModel by viewModels()
    /**
     * Raw text of the code last submitted; set in submitQrCode and forwarded to the result page,
     * so the page gets the same value that was posted.
     */
    private var scanValue: String? = null
    var remoteView: RemoteView? = null
    /**
     * Screen sizes in pixels, used only to centre the scan bounding box.
     */
    var mScreenWidth = 0
    var mScreenHeight = 0

    // The width and height of the scanning frame
    val SCAN_FRAME_SIZE = 240

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        val density = resources.displayMetrics.density
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        // Frame side in pixels, e.g. density 3.0 gives 720 px; on a 1080x2340 screen the box
        // becomes left 180, right 900, top 810, bottom 1530.
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()
        val rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2
        // Obtain the control of RemoteView using the Builder mode.
        remoteView = RemoteView.Builder().setContext(this).setContinuouslyScan(true).setBoundingBox(rect)
            .setFormat(0).build()
        // With continuous scanning on, this callback can fire for many frames, so onScansDecoded
        // pauses scanning before handling a hit.
        remoteView?.setOnResultCallback { result ->
            // Result Processing
            onScansDecoded(result)
        }
        //Load RemoteView to the specified layout
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // rim is nullable in the binding; when it is absent the scanner view is never attached.
        binding.rim?.addView(remoteView, params)
        setupBackButton()
        setupAlbumButton()
        setupLightButton()
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Both branches dismiss the loading dialog that submitQrCode showed.
        mViewModel.scanLiveData.observe(this) {
            onSuccess { bean ->
                dismissLoadingDialog()
                navigateToScanResult(bean)
            }

            onFailed { bean, code, msg, e ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
                // The scanner stays paused until the dialog button is pressed. The toast and the
                // dialog show the same message, and a null message makes the dialog fall back to
                // its default text.
                showScanErrorDialog(msg)
            }
        }
    }

    private fun navigateToScanResult(bean: ScanCodeData?) {
        bean?.let {
            // Passes the submitted raw value and the response status to the result page; a null
            // bean does nothing.
            Router.with(this@ScanQrCodeActivity).host(ModuleConfig.ScanQrCode.Host.value)
                .path(ModuleConfig.ScanQrCode.ScanResultPage.value)
                .putString(ModuleConfig.ScanQrCode.ScanResultValue.value, scanValue)
                .putString(ModuleConfig.ScanQrCode.ScanResultStatus.value, it.status)
                .forward(object : CallbackAdapter() {
                    // Closes the scanner once the result page has opened, so going back from that
                    // page skips this screen.
                    override fun onSuccess(result: RouterResult) {
                        onBackPressed()
                    }
                })
        }
    }

    /**
     * Scan
     * @param scanResults Returns the parsed barcode information.
     */
    private fun onScansDecoded(scanResults: Array<HmsScan>?) {
        // Only the first decoded code is considered; a result with empty text is ignored and
        // scanning keeps running.
        if (scanResults != null && scanResults.isNotEmpty() && scanResults[0] != null) {
            if (!TextUtils.isEmpty(scanResults[0].originalValue)) {
                // Pausing here stops later frames from submitting the same code again while a
                // request or a dialog is pending.
                remoteView?.pauseContinuouslyScan()
                handleDecodedScan(scanResults[0])
            }
        }
    }

    private fun handleDecodedScan(scanResults: HmsScan?) {
        Log.v("Scan", "  originalValue=${scanResults?.originalValue}")
        // Values that fail the company check never reach the network and get the default error
        // message.
        if (RegexUtils.checkCompanyQrCode(scanResults?.originalValue)) {
            submitQrCode(scanResults?.originalValue)
        } else {
            showScanErrorDialog()
        }
    }

    /**
     * The dialog cannot be cancelled by touch or back, so its button is the only way out, and that
     * button always resumes scanning.
     */
    private fun showScanErrorDialog(msg: String? = null) {
        val dialog = DialogHelper.getDefaultSingleBtDialog(this,
            msg ?: "二维码识别失败，请扫描拓店云登录专属二维码",
            "确定",
            object : DialogHelper.SingleClickListener {
                override fun onClicked(dialog: Dialog) {
                    remoteView?.resumeContinuouslyScan()
                    dialog.dismiss()
                }
            }
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun submitQrCode(originalValue: String?) {
        // Dismissed by either branch of the scanLiveData observer.
        showLoadingDialog("")
        scanValue = originalValue
        val json = JSONObject()
        // Request body has the form {"qrCode": "<scanned text>"}.
        json.put("qrCode", scanValue)
        mViewModel.postScanQrCode(json.toString())
    }

    private fun setupBackButton() {
        binding.backImg.setOnClickListener {
            onBackButtonClicked(it)
        }
    }

    private fun onBackButtonClicked(view: View) {
        finish()
    }

    private fun setupLightButton() {
        binding.clLight.setOnClickListener {
            onLightButtonClicked(it)
        }
    }

    private fun onLightButtonClicked(view: View) {
        // Both branches toggle the light; the label is picked from the state before toggling, so
        // it offers the opposite action.
        if (remoteView?.lightStatus == true) {
            remoteView?.switchLight()
            binding.tvLight.text = "轻触点亮"
        } else {
            remoteView?.switchLight()
            binding.tvLight.text = "轻触关闭"
        }
    }

    private fun setupAlbumButton() {
        binding.imgBtn.setOnClickListener {
            onAlbumButtonClicked(it)
        }
    }

    /**
     * The picked image comes back in onActivityResult under REQUEST_CODE_PHOTO.
     */
    private fun onAlbumButtonClicked(view: View) {
        // Enter the album selection screen.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // To obtain the return value, use the onActivityResult API.
        startActivityForResult(intent, REQUEST_CODE_PHOTO)
    }

    override fun getViewBinding(): ViewBinding {
        // Assigns the lateinit binding that every other method reads.
        binding = ScanActivityScanQrCodeLayoutBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Each lifecycle callback forwards to RemoteView after super, so the camera follows the
     * activity's state.
     */
    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Receive the return value of the selected album.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            try {
                // Only IOException is caught here.
                val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, data?.data)
                // Decode the barcode from the selected image in photo mode.
                val options = HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                val hmsScans = ScanUtil.decodeWithBitmap(
                    this@ScanQrCodeActivity, bitmap, options)
                // When the parsing result is obtained, the result is returned.
                if (hmsScans != null && hmsScans.isNotEmpty() && hmsScans[0] != null && !TextUtils.isEmpty(
                        hmsScans[0].getOriginalValue()
                    )
                ) {
                    // The decoded scan goes back to the caller under SCAN_RESULT; if nothing is
                    // decoded, the activity stays open without feedback.
                    val intent = Intent()
                    intent.putExtra(SCAN_RESULT, hmsScans[0])
                    this@ScanQrCodeActivity.setResult(RESULT_OK, intent)
                    finish()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val SCAN_RESULT = "scanResult"
        /**
         * Request code that ties the album pick to its result.
         */
        const val REQUEST_CODE_PHOTO = 0X1113
    }
}
