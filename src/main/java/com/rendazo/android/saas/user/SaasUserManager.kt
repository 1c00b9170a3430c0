/*
 * Keeps the signed-in SaasUser in a LiveData backed by the default MMKV store under the key
 * "user". On first access the object reads any stored user and publishes it on the main thread.
 * Every setter writes MMKV before updating the LiveData: setUser assigns directly on the main
 * thread and otherwise hops to it, while postUser uses postValue from any thread.
 */
package com.rendazo.android.saas.user

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.saas.base.utils.BaseLog
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

/**
 * 这个类是用来管理用户登录信息的
 *
 */
object SaasUserManager {

    private val userLiveData = MutableLiveData<SaasUser?>()

    init {
        try {
            BaseLog.e("SaasUserManager init in ${Thread.currentThread().name}")
            // Read errors here are reported to Bugly and leave the LiveData empty.
            if (MMKV.defaultMMKV().containsKey("user")) {
                val saasUser = MMKV.defaultMMKV().decodeParcelable("user", SaasUser::class.java)
                if (saasUser != null) {
                    ThreadUtils.runOnUiThread {
                        updateLiveUser(saasUser)
                    }
                }
            }
        } catch (t: Throwable) {
            CrashReport.postCatchedException(Throwable("init user failed", t))
        }
    }

    @JvmStatic
    fun getUser(): SaasUser? {
        // Falls back to MMKV because the LiveData stays null until the queued init update or a
        // later set has run.
        return userLiveData.value ?: MMKV.defaultMMKV().decodeParcelable("user", SaasUser::class.java)
    }

    fun postUser(user: SaasUser?) {
        saveUser(user)
        // postValue applies later on the main thread, so the LiveData can lag behind MMKV briefly.
        userLiveData.postValue(user)
    }

    private fun updateLiveUser(user: SaasUser) {
        userLiveData.value = user
        BaseLog.e("SaasUserManager init in $user")
    }

    private fun saveUser(user: SaasUser?) {
        if (user == null) {
            MMKV.defaultMMKV().remove("user")
        } else {
            MMKV.defaultMMKV().encode("user", user)
        }
    }


    fun setUser(user: SaasUser?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            saveUser(user)
            userLiveData.value = user
        } else ThreadUtils.runOnUiThread {
            saveAndNotifyUser(user)
        }
    }

    private fun saveAndNotifyUser(user: SaasUser?) {
        saveUser(user)
        userLiveData.value = user
    }
}
