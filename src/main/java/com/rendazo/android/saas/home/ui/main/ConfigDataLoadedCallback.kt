/*
 * Forwards loaded config data, which may be null, unchanged to the fragment's binding method.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.home.data.ConfigData

class ConfigDataLoadedCallback(private val fragment: HomeMapFragment) : Function1<ConfigData?, Unit> {
    override fun invoke(data: ConfigData?) {
        fragment.onBindConfigData(data)
    }
}
