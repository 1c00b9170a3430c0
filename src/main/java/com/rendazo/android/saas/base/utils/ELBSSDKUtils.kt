/*
 * Drives a location client singleton and acts as its listener. initialize must run first: it sets
 * up the client and registers this object for cycle, one-shot and start callbacks. start launches
 * the client, and only a successful start begins periodic scene recognition; stop ends that
 * periodic run and then the client.
 */
package com.rendazo.android.saas.base.utils

import android.content.Context
import com.melvarex.x.collect.CycleLocationListener
import com.melvarex.x.collect.LocationListener
import com.melvarex.x.collect.SWLocationClient
import com.melvarex.x.collect.entities.LocationData

object ELBSSDKUtils: CycleLocationListener, SWLocationClient.OnClientStartListener, LocationListener {

    fun initialize(context: Context, isDebug: Boolean) {
        SWLocationClient.initialization(context, isDebug)
        SWLocationClient.getInstance().registerCycleLocationListener(this)
        SWLocationClient.getInstance().registerLocationListener(this)
        SWLocationClient.getInstance().setOnClientStartListener(this)
    }

    fun start() {
        SWLocationClient.getInstance().start()
    }

    fun stop() {
        stopCycleLocation()
        SWLocationClient.getInstance().stop()
    }

    fun startSceneRecognize() {
        // The boolean tells whether the one-off request was issued; only the outcome is logged,
        // and results arrive through onLocationSuccess or onError.
        if (SWLocationClient.getInstance().sceneRecognizeUI()) {
            logMessage("开始主动一次定位 ---- ")
        } else {
            logMessage("主动一次定位失败 ---- ")
        }
    }

    private fun startCycleLocation() {
        logMessage("发起周期定位 ---- ")
        // Reached only from onStartSuccess, so periodic location never begins before the client
        // reports it is running.
        val result = SWLocationClient.getInstance().startCycleSceneRecognizeUI()
        if (!result) {
            logMessage("发起周期定位失败 ---- ")
        }
    }

    private fun stopCycleLocation() {
        logMessage("停止周期定位 --- ")
        // A failed stop is only logged; stop still stops the client afterwards.
        if (!SWLocationClient.getInstance().stopCycleSceneRecognizeUI()) {
            logMessage("停止周期定位失败")
        }
    }

    override fun onCycleError(code: Int, msg: String?) {
        logMessage(
            java.lang.String.format(
                "周期定位失败: code=%s, msg=%s", code.toString(), msg
            )
        )
    }

    override fun onCycleLocationSuccess(code: Int, msg: String?, locationData: LocationData?) {
    }

    override fun onError(code: Int, msg: String?) {

    }

    override fun onLocationSuccess(code: Int, msg: String?, locationData: LocationData?) {
    }

    override fun onStartFail() {
        logMessage("启动服务失败")
    }

    override fun onStartSuccess() {
        startCycleLocation()
    }

    private fun logMessage(message: String?) {
    }
}
