/*
 * Sets the unread-count badge on the app's launcher icon through brand-specific channels.
 * setBadgeNum checks DeviceUtils for Huawei, then Honor, then vivo, and calls one handler; other
 * brands get nothing. Huawei and Honor get a change_badge call on their launcher content provider
 * carrying the package, launcher activity class and count, while vivo gets a broadcast.
 * setXIAOMIBadge is called on its own and posts a notification that carries the count. Provider
 * and broadcast failures are caught and either printed or dropped.
 */
package com.rendazo.android.saas.base.utils

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.rendazo.android.saas.base.BaseApplication
import com.rendazo.android.saas.base.R

object BadgeUtils {
    private fun getLauncherClassName(context: Context): String {
        val launcherComponent: ComponentName? = getLaunchComponent(context)
        return launcherComponent?.className?: ""
    }

    private fun getLaunchComponent(context: Context): ComponentName? {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return intent?.component
    }

    // Reads a static int field by reflection, falling back to defaultValue on any failure
    private fun getStaticIntField(className: String, fieldName: String, defaultValue: Int): Int {
        // The inner catch prints Exceptions. The outer catch also returns defaultValue for Errors,
        // which the inner catch does not see.
        try {
            try {
                val clazz = Class.forName(className)
                // For a static field, get ignores its receiver, so passing the Class object works.
                // A non-int field fails the cast and falls back to the default.
                return clazz.getField(fieldName).get(clazz) as Int
            } catch (e: Exception) {
                e.printStackTrace()
                return defaultValue
            }
        } catch (th: Throwable) {
            return defaultValue
        }
    }

    /**
     * Same payload as sendHuaweiBadge, sent to the Honor launcher provider; any exception is
     * dropped silently.
     */
    private fun sendHonorBadge(context: Context, i: Int) {
        try {
            val bundle = Bundle()
            bundle.putString("package", context.packageName)
            bundle.putString("class", getLauncherClassName(context))
            bundle.putInt("badgenumber", i)
            BaseApplication.appContext.contentResolver.call(
                Uri.parse("content://com.hihonor.android.launcher.settings/badge/"),
                "change_badge",
                null,
                bundle
            )
        } catch (e: Exception) {
        }
    }

    private fun sendHuaweiBadge(context: Context, i: Int) {
        try {
            val bundle = Bundle()
            bundle.putString("package", context.packageName)
            bundle.putString("class", getLauncherClassName(context))
            bundle.putInt("badgenumber", i)
            BaseApplication.appContext.contentResolver.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge",
                null,
                bundle
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Only the first brand that matches is used, so a device reported as both Huawei and Honor
     * goes to the Huawei provider.
     */
    fun setBadgeNum(context: Context, i: Int) {
        if (DeviceUtils.isHuaweiDevice()) {
            sendHuaweiBadge(context,i)
        } else if (DeviceUtils.isHonorDevice()) {
            sendHonorBadge(context,i)
        } else if (DeviceUtils.isVivoDevice()){
            setVIVOBadge(context,i)
        }
    }

    fun setVIVOBadge(context: Context, i: Int) {
        try {
            val launchIntentForPackage =
                context.packageManager.getLaunchIntentForPackage(context.packageName)
            // The !! operators throw when the app has no launch intent or component. That
            // NullPointerException is caught below with the rest and only printed.
            val className =
                launchIntentForPackage!!.component!!.className
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("className", className)
            intent.putExtra("notificationNum", i)

            // When the field cannot be read, the flag value is 0, which adds nothing, and the
            // broadcast is still sent.
            intent.addFlags(
                getStaticIntField(
                    Intent::class.java.canonicalName,
                    "FLAG_RECEIVER_INCLUDE_BACKGROUND",
                    0
                )
            )
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Requires an Activity context, because the cast below throws for any other Context. That
     * activity's class becomes the target when the notification is tapped. Every path that reaches
     * the end returns true.
     */
    fun setXIAOMIBadge(context: Context, i: Int): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Below that the builder's channel id has no
        // channel to match.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationChannel = NotificationChannel(
                "badge",
                "badge",
                3
            )
            notificationChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notification: Notification
        val activity = context as Activity
        val launcherIntent = Intent(context, activity.javaClass)
        val pendingIntent = PendingIntent.getActivity(
            context, 0,
            launcherIntent
        ,PendingIntent.FLAG_IMMUTABLE)
        // setNumber carries the count inside the notification itself, and the channel id matches
        // the "badge" channel created above.
        val builder = NotificationCompat.Builder(context, "badge")
            .setContentTitle("未读消息")
            .setContentText("您有" + i + "条未读消息")
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    activity.resources,
                    R.drawable.lib_base_launcher_foreground
                )
            )
            .setSmallIcon(R.drawable.lib_base_launcher_foreground)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setChannelId("badge")
            .setNumber(i)
            .setBadgeIconType(1)
        notification = builder.build()
        try {
            // MIUI keeps the unread count on a hidden "extraNotification" object
            val extraNotification =
                notification.javaClass.getDeclaredField("extraNotification")[notification] as Any
            extraNotification.javaClass.getDeclaredMethod(
                "setMessageCount",
                *arrayOf(Int::class.javaPrimitiveType)
            ).invoke(extraNotification, i)
        } catch (e: Exception) {
            // If the hidden field or method is missing, the notification is still posted, with
            // only the setNumber count.
            e.printStackTrace()
        }
        // One notification carries the count, so each new count replaces the earlier one.
        notificationManager.notify("badge", 0, notification)
        return true
    }

}
