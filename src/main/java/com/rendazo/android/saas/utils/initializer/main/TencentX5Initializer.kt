/*
 * Configures and starts the Tencent X5 web core. The settings and the download listener are
 * applied before initX5Environment, and every callback only logs.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application
import android.util.Log

import com.rendazo.android.saas.utils.initializer.IInitialize
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener

class TencentX5Initializer : IInitialize {

    override fun initialize(application: Application) {
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        // Allows the X5 core to be downloaded over mobile data, not only over Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(i: Int) {
                Log.d("QbSdk", "onDownloadFinish -->下载X5内核完成：$i")
            }

            override fun onInstallFinish(i: Int) {
                Log.d("QbSdk", "onInstallFinish -->安装X5内核进度：$i")
            }

            override fun onDownloadProgress(i: Int) {
                Log.d("QbSdk", "onDownloadProgress -->下载X5内核进度：$i")
            }
        })
        //x5内核初始化接口
        QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {

            }

            // isX5 is false when the X5 core did not load and WebViews fall back to the system
            // implementation.
            override fun onViewInitFinished(isX5: Boolean) {
                Log.d("QbSdk", "内核加载 is $isX5")
            }
        })
    }
}
