/*
 * Screen for entering and submitting a shop's preparation progress note. The shop id comes from
 * the launching intent. The confirm button rejects blank input, shows a loading dialog and sends a
 * JSON body to the view model. The view model's uploadBuildLiveData result then either returns
 * RESULT_OK and leaves, or shows the error message. Both the title-bar back button and the
 * hardware back key open a confirm dialog instead of leaving at once, and input is capped at
 * maxLength characters.
 */
package com.rendazo.android.saas.business.ui.project.preparation

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.business.databinding.BusinessActivityPreparationCompileBinding
import com.rendazo.android.saas.business.R as BusinessR
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

@RouterAnno(path = "PREPARATION_COMPILE_PAGE")
class PreparationCompileActivity : BaseActivity() {
    private lateinit var viewBinding: BusinessActivityPreparationCompileBinding

    private val maxLength = 1000
    private val viewModel by viewModels<PreparationViewModel>()
    /**
     * Stays -1 when the intent has no "shopId" extra, and is then sent as -1 without any check.
     */
    private var shopId: Int = -1


    override fun getViewBinding(): ViewBinding {
        viewBinding = BusinessActivityPreparationCompileBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        intent?.apply {
            shopId = getIntExtra("shopId", -1)
        }

        // Registered once with the activity as lifecycle owner. Both branches close the loading
        // dialog opened in submitUploadBuild.
        viewModel.uploadBuildLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                // Hands the launching intent itself back as result data, so the caller gets its
                // own extras back.
                setResult(RESULT_OK, intent)
                onBackPressed()
            }
            onFailed { _, _, msg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // 添加ActionBar.
        viewBinding.titleView.apply {
            setTitle("添加筹建进度")
            backClickListener(object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    showExitConfirmDialog()
                }
            })
            showRightRoundButton(
                0,
                "确定",
                true,
                object : OnAntiShakeClickListener {
                    override fun onViewClick(view: View) {
                        // Trimming means whitespace-only input counts as empty, but the text
                        // actually sent at submit is not trimmed.
                        val text=viewBinding.approveMarkEdit.text.trim()
                        if (text.isEmpty()){
                            CommonToast.toast("请输入筹建进度")
                            return
                        }
                        //提交
                        submitUploadBuild()
                    }
                })
        }


        //标记信息最大长度限制为1000个字符
        viewBinding.approveMarkEdit.apply {
            // Assigning filters replaces any filters set in the layout. Longer input, such as a
            // paste, is cut to maxLength.
            filters = arrayOf(
                InputFilter.LengthFilter(
                    maxLength
                )
            )
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The filter never lets length exceed maxLength, so reaching exactly maxLength
                    // is the only sign of the cap. For example, pasting 1200 characters leaves
                    // 1000 and toasts, and any later edit that keeps the length at 1000 toasts
                    // again.
                    if (s?.toString()?.length == maxLength) {
                        CommonToast.toastError("字符不能超过${maxLength}个")
                    }
                }

            })
        }

    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //点击空白处隐藏键盘
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.approveMarkEdit)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirmDialog()
            // super is skipped for back, so the activity does not close here. Only the dialog's
            // right button leaves.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /** 显示离开对话框*/
    private fun showExitConfirmDialog() {
       val view= LayoutInflater.from(this)
            .inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint,null,false)
        view.findViewById<TextView>(BusinessR.id.tv_title)!!.text="新编辑信息可能会丢失，确定退出？"
        val dialog = DialogHelper.getDoubleBtDialog(
            this,view,
            "取消", "确定", object :
                DialogHelper.DoubleClickListener{
                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    // Calls onBackPressed directly rather than going through onKeyDown, so the
                    // confirm dialog is not shown a second time.
                    onBackPressed()
                }

                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

            }
        )?.apply {
            // Outside taps cannot dismiss it, so the user must choose a button.
            setCanceledOnTouchOutside(false)
        }
        dialog?.show()
    }

    /** 提交筹建进度*/
    private fun submitUploadBuild() {
        showLoadingDialog("正在提交数据...")

        val param = JSONObject().apply {
            put("shopId", shopId)
            // Puts the live editor text untrimmed, so leading and trailing whitespace is submitted
            // as typed.
            put("content", viewBinding.approveMarkEdit.text)
        }

        // The outcome arrives asynchronously through the uploadBuildLiveData observer set up in
        // onCallCreateData.
        viewModel.postUploadBuild(param.toString())
    }
}
