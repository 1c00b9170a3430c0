/*
 * Runs the phone-and-SMS-code login screen: the user enters a phone number and a code, requests
 * the code, accepts the agreement, then submits. Text-field callbacks set two validity flags, and
 * those flags decide the colors of both buttons and whether clicks act. A code request goes to
 * LoginViewModel; a successful reply starts a countdown that blocks new requests until onFinish. A
 * successful login stores the phone and user, then routes on the returned link's url.
 */
package com.rendazo.android.saas.login.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AppEnvironment
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.EditTextUtils
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.NormalDownTimer
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.login.databinding.LoginActivityLoginBinding
import com.rendazo.android.saas.login.entities.InputEditTextData
import com.rendazo.android.saas.login.entities.LoginCodeButtonStatus
import com.rendazo.android.saas.login.entities.LoginData
import com.rendazo.android.saas.login.entities.LoginPageNumberLength
import com.rendazo.android.saas.user.SaasConfigManager
import com.rendazo.android.saas.user.SaasUserManager
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import java.util.regex.Pattern

@RouterAnno(path = "LOGIN_MAIN_PAGE")
class LoginActivity : BaseActivity(), OnAntiShakeClickListener, NormalDownTimer.TimerListener {

    /**
     * Assigned only in getViewBinding, which every other method relies on having run first.
     */
    private lateinit var mActivityLoginBinding: LoginActivityLoginBinding
    private lateinit var mLoginViewModel: LoginViewModel
    /**
     * Set from the phone field's callback; it gates both the code request and the login submit.
     */
    private var phoneValid = false
    private var merchantCodeValid = false
    /**
     * Created on first use, which is the setTimerListener call in onCallCreateView, with 60000 and
     * 1000 ms passed to NormalDownTimer.
     */
    private val mNormalDownTimer: NormalDownTimer by lazy {
        NormalDownTimer(60000L, 1000L)
    }
    /**
     * Holds a LoginCodeButtonStatus type value; onSmsCodeSent and onFinish switch it between
     * TYPE_UN_CAN_GET and TYPE_CAN_GET.
     */
    private var codeButtonStatus = LoginCodeButtonStatus.TYPE_CAN_GET.type

