/*
 * Password login screen: the user enters a phone number and a password, must tick the agreement
 * box, and then submits to LoginViewModel.loginWithPwd. The input watchers keep phoneValid and
 * pwdValid up to date, and both flags drive the next button's color and whether a tap submits at
 * all. The result comes back through loginPwdLiveData. On success, the phone number and user are
 * stored and the screen routes on the returned link. On resume, an empty phone field is refilled
 * with the stored phone number.
 */
package com.rendazo.android.saas.login.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AppEnvironment
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.EditTextUtils
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.login.databinding.LoginPwdActivityLoginBinding
import com.rendazo.android.saas.login.entities.InputEditTextData
import com.rendazo.android.saas.login.entities.LoginData
import com.rendazo.android.saas.login.entities.LoginPageNumberLength
import com.rendazo.android.saas.user.SaasConfigManager
import com.rendazo.android.saas.user.SaasUserManager
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import unnamed.RegexUtils

/**
 * Registered with the router under this path, so other modules can open it by path rather than by
 * class.
 */
@RouterAnno(path = "LOGIN_PWD_PAGE")
class LoginPwdActivity : BaseActivity(), OnAntiShakeClickListener {

    /**
     * Assigned in getViewBinding, so every later use of binding depends on that call having run
     * first.
     */
    private lateinit var binding: LoginPwdActivityLoginBinding
    private lateinit var viewModel: LoginViewModel

    /**
     * Written by the input callbacks in initInputs; read by onViewClick and updateNextButton to
     * gate submission and pick the button color.
     */
    private var phoneValid = false
    private var pwdValid = false
    /**
     * Starts false while the field shows masked text, and togglePwdVisibility flips it. True
     * therefore means the password is currently shown in plain text.
     */
    private var pwdHidden = false

    override fun getViewBinding(): ViewBinding {
       binding = LoginPwdActivityLoginBinding.inflate(layoutInflater)
       return binding
    }

    /**
     * The view model must exist here, before onCallCreateData observes its LiveData.
     */
    override fun onCallCreateView(bundle: Bundle?) {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        binding.btNext.setOnClickListener(this)
        binding.agreementTv.setOnClickListener(this)
        binding.checkLayout.setOnClickListener(this)
        binding.tvCode.setOnClickListener(this)
        binding.imgPwdSwitch.setOnClickListener(this)

        initAgreement()
        initInputs()
    }

    override fun onCallCreateData(bundle: Bundle?) {
        // The loading dialog shown in submitLogin is dismissed on both outcomes, so a failed login
        // does not leave it on screen.
        viewModel.loginPwdLiveData.observe(this){
            onSuccess {
                dismissLoadingDialog()
                handleLoginResult(it)
            }
            onFailed { _, _, msg, _ ->
               dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // Switches to the login module's main page, for signing in with a code instead of a
            // password.
            binding.tvCode.id -> {
                Router.with(this).host(ModuleConfig.Login.Host.value)
                    .path(ModuleConfig.Login.Main.value)
                    .forward()
            }
            binding.imgPwdSwitch.id ->{
                togglePwdVisibility()
            }
            binding.btNext.id -> {
                // Taps are ignored until both fields are valid. The agreement check happens
                // afterwards, inside submitLogin.
                if (phoneValid && pwdValid) {
                    submitLogin()
                }
            }
            binding.checkLayout.id -> {
                binding.checkBox.isChecked = !binding.checkBox.isChecked
            }
        }
    }


    private fun submitLogin() {
        // Login is refused, with a toast, until the agreement box is ticked; no request is made
        // and no loading dialog is shown.
        if (!binding.checkBox.isChecked) {
            CommonToast.toastError("请阅读并勾选用户协议和隐私政策")
            return
        }
        showLoadingDialog(R.string.lib_base_loading)
        val pwd = binding.etPwd.text?.trim().toString()
        val phone =binding.etLogin.text.trim().toString()
        // The password is passed first and the phone number second, in that order.
        viewModel.loginWithPwd(pwd,phone)
    }

    /**
     * Rebuilds the 5dp rounded background on every input change. It uses the highlight color only
     * when both phoneValid and pwdValid are true, and the default grey otherwise.
     */
    private fun updateNextButton() {
        val defaultColor = Color.parseColor("#FFD5D3DA")
        val color = if (phoneValid && pwdValid) {
            Color.parseColor("#FF347FFF")
        } else {
            defaultColor
        }
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(5f).toFloat())
            .setSolidColor(color)
            .build()
        binding.btNext.background = drawable
    }

    /**
     * Example: the field starts masked with pwdHidden false, so the first tap takes the else
     * branch. That shows the text, sets the hide icon and makes pwdHidden true. The next tap masks
     * the text again.
     */
    private fun togglePwdVisibility() {
        if (pwdHidden) {
            binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.imgPwdSwitch.setImageResource(R.drawable.lib_base_pwd_visable_icon)
        } else {
            binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.imgPwdSwitch.setImageResource(R.drawable.lib_base_pwd_hide_icon)
        }
        pwdHidden = !pwdHidden
    }

