/*
 * Thin wrapper over Bugly's CrashReport: initialize sets up crash reporting with the channel from
 * AppInfoUtils, and the other calls forward user data and user id unchanged.
 */
package com.rendazo.android.saas.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.base.utils.AppInfoUtils
import com.tencent.bugly.crashreport.CrashReport

object BuglyUtils {

    private const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"

    fun initialize(context: Context) {
        val strategy = CrashReport.UserStrategy(context)
        strategy.appChannel = AppInfoUtils.getChannel() //设置渠道
        LogUtils.d("BUGLY_APP_ID --- $BUGLY_APP_ID")
        // The false argument turns off Bugly's debug mode.
        CrashReport.initCrashReport(context, BUGLY_APP_ID, false, strategy)
    }

    fun putUserData(context: Context, key: String?, value: String?) {
        CrashReport.putUserData(context, key, value)
    }

    fun setUserId(userId: String?) = CrashReport.setUserId(userId)
}
