// Working replacement for the xiaojinzi Component router's entry: init(isDebug, config) registers,
// synchronously, the generated route tables, fragment tables and module applications of every host
// (RouterCenter), in place of the library's build plugin.
package com.xiaojinzi.component

import com.xiaojinzi.component.impl.RouterCenter

object Component {

    private var currentConfig: Config? = null

    @JvmStatic
    var isDebug: Boolean = false
        private set

    fun init(isDebug: Boolean, config: Config) {
        this.isDebug = isDebug
        currentConfig = config
        RouterCenter.register(config)
    }

    @JvmStatic
    fun getConfig(): Config =
        currentConfig ?: throw IllegalStateException("Component.init(isDebug, config) was not called")

    internal fun isInitialized(): Boolean = currentConfig != null
}
