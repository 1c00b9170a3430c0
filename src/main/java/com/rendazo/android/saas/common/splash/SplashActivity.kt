/*
 * Shows the splash screen, optionally gates the app behind a privacy agreement dialog, and then
 * routes to the main screen or the login screen. The create-view hook captures notification
 * extras, from the launch intent or the push popup callback, into notificationExtraMap. The
 * create-data hook either shows the dialog or calls scheduleRoute directly. Accepting in the
 * dialog initializes the app and then schedules the route. Declining records the refusal and
 * finishes. scheduleRoute forwards notificationExtraMap to the main screen and clears it once
 * forwarding succeeds.
 */
package com.rendazo.android.saas.common.splash

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.push.popup.PopupNotifyClick
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.R
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.AppEnvironment
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.NotifyManager
import com.rendazo.android.saas.user.SaasConfigManager
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.utils.initializer.AppInitializer
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Registered with the router under path "splash"; CancelAdapt opts this activity out of AutoSize
 * screen adaptation.
 */
@RouterAnno(path = "splash")
class SplashActivity : BaseActivity(), CancelAdapt {
    /**
     * Runs in lifecycleScope, so the 2000 ms wait and the navigation are cancelled if the activity
     * is destroyed first. Both targets clear the task, so the splash never stays on the back
     * stack.
     */
    private fun scheduleRoute() {
        lifecycleScope.launch {
            delay(2000)
            if (SaasUserManager.getUser() != null) {
                Router.with(this@SplashActivity).host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Main.value)
                    .putSerializable("mNotificationExtraMap", notificationExtraMap?.let { it as Serializable })
                    .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .forward(object : CallbackAdapter() {
                        override fun onSuccess(result: RouterResult) {
                            super.onSuccess(result)
                            // Cleared only after a successful forward so the same notification
                            // payload is not delivered twice.
                            notificationExtraMap = null
                        }
                    });
            } else {
                Router.with(this@SplashActivity).host(ModuleConfig.Login.Host.value)
                    .path(ModuleConfig.Login.Main.value)
                    .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .forward()
            }
        }
    }

    //EMAS
    var notificationExtraMap: Map<String, String>? = null

    /**
     * The two clickable ranges are counted back from the end of app_agreement_msg, so editing the
     * tail of that string moves them. For a 30-character text, the first span covers indices 15–20
     * and the second 22–27, and the last two characters stay plain.
     */
    private fun showPrivacyDialog() {
        val contentView = LayoutInflater.from(this@SplashActivity)
            .inflate(R.layout.lib_alert_privacy_dialog_layout, null)
        val privacyTv = contentView.findViewById<TextView>(R.id.content_text)
        val spannableStringBuilder =
            SpannableStringBuilder(resources.getString(R.string.app_agreement_msg))
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.with(this@SplashActivity).host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Agreement.value)
                    .putString("title", "用户协议")
                    .putString("webViewUrl", AppEnvironment.HtmlUrls.HtmlAgreementUrl.value).forward()
            }

            // Drops the default link underline and recolors the span text with the app's main
            // color; the second span repeats this.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = DrawableHelper.getColor(applicationContext, R.color.app_main_color)
            }
        }, spannableStringBuilder.length - 15, spannableStringBuilder.length - 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.with(this@SplashActivity).host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Agreement.value)
                    .putString("title", "隐私政策")
                    .putString("webViewUrl", AppEnvironment.HtmlUrls.HtmlPrivacyUrl.value).forward()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = DrawableHelper.getColor(applicationContext, R.color.app_main_color)
            }
        }, spannableStringBuilder.length - 8, spannableStringBuilder.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        privacyTv.let { tv ->
            tv.text = spannableStringBuilder
            // A transparent highlight keeps a tapped link from flashing a background color.
            tv.highlightColor = ContextCompat.getColor(applicationContext, android.R.color.transparent);
            // Without LinkMovementMethod the ClickableSpans never receive taps.
            tv.movementMethod = LinkMovementMethod.getInstance()
        }

        val doubleBtDialog: Dialog = DialogHelper.getDoubleBtDialog(
            this@SplashActivity,
            contentView,
            "拒绝",
            "同意",
            object : DialogHelper.DoubleClickListener {
                // Declining stores the refusal and closes the splash without initializing or
                // routing.
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                    SaasConfigManager.upDataPrivacyAgreement(false)
                    finish()
                }

                // Initialization runs before scheduleRoute so the app is set up before the delayed
                // navigation starts.
                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    SaasConfigManager.upDataPrivacyAgreement(true)
                    AppInitializer.initialize(this@SplashActivity.application)
                    scheduleRoute()
                }
            }
        )
        // Back presses and outside taps cannot dismiss the dialog; otherwise the splash would sit
        // with neither route scheduled nor activity finished.
        doubleBtDialog.setCancelable(false)
        doubleBtDialog.setCanceledOnTouchOutside(false)
        doubleBtDialog.show()
    }

    override fun getLayoutId()= R.layout.activity_splash

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // A notification opened while no screen was alive launches the app with its extras.
        @Suppress("UNCHECKED_CAST")
        notificationExtraMap = intent.getSerializableExtra("mNotificationExtraMap") as? Map<String, String>
        // When the task already has other activities, the extras are opened right away via
        // NotifyManager as JSON and cleared. Otherwise they stay in notificationExtraMap for
        // scheduleRoute to pass on.
        PopupNotifyClick { title, summary, extraMap ->
            //通知栏被点击后处理extraMap
            LogUtils.d("SAAS-EMAS --- ", "PopupNotifyClick with extraMap=$extraMap")
            notificationExtraMap = extraMap
            if (!isTaskRoot) {
                LogUtils.d("SAAS-EMAS --- ", "PopupNotifyClick with isTaskRoot==")
                notificationExtraMap?.let {
                    NotifyManager.openNotification(GsonUtils.toJson(it))
                    notificationExtraMap = null
                }
            }
        }.onCreate(this@SplashActivity, intent)
        // 如果该Activity不是活动的根，则我们应该关闭它
        if (!isTaskRoot) {
            finish()
            // Returning skips the fullscreen setup for an activity that is already finishing.
            return
        }
        QMUIDisplayHelper.setFullScreen(this)

    }

    /**
     * On the already-agreed path only routing happens here; AppInitializer is called only from the
     * dialog's accept button.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        if (!SaasConfigManager.getPrivacyAgreement()) {
            showPrivacyDialog()
        } else {
            scheduleRoute()
        }
    }
}
