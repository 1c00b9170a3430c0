/*
 * Initializes the Component routing framework from a builder configuration and logs how many
 * milliseconds the call took.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.utils.initializer.IInitialize
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config
import com.xiaojinzi.component.support.LogUtil

class ComponentInitializer : IInitialize {

    override fun initialize(application: Application) {
        val startTime = System.currentTimeMillis()
        // Routes use the scheme "router". The repeat-check interceptor is on with a duration of
        // 1000, routers are set up asynchronously, and modules register automatically with no
        // delay before module-change notification.
        Component.init(
            false,
            Config.with(application)
                .defaultScheme("router")
                .useRouteRepeatCheckInterceptor(true)
                .initRouterAsync(true)
                .errorCheck(true)
                .routeRepeatCheckDuration(1000L)
                .tipWhenUseApplication(true)
                .notifyModuleChangedDelayTime(0L)
                .optimizeInit(true)
                .autoRegisterModule(true)
                .build()
        )
        LogUtil.log("---------------------------------初始化耗时：${System.currentTimeMillis() - startTime}")
    }
}
