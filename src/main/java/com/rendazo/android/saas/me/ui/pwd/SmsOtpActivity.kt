/*
 * Lets the signed-in user set a new password using an SMS code sent to their phone, then logs them
 * out and routes to the password login page. Four validity flags (phone, code, new password,
 * confirmation) are updated by input callbacks and watchers, and together they decide the Next
 * button's colour and whether a tap submits. smsButtonStatus and the countdown timer control when
 * another code can be requested. After a successful password update, a logout request starts, and
 * its result clears the stored user.
 */
package com.rendazo.android.saas.me.ui.pwd

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.EditTextUtils
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.NormalDownTimer
import com.rendazo.android.saas.base.utils.NotifyManager
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.me.data.InputEditTextData
import com.rendazo.android.saas.me.data.PageNumberLength
import com.rendazo.android.saas.me.data.SmsCodeButtonStatus
import com.rendazo.android.saas.me.databinding.MeActivitySmsOtpLayoutBinding
import com.rendazo.android.saas.user.SaasUserManager
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import unnamed.RegexUtils

@RouterAnno(path = "SMS_OTP_PAGE")
class SmsOtpActivity : BaseActivity(), OnAntiShakeClickListener, NormalDownTimer.TimerListener {
    /**
     * Assigned in getViewBinding, so every other binding access depends on that having run first.
     */
    private lateinit var binding: MeActivitySmsOtpLayoutBinding
    /**
     * Each of these flags is written only by its field's input callback or watcher (the phone flag
     * is also set in onCallCreateView), and read by updateNextButton and onViewClick.
     */
    private var phoneValid = false
    private var merchantCodeValid = false
    private var newPwdVisible = false//新密码的显隐
    private var newPwdValid = false
    private var secPwdVisible = false//确认密码的显隐
    private var secPwdValid = false
    /**
     * Scoped to this activity's viewModelStore, so the ViewModel and its LiveData survive
     * configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        PwdViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    /**
     * Created on the first getDownTimer call, which onCallCreateView makes when it registers this
     * activity as the timer listener.
     */
    private val downTimerLazy = lazy {
        NormalDownTimer(60000L, 1000L)
    }
    /**
     * Holds a SmsCodeButtonStatus type value: it becomes un-can-get after a code is sent and
     * returns to can-get in onFinish, which controls both the button colour and whether a tap
     * sends another code.
     */
    private var smsButtonStatus = SmsCodeButtonStatus.TYPE_CAN_GET.type//获取验证码按钮的状态

    override fun getViewBinding(): ViewBinding {
        binding = MeActivitySmsOtpLayoutBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * The three observers are bound to this activity's lifecycle and chain the flow: a sent SMS
     * starts the countdown, a successful password update starts logout, and a logout result leaves
     * the page.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        getViewModel().sendSmsHttpLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                CommonToast.toastSuccess("验证码已发送")
                onSmsSent()
            }
            onFailed { data: Boolean?, code: Int?, msg: String?, throwable: Throwable? ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }

