// Working replacement for the xiaojinzi Component router's entry Router.with(..): from a Context,
// a Fragment, the Application (with(): the screen starts in a new task), or a fragment by name.
package com.xiaojinzi.component.impl

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.xiaojinzi.component.Component

object Router {

    @JvmStatic
    fun with(context: Context?): Navigator = Navigator(context, null)

    @JvmStatic
    fun with(fragment: Fragment): Navigator = Navigator(null, fragment)

    @JvmStatic
    fun with(): Navigator {
        if (!Component.isInitialized()) return Navigator(null, null)
        val config = Component.getConfig()
        if (config.isTipWhenUseApplication) {
            Log.w("Component", "Router.with() starts the screen from the Application, in a new task")
        }
        return Navigator(config.application, null)
    }

    @JvmStatic
    fun with(fragmentName: String): FragmentNavigator = FragmentNavigator(fragmentName)
}