    override fun getViewBinding(): ViewBinding {
        mActivityLoginBinding = LoginActivityLoginBinding.inflate(layoutInflater)
        return mActivityLoginBinding
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        mActivityLoginBinding.btNext.setOnClickListener(this)
        mActivityLoginBinding.agreementTv.setOnClickListener(this)
        mActivityLoginBinding.tvMerchantCode.setOnClickListener(this)
        mActivityLoginBinding.checkLayout.setOnClickListener(this)
        mActivityLoginBinding.tvPassword.setOnClickListener(this)
        mNormalDownTimer.setTimerListener(this)
        // The spans below index into this exact string, so any change to the wording must also
        // change the span offsets.
        val ss = SpannableStringBuilder("我已阅读并同意《用户协议》与《隐私政策》")
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.with(this@LoginActivity).host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Agreement.value).putString("title", "用户协议")
                    .putString("webViewUrl", AppEnvironment.HtmlUrls.HtmlAgreementUrl.value).forward()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去掉下划线
                ds.color = DrawableHelper.getColor(applicationContext, R.color.lib_base_sure_tv)
            }
        }, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) // 7,13为起始位置，若有其他字只需更改数字就行
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.with(this@LoginActivity).host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Agreement.value).putString("title", "隐私政策")
                    .putString("webViewUrl", AppEnvironment.HtmlUrls.HtmlPrivacyUrl.value).forward()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去掉下划线
                ds.color = DrawableHelper.getColor(applicationContext, R.color.lib_base_sure_tv)
            }
        }, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) // 14,20为起始位置，若有其他字只需更改数字就行
        mActivityLoginBinding.agreementTv.text = ss //设置文本
        mActivityLoginBinding.agreementTv.highlightColor = ContextCompat.getColor(applicationContext, android.R.color.transparent) //设置点击事件时高亮的颜色为透明，不设置文字设置的颜色会变灰
        // Without LinkMovementMethod the ClickableSpan onClick handlers would never receive taps.
        mActivityLoginBinding.agreementTv.movementMethod = LinkMovementMethod.getInstance()
        EditTextUtils.onInitCallBackEditText(
            mActivityLoginBinding.etMerchantCode,
            InputEditTextData(EditTextUtils.InputDataType.LoginCode.value, LoginPageNumberLength.TYPE_CODE_NUMBER_SIZE.length)
        ) { editStatus, editValue ->
            merchantCodeValid = editStatus
            // The code field affects only the Next button, so the code button is not recolored
            // here.
            updateNextButton()
            LogUtils.d("onInitCallBackEditText ----- 验证码editStatus: -- $editStatus ---- editValue: --- $editValue")
        }

        EditTextUtils.onInitCallBackEditText(
            mActivityLoginBinding.etLogin,
            InputEditTextData(EditTextUtils.InputDataType.Phone.value, LoginPageNumberLength.TYPE_PHONE_NUMBER_SIZE.length)
        ) { editStatus, editValue ->
            phoneValid = editStatus
            // The phone field affects both buttons, because the code button's color also depends
            // on phoneValid.
            updateMerchantCodeButton()
            updateNextButton()
            LogUtils.d("onInitCallBackEditText ----- 手机号码editStatus: -- $editStatus ---- editValue: --- $editValue")
        }
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        // A send failure dismisses the loading dialog here, while a success leaves that to
        // onSmsCodeSent.
        mLoginViewModel.sendSmsHttpLiveData.observe(this) {
            onSuccess {
                CommonToast.toastSuccess("验证码已发送")
                onSmsCodeSent()
            }
            onFailed { _, _, msg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }
        // Both outcomes dismiss the dialog that submitLogin showed before handing control on.
        mLoginViewModel.loginHttpLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                handleLoginData(it)
            }
            onFailed { _, _, msg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            mActivityLoginBinding.btNext.id -> {
                // Taps are ignored silently until both flags are true; the agreement check comes
                // later, in submitLogin.
                if (phoneValid && merchantCodeValid) {
                    submitLogin()
                }
            }

            mActivityLoginBinding.checkLayout.id ->{
                mActivityLoginBinding.checkBox.isChecked = !mActivityLoginBinding.checkBox.isChecked
            }
            mActivityLoginBinding.tvMerchantCode.id -> {
                // Requiring TYPE_CAN_GET stops repeat requests while the countdown is running.
                if (phoneValid && (codeButtonStatus == LoginCodeButtonStatus.TYPE_CAN_GET.type)) {
                    requestSmsCode()
                }
            }

            mActivityLoginBinding.tvPassword.id->{
                Router.with(this).host(ModuleConfig.Login.Host.value)
                    .path(ModuleConfig.Login.LoginPwdPage.value).forward()
            }
        }
    }

    private fun requestSmsCode() {
        // Checked again with the regex, independent of phoneValid. The text is not trimmed here,
        // though submitLogin trims it.
        val phone = mActivityLoginBinding.etLogin.text.toString()
        if (!isPhoneNumberValid(phone)) {
            CommonToast.toastError("请输入手机号")
            return
        }
        showLoadingDialog(R.string.lib_base_loading)
        mLoginViewModel.sendLoginSms(mActivityLoginBinding.etLogin.text.toString())
    }

    /**
     * The loading dialog is shown only after the agreement box passes, so the early return leaves
     * no dialog to dismiss.
     */
    private fun submitLogin() {
        if (!mActivityLoginBinding.checkBox.isChecked) {
            CommonToast.toastError("请阅读并勾选用户协议和隐私政策")
            return
        }
        showLoadingDialog(R.string.lib_base_loading)
        val code = mActivityLoginBinding.etMerchantCode.text.toString().trim()
        val phone = mActivityLoginBinding.etLogin.text.toString().trim()
        mLoginViewModel.login(code, phone)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Hands each touch to KeyboardUtils with etLogin before normal dispatch; the event still
        // reaches the views through super.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, event, mActivityLoginBinding.etLogin)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Runs on the send-SMS success path. Setting TYPE_UN_CAN_GET before the recolor makes the code
     * button take its inactive color.
     */
    private fun onSmsCodeSent() {
        dismissLoadingDialog()
        mNormalDownTimer.start()
        codeButtonStatus = LoginCodeButtonStatus.TYPE_UN_CAN_GET.type
        updateMerchantCodeButton()
    }

    /**
     * Timer callback at the end of the countdown. It re-enables code requests and restores the
     * label and color.
     */
    override fun onFinish() {
        codeButtonStatus = LoginCodeButtonStatus.TYPE_CAN_GET.type
        mActivityLoginBinding.tvMerchantCode.text = "获取验证码"
        updateMerchantCodeButton()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so adding one rounds up: 59500 ms gives 59 + 1 = "60s", and
        // 500 ms gives "1s".
        mActivityLoginBinding.tvMerchantCode.text = "重新获取 ${millisUntilFinished / 1000 + 1}s"
    }

    /**
     * Only TYPE_CAN_GET with a valid phone yields #FF347FFF; every other combination yields
     * #FFB0C3E5. The background is rebuilt with 5dp corners each time.
     */
    private fun updateMerchantCodeButton() {
        var color = Color.parseColor("#FFB0C3E5")

        color = if (codeButtonStatus == LoginCodeButtonStatus.TYPE_CAN_GET.type) {
            if (phoneValid) {
                Color.parseColor("#FF347FFF")
            } else {
                Color.parseColor("#FFB0C3E5")
            }
        } else if (codeButtonStatus == LoginCodeButtonStatus.TYPE_UN_CAN_GET.type) {
            Color.parseColor("#FFB0C3E5")
        } else {
            Color.parseColor("#FFB0C3E5")
        }
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(5f).toFloat()) //圆角大小
            .setSolidColor(color)
            .build()
        mActivityLoginBinding.tvMerchantCode.background = drawable
    }

    /**
     * Uses #FF347FFF only when both flags are true, otherwise #FFD5D3DA. It is called from both
     * field callbacks.
     */
    private fun updateNextButton() {
        var color = Color.parseColor("#FFD5D3DA")
        color = if (phoneValid && merchantCodeValid) {
            Color.parseColor("#FF347FFF")
        } else {
            Color.parseColor("#FFD5D3DA")
        }
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(5f).toFloat()) //圆角大小
            .setSolidColor(color)
            .build()
        mActivityLoginBinding.btNext.background = drawable
    }

    /**
     * Pattern.matches needs the whole string to match: "1" then exactly ten digits, 11 characters
     * in all. Leading or trailing spaces fail.
     */
    private fun isPhoneNumberValid(phoneNumber: String): Boolean {
        val pattern = "^1\\d{10}$"
        return Pattern.matches(pattern, phoneNumber)
    }


    /**
     * A null LoginData does nothing. Otherwise it saves the trimmed phone so that onResume can
     * prefill it later, and stores userData when present.
     */
    private fun handleLoginData(it: LoginData?) {
        it?.let { loginData ->
            SaasConfigManager.upDataTelPhone(mActivityLoginBinding.etLogin.text.toString().trim())
            loginData.userData?.let {
                SaasUserManager.setUser(it)
            }
            val link = loginData.link
            if (link != null) {
                // Only two url values are handled; any other url, or a null link, leaves the user
                // on this screen with no further action.
                when (link.url) {
                    ModuleConfig.App.Main.value -> {
                        Router.with(this@LoginActivity).host(ModuleConfig.App.Host.value)
                            .path(link.url)
                            .forward(object : CallbackAdapter() {
                                // Leaves the login screen only after the main page has opened
                                // successfully.
                                override fun onSuccess(result: RouterResult) {
                                    this@LoginActivity.onBackPressed()
                                }
                            })
                    }

                    // Passes the link's title and the trimmed phone on to the company selection
                    // page.
                    ModuleConfig.Common.CompanySelectPage.value -> {
                        Router.with(this@LoginActivity).host(ModuleConfig.Common.Host.value)
                            .putString("title", link.title)
                            .putString(
                                ModuleConfig.Common.CompanyUserPhone.value,
                                mActivityLoginBinding.etLogin.text.toString().trim()
                            )
                            .path(link.url)
                            .forward()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Prefills only an empty field, so text the user typed is never overwritten. This also
        // runs when coming back from pages opened here.
        if (mActivityLoginBinding.etLogin.text.isNullOrEmpty()) {
            SaasConfigManager.getTelPhone()?.let {
                mActivityLoginBinding.etLogin.setText(it)
            }
        }
    }
}
