/*
 * Sets up the app's push side: the notification channel, registration with the Alibaba Cloud push
 * service, and what a tapped notification opens. initCloudChannel stores the push service so
 * clearWhenUserLogout can later unbind alias and account; before it runs those calls do nothing. A
 * tap goes through parseLink, which accepts extras that either wrap a link or are the link, and
 * then opens the link on the top activity or launches the app with the link attached. The settings
 * helper starts from the application context, so its intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.rendazo.android.saas.base.utils

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.base.BaseApplication
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.utils.link.LinkUtils
import org.json.JSONObject

/**
 * description:推送通道、通知栏及通知点击的跳转
 */
object NotifyManager {

    private const val TAG = "SAAS-EMAS --- "

    /**
     * 默认通知通道，推送消息都走这个通道
     */
    const val CHANNEL_ID = "saas_notification"
    private const val CHANNEL_NAME = "消息通知"
    private const val CHANNEL_DESCRIPTION = "业务消息、审批提醒"

    /**
     * 阿里云推送服务，initCloudChannel之后才有值
     */
    var pushService: CloudPushService? = null
        /**
         * Written only by initCloudChannel; everywhere else it is read as nullable, so calls made
         * before it are skipped.
         */
        private set

    /**
     * Android 8.0及以上创建通知通道
     */
    fun registerChannel(application: Application) {
        // Channels exist only from Android 8.0; below that nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // High importance lets notifications on this channel pop up; once the channel exists,
            // a repeated create keeps any importance the user changed.
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            channel.description = CHANNEL_DESCRIPTION
            channel.setShowBadge(true)
            channel.enableVibration(true)
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * 注册阿里云推送通道
     */
    fun initCloudChannel(application: Application) {
        val service = PushServiceFactory.getCloudPushService()
        // Stored before registering, so it is set even when registration later fails.
        pushService = service
        service.register(application, object : CommonCallback {
            override fun onSuccess(response: String?) {
                LogUtils.d(TAG, "init cloudChannel success, deviceId=${service.deviceId}")
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                LogUtils.d(TAG, "init cloudChannel failed -- errorCode:$errorCode -- errorMessage:$errorMessage")
            }
        })
    }

    /**
     * 通知被点击：extras为JSON，带"link"时按其中的Link跳转，否则把extras本身当作Link(type、url、id、params、ext、title)
     */
    fun openNotification(extraMap: String?) {
        LogUtils.d(TAG, "openNotification with extraMap=$extraMap")
        // Extras without a usable link end the tap here with nothing opened.
        val link = parseLink(extraMap) ?: return
        val activity = ActivityUtils.getTopActivity()
        if (activity == null) {
            // 应用不在前台时先把应用拉起来；启动页把链接交给首页打开
            val context = BaseApplication.getAppContext() ?: return
            // If the package has no launch intent, nothing is started.
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The link travels as JSON text under the key link inside the extra
                // mNotificationExtraMap.
                it.putExtra("mNotificationExtraMap", hashMapOf("link" to GsonUtils.toJson(link)))
                context.startActivity(it)
            }
            return
        }
        LinkUtils.go(activity, link)
    }

    private fun parseLink(extraMap: String?): Link? {
        val json = JsonHelper.getCorrectJson(extraMap) ?: return null
        return try {
            val jsonObject = JSONObject(json)
            val linkValue = jsonObject.opt("link")
            // Three shapes: {"link":{...}} uses the inner object, {"link":"{...}"} uses the
            // string, and anything else treats the whole extras as the link.
            val linkJson = when (linkValue) {
                is JSONObject -> linkValue.toString()
                is String -> linkValue
                else -> json
            }
            val link = JsonHelper.parseObjectSafely(linkJson, Link::class.java)
            // A link without a type counts as no link.
            if (link?.type == null) null else link
        } catch (e: Exception) {
            LogUtils.e(TAG, "openNotification parse error: ${e.message}")
            null
        }
    }

    /**
     * 退出登录：解绑别名和账号，清空通知栏
     */
    fun clearWhenUserLogout(userId: String) {
        // Both calls are skipped when the push service was never set; with null callbacks their
        // results go unchecked.
        pushService?.removeAlias(userId, null)
        pushService?.unbindAccount(null)
        BaseApplication.getAppContext()?.let {
            NotificationManagerCompat.from(it).cancelAll()
        }
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * 打开本应用的系统通知设置页
     */
    fun goToAppNotificationSettingIntent() {
        val context = BaseApplication.getAppContext() ?: return
        val intent = Intent()
        // From 8.0 the app's own notification page opens; older versions fall back to the app
        // details page, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = android.net.Uri.fromParts("package", context.packageName, null)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
