/*
 * Routes registration, posting and unregistration through the default EventBus instance, and posts
 * only EventData payloads. A plain post reaches only subscribers that are already registered. A
 * sticky post is kept by EventBus and is also delivered to classes that register later. The Code
 * enum pairs names with integer values.
 */
package com.rendazo.android.saas.base.utils.event

import com.rendazo.android.saas.base.data.EventData
import org.greenrobot.eventbus.EventBus

/**
 * EventBus事件工具
 */
@Suppress("unused")
object EventBusUtils {

    /**
     * 注册事件
     */
    fun register(any: Any?) {
        // A null argument is ignored instead of being handed to EventBus.
        any?.let {
            EventBus.getDefault().register(it)
        }
    }

    /**
     * 发送数据事件
     */
    fun <T> sendEvent(data: EventData<T>) {
        EventBus.getDefault().post(data)
    }

    /**
     * 发送粘性数据事件
     */
    fun <T> sendStickyEvent(data: EventData<T>) {
        // EventBus keeps one sticky event per class. Since generics are erased, a new sticky
        // EventData replaces the previous one whatever its T.
        EventBus.getDefault().postSticky(data)
    }

    /**
     * 注销事件
     */
    fun unRegister(any: Any?) {
        any?.let {
            EventBus.getDefault().unregister(it)
        }
    }


    /**
     * code枚举类
     */
    enum class Code(val value: Int) {
        InspectionCenterLatLng(1),          // 接收地址
        CollectEditRefreshData(2),
        WebCloseAndRefreshWeb(3),          // 关闭web并刷新上个web页面
        WebViewBusinessPoiOnMap(4),         // 打开h5地图
        WebViewBusinessPoiOnNewMap(41),         // 打开新h5地图
        CollectH5MapRefreshData(5),         // h5地图选点后返回地址
        InspectListOpenDataMap(6),          // 巡店地图


    }

}
