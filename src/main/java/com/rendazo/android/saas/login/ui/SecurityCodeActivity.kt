/*
 * Runs the SMS-code step of login. It reads the phone number and merchant code from the starting
 * intent, then starts a 60-second countdown that keeps the resend link disabled. Once the input
 * reports a complete code, it submits that code. Login and SMS results come back through the view
 * model's observed live data. A login success saves the merchant code and user and opens the main
 * screen in a fresh task; any failure dismisses the loading dialog and shows the message as an
 * error toast.
 */
package com.rendazo.android.saas.login.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.NormalDownTimer
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.login.R
import com.rendazo.android.saas.login.databinding.LoginActivitySecurityCodeBinding
import com.rendazo.android.saas.user.SaasConfigManager
import com.rendazo.android.saas.user.SaasUserManager
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router

@RouterAnno(path = "SecurityCode")
class SecurityCodeActivity : BaseActivity(),
    OnAntiShakeClickListener {

    /**
     * The timer takes 60000 and 1000, and onTick divides the remaining milliseconds by 1000 into
     * whole seconds, so 42300 ms left shows as 42s.
     */
    private val downTimerLazy = lazy {
        NormalDownTimer(60000, 1000)
    }
    private val normalDownTimer: NormalDownTimer by downTimerLazy
    private lateinit var mLoginViewModel: LoginViewModel
    private lateinit var mLoginActivitySecurityCodeBinding: LoginActivitySecurityCodeBinding
    private var phoneNum: String? = ""
    var merchantCode: String? = ""


    /**
     * Every touch passes through here first, so the keyboard can be hidden when a touch lands
     * outside the code input; the event is still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, mLoginActivitySecurityCodeBinding.pwdSecurity)
        return super.dispatchTouchEvent(ev)
    }
    override fun getViewBinding(): ViewBinding? {
        // The binding is stored because every later method reads it; the lateinit field throws if
        // it is read before this runs.
        mLoginActivitySecurityCodeBinding = LoginActivitySecurityCodeBinding.inflate(layoutInflater)
        return mLoginActivitySecurityCodeBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        mLoginViewModel.loginHttpLiveData.observe(this) {
            onSuccess {
                // The merchant code is saved only in the success branch, so a failed attempt never
                // writes it.
                SaasConfigManager.upDataMerchantCode(merchantCode)
                it?.userData?.let { user -> SaasUserManager.setUser(user) }
                dismissLoadingDialog()
                // CLEAR_TASK together with NEW_TASK drops this screen and the rest of the back
                // stack, so pressing back on the main screen does not return here.
                Router.with(this@SecurityCodeActivity)
                    .host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Main.value)
                    .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .forward()
            }
            onFailed { _, _, message, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(message)
            }
        }
        // A resent code starts the countdown again, which disables the resend link until it ends.
        mLoginViewModel.sendSmsHttpLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                CommonToast.toastSuccess("验证码已发送")
                normalDownTimer.start()
            }
            onFailed { _, _, message, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(message)
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // If either extra is absent it is null; login and resend then pass an empty phone string.
        phoneNum = intent.getStringExtra("phone_num")
        merchantCode = intent.getStringExtra("mchCode")
        mLoginActivitySecurityCodeBinding.tlTitle.back(this)
        mLoginActivitySecurityCodeBinding.tvSecurityHint.text = "已发送验证码至$phoneNum"
        // The listener is attached before the first start below, so every tick and the finish
        // update the resend link.
        normalDownTimer.timerListener = object : NormalDownTimer.TimerListener {
            override fun onFinish() {
                switchTvGetSecurityCodeStatus(
                    true, Color.parseColor("#6A9BDC"),
                    "重新获取"
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                switchTvGetSecurityCodeStatus(false, Color.parseColor("#8E9099"),
                    "重新获取 · " + millisUntilFinished / 1000 + "s")
            }

        }
        mLoginActivitySecurityCodeBinding.tvGetSecurityCode.setOnClickListener(this)
        // The countdown starts as soon as the screen opens, so the resend link stays disabled for
        // the first 60 seconds.
        normalDownTimer.start()
        // Only a complete code triggers login, and each completion sends a new request.
        mLoginActivitySecurityCodeBinding.pwdSecurity.listener = { code, isComplete ->
            if (isComplete) {
                showLoadingDialog("登录中...")
                mLoginViewModel.login(code, phoneNum ?: "")
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_get_security_code -> {
                showLoadingDialog("发送中")
                mLoginViewModel.sendLoginSms(phoneNum?:"")
            }
            else -> {}
        }
    }

    /**
     * Sets the enabled state, colour and label together, so the link's look always matches whether
     * it can be clicked.
     */
    fun switchTvGetSecurityCodeStatus(enabled : Boolean, @ColorInt textColor : Int, text : String) {
        mLoginActivitySecurityCodeBinding.tvGetSecurityCode.isEnabled = enabled
        mLoginActivitySecurityCodeBinding.tvGetSecurityCode.setTextColor(textColor)
        mLoginActivitySecurityCodeBinding.tvGetSecurityCode.text = text
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching swallows any exception from cancel, so a failing cancel does not interrupt
        // teardown.
        kotlin.runCatching {
            normalDownTimer.cancel()
        }
    }

}