        // On success the loading dialog is dismissed and immediately shown again, because logout
        // is another request whose result arrives at logoutHttpLiveData.
        getViewModel().upDatePwdLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                CommonToast.toastSuccess("修改密码成功")
                showLoadingDialog("")
                getViewModel().logout()
            }
            onFailed { data: Boolean?, code: Int?, msg: String?, throwable: Throwable? ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }

        // Only a success value of exactly true counts as logged out; false or null goes to the
        // failure branch and returns to the previous screen.
        getViewModel().logoutHttpLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                if (true == it) {
                    CommonToast.toastSuccess("退出登录成功！")
                    // Notifications are cleared before setUser(null), because the user id is read
                    // from the current user.
                    SaasUserManager.getUser()?.let { user ->
                        NotifyManager.clearWhenUserLogout(user.id.toString())
                    }
                    SaasUserManager.setUser(null)
                    // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back
                    // cannot return to pages of the logged-out session.
                    Router.with(this@SmsOtpActivity).host(
                        ModuleConfig.Login.Host.value
                    )
                        .path(ModuleConfig.Login.LoginPwdPage.value)
                        .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .forward()
                } else {
                    CommonToast.toastError("退出登录失败！")
                    onBackPressed()
                }
            }
            onFailed { data: Boolean?, code: Int?, msg: String?, throwable: Throwable? ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
                onBackPressed()
            }
        }
    }

    private fun getViewModel() = viewModelLazy.value

    /**
     * The phone field is filled before initEditTexts attaches its callback, so phoneValid is set
     * to true directly and both buttons are coloured once from that starting state.
     */
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        getDownTimer().setTimerListener(this)
        binding.btNext.setOnClickListener(this)
        binding.tvMerchantCode.setOnClickListener(this)
        binding.imgNewPwdSwitch.setOnClickListener(this)
        binding.imgSecPwdSwitch.setOnClickListener(this)
        val user = SaasUserManager.getUser()
        binding.etLogin.setText(user?.telphone)
        phoneValid = true
        updateMerchantCodeButton()
        updateNextButton()
        initTitleBar()
        initEditTexts()
    }

    private fun initTitleBar() {
        binding.tlTitle.setTitle("设置密码")
        binding.tlTitle.back(this)
    }

    /**
     * Each field reports into its own flag and then repaints the buttons; the phone callback also
     * repaints the code button because its colour depends on phoneValid.
     */
    private fun initEditTexts() {
        //验证码
        EditTextUtils.onInitCallBackEditText(
            binding.etMerchantCode,
            InputEditTextData(
                EditTextUtils.InputDataType.LoginCode.value,
                PageNumberLength.TYPE_CODE_NUMBER_SIZE.length
            )
        ) { editStatus, editValue ->
            merchantCodeValid = editStatus//true代表验证码通过
            updateNextButton()
            LogUtils.d("onInitCallBackEditText ----- 验证码editStatus: -- $editStatus ---- editValue: --- $editValue")
        }

        //手机号码
        EditTextUtils.onInitCallBackEditText(
            binding.etLogin,
            InputEditTextData(
                EditTextUtils.InputDataType.Phone.value,
                PageNumberLength.TYPE_PHONE_NUMBER_SIZE.length
            )
        ) { editStatus, editValue ->
            phoneValid = editStatus
            updateMerchantCodeButton()
            updateNextButton()
            LogUtils.d("onInitCallBackEditText ----- 手机号码editStatus: -- $editStatus ---- editValue: --- $editValue")
        }

        //新密码输入框
        binding.etNewPwd.inputType =
            (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.etNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Setting the flag to false first means it stays false unless checkPassWord accepts
            // the final text.
            override fun afterTextChanged(s: Editable?) {
                newPwdValid = false
                // Replacing characters 20 and up changes the Editable, which re-enters
                // afterTextChanged with the 20-character text. For example, a 21st character shows
                // the toast and is removed.
                if (s.toString().length > 20) {
                    ToastUtils.showShort("字符不能超过20个")
                    s?.replace(20, s.length, "")
                }

                if (!s?.trim().toString().isEmpty()) {
                    binding.imgNewPwdSwitch.visibility = View.VISIBLE
                } else {
                    binding.imgNewPwdSwitch.visibility = View.INVISIBLE
                    binding.etNewPwd.text?.clear()
                }
                newPwdValid = RegexUtils.checkPassWord(s.toString())
                updateNextButton()
            }
        })

        //确认密码输入框
        binding.etSecPwd.inputType =
            (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.etSecPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Follows the same steps as the new-password watcher, but writes secPwdValid and uses
            // the confirmation field's icon.
            override fun afterTextChanged(s: Editable?) {
                secPwdValid = false
                if (s.toString().length > 20) {
                    ToastUtils.showShort("字符不能超过20个")
                    s?.replace(20, s.length, "")
                }

                if (!s?.trim().toString().isEmpty()) {
                    binding.imgSecPwdSwitch.visibility = View.VISIBLE
                } else {
                    binding.imgSecPwdSwitch.visibility = View.INVISIBLE
                    binding.etSecPwd.text?.clear()
                }
                secPwdValid = RegexUtils.checkPassWord(s.toString())
                updateNextButton()
            }
        })
    }

    /**
     * Delegates explicitly to the OnAntiShakeClickListener implementation; onViewClick holds the
     * per-view handling.
     */
    override fun onClick(v: View?) {
        super<OnAntiShakeClickListener>.onClick(v)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            binding.btNext.id -> {
                // This checks the phone, code and password flags; the password match is checked in
                // submitNewPassword.
                if (phoneValid && merchantCodeValid && newPwdValid && secPwdValid) {
                    submitNewPassword()
                }
            }

            binding.tvMerchantCode.id -> {
                // The status check blocks a second request while the countdown runs, because
                // onSmsSent sets the status to un-can-get and only onFinish sets it back.
                if (phoneValid && smsButtonStatus == SmsCodeButtonStatus.TYPE_CAN_GET.type) {
                    sendSmsCode()
                }
            }

            binding.imgNewPwdSwitch.id -> {
                toggleNewPwdVisibility()
            }

            binding.imgSecPwdSwitch.id -> {
                toggleSecPwdVisibility()
            }
        }
    }

    /**
     * The branch reads the state before it flips. When the text is visible it switches back to the
     * masked password type, otherwise it reveals the text; the flag is toggled at the end.
     */
    private fun toggleNewPwdVisibility() {
        if (newPwdVisible) {
            binding.etNewPwd.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.imgNewPwdSwitch.setImageResource(R.drawable.lib_base_pwd_visable_icon)
        } else {
            binding.etNewPwd.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.imgNewPwdSwitch.setImageResource(R.drawable.lib_base_pwd_hide_icon)
        }
        newPwdVisible = !newPwdVisible
    }

    private fun toggleSecPwdVisibility() {
        if (secPwdVisible) {
            binding.etSecPwd.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.imgSecPwdSwitch.setImageResource(R.drawable.lib_base_pwd_visable_icon)
        } else {
            binding.etSecPwd.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.imgSecPwdSwitch.setImageResource(R.drawable.lib_base_pwd_hide_icon)
        }
        secPwdVisible = !secPwdVisible
    }

    /**
     * Blue only when all four flags are true. The flags do not include whether the two passwords
     * match, so the button can be blue even when they differ.
     */
    private fun updateNextButton() {
        val colorButton: Int = if (phoneValid && merchantCodeValid && newPwdValid && secPwdValid) {
            Color.parseColor("#FF347FFF")//蓝色
        } else {
            Color.parseColor("#FFD5D3DA")//灰色
        }

        val drawableCreator: Drawable = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(5f).toFloat())
            .setSolidColor(colorButton)
            .build()
        binding.btNext.background = drawableCreator
    }

    /**
     * Both values are trimmed before they are compared, so "abc123 " and "abc123" count as equal.
     * The request sends the trimmed code and the trimmed new password.
     */
    private fun submitNewPassword() {
        val newPassword = binding.etNewPwd.text.toString().trim()
        val confirmPassword = binding.etSecPwd.text.toString().trim()

        if (newPassword != confirmPassword) {
            CommonToast.toastError("两次输入的密码不一致")
            return
        }

        showLoadingDialog(R.string.lib_base_loading)
        getViewModel().upDatePwd(
            binding.etMerchantCode.text.trim().toString(),
            binding.etNewPwd.text?.trim().toString()
        )
    }

    /**
     * Blue only when a code can be requested and the phone is valid; every other status or an
     * invalid phone gives the light grey.
     */
    private fun updateMerchantCodeButton() {
        val colorButton: Int = when (smsButtonStatus) {
            SmsCodeButtonStatus.TYPE_CAN_GET.type -> {
                if (phoneValid) {
                    Color.parseColor("#FF347FFF")//蓝色
                } else {
                    Color.parseColor("#FFB0C3E5")//灰色
                }
            }

            SmsCodeButtonStatus.TYPE_UN_CAN_GET.type -> {
                Color.parseColor("#FFB0C3E5")//灰色
            }

            else -> {
                Color.parseColor("#FFB0C3E5")//灰色
            }
        }

        val drawableCreator: Drawable = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(5f).toFloat())
            .setSolidColor(colorButton)
            .build()
        binding.tvMerchantCode.background = drawableCreator
    }

    private fun getDownTimer() = downTimerLazy.value


    /**
     * Runs when the countdown ends: the label is restored, the button becomes tappable again and
     * it is repainted.
     */
    override fun onFinish() {
        smsButtonStatus = SmsCodeButtonStatus.TYPE_CAN_GET.type
        binding.tvMerchantCode.text = "获取验证码"
        updateMerchantCodeButton()
    }

    /**
     * Adding 1 after integer division rounds the remaining seconds up, for example 59500 ms gives
     * 59 + 1 = "60s" and 500 ms gives "1s".
     */
    override fun onTick(millisUntilFinished: Long) {
        binding.tvMerchantCode.text =
            "重新获取 " + (millisUntilFinished / 1000L + 1) + "s"
    }

    /**
     * Runs only from the send-SMS success observer; the status is changed before the repaint so
     * the button turns grey.
     */
    private fun onSmsSent() {
        dismissLoadingDialog()
        getDownTimer().start()
        smsButtonStatus = SmsCodeButtonStatus.TYPE_UN_CAN_GET.type
        updateMerchantCodeButton()
    }

    private fun sendSmsCode() {
        showLoadingDialog(R.string.lib_base_loading)
        // Sends the untrimmed phone text as it stands in the field.
        getViewModel().sendSms(binding.etLogin.text.toString())
    }

    /**
     * Checks the new-password, confirm-password and phone fields for each touch and then returns
     * the normal dispatch result, so other views still receive the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, binding.etNewPwd)
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, binding.etSecPwd)
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, binding.etLogin)
        return super.dispatchTouchEvent(ev)
    }
}
