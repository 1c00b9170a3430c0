/*
 * Handles uncaught exceptions by reporting them to Bugly, showing a centered toast from a separate
 * thread and, after a two-second wait, restarting the app. The restart finishes all activities,
 * starts SplashActivity at once, schedules the same intent through AlarmManager one second later,
 * then kills the process. Once restartApp succeeds, uncaughtException never returns.
 */
package com.rendazo.android.saas.utils

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.Gravity
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.saas.common.splash.SplashActivity
import com.tencent.bugly.crashreport.CrashReport
import kotlin.system.exitProcess

class SscmUncaughtExceptionHandler(private val application: Application)  : Thread.UncaughtExceptionHandler {


    override fun uncaughtException(t: Thread, e: Throwable) {
        //收集并且上传bugly
        CrashReport.postCatchedException(Throwable("SscmUncaughtExceptionHandler uncaughtException",e))
        // The crashing thread may be the main thread, so the toast gets a fresh thread with its
        // own Looper.
        Thread{
            showCrashToast(this)
        }.start()
        try {
            //休眠2秒避免bugly上传日志异常
            Thread.sleep(2000)
            restartApp()
        } catch (te: Throwable) {
            CrashReport.postCatchedException(Throwable("relaunchApp failed", te))

        }
    }


    private fun restartApp() {
        //退出所有的Activity，这里不退出也没关系，只要进程被系统回收重启app后，那些界面原本就是不存在的，也不是黑屏
        ActivityUtils.finishAllActivities()
        val intent =
            Intent(application.applicationContext, SplashActivity::class.java)
        //从非Activity的Context启动Activity需要FLAG_ACTIVITY_NEW_TASK flag
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
        val restartIntent =
            PendingIntent.getActivity(
                application,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        val manager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        //重启，AlarmManager的RTC则是根据时钟重启
        manager[AlarmManager.RTC, System.currentTimeMillis() + 1000] = restartIntent
        //杀掉进程
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }



    private  fun showCrashToast(mThis: SscmUncaughtExceptionHandler) {
        try {
            // Toast needs a Looper on the calling thread; loop() then blocks this thread until the
            // process dies, which keeps the toast shown.
            Looper.prepare()

            val toast = Toast.makeText(
                mThis.application,
                "抱歉，程序出现异常，我们在上报异常信息，即将为您重启",
                Toast.LENGTH_SHORT
            )
            toast.setGravity(
                Gravity.CENTER,
                0,
                0
            )
            toast.show()
            Looper.loop()
        } catch (e: Throwable) {
            // 提示失败时忽略
        }
    }

}
