/*
 * Holds the server's description of an available app update and builds it from JSON. Both parse
 * overloads read the fields only when updateStatus is 1, and otherwise return an instance with
 * default values. The derived flags turn integer codes into booleans, and isIgnored matches the
 * hash against the one UpdateStore saved when an update was ignored.
 */
package com.rendazo.android.saas.update

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class UpdateInfo(
    // 下载完成的 APK 名称
    val appUpdateName: String? = null,
    // 自定义 APK 标题
    val title: String? = null,
    // 是否开启更新（1为开启）
    val updateStatus: Int = 0,
    // 是否执行强制更新（1为强制）
    val isForce: Int = 0,
    // 是否静默更新
    val isSilent: Boolean = false,
    // 是否可忽略该版本
    val isIgnorable: Boolean = false,
    // 是否显示下载进度的通知
    val isShowNotification: Boolean = true,
    // 升级内容（升级时的提示信息）
    val description: String = "",
    // 新版本名称
    val newVersionName: String? = null,
    // 新版本 URL 地址
    val url: String? = null,
    // 新版本哈希值
    val hash: String? = null,
    // 策略 ID
    val strategyId: String? = null,
) {

    val getIsForce: Boolean
        get() = isForce == 1

    val getUpDataStatus: Boolean
        get() = updateStatus == 1

    val isIgnored: Boolean
        get() = UpdateStore.ignoreHash == hash

    companion object {

        @Throws(JSONException::class)
        fun parse(json: String): UpdateInfo {
            return parse(JSONObject(json))
        }

        fun parse(json: JSONObject): UpdateInfo {
            // A missing or non-numeric updateStatus counts as 0, so no update is reported.
            val status = json.optInt("updateStatus",0)
            if (status == 1) {
                val isForce: Int = json.optInt("isForce",0)
                val isIgnorable: Boolean = json.optBoolean("isIgnorable",false)
                // When the key is missing, this falls back to false even though the constructor
                // default is true.
                val isShowNotification: Boolean = json.optBoolean("isShowNotification",false)
                val isSilent: Boolean = json.optBoolean("isSilent",false)
                // optString gives an empty string for a missing key, so description, url and hash
                // are never null here.
                val description: String = json.optString("description")
                val url: String = json.optString("url")
                val hash: String = json.optString("hash")
                // appUpdateName, title, newVersionName and strategyId are not read and stay null.
                return UpdateInfo(
                    updateStatus = status,
                    isForce = isForce,
                    isSilent = isSilent,
                    isIgnorable = isIgnorable,
                    isShowNotification = isShowNotification,
                    description = description,
                    url = url,
                    hash = hash
                )
            }
            // For example, {"updateStatus":2,"url":"x"} yields a default instance, and the url is
            // dropped.
            return UpdateInfo()
        }
    }
}
