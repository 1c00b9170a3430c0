// Working replacement for the xiaojinzi Component router's registry (the work its build plugin and
// module manager do): loads each host's generated classes by name, skipping a class that is not in
// the build, and keeps the routes "scheme://host/path" -> RouterBean and the route-repeat check.
package com.xiaojinzi.component.impl

import android.os.SystemClock
import com.xiaojinzi.component.Config
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.impl.application.ModuleApplicationImpl
import com.xiaojinzi.component.impl.fragment.ModuleFragmentImpl
import com.xiaojinzi.component.support.LogUtil

internal object RouterCenter {

    /** The hosts whose tables were generated (getHost() of each generated class). */
    private val HOSTS = listOf(
        "app", "assess", "base", "business", "collect", "common", "dbp", "home", "imagepreview",
        "login", "me", "scan", "video", "watermark", "webView", "work"
    )
    private const val PACKAGE = "com.xiaojinzi.component.impl"

    private val routes = HashMap<String, RouterBean>()
    private val lastRouteTimes = HashMap<String, Long>()
    private val moduleApps = ArrayList<ModuleApplicationImpl>()
    private val moduleFragments = ArrayList<ModuleFragmentImpl>()

    @Synchronized
    fun register(config: Config) {
        unregisterAll()
        for (host in HOSTS) {
            val prefix = host.substring(0, 1).uppercase() + host.substring(1)
            (load("$PACKAGE.${prefix}RouterGenerated") as ModuleRouterImpl?)?.let { table ->
                table.initMap()
                for ((url, bean) in table.routerMap) {
                    if (config.isErrorCheck && routes.containsKey(url)) {
                        throw IllegalStateException("the route $url is declared twice")
                    }
                    routes[url] = bean
                }
            }
            (load("$PACKAGE.fragment.${prefix}FragmentGenerated") as ModuleFragmentImpl?)?.let {
                it.onCreate(config.application)
                moduleFragments.add(it)
            }
            // The build plugin takes the module class without "Default" when both exist.
            ((load("$PACKAGE.application.${prefix}ModuleAppGenerated")
                ?: load("$PACKAGE.application.${prefix}ModuleAppGeneratedDefault")) as ModuleApplicationImpl?)
                ?.let { moduleApps.add(it) }
        }
        moduleApps.sortByDescending { it.priority }
        for (moduleApp in moduleApps) {
            moduleApp.onCreate(config.application)
        }
        LogUtil.log("registered ${routes.size} routes, ${moduleFragments.size} fragment tables, ${moduleApps.size} modules")
    }

    private fun unregisterAll() {
        moduleApps.forEach { it.onDestroy() }
        moduleApps.clear()
        moduleFragments.forEach { it.onDestroy() }
        moduleFragments.clear()
        routes.clear()
        lastRouteTimes.clear()
    }

    private fun load(className: String): Any? = try {
        Class.forName(className).getDeclaredConstructor().newInstance()
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: LinkageError) {
        LogUtil.loge("skipped $className", e)
        null
    }

    @Synchronized
    fun find(url: String): RouterBean? = routes[url]

    /** The route-repeat check: the same route again within the configured duration is refused. */
    @Synchronized
    fun checkRepeat(config: Config, url: String) {
        if (!config.isUseRouteRepeatCheckInterceptor) return
        val now = SystemClock.uptimeMillis()
        val last = lastRouteTimes[url]
        if (last != null && now - last < config.routeRepeatCheckDuration) {
            throw IllegalStateException("the route $url was opened less than ${config.routeRepeatCheckDuration} ms ago")
        }
        lastRouteTimes[url] = now
    }
}
