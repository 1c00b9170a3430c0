/*
 * Buffers analytics events in a local database and uploads them in batches. Each insert stores the
 * event on an IO coroutine and then calls postUserEventTrack. That method uses the statusBool flag
 * so only one upload runs at a time. An upload reads all stored rows and skips small batches
 * unless it is forced. It then posts them as JSON and, on success, passes the last row's id to
 * delWhereID. queryBuriedPointDataOrNull looks at the last stored event and adds an AppEnd if one
 * is missing.
 */
package com.rendazo.android.saas.dbp

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.base.utils.CoroutineUtils
import com.rendazo.android.saas.database.DataBaseManager
import com.rendazo.android.saas.database.data.BuriedPointData
import com.rendazo.android.saas.dbp.api.RetrofitUtils
import com.rendazo.android.saas.network.NetworkRepository
import com.xiaojinzi.component.support.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * File-level holder for the singleton, filled lazily by getOrCreateInstance.
 */
private var instance: DbpManager? = null

/**
 *  --------------------------------------------------------------------------------
 *  Method
 *  --------------------------------------------------------------------------------
 */

/**
 *  get instance of singleton
 */
private fun getOrCreateInstance(): DbpManager {
    // The null check and assignment are not atomic by themselves; get() being @Synchronized is
    // what keeps two callers from creating separate managers.
    if (instance == null) {
        instance = DbpManager()
    }
    return instance!!
}

/**
 *  --------------------------------------------------------------------------------
 *  Dbp Manager
 *  --------------------------------------------------------------------------------
 */
class DbpManager {

    companion object {
        /**
         * Synchronized on the companion so concurrent first calls share one instance.
         */
        @Synchronized
        fun get(): DbpManager {
            return getOrCreateInstance()
        }
    }

    /**
     * 上传状态
     */
    var isPostBool = AtomicBoolean(false)

    /**
     * 状态锁（避免并发上传）
     */
    val statusBool = AtomicBoolean(false)

    /**
     * 获取所有打点数据
     */
    private fun getAllBuriedPointData(callback: (List<BuriedPointData>?) -> Unit) {
        // The database read runs on the IO dispatcher, so the callback also runs on that
        // background coroutine, not on the caller's thread.
        CoroutineUtils.defaultScope.launch(Dispatchers.IO) {
            val list = DataBaseManager.get().getAllBuriedPointData()
            callback(list)
        }
    }

    /**
     * 提交数据
     */
    internal fun postUserEventTrack(isFirstUpLoad: Boolean?) {
        try {
            // Only the caller that flips the flag from false to true starts an upload; others
            // return immediately, and every exit path below resets it to false.
            if (statusBool.compareAndSet(false, true)) {
                LogUtil.log("statusBool 1 --- ")
                getAllBuriedPointData { spList ->
                    if (isFirstUpLoad != true && spList.isNullOrEmpty().not() && spList!!.size < 10) {
                        statusBool.set(false)
                        LogUtil.log("statusBool 6 --- ")
                        return@getAllBuriedPointData
                    }
                    // Covers a null or empty table, including a forced upload that finds nothing
                    // to send.
                    if (spList.isNullOrEmpty()) {
                        statusBool.set(false)
                        LogUtil.log("statusBool 6 --- ")
                        return@getAllBuriedPointData
                    }
                    LogUtil.log("数据埋点 --- $spList")
                    // Taken before the request, so the row id recorded for deletion matches the
                    // batch that was serialized.
                    val sucTot = spList.last().id  // 最后一条数据 id
                    val jsonParam = JSONObject().apply {
                        put("submitTime", System.currentTimeMillis())
                        // Rows are serialized with Gson and re-parsed so they sit as a real JSON
                        // array under "steps" rather than as a quoted string.
                        put("steps", JSONArray(GsonUtils.toJson(spList)))
                    }
                    CoroutineUtils.defaultScope.launch(Dispatchers.IO) {
                        val result = NetworkRepository.request {
                            RetrofitUtils.appService.postUserEventTrack(jsonParam.toString())
                        }
                        // A non-zero code from NetworkRepository keeps the rows stored for a later
                        // attempt.
                        if (result.code != 0) {
                            statusBool.set(false)
                            LogUtil.log("statusBool 5 --- ")
                            return@launch
                        }
                        //-- 判断是否上传成功
                        if (result.data != true) {
                            statusBool.set(false)
                            LogUtil.log("statusBool 4 --- ")
                            return@launch
                        }
                        // A row without an id skips the delete, but the lock is still released.
                        sucTot?.let { DataBaseManager.get().delWhereID(it) }
                        statusBool.set(false)
                        LogUtil.log("statusBool 3 --- ")
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Releases the lock if starting the work throws on the calling thread.
            statusBool.set(false)
        }
    }

    /**
     * 添加栈销毁事件
     */
    fun addAppEndData() {
        // Forced upload so the end event is sent even when fewer than 10 rows are stored.
        insertBuriedPointData(actionName = DbpActionName.AppEnd.value, isFirstUpLoad = true)
    }

    /**
     * 添加冷启动事件
     */
    fun addAppStartData() {
        // Uses the default isFirstUpLoad false, so a start event alone does not force an upload.
        insertBuriedPointData(actionName = DbpActionName.AppStart.value)
    }

    /**
     * 添加打点数据
     */
    fun insertBuriedPointData(
        menuId: String? = null,
        pageId: String? = null,
        moduleId: String? = null,
        buttonId: String? = null,
        businessType: String? = null,
        businessId: String? = null,
        extendParams: String? = null,
        actionName: String? = null,
        isFirstUpLoad: Boolean? = false,
        triggerTime: Long? = null
    ) {
        // Each insert launches its own IO coroutine, so calls return at once.
        CoroutineUtils.defaultScope.launch(Dispatchers.IO) {
            val data = BuriedPointData(
                menuId = menuId,
                pageId = pageId,
                moduleId = moduleId,
                buttonId = buttonId,
                businessType = businessType,
                businessId = businessId,
                extendParams = extendParams,
                actionName = actionName,
                triggerTime = triggerTime ?: System.currentTimeMillis()
            )

            //  （优先存入数据库）
            if (actionName.isNullOrEmpty().not()) {
                // Events with no action name are never stored but still trigger the upload check
                // below.
                DataBaseManager.get().insertBuriedPointData(data)
            }

            //  提交数据（有条件）
            postUserEventTrack(isFirstUpLoad)
        }
    }

    /**
     * 查询缓存内容
     */
    fun queryBuriedPointDataOrNull(context: Context) {
        // 判断上次是否销毁 or 缓存
        getAllBuriedPointData { list ->
            if (list.isNullOrEmpty().not()) {
                // If the last stored event is not AppEnd, an AppEnd is added using that event's
                // trigger time, then uploaded with force.
                if (list!!.last().actionName != DbpActionName.AppEnd.value) {
                    insertBuriedPointData(
                        actionName = DbpActionName.AppEnd.value,
                        isFirstUpLoad = true,
                        triggerTime = list.last().triggerTime
                    )
                } else {
                    // With a null actionName nothing is inserted, so this only forces an upload of
                    // the rows already stored.
                    insertBuriedPointData(isFirstUpLoad = true)
                }
            }
        }
    }

    /**
     * 数据埋点 - 事件类型
     */
    enum class DbpActionName(val value: String) {
        /**
         * Each value holds the action-name string that is stored with an event and sent with it.
         */
        PageView("AppViewScreen"),      // 页面访问
        WebClick("AppClick"),           // 元素点击
        AppStart("AppStart"),           // 冷启动
        AppEnd("AppEnd"),               // 销毁
    }

}
