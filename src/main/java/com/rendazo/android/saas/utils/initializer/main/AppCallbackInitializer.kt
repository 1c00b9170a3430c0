/*
 * Follows the activity lifecycle to record app start, app end and page-view events through
 * DbpManager. initialize registers one lifecycle callback that keeps two counters: activities
 * created but not yet destroyed, and activities currently resumed. When an activity is created
 * while the created count is zero, the callback runs a DbpManager query. The first resume after a
 * stay in the background records a start, and a stop while no activity is resumed records an end.
 * Each resume also reports a page view when PageTracker knows the page.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.rendazo.android.saas.dbp.DbpManager
import com.rendazo.android.saas.utils.initializer.IInitialize
import com.rendazo.android.saas.utils.initializer.PageTracker
import com.xiaojinzi.component.support.LogUtil

class AppCallbackInitializer : IInitialize {
    private val logTag = "AppCallbackInitializer --- "

    // number of resumed activities
    private var mCount = 0

    // whether the app is currently in the foreground
    private var mFound = false

    // number of created, not yet destroyed activities
    private var createdCount = 0

    /**
     * Records a page view only for activities that PageTracker accepts and can map by class name;
     * a null lookup records nothing. It is called on every resume, so returning to a page records
     * it again.
     */
    private fun trackPageView(activity: Activity) {
        if (!PageTracker.isActivityUploadable(activity)) return
        val pageData = PageTracker.getPageDataByPageName(activity.javaClass.name)
        pageData?.let {
            val dbpManager = DbpManager.get()
            dbpManager.insertBuriedPointData(
                menuId = it.menuId,
                pageId = it.pageId,
                actionName = DbpManager.DbpActionName.PageView.value,
            )
        }
    }

    private fun hasNoActivities() = createdCount == 0

    private fun isInForeground() = mCount > 0

    /**
     * Read before the decrement in onActivityDestroyed, where a count of 1 means the activity
     * being destroyed is the only one left.
     */
    private fun isLastActivity() = createdCount <= 1

    override fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (hasNoActivities()) {
                    val dbpManager = DbpManager.get()
                    dbpManager.queryBuriedPointDataOrNull(application)
                    LogUtil.log(logTag, "onActivityCreated --- $activity --- 启动APP")
                }
                createdCount++

                LogUtil.log(logTag, "onActivityCreated --- $activity")
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                mCount++
                if (!mFound) {
                    mFound = true
                    val dbpManager = DbpManager.get()
                    dbpManager.addAppStartData()
                    LogUtil.log(logTag, "onActivityResumed --- $activity --- APP进入前台")
                }

                //页面上报
                trackPageView(activity)

                LogUtil.log(logTag, "onActivityResumed --- $activity --- mCount=$mCount")
            }

            override fun onActivityPaused(activity: Activity) {
                mCount--

                LogUtil.log(logTag, "onActivityPaused --- $activity --- mCount=$mCount")
            }

            override fun onActivityStopped(activity: Activity) {
                // Pause runs before the next activity resumes and before the old one stops.
                // Switching from A to B moves mCount from 1 to 0 and back to 1, so A's stop sees 1
                // and records nothing. Pressing Home leaves the count at 0, so the stop records
                // the end and clears mFound.
                if (!isInForeground()) {
                    mFound = false
                    val dbpManager = DbpManager.get()
                    dbpManager.addAppEndData()
                    LogUtil.log(logTag, "onActivityStopped --- $activity --- APP进入后台 --- mCount=$mCount")
                }

                LogUtil.log(logTag, "onActivityStopped --- $activity")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                isLastActivity()
                createdCount--
            }
        })
    }
}