    /**
     * The phone callback reports whether the text is a full phone number of the configured length.
     * That result becomes phoneValid directly.
     */
    private fun initInputs() {
        // 手机号输入
        EditTextUtils.onInitCallBackEditText(
            binding.etLogin,
            InputEditTextData(
                EditTextUtils.InputDataType.Phone.value,
                LoginPageNumberLength.TYPE_PHONE_NUMBER_SIZE.length
            )
        ) { isPhoneNumber, _ ->
            phoneValid = isPhoneNumber
            updateNextButton()
        }

        // Masked input is set here, matching the initial false value of pwdHidden.
        binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        //密码输入
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Cleared first, so the flag is false while the text is being truncated or cleared
                // below.
                pwdValid = false
                if (editable.toString().length> 20) {
                    ToastUtils.showShort("字符不能超过20个")
                    // Cuts the text to its first 20 characters. Changing the Editable here runs
                    // this watcher again with the shortened text.
                    editable?.replace(20,editable.length,"")
                }

                // Input that is only whitespace is wiped and the visibility toggle is hidden.
                // Clearing re-enters this watcher with empty text.
                if (editable?.trim().toString().isEmpty()) {
                    binding.imgPwdSwitch.visibility = View.INVISIBLE
                    binding.etPwd.text?.clear()
                } else {
                    binding.imgPwdSwitch.visibility = View.VISIBLE
                }
                // Validity comes entirely from RegexUtils.checkPassWord on the raw, untrimmed
                // text.
                pwdValid = RegexUtils.checkPassWord(editable.toString())
                updateNextButton()
            }
        })
    }

    private fun initAgreement() {
        val agreement = "我已阅读并同意《用户协议》与《隐私政策》"
        val spannable = SpannableStringBuilder(agreement)
        // The offsets are counted in the agreement string. The first span covers characters 7 up
        // to 13, the first bracketed title, and the second covers characters 14 up to 20, the
        // second. Editing the text means recomputing start and the width of 6.
        val start =7
        var end = start + 6
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.with(this@LoginPwdActivity)
                    .host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Agreement.value)
                    .putString("title", "用户协议")
                    .putString("webViewUrl", AppEnvironment.HtmlUrls.HtmlAgreementUrl.value)
                    .forward()
            }

            // Drops the default link underline and paints the span in the shared confirm color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = DrawableHelper.getColor(applicationContext, R.color.lib_base_sure_tv)
            }
        }, start, end, SPAN_INCLUSIVE_EXCLUSIVE)

        // Skips one character, the connector between the two titles, so the second span begins at
        // 14.
        val secondStart = end + 1
        end = secondStart + 6
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.with(this@LoginPwdActivity)
                    .host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Agreement.value)
                    .putString("title", "隐私政策")
                    .putString("webViewUrl", AppEnvironment.HtmlUrls.HtmlPrivacyUrl.value)
                    .forward()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = DrawableHelper.getColor(applicationContext, R.color.lib_base_sure_tv)
            }
        }, secondStart, end, SPAN_INCLUSIVE_EXCLUSIVE)

        binding.agreementTv.text = spannable
        // Removes the tap highlight behind a span. LinkMovementMethod is what makes the
        // ClickableSpans respond to touches.
        binding.agreementTv.highlightColor = ContextCompat.getColor(applicationContext, android.R.color.transparent)
        binding.agreementTv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A null result does nothing. Otherwise the typed phone number is saved (onResume later
     * prefills it) and the user is stored before any navigation.
     */
    private fun handleLoginResult(data: LoginData?) {
        data?.let {
            SaasConfigManager.upDataTelPhone(binding.etLogin.text.trim().toString())
            data.userData?.let { SaasUserManager.setUser(it) }
            data.link?.let { linkData ->
                if (linkData.url == ModuleConfig.App.Main.value) {
                    Router.with(this)
                        .host(ModuleConfig.App.Host.value)
                        .path(linkData.url)
                        .forward(object : CallbackAdapter() {
                            // This screen closes only after routing to the main page succeeds.
                            override fun onSuccess(result: RouterResult) {
                                onBackPressed()
                            }
                        })
                } else if (linkData.url == ModuleConfig.Common.CompanySelectPage.value){
                    // The company selection page receives the title and the typed password and
                    // phone number, presumably so it can finish the login itself. Any other link
                    // URL leaves the user on this screen.
                    Router.with(this)
                        .host(ModuleConfig.Common.Host.value)
                        .putString("title",linkData.title)
                        .putString(ModuleConfig.Common.CompanyUserPwd.value,binding.etPwd.text?.trim().toString())
                        .putString(ModuleConfig.Common.CompanyUserPhone.value,binding.etLogin.text.trim().toString())
                        .path(linkData.url)
                        .forward()
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard when the touch lands outside etLogin, then lets normal dispatch
        // continue.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, binding.etLogin)
        return super.dispatchTouchEvent(ev)

    }

    override fun onClick(v: View?) {
        // Calls OnAntiShakeClickListener's own onClick implementation explicitly rather than any
        // other inherited version.
        super<OnAntiShakeClickListener>.onClick(v)
    }

    override fun onResume() {
        super.onResume()
        // Prefills only when the field is empty, so text the user has typed survives leaving and
        // returning to the screen.
        if (binding.etLogin.text.isNullOrEmpty()){
            binding.etLogin.setText(SaasConfigManager.getTelPhone())
        }else{
            return
        }
    }
}
