// Working replacement for the xiaojinzi Component router's configuration, built by
// Config.with(application)...build() and handed to Component.init.
// The route tables are always registered synchronously in Component.init: initRouterAsync,
// optimizeInit, autoRegisterModule and notifyModuleChangedDelayTime are kept but change nothing.
package com.xiaojinzi.component

import android.app.Application

/**
 * Copies each Builder setting into a read-only Config at build(); a Builder comes only from
 * with(application), and a setter left uncalled keeps its default, such as scheme "router" and a
 * 1000 ms repeat check.
 */
class Config private constructor(builder: Builder) {

    val application: Application = builder.application
    val defaultScheme: String = builder.defaultScheme
    val isUseRouteRepeatCheckInterceptor: Boolean = builder.useRouteRepeatCheckInterceptor
    val routeRepeatCheckDuration: Long = builder.routeRepeatCheckDuration
    val isErrorCheck: Boolean = builder.errorCheck
    val isTipWhenUseApplication: Boolean = builder.tipWhenUseApplication
    val isInitRouterAsync: Boolean = builder.initRouterAsync
    val isOptimizeInit: Boolean = builder.optimizeInit
    val isAutoRegisterModule: Boolean = builder.autoRegisterModule
    val notifyModuleChangedDelayTime: Long = builder.notifyModuleChangedDelayTime

    class Builder internal constructor(internal val application: Application) {
        internal var defaultScheme = "router"
        internal var useRouteRepeatCheckInterceptor = true
        internal var routeRepeatCheckDuration = 1000L
        internal var errorCheck = false
        internal var tipWhenUseApplication = true
        internal var initRouterAsync = false
        internal var optimizeInit = false
        internal var autoRegisterModule = false
        internal var notifyModuleChangedDelayTime = 0L

        fun defaultScheme(defaultScheme: String) = apply { this.defaultScheme = defaultScheme }
        fun useRouteRepeatCheckInterceptor(use: Boolean) = apply { useRouteRepeatCheckInterceptor = use }
        fun routeRepeatCheckDuration(duration: Long) = apply { routeRepeatCheckDuration = duration }
        fun errorCheck(errorCheck: Boolean) = apply { this.errorCheck = errorCheck }
        fun tipWhenUseApplication(tip: Boolean) = apply { tipWhenUseApplication = tip }
        fun initRouterAsync(async: Boolean) = apply { initRouterAsync = async }
        fun optimizeInit(optimize: Boolean) = apply { optimizeInit = optimize }
        fun autoRegisterModule(auto: Boolean) = apply { autoRegisterModule = auto }
        fun notifyModuleChangedDelayTime(delay: Long) = apply { notifyModuleChangedDelayTime = delay }
        fun build(): Config = Config(this)
    }

    companion object {
        @JvmStatic
        fun with(application: Application): Builder = Builder(application)
    }
}
